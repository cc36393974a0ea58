/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: called when a load-more starts. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** A load-more has started; call refreshLayout.finishLoadMore() when it is done. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
