/*
 * Finds the top bar, the tab bar and the ViewPager2 of the message screen by id in a root view.
 * Each is cast to its type and stored in the activity's fields; unbind sets them back to null.
 */
package com.sylerex.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.SlidingTabLayout;
import com.sylerex.app.widgetview.TopBar;

public class HomeMessageActivity_ViewBinding implements Unbinder {
  private HomeMessageActivity target;

  @UiThread
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tlHomeMessageTopBar = Utils.findRequiredViewAsType(source, R.id.tl_home_message_top_bar, "field 'tlHomeMessageTopBar'", SlidingTabLayout.class);
    target.vpMessageView = Utils.findRequiredViewAsType(source, R.id.vp_message_view, "field 'vpMessageView'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageActivity target = this.target;
    // The first unbind clears the target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tlHomeMessageTopBar = null;
    target.vpMessageView = null;
  }
}
