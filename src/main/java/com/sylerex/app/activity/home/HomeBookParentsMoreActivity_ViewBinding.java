/*
 * Binds the three views named by the activity's @BindView fields, looking each up by id under a
 * root view (the window's decor view by default) and casting it to the field's type; a missing
 * view makes findRequiredViewAsType throw. unbind clears those fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.sylerex.app.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBookParentsMoreActivity_ViewBinding implements Unbinder {
  private HomeBookParentsMoreActivity target;

  public HomeBookParentsMoreActivity_ViewBinding(HomeBookParentsMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeBookParentsMoreActivity_ViewBinding(HomeBookParentsMoreActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMoreList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeBookParentsMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMoreList = null;
    target.refreshLayout = null;
  }
}
