/*
 * Assigns the three TextView fields of a points-record row holder from the row view, and clears
 * them again in unbind. Each lookup throws, naming the field, if its id is missing or the view is
 * not a TextView. A second unbind throws because the target has already been nulled.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountIntegralPointsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAccountIntegralPointsRecordAdapter.ViewHolder target;

  public MineAccountIntegralPointsRecordAdapter$ViewHolder_ViewBinding(
      MineAccountIntegralPointsRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAccountRecordName = Utils.findRequiredViewAsType(source, R.id.tv_account_record_name, "field 'tvAccountRecordName'", TextView.class);
    target.tvAccountRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_account_record_time, "field 'tvAccountRecordTime'", TextView.class);
    target.tvAccountRecordIntegral = Utils.findRequiredViewAsType(source, R.id.tv_account_record_integral, "field 'tvAccountRecordIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountIntegralPointsRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Clearing it first stops the holder from being
    // reached through this binder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountRecordName = null;
    target.tvAccountRecordTime = null;
    target.tvAccountRecordIntegral = null;
  }
}
