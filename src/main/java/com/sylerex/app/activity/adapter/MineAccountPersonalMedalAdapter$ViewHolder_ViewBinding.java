/*
 * Binds the single TextView field of a medal row holder by id, throwing with the field name if the
 * view is missing or not a TextView, and clears it in unbind. Calling unbind twice throws because
 * the target is already nulled.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountPersonalMedalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAccountPersonalMedalAdapter.ViewHolder target;

  public MineAccountPersonalMedalAdapter$ViewHolder_ViewBinding(
      MineAccountPersonalMedalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvModelContent = Utils.findRequiredViewAsType(source, R.id.tv_model_content, "field 'tvModelContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountPersonalMedalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelContent = null;
  }
}
