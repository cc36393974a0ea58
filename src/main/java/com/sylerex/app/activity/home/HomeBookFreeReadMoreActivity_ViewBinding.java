/*
 * Copies the free-read-more screen's top bar and recycler view from a root view into the
 * activity's fields, and nulls both on unbind. The one-argument constructor uses the window's
 * decor view as root. Construction throws if either id is missing or has another type, and a
 * second unbind throws IllegalStateException.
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

public class HomeBookFreeReadMoreActivity_ViewBinding implements Unbinder {
  private HomeBookFreeReadMoreActivity target;

  @UiThread
  public HomeBookFreeReadMoreActivity_ViewBinding(HomeBookFreeReadMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBookFreeReadMoreActivity_ViewBinding(HomeBookFreeReadMoreActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMoreList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBookFreeReadMoreActivity target = this.target;
    // target is cleared before the fields, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMoreList = null;
  }
}
