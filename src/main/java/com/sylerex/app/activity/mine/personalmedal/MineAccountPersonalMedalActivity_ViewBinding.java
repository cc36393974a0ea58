/*
 * Wires the two @BindView fields of MineAccountPersonalMedalActivity to views found by id under a
 * root view, and sets them back to null on unbind.
 */
package com.sylerex.app.activity.mine.personalmedal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountPersonalMedalActivity_ViewBinding implements Unbinder {
  private MineAccountPersonalMedalActivity target;

  @UiThread
  public MineAccountPersonalMedalActivity_ViewBinding(MineAccountPersonalMedalActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountPersonalMedalActivity_ViewBinding(MineAccountPersonalMedalActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // names the field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvPersonalMedal = Utils.findRequiredViewAsType(source, R.id.rv_personal_medal, "field 'rvPersonalMedal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineAccountPersonalMedalActivity target = this.target;
    // Because target was nulled by the first unbind, a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvPersonalMedal = null;
  }
}
