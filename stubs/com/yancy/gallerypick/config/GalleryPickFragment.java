/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: the UI-less fragment that starts the picker/camera intent and turns its result into file paths. */
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Added by {@link GalleryPick} to the calling Activity: starts the picker or camera intent for a
 * result, hands the outcome to the current config's IHandlerCallBack and removes itself. Public
 * with a no-argument constructor only because the platform re-creates fragments by class name.
 */
public class GalleryPickFragment extends Fragment {

    static final String TAG = "GalleryPick.result";
    static final String ARG_CAMERA = "camera";
    /** Request code of the picker/camera intent (fragment-local). */
    public static final int REQUEST_CODE = 0x6A1;

    private static final String STATE_CAMERA_FILE = "cameraFile";

    private String cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // re-created while the picker was open: just wait for its result
            cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            return;
        }
        GalleryConfig config = GalleryPick.getInstance().getGalleryConfig();
        boolean camera = getArguments() != null && getArguments().getBoolean(ARG_CAMERA);
        Intent intent = camera ? cameraIntent(config) : galleryIntent(config);
        if (intent == null) {
            finish(false, null);
            return;
        }
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(GalleryPick.class.getSimpleName(), "cannot open " + intent + ": " + e);
            finish(false, null);
            return;
        }
        IHandlerCallBack cb = callback();
        if (cb != null) {
            cb.onStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (cameraFile != null) {
                File file = new File(cameraFile);
                if (file.length() == 0) {
                    file.delete();
                }
            }
            IHandlerCallBack cb = callback();
            if (cb != null) {
                cb.onCancel();
                cb.onFinish();
            }
            remove();
            return;
        }
        List<String> paths = null;
        if (resultCode == Activity.RESULT_OK) {
            try {
                paths = cameraFile != null ? cameraResult(data) : galleryResult(data);
                GalleryConfig config = GalleryPick.getInstance().getGalleryConfig();
                if (paths != null && paths.size() == 1 && config != null && config.crop) {
                    // The crop is automatic and central here, with no screen; the real library
                    // lets the user choose the region on a UCrop screen.
                    paths.set(0, crop(paths.get(0), config));
                }
            } catch (IOException | RuntimeException e) {
                Log.e(GalleryPick.class.getSimpleName(), "could not read the picked picture", e);
                paths = null;
            }
        }
        finish(paths != null && !paths.isEmpty(), paths);
    }

    private IHandlerCallBack callback() {
        GalleryConfig config = GalleryPick.getInstance().getGalleryConfig();
        return config == null ? null : config.iHandlerCallBack;
    }

    private void finish(boolean success, List<String> paths) {
        IHandlerCallBack cb = callback();
        if (cb != null) {
            if (success) {
                cb.onSuccess(paths);
            } else {
                cb.onError();
            }
            cb.onFinish();
        }
        remove();
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    // ---- intents ----

    private Intent galleryIntent(GalleryConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config != null && config.multiSelect) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private Intent cameraIntent(GalleryConfig config) {
        Context context = getActivity();
        File dir = outputDir(context, config);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraFile = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authority = config == null ? null : config.provider;
        if (authority != null) {
            try {
                Uri uri = FileProvider.getUriForFile(context, authority, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (RuntimeException e) {
                // the FileProvider does not cover this folder: take the camera's small bitmap instead
                Log.w(GalleryPick.class.getSimpleName(), "FileProvider " + authority + " does not serve " + dir + ": " + e);
            }
        }
        return intent;
    }

    // ---- results ----

    private List<String> cameraResult(Intent data) throws IOException {
        File file = new File(cameraFile);
        if (file.length() == 0 && data != null && data.getExtras() != null) {
            Object thumbnail = data.getExtras().get("data");
            if (thumbnail instanceof Bitmap) {
                writeJpeg((Bitmap) thumbnail, file);
            }
        }
        if (file.length() == 0) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    private List<String> galleryResult(Intent data) throws IOException {
        if (data == null) {
            return null;
        }
        GalleryConfig config = GalleryPick.getInstance().getGalleryConfig();
        // Android's picker sets no limit, so picks beyond maxSize are silently dropped here,
        // keeping the first ones in order; the real library's own screen stops selection at
        // maxSize.
        int max = config != null && config.multiSelect ? Math.max(1, config.maxSize) : 1;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return null;
        }
        Context context = getActivity();
        File dir = outputDir(context, config);
        List<String> paths = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
                paths.add(uri.getPath());
                continue;
            }
            File out = new File(dir, "PICK_" + stamp + "_" + i + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            paths.add(out.getAbsolutePath());
        }
        return paths;
    }

    /** Cuts the picture centrally to the crop aspect, scales it to fit the crop size, saves it as JPEG. */
    private String crop(String path, GalleryConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int maxW = config.maxWidth > 0 ? config.maxWidth : bounds.outWidth;
        int maxH = config.maxHeight > 0 ? config.maxHeight : bounds.outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxW * 2
                && bounds.outHeight / (options.inSampleSize * 2) >= maxH * 2) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            throw new IOException("cannot decode " + path);
        }
        int degrees = rotation(path);
        int w = source.getWidth();
        int h = source.getHeight();
        float ratioX = config.aspectRatioX > 0 ? config.aspectRatioX : 1;
        float ratioY = config.aspectRatioY > 0 ? config.aspectRatioY : 1;
        if (degrees == 90 || degrees == 270) {
            // the aspect applies to the picture as it is seen, i.e. after rotation
            float t = ratioX;
            ratioX = ratioY;
            ratioY = t;
        }
        float ratio = ratioX / ratioY;
        int cropW = w;
        int cropH = h;
        if ((float) w / h > ratio) {
            cropW = Math.max(1, Math.round(h * ratio));
        } else {
            cropH = Math.max(1, Math.round(w / ratio));
        }
        int shownW = degrees == 90 || degrees == 270 ? cropH : cropW;
        int shownH = degrees == 90 || degrees == 270 ? cropW : cropH;
        float scale = Math.min(1f, Math.min((float) maxW / shownW, (float) maxH / shownH));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH, matrix, true);
        File out = new File(outputDir(getActivity(), config), "CROP_" + System.currentTimeMillis() + ".jpg");
        writeJpeg(cropped, out);
        if (cropped != source) {
            cropped.recycle();
        }
        source.recycle();
        return out.getAbsolutePath();
    }

    private static int rotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + file);
            }
        }
    }

    private static File outputDir(Context context, GalleryConfig config) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        String sub = config == null || config.filePath == null ? "" : config.filePath.replaceFirst("^/+", "");
        File dir = sub.isEmpty() ? base : new File(base, sub);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = base;
            dir.mkdirs();
        }
        return dir;
    }
}
