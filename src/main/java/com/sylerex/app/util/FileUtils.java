/*
 * Decodes an image file into a Bitmap at full size, with no sampling or scaling options.
 */
package com.sylerex.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The image file decoded, or null when it cannot be read.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
