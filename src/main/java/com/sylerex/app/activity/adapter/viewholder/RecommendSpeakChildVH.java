/*
 * Caches the image found under R.id.video_view for one speak child item; the field is typed
 * ImageView, so the view in the layout must be one.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendSpeakChildVH extends BaseRecommendVH {

    public ImageView videoView;
    public RecommendSpeakChildVH(@NonNull View itemView) {
        super(itemView);
        videoView = findByViewId(R.id.video_view);
    }
}
