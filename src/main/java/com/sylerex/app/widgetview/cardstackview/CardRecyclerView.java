/*
 * Leaves every card decision to its adapter, which must be a CardAdapter, since both methods cast
 * getAdapter() to that type. The adapter's answer to isEnableDataRecycle chooses between cycling
 * the data and deleting the top card.
 */
package com.sylerex.app.widgetview.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片堆叠列表: a RecyclerView laid out by a CardManager, whose CardAdapter decides how many cards
 * show and what happens to the top card once it is thrown away.
 */
public class CardRecyclerView extends RecyclerView {

    public CardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVisibleCardCount() {
        return ((CardAdapter<?>) getAdapter()).getVisibleCardCount();
    }

    /**
     * The top card has been thrown away: the adapter either moves it to the back or removes it.
     */
    public void dropCard() {
        CardAdapter<?> adapter = (CardAdapter<?>) getAdapter();
        if (adapter.isEnableDataRecycle()) {
            adapter.recycleData();
        } else {
            // Position 0 is the top card, so removing it brings the next card up.
            adapter.delItem(0);
        }
    }

    /**
     * Its four hooks are the questions this view puts to the data: how many cards to stack, and
     * how to dispose of the top one.
     */
    public abstract static class CardAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * Removes the card at position.
         */
        protected abstract void delItem(int position);

        /**
         * Moves the top card to the back of the stack.
         */
        protected abstract void recycleData();

        /**
         * Whether thrown cards go to the back (true) or are removed (false).
         */
        protected abstract boolean isEnableDataRecycle();

        /**
         * How many cards show stacked at once.
         */
        public abstract int getVisibleCardCount();
    }
}
