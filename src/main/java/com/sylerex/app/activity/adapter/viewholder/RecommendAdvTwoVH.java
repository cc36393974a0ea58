/*
 * Caches a nested RecyclerView found under R.id.rv_adv; nothing here sets its adapter or layout
 * manager, so binding code has to.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendAdvTwoVH extends BaseRecommendVH {

    public RecyclerView recycler;

    public RecommendAdvTwoVH(@NonNull View itemView) {
        super(itemView);
        recycler = findByViewId(R.id.rv_adv);
    }
}
