/*
 * Caches the card list view of an economic row.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.cardstackview.CardRecyclerView;

public class RecommendEconomicVH extends BaseRecommendVH {

    public CardRecyclerView cardRecyclerView;


    public RecommendEconomicVH(@NonNull View itemView) {
        super(itemView);
        // Looks up R.id.crv_list directly on the root view; the result matches what findByViewId
        // would return for the same id.
        this.cardRecyclerView = itemView.findViewById(R.id.crv_list);
    }
}
