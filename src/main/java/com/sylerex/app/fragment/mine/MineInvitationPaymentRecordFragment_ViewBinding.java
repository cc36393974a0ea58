/*
 * Connects the payment-record fragment's four view fields, including its refresh layout, to views
 * in an inflated layout, and nulls them on unbind.
 */
package com.sylerex.app.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInvitationPaymentRecordFragment_ViewBinding implements Unbinder {
  private MineInvitationPaymentRecordFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is not found under source or the
   * view is of another type.
   */
  public MineInvitationPaymentRecordFragment_ViewBinding(MineInvitationPaymentRecordFragment target,
      View source) {
    this.target = target;

    target.llInvitationRecordNoData = Utils.findRequiredViewAsType(source, R.id.ll_invitation_record_no_data, "field 'llInvitationRecordNoData'", LinearLayout.class);
    target.rvInvitationRecord = Utils.findRequiredViewAsType(source, R.id.rv_invitation_record, "field 'rvInvitationRecord'", RecyclerView.class);
    target.llGoListenBook = Utils.findRequiredViewAsType(source, R.id.ll_go_listen_book, "field 'llGoListenBook'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineInvitationPaymentRecordFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, while the fragment
    // object itself may live on.
    target.llInvitationRecordNoData = null;
    target.rvInvitationRecord = null;
    target.llGoListenBook = null;
    target.refreshLayout = null;
  }
}
