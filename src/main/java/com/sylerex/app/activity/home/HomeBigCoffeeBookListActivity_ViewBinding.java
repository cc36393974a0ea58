/*
 * Copies the author book-list screen's top bar, recycler view and refresh layout from a root view
 * into the activity's fields, and clears those fields on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it works only after the content view is set.
 * Each lookup throws if its id is missing or the view has another type, so the layout must contain
 * all three.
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

public class HomeBigCoffeeBookListActivity_ViewBinding implements Unbinder {
  private HomeBigCoffeeBookListActivity target;

  @UiThread
  public HomeBigCoffeeBookListActivity_ViewBinding(HomeBigCoffeeBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBigCoffeeBookListActivity_ViewBinding(HomeBigCoffeeBookListActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvBigCoffeeBookList = Utils.findRequiredViewAsType(source, R.id.rv_big_coffee_book_list, "field 'rvBigCoffeeBookList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBigCoffeeBookListActivity target = this.target;
    // A second unbind fails here because the first call sets target to null before it clears
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvBigCoffeeBookList = null;
    target.refreshLayout = null;
  }
}
