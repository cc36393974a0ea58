/*
 * Caches the nested RecyclerView of a video row, found under R.id.rv_video; setting its adapter
 * and layout manager is left to binding code.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendVideoVH extends BaseRecommendVH {

    public RecyclerView rvVideo;

    public RecommendVideoVH(@NonNull View itemView) {
        super(itemView);
        rvVideo = findByViewId(R.id.rv_video);
    }
}
