/*
 * Fills HomeMarkWebviewFragment's topbar and pull-to-refresh web view from the inflated layout,
 * and sets them to null again on unbind so the fragment holds no views after that.
 */
package com.sylerex.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.TopBar;

/**
 * Binds views and click listeners; unbind() clears them.
 */
public class HomeMarkWebviewFragment_ViewBinding implements Unbinder {
  private HomeMarkWebviewFragment target;

  @UiThread
  public HomeMarkWebviewFragment_ViewBinding(final HomeMarkWebviewFragment target, View source) {
    this.target = target;
    // Required views: a missing id, or a view of another type, throws at once instead of leaving
    // the field null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.mPullRefreshWebView = Utils.findRequiredViewAsType(source, R.id.wv_veido_web, "field 'mPullRefreshWebView'", PullToRefreshWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMarkWebviewFragment target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mPullRefreshWebView = null;
  }
}
