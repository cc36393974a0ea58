/*
 * Connects HomeReadHistoryActivity's four @BindView fields (top bar, list, refresh layout and
 * empty-state text) to their views by id, and nulls them on unbind.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeReadHistoryActivity_ViewBinding implements Unbinder {
  private HomeReadHistoryActivity target;

  public HomeReadHistoryActivity_ViewBinding(HomeReadHistoryActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HomeReadHistoryActivity_ViewBinding(HomeReadHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout or the view
    // has a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvReadHistory = Utils.findRequiredViewAsType(source, R.id.rv_read_history, "field 'rvReadHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNotRead = Utils.findRequiredViewAsType(source, R.id.tv_not_read, "field 'tvNotRead'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeReadHistoryActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are cleared so the activity no longer holds references to its views after
    // unbinding.
    target.topbar = null;
    target.rvReadHistory = null;
    target.refreshLayout = null;
    target.tvNotRead = null;
  }
}
