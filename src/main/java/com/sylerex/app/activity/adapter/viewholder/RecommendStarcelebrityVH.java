/*
 * Caches the BannerLayout found under R.id.rv_starcelebrity; RecommendSpeakVH holds the same
 * BannerLayout type, so both rows are bound through the same API.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.recyclerbanner.BannerLayout;

public class RecommendStarcelebrityVH extends BaseRecommendVH {
    public BannerLayout rvStarcelebrity;


    public RecommendStarcelebrityVH(@NonNull View itemView) {
        super(itemView);
        rvStarcelebrity = findByViewId(R.id.rv_starcelebrity);
    }
}
