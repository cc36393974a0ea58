/*
 * Fills the name, time and amount TextView fields of a balance-record row holder by id, and clears
 * them in unbind. The ids match those of the points-record holder because both use the same row
 * layout. Each lookup throws, naming the field, if its view is missing or not a TextView, and a
 * repeated unbind throws.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountOrderRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAccountOrderRecordAdapter.ViewHolder target;

  public MineAccountOrderRecordAdapter$ViewHolder_ViewBinding(
      MineAccountOrderRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAccountRecordName = Utils.findRequiredViewAsType(source, R.id.tv_account_record_name, "field 'tvAccountRecordName'", TextView.class);
    target.tvAccountRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_account_record_time, "field 'tvAccountRecordTime'", TextView.class);
    target.tvAccountRecordIntegral = Utils.findRequiredViewAsType(source, R.id.tv_account_record_integral, "field 'tvAccountRecordIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountOrderRecordAdapter.ViewHolder target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountRecordName = null;
    target.tvAccountRecordTime = null;
    target.tvAccountRecordIntegral = null;
  }
}
