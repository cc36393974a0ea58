/*
 * Caches the BannerLayout of a speak row, found under R.id.rv_speak; the base constructor has
 * already looked up the header.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.recyclerbanner.BannerLayout;

public class RecommendSpeakVH extends BaseRecommendVH {

    public BannerLayout rvSpeak;

    public RecommendSpeakVH(@NonNull View itemView) {
        super(itemView);
        rvSpeak = findByViewId(R.id.rv_speak);
    }
}
