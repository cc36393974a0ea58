/*
 * Pairs a linear layout manager with a PagerSnapHelper so scrolling stops on whole items, and
 * turns RecyclerView callbacks into page events for one listener. The scroll overrides store the
 * latest delta in drift before delegating, and the child detach callback reads it to report which
 * way a released page left. The snap helper and child listener are hooked up when the manager
 * attaches to a RecyclerView, and the child listener is removed on detach. The listener may be set
 * at any time and is null-checked before every event.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.listener.RecyclerViewOnScollListener;

/**
 * 整页滑动的列表 (one page per screen, as in the video feed): each fling settles on a single page.
 * Reports the first page once laid out, each page settled on, and each page scrolled off.
 */
public class RecyclerViewLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private RecyclerViewOnScollListener onScollListener;
    /**
     * Last scroll distance; positive when moving on to the next page.
     */
    private int drift;

    private RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Only the first page is attached on its own; while scrolling there are two.
            if (onScollListener != null && getChildCount() == 1) {
                onScollListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (onScollListener != null) {
                // Any drift >= 0 counts as forward, so a page detached before any scroll is
                // recorded (drift 0) is reported as forward; getPosition gives the adapter
                // position of the view being released.
                onScollListener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public RecyclerViewLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && onScollListener != null) {
            // findSnapView returns the child nearest the snap point, which is the page the fling
            // settled on, or null when no child is laid out, and then nothing is reported. The
            // flag is true only for the last item, e.g. position 9 of 10 items.
            View snapView = pagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                onScollListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super because super recycles views that scroll off screen, and the detach
        // callback those removals fire must already see this scroll's direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setRecyclerViewOnScollListener(RecyclerViewOnScollListener onScollListener) {
        this.onScollListener = onScollListener;
    }
}
