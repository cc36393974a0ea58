/*
 * Connects the activity's two view fields to views found by id. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Each lookup
 * demands a view of the named type. unbind clears both fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.sylerex.app.activity.mine.signin;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountSignInWebViewRulesActivity_ViewBinding implements Unbinder {
  private MineAccountSignInWebViewRulesActivity target;

  public MineAccountSignInWebViewRulesActivity_ViewBinding(
      MineAccountSignInWebViewRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountSignInWebViewRulesActivity_ViewBinding(
      MineAccountSignInWebViewRulesActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.wvPay = Utils.findRequiredViewAsType(source, R.id.wv_pay, "field 'wvPay'", WebView.class);
  }

  @Override
  public void unbind() {
    MineAccountSignInWebViewRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.wvPay = null;
  }
}
