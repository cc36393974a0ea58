/*
 * Caches the nested RecyclerView found under R.id.rv_qz in the field rvQz, once per holder at
 * construction.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendPCVH extends BaseRecommendVH {

    public RecyclerView rvQz;

    public RecommendPCVH(@NonNull View itemView) {
        super(itemView);
        rvQz = findByViewId(R.id.rv_qz);

    }
}
