/*
 * Caches six image slots of a classics row so binding code can fill each one without repeated
 * lookups.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendClassicsVH extends BaseRecommendVH {
    public ImageView ivLeftBig, ivRightOne, ivRightTwo, ivLeftOne, ivRightThree, ivBottomBig;

    public RecommendClassicsVH(@NonNull View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout; a missing one leaves its field null, which
        // fails only when binding code touches it.
        ivLeftBig = findByViewId(R.id.iv_big_left);
        ivRightOne = findByViewId(R.id.iv_right_one);
        ivRightTwo = findByViewId(R.id.iv_right_two);
        ivLeftOne = findByViewId(R.id.iv_left_one);
        ivRightThree = findByViewId(R.id.iv_right_three);
        ivBottomBig = findByViewId(R.id.iv_big_bottom);

    }
}
