package com.sylerex.app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * A picked video: its file and a picture of it.
 */
public class RealPathFromUriUtils {

    /**
     * The file path of a content:// (media store) or file:// Uri, or null when it has none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for; the value in the first row is taken as the path.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            // column is negative when the provider has no such column, and an empty cursor has no
            // first row; both cases return null.
            if (column >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            // Closed whether or not a row was read.
            cursor.close();
        }
        return path;
    }

    /**
     * A frame of the video file, or null when it cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path) {
        // MINI_KIND asks for the larger of the media store thumbnail sizes (MICRO_KIND is the
        // small square one).
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
