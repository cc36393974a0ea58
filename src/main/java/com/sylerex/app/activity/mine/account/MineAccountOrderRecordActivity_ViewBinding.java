/*
 * Hooks MineAccountOrderRecordActivity to its layout. The constructor finds every annotated view
 * by id and stores it in the activity's fields. For the amount header, the time header and the
 * go-recharge row, it also keeps the view and attaches a debounced listener that forwards to
 * onViewClicked. unbind clears the fields and those three listeners and can run only once.
 */
package com.sylerex.app.activity.mine.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountOrderRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  private MineAccountOrderRecordActivity target;

  private View tvMoneyFilterClickView;
  private View tvTimeFilterClickView;
  private View goRechargeClickView;

  public MineAccountOrderRecordActivity_ViewBinding(MineAccountOrderRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountOrderRecordActivity_ViewBinding(final MineAccountOrderRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, naming both the field and
    // the click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_money_filter, "field 'tvMoneyFilter' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports the id and field name if it is
    // not.
    target.tvMoneyFilter = Utils.castView(view, R.id.tv_money_filter, "field 'tvMoneyFilter'", TextView.class);
    // Kept so unbind can remove the listener later.
    tvMoneyFilterClickView = view;
    // The debounced listener ignores a click that comes before the previous one has finished being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow images are plain lookups with no listener; the activity swaps their drawables
    // itself.
    target.imgFilterUpMoney = Utils.findRequiredViewAsType(source, R.id.img_filter_up_money, "field 'imgFilterUpMoney'", ImageView.class);
    target.imgFilterDownMoney = Utils.findRequiredViewAsType(source, R.id.img_filter_down_money, "field 'imgFilterDownMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_filter, "field 'tvTimeFilter' and method 'onViewClicked'");
    target.tvTimeFilter = Utils.castView(view, R.id.tv_time_filter, "field 'tvTimeFilter'", TextView.class);
    tvTimeFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFilterUpTime = Utils.findRequiredViewAsType(source, R.id.img_filter_up_time, "field 'imgFilterUpTime'", ImageView.class);
    target.imgFilterDownTime = Utils.findRequiredViewAsType(source, R.id.img_filter_down_time, "field 'imgFilterDownTime'", ImageView.class);
    // The list, top bar, header rows and empty-view row are bound without listeners; the header
    // rows only change background.
    target.rvOrderRecord = Utils.findRequiredViewAsType(source, R.id.rv_order_record, "field 'rvOrderRecord'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.llMoneyFilter = Utils.findRequiredViewAsType(source, R.id.ll_money_filter, "field 'llMoneyFilter'", LinearLayout.class);
    target.llTimeFilter = Utils.findRequiredViewAsType(source, R.id.ll_time_filter, "field 'llTimeFilter'", LinearLayout.class);
    // The go-recharge row gets the same forwarding listener; onViewClicked tells the three sources
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_mine_account_order_record_go_recharge, "field 'llMineAccountOrderRecordGoRecharge' and method 'onViewClicked'");
    target.llMineAccountOrderRecordGoRecharge = Utils.castView(view, R.id.ll_mine_account_order_record_go_recharge, "field 'llMineAccountOrderRecordGoRecharge'", LinearLayout.class);
    goRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMineAccountOrderRecordNoData = Utils.findRequiredViewAsType(source, R.id.ll_mine_account_order_record_no_data, "field 'llMineAccountOrderRecordNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountOrderRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null keeps the activity from holding its views after unbinding.
    target.tvMoneyFilter = null;
    target.imgFilterUpMoney = null;
    target.imgFilterDownMoney = null;
    target.tvTimeFilter = null;
    target.imgFilterUpTime = null;
    target.imgFilterDownTime = null;
    target.rvOrderRecord = null;
    target.topbar = null;
    target.llMoneyFilter = null;
    target.llTimeFilter = null;
    target.llMineAccountOrderRecordGoRecharge = null;
    target.llMineAccountOrderRecordNoData = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvMoneyFilterClickView.setOnClickListener(null);
    tvMoneyFilterClickView = null;
    tvTimeFilterClickView.setOnClickListener(null);
    tvTimeFilterClickView = null;
    goRechargeClickView.setOnClickListener(null);
    goRechargeClickView = null;
  }
}
