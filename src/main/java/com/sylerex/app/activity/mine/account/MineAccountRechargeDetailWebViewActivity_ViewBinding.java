/*
 * Binds the topbar and wvPay fields of MineAccountRechargeDetailWebViewActivity by id, from a
 * given source view or from the window's decor view, and sets them back to null in unbind. A
 * missing or wrongly typed view fails at bind time and names the field, and unbind works once
 * before it starts throwing IllegalStateException.
 */
package com.sylerex.app.activity.mine.account;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountRechargeDetailWebViewActivity_ViewBinding implements Unbinder {
    private MineAccountRechargeDetailWebViewActivity target;

    public MineAccountRechargeDetailWebViewActivity_ViewBinding(MineAccountRechargeDetailWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineAccountRechargeDetailWebViewActivity_ViewBinding(MineAccountRechargeDetailWebViewActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.wvPay = Utils.findRequiredViewAsType(source, R.id.wv_pay, "field 'wvPay'", WebView.class);
    }

    @Override
    public void unbind() {
        MineAccountRechargeDetailWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind call throw.
        this.target = null;

        target.topbar = null;
        target.wvPay = null;
    }
}
