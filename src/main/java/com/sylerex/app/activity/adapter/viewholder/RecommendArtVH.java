/*
 * Caches the nested RecyclerView of an art row at construction; the header reference comes from
 * the base constructor, which runs first.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendArtVH extends BaseRecommendVH {

    public RecyclerView rvArt;

    public RecommendArtVH(@NonNull View itemView) {
        super(itemView);
        rvArt = findByViewId(R.id.rv_art);
    }
}
