/*
 * Caches five image slots, two on the left and three on the right going by their ids, for one
 * recommend row.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendGuoFengVH extends BaseRecommendVH {

    public ImageView ivLeftOne,ivLeftTwo,ivRightOne,ivRightTwo,ivRightThree;

    public RecommendGuoFengVH(@NonNull View itemView) {
        super(itemView);
        // Each lookup searches only this holder's own item view, so ids reused in other rows'
        // layouts do not clash.
        ivLeftOne = findByViewId(R.id.left_one);
        ivLeftTwo = findByViewId(R.id.left_two);
        ivRightOne = findByViewId(R.id.right_one);
        ivRightTwo = findByViewId(R.id.right_two);
        ivRightThree = findByViewId(R.id.right_three);
    }
}
