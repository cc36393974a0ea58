/*
 * Connects the registration-record fragment's four view fields, including its refresh layout, to
 * views in an inflated layout, and clears them on unbind.
 */
package com.sylerex.app.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInvitationRegistrationRecordFragment_ViewBinding implements Unbinder {
  private MineInvitationRegistrationRecordFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is absent under source or the found
   * view is of another type.
   */
  public MineInvitationRegistrationRecordFragment_ViewBinding(
      MineInvitationRegistrationRecordFragment target, View source) {
    this.target = target;

    target.llInvitationRecordNoData = Utils.findRequiredViewAsType(source, R.id.ll_invitation_record_no_data, "field 'llInvitationRecordNoData'", LinearLayout.class);
    target.rvInvitationRecord = Utils.findRequiredViewAsType(source, R.id.rv_invitation_record, "field 'rvInvitationRecord'", RecyclerView.class);
    target.llGoListenBook = Utils.findRequiredViewAsType(source, R.id.ll_go_listen_book, "field 'llGoListenBook'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineInvitationRegistrationRecordFragment target = this.target;
    // The first call nulls target, so any later unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops references to the discarded view tree while the fragment instance
    // may be kept.
    target.llInvitationRecordNoData = null;
    target.rvInvitationRecord = null;
    target.llGoListenBook = null;
    target.refreshLayout = null;
  }
}
