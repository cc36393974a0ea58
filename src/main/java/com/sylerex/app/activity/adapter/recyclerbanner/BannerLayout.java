/*
 * Wraps a RecyclerView in a FrameLayout and sets it up as a horizontal pager. A
 * LinearLayoutManager lays the items in a row, and a PagerSnapHelper makes each fling stop on a
 * single item. The shorter constructors chain to the three-argument one, so every way of inflating
 * the view builds the same inner list.
 */
package com.sylerex.app.activity.adapter.recyclerbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner built on a horizontal RecyclerView: items scroll sideways and snap one at a time. The
 * view sets its own layout manager, so callers only give it an adapter.
 */
public class BannerLayout extends FrameLayout {

    private RecyclerView recyclerView;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Without the snap helper a fling could stop halfway between two items; with it, each
        // fling ends on exactly one item.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The list fills the full width, and its height wraps the items.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reports the position of the tapped banner item; the banner adapters hold and call it.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
