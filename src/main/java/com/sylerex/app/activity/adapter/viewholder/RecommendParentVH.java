/*
 * Caches the nested RecyclerView found under R.id.rv_parent; the base constructor fills the shared
 * header field first.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendParentVH extends BaseRecommendVH {

    public RecyclerView rvParent;

    public RecommendParentVH(@NonNull View itemView) {
        super(itemView);
        rvParent = findByViewId(R.id.rv_parent);
    }
}
