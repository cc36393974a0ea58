/*
 * Binds the selection frame and the image of a poster-picture row holder by id, casting them to
 * LinearLayout and ImageView, and nulls both in unbind. A missing or mistyped view throws with the
 * field name. A second unbind throws because the target is already cleared.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountInvitationPosterPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAccountInvitationPosterPicAdapter.ViewHolder target;

  public MineAccountInvitationPosterPicAdapter$ViewHolder_ViewBinding(
      MineAccountInvitationPosterPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineAccountInvitationPosterPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.imgPic = null;
  }
}
