/*
 * Looks up the top bar, the result list and the refresh layout by id in a root view. Each is cast
 * to its type and stored in the search activity's fields; unbind sets them back to null.
 */
package com.sylerex.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentSearchBookActivity_ViewBinding implements Unbinder {
  private HomeFragmentSearchBookActivity target;

  @UiThread
  public HomeFragmentSearchBookActivity_ViewBinding(HomeFragmentSearchBookActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFragmentSearchBookActivity_ViewBinding(HomeFragmentSearchBookActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentSearchBookActivity target = this.target;
    // The first unbind clears the target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvSearchResult = null;
    target.refreshLayout = null;
  }
}
