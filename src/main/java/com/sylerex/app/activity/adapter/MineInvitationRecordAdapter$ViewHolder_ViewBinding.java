/*
 * Connects an invitation row holder to its avatar image and to its phone and time text views. Each
 * view is looked up by id in the row view and assigned to the holder, and unbind later drops all
 * three references.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineInvitationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineInvitationRecordAdapter.ViewHolder target;

  public MineInvitationRecordAdapter$ViewHolder_ViewBinding(
      MineInvitationRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row view or names a view of another class.
    target.invitationProfileImg = Utils.findRequiredViewAsType(source, R.id.invitation_profile_img, "field 'invitationProfileImg'", ImageView.class);
    target.invitationProfilePhone = Utils.findRequiredViewAsType(source, R.id.invitation_profile_phone, "field 'invitationProfilePhone'", TextView.class);
    target.invitationProfileTime = Utils.findRequiredViewAsType(source, R.id.invitation_profile_time, "field 'invitationProfileTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvitationRecordAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationProfileImg = null;
    target.invitationProfilePhone = null;
    target.invitationProfileTime = null;
  }
}
