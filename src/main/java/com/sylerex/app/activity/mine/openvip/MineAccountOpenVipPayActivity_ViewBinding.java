/*
 * Connects MineAccountOpenVipPayActivity's annotated fields to its layout and wires two click
 * targets. The constructor finds each view by id under the source view and casts it to the field's
 * type. The join button and the agreement text get debouncing listeners forwarding to
 * onViewClicked, and both views are kept for later cleanup. unbind runs once: it nulls every bound
 * field, removes both listeners and then refuses to run again.
 */
package com.sylerex.app.activity.mine.openvip;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountOpenVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private MineAccountOpenVipPayActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View btnJoinOpenReadBookView;

  private View tvServiceAgreementView;

  public MineAccountOpenVipPayActivity_ViewBinding(MineAccountOpenVipPayActivity target) {
    // Searches from the window's decor view, covering the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountOpenVipPayActivity_ViewBinding(final MineAccountOpenVipPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or of another type, so a
    // layout mismatch shows up when binding.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_join_open_read_book, "field 'btnJoinOpenReadBook' and method 'onViewClicked'");
    target.btnJoinOpenReadBook = Utils.castView(view, R.id.btn_join_open_read_book, "field 'btnJoinOpenReadBook'", Button.class);
    btnJoinOpenReadBookView = view;
    // Debouncing ignores a tap that comes before clicks are re-enabled after the previous one, so
    // a fast double tap opens the result screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The agreement text shares onViewClicked with the join button, which branches on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The checkboxes are bound as fields only and get no listeners here.
    target.cbChoosePayTypeWxPay = Utils.findRequiredViewAsType(source, R.id.cb_choose_pay_type_wx_pay, "field 'cbChoosePayTypeWxPay'", CheckBox.class);
    target.cbChoosePayTypeAlipay = Utils.findRequiredViewAsType(source, R.id.cb_choose_pay_type_alipay, "field 'cbChoosePayTypeAlipay'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MineAccountOpenVipPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etUsername = null;
    target.etUserPhoneNumber = null;
    target.btnJoinOpenReadBook = null;
    target.tvServiceAgreement = null;
    target.cbChoosePayTypeWxPay = null;
    target.cbChoosePayTypeAlipay = null;

    // Removing the listeners lets the anonymous classes that hold the target be released.
    btnJoinOpenReadBookView.setOnClickListener(null);
    btnJoinOpenReadBookView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
