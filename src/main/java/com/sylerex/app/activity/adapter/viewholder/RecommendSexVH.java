/*
 * Caches six image slots, three on the left and three on the right going by their ids, found once
 * when the holder is built.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendSexVH extends BaseRecommendVH {

    public ImageView ivLeftOne,ivLeftTwo,ivLeftThree,ivRightOne,ivRightTwo,ivRightThree;

    public RecommendSexVH(@NonNull View itemView) {
        super(itemView);
        ivLeftOne = findByViewId(R.id.left_one);
        ivLeftTwo = findByViewId(R.id.left_two);
        // Adds left_three to the five ids that RecommendGuoFengVH also uses; this holder's layout
        // must define all six.
        ivLeftThree = findByViewId(R.id.left_three);
        ivRightOne = findByViewId(R.id.right_one);
        ivRightTwo = findByViewId(R.id.right_two);
        ivRightThree = findByViewId(R.id.right_three);

    }
}
