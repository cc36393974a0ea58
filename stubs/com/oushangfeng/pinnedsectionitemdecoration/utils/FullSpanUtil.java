/* Stand-in for PinnedSectionItemDecoration (com.oushangfeng:PinnedSectionItemDecoration), which no registry serves: makes section-header rows span the full width of grid and staggered-grid lists. */
package com.oushangfeng.pinnedsectionitemdecoration.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Called from an adapter's attach callbacks so items of the header view type take a whole row. */
public class FullSpanUtil {

    private FullSpanUtil() {
    }

    /**
     * With a GridLayoutManager, gives items of pinnedHeaderType all spans; other items keep the
     * span the manager's previous lookup gave them.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int pinnedHeaderType) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == pinnedHeaderType) {
                        return gridManager.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    /** With a StaggeredGridLayoutManager, marks an attached holder of pinnedHeaderType full-span. */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int pinnedHeaderType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() == pinnedHeaderType) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
