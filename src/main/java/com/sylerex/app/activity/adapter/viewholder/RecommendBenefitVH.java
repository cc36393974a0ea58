/*
 * Caches the card list view of a benefit row, found once when the holder is built.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.cardstackview.CardRecyclerView;

public class RecommendBenefitVH extends BaseRecommendVH {

    public CardRecyclerView cardRecyclerView;


    public RecommendBenefitVH(@NonNull View itemView) {
        super(itemView);
        // Calls findViewById on the same root view instead of going through findByViewId, so the
        // result is the same.
        this.cardRecyclerView = itemView.findViewById(R.id.crv_list_benefit);
    }
}
