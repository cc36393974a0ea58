/*
 * Hooks MineAccountDetailActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields and gives the two recharge rows a debounced listener that
 * forwards to onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.sylerex.app.activity.mine.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountDetailActivity_ViewBinding implements Unbinder {
  private MineAccountDetailActivity target;

  private View llOrderDetailRechargeClickView;
  private View llMineAccountRechargeClickView;

  public MineAccountDetailActivity_ViewBinding(MineAccountDetailActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountDetailActivity_ViewBinding(final MineAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // findRequiredView throws with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_order_detail_recharge, "field 'llOrderDetailRecharge' and method 'onViewClicked'");
    target.llOrderDetailRecharge = Utils.castView(view, R.id.ll_order_detail_recharge, "field 'llOrderDetailRecharge'", LinearLayout.class);
    // The row is kept so unbind can detach its listener later.
    llOrderDetailRechargeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_account_recharge, "field 'llMineAccountRecharge' and method 'onViewClicked'");
    target.llMineAccountRecharge = Utils.castView(view, R.id.ll_mine_account_recharge, "field 'llMineAccountRecharge'", LinearLayout.class);
    llMineAccountRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountDetailActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.llOrderDetailRecharge = null;
    target.llMineAccountRecharge = null;
    target.tvUserBalance = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    llOrderDetailRechargeClickView.setOnClickListener(null);
    llOrderDetailRechargeClickView = null;
    llMineAccountRechargeClickView.setOnClickListener(null);
    llMineAccountRechargeClickView = null;
  }
}
