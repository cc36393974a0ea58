/*
 * Binds the three view fields of MineAccountRechargeDetailActivity by id, from a given source view
 * or by default from the window's decor view, and clears them again in unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, so a missing id or a wrong view type fails at bind time
 * and names the field.
 */
package com.sylerex.app.activity.mine.account;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountRechargeDetailActivity_ViewBinding implements Unbinder {
    private MineAccountRechargeDetailActivity target;

    public MineAccountRechargeDetailActivity_ViewBinding(MineAccountRechargeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineAccountRechargeDetailActivity_ViewBinding(MineAccountRechargeDetailActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.gvBookReadingCurrency = Utils.findRequiredViewAsType(source, R.id.gv_book_reading_currency, "field 'gvBookReadingCurrency'", GridView.class);
        target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        MineAccountRechargeDetailActivity target = this.target;
        // Calling unbind a second time finds the target already cleared and throws instead of
        // returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes this binder usable only once.
        this.target = null;

        target.topbar = null;
        target.gvBookReadingCurrency = null;
        target.tvUserBalance = null;
    }
}
