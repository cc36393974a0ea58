/*
 * Caches an XBanner found under R.id.xbanner_copy; it is a different banner class from the Banner
 * that RecommendHeadVH holds.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylerex.app.R;
import com.stx.xhb.androidx.XBanner;

public class RecommendbanTwoVH  extends BaseRecommendVH {

    public XBanner xbannerCopy;
    public RecommendbanTwoVH(@NonNull View itemView) {
        super(itemView);
        xbannerCopy = findByViewId(R.id.xbanner_copy);
    }
}
