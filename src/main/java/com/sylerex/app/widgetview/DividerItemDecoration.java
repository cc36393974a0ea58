/*
 * Works in one of two modes chosen by the constructor. divider is non-null only after the
 * four-argument constructor, and that null check steers both getItemOffsets and onDraw. In spacing
 * mode, getItemOffsets only reserves gaps and nothing is drawn. In divider mode, it reserves size
 * pixels after each item and onDraw paints the drawable into that gap, following the child's
 * margins and translation so dividers move with animated items. Divider mode uses the orientation
 * it is given; spacing mode reads it from the LinearLayoutManager.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线.
 * (leftRight, topBottom) leaves blank space: in a vertical list topBottom between the rows and
 * leftRight on both sides of each row, in a horizontal list the other way round.
 * (context, orientation, showLastDivider, size) draws the theme's list divider, size px thick,
 * after each item, and after the last one only if showLastDivider.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * leftRight and topBottom are used only in spacing mode.
     */
    private int leftRight;
    private int topBottom;

    /**
     * divider, orientation, showLastDivider and size are used only in divider mode.
     */
    private Drawable divider;
    private int orientation;
    private boolean showLastDivider;
    private int size;

    public DividerItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider, int size) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // If the theme has no listDivider, divider stays null and the decoration acts in spacing
        // mode with zero gaps.
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // e.g. with 5 items only adapter position 4 is treated as last.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        if (divider != null) {
            if (last && !showLastDivider) {
                return;
            }
            // Any orientation other than VERTICAL puts the gap to the right of the item.
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = size;
            } else {
                outRect.right = size;
            }
            return;
        }
        // A layout manager that is not a LinearLayoutManager is treated as vertical.
        if (isHorizontal(parent)) {
            outRect.top = topBottom;
            outRect.bottom = topBottom;
            // The last item gets no trailing gap; e.g. 3 items with leftRight 10 have two 10 px
            // gaps between them.
            if (!last) {
                outRect.right = leftRight;
            }
        } else {
            // In a vertical list every row gets side insets, and only the gaps between rows use
            // topBottom.
            outRect.left = leftRight;
            outRect.right = leftRight;
            if (!last) {
                outRect.bottom = topBottom;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the same last-item rule as getItemOffsets, so nothing is drawn where no gap was
            // reserved.
            if (!showLastDivider && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Begins just below the child's bottom margin, where the reserved gap starts; the
                // translation keeps the divider attached while the item animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding and is size pixels tall.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // The horizontal case mirrors this: it starts after the right margin and spans the
                // height inside the padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
