/*
 * Caches the image found under R.id.iv_image for one video child item, the same id
 * RecommendLifeChildVH uses for its image.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendVideoChildVH extends BaseRecommendVH {

    public ImageView imageView;

    public RecommendVideoChildVH(@NonNull View itemView) {
        super(itemView);
        imageView = findByViewId(R.id.iv_image);

    }
}
