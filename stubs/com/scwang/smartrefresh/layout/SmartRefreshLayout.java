/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: a layout around one content view that starts refresh / load-more (pull gesture or autoRefresh/autoLoadMore), calls the listeners and ends on finish*. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stacks an optional header, the content (the child given in XML or added with addView) and an
 * optional footer vertically; the header is visible only while refreshing and the footer only
 * while loading more.
 *
 * <p>A refresh starts when the content (at the touch point) cannot scroll further up and is pulled
 * down by at least {@link #PULL_THRESHOLD_DP}, or on {@link #autoRefresh()}; a load-more starts
 * the same way at the bottom edge, or on {@link #autoLoadMore()}. Starting calls the listener at
 * once; {@link #finishRefresh()} / {@link #finishLoadMore()} end the operation.
 * {@link #finishLoadMoreWithNoMoreData()} also blocks load-more until the next refresh starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int PULL_THRESHOLD_DP = 60;

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private int state = STATE_IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private View headerView;
    private View footerView;

    private final int touchSlop;
    private final int pullThreshold;
    private float downX;
    private float downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_THRESHOLD_DP,
                context.getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- configuration

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header.getView();
        headerView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        addView(headerView, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer.getView();
        footerView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        addView(footerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /** While refreshing, touches do not reach the content. */
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
        return this;
    }

    /** While loading more, touches do not reach the content. */
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    // ---------------------------------------------------------------- operations

    /**
     * Starts a refresh as a pull would: shows the header and calls onRefresh. Returns false (and
     * does nothing) when refresh is disabled, no refresh listener is set, or a refresh or
     * load-more is already running.
     */
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh || refreshListener == null) {
            return false;
        }
        state = STATE_REFRESHING;
        noMoreData = false;
        setVisible(headerView, true);
        // The listener is called synchronously, inside autoRefresh. The library first animates the
        // header open and calls onRefresh once that finishes.
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more as a pull-up would: shows the footer and calls onLoadMore. Returns false
     * (and does nothing) when load-more is disabled, no load-more listener is set, there is no more
     * data, or a refresh or load-more is already running.
     */
    public boolean autoLoadMore() {
        if (state != STATE_IDLE || !enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        state = STATE_LOADING;
        setVisible(footerView, true);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
        }
        // The header is hidden at once here. The library's finishRefresh animates the header
        // closed instead.
        setVisible(headerView, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
        }
        setVisible(footerView, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    private void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    // ---------------------------------------------------------------- measure and layout

    /** The first child that is neither the header nor the footer. */
    @Nullable
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();

        int used = 0;
        int maxWidth = 0;
        for (View edge : new View[]{headerView, footerView}) {
            if (edge != null && edge.getVisibility() != GONE) {
                measureChild(edge, widthMeasureSpec, heightMeasureSpec);
                used += edge.getMeasuredHeight();
                maxWidth = Math.max(maxWidth, edge.getMeasuredWidth());
            }
        }

        View content = getContentView();
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            int contentSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? heightMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - used), heightMode);
            measureChildWithMargins(content, widthMeasureSpec, 0, contentSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }

        setMeasuredDimension(
                resolveSize(maxWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(used + contentHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        for (View child : new View[]{headerView, content, footerView}) {
            if (child != null && child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                top = childTop + child.getMeasuredHeight() + lp.bottomMargin;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** A content view added without layout params fills the layout. */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---------------------------------------------------------------- touch

    private boolean isContentBlocked() {
        return (state == STATE_REFRESHING && disableContentWhenRefresh)
                || (state == STATE_LOADING && disableContentWhenLoading);
    }

    private boolean canStartRefresh() {
        return state == STATE_IDLE && enableRefresh && refreshListener != null;
    }

    private boolean canStartLoadMore() {
        return state == STATE_IDLE && enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    /** Whether some view under (x, y), in this layout's coordinates, can still scroll in direction. */
    private boolean canContentScroll(float x, float y, int direction) {
        View content = getContentView();
        return content != null && canScroll(content, x - content.getLeft(), y - content.getTop(), direction);
    }

    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, localX - child.getLeft(), localY - child.getTop(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Decides from a move whether a pull down (refresh) or pull up (load-more) begins. */
    private int detectDrag(MotionEvent event) {
        float dy = event.getY() - downY;
        float dx = event.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return DRAG_NONE;
        }
        if (dy > 0 && canStartRefresh() && !canContentScroll(downX, downY, -1)) {
            return DRAG_DOWN;
        }
        if (dy < 0 && canStartLoadMore() && !canContentScroll(downX, downY, 1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isContentBlocked()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = detectDrag(event);
                return drag != DRAG_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isContentBlocked()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = detectDrag(event);
                }
                return true;
            case MotionEvent.ACTION_UP: {
                float dy = event.getY() - downY;
                // Nothing moves while the finger drags in this stub. The library drags the header
                // or footer along with the finger, and starts the operation on release past its
                // trigger height.
                if (drag == DRAG_DOWN && dy >= pullThreshold) {
                    autoRefresh();
                } else if (drag == DRAG_UP && -dy >= pullThreshold) {
                    autoLoadMore();
                }
                drag = DRAG_NONE;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }
}
