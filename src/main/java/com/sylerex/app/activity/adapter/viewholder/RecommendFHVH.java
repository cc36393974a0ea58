/*
 * Caches the nested RecyclerView found under R.id.rv_fh once, after the base constructor has
 * already found the shared header.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendFHVH extends BaseRecommendVH {

    public RecyclerView rvFh;

    public RecommendFHVH(@NonNull View itemView) {
        super(itemView);
        rvFh = findByViewId(R.id.rv_fh);
    }
}
