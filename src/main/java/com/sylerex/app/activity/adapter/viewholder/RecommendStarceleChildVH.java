/*
 * Caches the single image found under R.id.iv_starcelebrity for one child item, looked up once
 * when the holder is created.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendStarceleChildVH extends BaseRecommendVH {
    public ImageView imageView;
    public RecommendStarceleChildVH(@NonNull View itemView) {
        super(itemView);
        imageView = findByViewId(R.id.iv_starcelebrity);
    }
}
