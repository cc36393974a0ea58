/*
 * Caches the views of the head row: a banner, four linear layouts and four images, all found once
 * at construction for reuse in binding.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.geek.banner.Banner;
import com.sylerex.app.R;

public class RecommendHeadVH extends BaseRecommendVH {

    public Banner banner;
    public LinearLayout llRank, llTime, llMove, llMember;
    public ImageView ivReady,commentTop,commentSun,commentForum;

    public RecommendHeadVH(@NonNull View itemView) {
        super(itemView);
        // This Banner comes from the com.geek.banner library, a different class from the XBanner
        // held by RecommendbanTwoVH, so binding code uses a different API for each.
        banner = findByViewId(R.id.xbanner);
        llRank = findByViewId(R.id.ll_rank);
        llTime = findByViewId(R.id.ll_time);
        llMove = findByViewId(R.id.ll_move);
        llMember = findByViewId(R.id.ll_member);
        ivReady = findByViewId(R.id.iv_ready);
        commentTop = findByViewId(R.id.comment_top);
        commentSun = findByViewId(R.id.comment_sun);
        commentForum = findByViewId(R.id.comment_forum);
    }
}
