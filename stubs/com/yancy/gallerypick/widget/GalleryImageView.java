/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: the image view handed to an ImageLoader. */
package com.yancy.gallerypick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A plain ImageView, the type an {@link com.yancy.gallerypick.inter.ImageLoader} draws into. */
public class GalleryImageView extends ImageView {
    public GalleryImageView(Context context) {
        super(context);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
