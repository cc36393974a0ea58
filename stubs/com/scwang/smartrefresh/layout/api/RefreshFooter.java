/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: a view shown below the content while loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A footer the refresh layout shows below its content while a load-more runs. */
public interface RefreshFooter {

    /**
     * The library's footer interface also declares animation and state callbacks; this stub
     * declares only getView.
     */
    @NonNull
    View getView();
}
