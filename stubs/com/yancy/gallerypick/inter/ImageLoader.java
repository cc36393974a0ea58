/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: the app-supplied image loader of the picker. */
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Loads an image file into a view of the picker. Kept in the config; the stand-in hands picking to
 * Android's own picker, which draws its own thumbnails, so it does not call it.
 */
public interface ImageLoader {
    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height);

    void clearMemoryCache();
}
