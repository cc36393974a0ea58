/*
 * Caches six image slots of a ready row: going by the ids, a big image and two small ones on each
 * side.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendReadyVH extends BaseRecommendVH {
    public ImageView ivLeftBig, ivRightOne, ivRightTwo, ivLeftOne, ivLeftTwo, ivRightBig;

    public RecommendReadyVH(@NonNull View itemView) {
        super(itemView);
        ivLeftBig = findByViewId(R.id.iv_big_left);
        ivRightOne = findByViewId(R.id.iv_right_one);
        ivRightTwo = findByViewId(R.id.iv_right_two);
        ivLeftOne = findByViewId(R.id.iv_left_one);
        // Shares its first four ids with RecommendClassicsVH but uses iv_left_two and iv_big_right
        // for its last two slots.
        ivLeftTwo = findByViewId(R.id.iv_left_two);
        ivRightBig = findByViewId(R.id.iv_big_right);

    }
}
