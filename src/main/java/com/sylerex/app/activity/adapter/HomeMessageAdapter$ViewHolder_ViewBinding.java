/*
 * Finds the single profile image of HomeMessageAdapter.ViewHolder by id when ButterKnife.bind runs
 * in the holder's constructor, and unbind clears that field again. A missing or wrongly typed view
 * throws while binding, and a second unbind throws because target is already null.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.ViewHolder target;

  @UiThread
  public HomeMessageAdapter$ViewHolder_ViewBinding(HomeMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
  }
}
