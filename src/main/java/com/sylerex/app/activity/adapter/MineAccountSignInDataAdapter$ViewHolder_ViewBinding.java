/*
 * Connects a sign-in row holder to its two text views. The constructor looks each view up by id in
 * the row view and assigns it to the holder, and unbind later clears those fields.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountSignInDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAccountSignInDataAdapter.ViewHolder target;

  public MineAccountSignInDataAdapter$ViewHolder_ViewBinding(
      MineAccountSignInDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSignInScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_score, "field 'tvSignInScore'", TextView.class);
    target.tvSignInDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'tvSignInDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountSignInDataAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignInScore = null;
    target.tvSignInDate = null;
  }
}
