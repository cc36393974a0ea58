/*
 * Caches the nested RecyclerView of a new-book row, found under R.id.rv_newbook; setting its
 * adapter is left to binding code.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendNewBookVH extends BaseRecommendVH {

    public RecyclerView rvNewBook;

    public RecommendNewBookVH(@NonNull View itemView) {
        super(itemView);
        rvNewBook = findByViewId(R.id.rv_newbook);

    }
}
