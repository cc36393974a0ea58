/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: a view shown above the content while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A header the refresh layout shows above its content while a refresh runs. */
public interface RefreshHeader {

    /**
     * The library's header interface also declares animation and state callbacks; this stub
     * declares only getView.
     */
    @NonNull
    View getView();
}
