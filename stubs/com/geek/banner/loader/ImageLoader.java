/* Stand-in for the "GeekBanner" carousel (com.geek.banner), which no registry serves: a loader whose pages are ImageViews. */
package com.geek.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loader whose pages are ImageViews (centre-cropped); the app fills them in loadView. */
public abstract class ImageLoader implements BannerLoader {

    @Override
    public View createView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
