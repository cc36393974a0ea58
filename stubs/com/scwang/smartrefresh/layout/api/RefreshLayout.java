/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: the refresh layout as seen by the listeners, which end a refresh or load-more through it. */
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to OnRefreshListener / OnLoadMoreListener; the listener ends the running operation with
 * one of the finish methods.
 */
public interface RefreshLayout {

    /** Ends a running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and hides the footer. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
