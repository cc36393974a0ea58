/*
 * Base for multi-type quick adapters whose rows are either section headers or data rows, keyed by
 * TYPE_HEADER and TYPE_DATA. Subclasses register their item layouts in addItemTypes, which the
 * constructor calls once the superclass holds the list. At attach time FullSpanUtil makes header
 * rows span every column in grid and staggered layouts.
 */
package com.sylerex.app.activity.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs inside the constructor, before subclass field initializers, so overrides should
        // register types only with constants or static values.
        addItemTypes();
    }

    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Grid layouts get their span lookup set once per RecyclerView here.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids need full span set on each header holder as its view attaches.
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
