/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: called when a refresh starts. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** A refresh has started; call refreshLayout.finishRefresh() when it is done. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
