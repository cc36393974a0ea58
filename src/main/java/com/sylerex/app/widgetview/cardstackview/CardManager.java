/*
 * Holds what every card layout needs: the host view, the display size in pixels, and a drag
 * listener for the subclasses to report to. Each layout pass scraps all attached views before the
 * subclass rebuilds the stack. The subclass therefore always starts from an empty layout and must
 * take every card it shows from the recycler.
 */
package com.sylerex.app.widgetview.cardstackview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the layout managers of a CardRecyclerView: it lays the cards over each other (the
 * subclass decides how, in onLayoutCards) and lets the user drag the top one away (onTouch).
 */
public abstract class CardManager extends RecyclerView.LayoutManager implements View.OnTouchListener {

    protected CardRecyclerView mRecyclerView;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected OnCardDragListener mListener;

    public CardManager(Context context, CardRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read once here, so these are the display's sizes at construction, not the view's own
        // size.
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // WRAP_CONTENT lets each card keep its own measured size.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        onLayoutCards(recycler, state);
    }

    /**
     * Adds and places the cards, back to front.
     */
    public abstract void onLayoutCards(RecyclerView.Recycler recycler, RecyclerView.State state);

    /**
     * Throws the top card away without a touch: to the left if direction is negative, else right.
     */
    public abstract void dropCardNoTouch(int direction);

    public interface OnCardDragListener {

        void onDraggingStateChanged(View view, boolean isDragging, boolean isDropped, float dx, float dy);

        void onCardDragging(View view, float dx, float dy);
    }
}
