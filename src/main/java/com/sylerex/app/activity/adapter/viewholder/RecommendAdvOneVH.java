/*
 * Caches the single image of a recommend row so binding code reuses it instead of searching the
 * view tree each time.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendAdvOneVH extends BaseRecommendVH {

    public ImageView imageView;

    public RecommendAdvOneVH(@NonNull View itemView) {
        super(itemView);
        imageView = findByViewId(R.id.img);
    }
}
