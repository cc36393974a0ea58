/*
 * Lets the gallery picker draw its images with Glide: each path is loaded center-cropped into the
 * picker's view, and clearMemoryCache does nothing.
 */
package com.sylerex.app.activity.mine.invitation;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Loads the picture files of the gallery picker with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(path)
                .centerCrop()
                .into(galleryImageView);
    }

    /**
     * Glide keeps its own memory cache.
     */
    @Override
    public void clearMemoryCache() {

    }
}
