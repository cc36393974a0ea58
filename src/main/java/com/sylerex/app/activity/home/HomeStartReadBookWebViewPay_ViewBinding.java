/*
 * Binds the payment screen's top bar and WebView by id, searching the window's decor view by
 * default, and clears both fields on unbind. Both views are required, so a missing id makes
 * binding fail at once.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class HomeStartReadBookWebViewPay_ViewBinding implements Unbinder {
    private HomeStartReadBookWebViewPay target;

    @UiThread
    public HomeStartReadBookWebViewPay_ViewBinding(HomeStartReadBookWebViewPay target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeStartReadBookWebViewPay_ViewBinding(HomeStartReadBookWebViewPay target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.wvPay = Utils.findRequiredViewAsType(source, R.id.wv_pay, "field 'wvPay'", WebView.class);
    }

    @Override
    public void unbind() {
        HomeStartReadBookWebViewPay target = this.target;
        // A second unbind throws, since the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.wvPay = null;
    }
}
