/*
 * Fills the check image, title and book-name fields of an invitation-content row holder from the
 * row view, each required with its type. rbCheck is bound as an ImageView, so the layout view with
 * that id must be one. Unbind clears the fields and works only once.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MinAccountInvitationPosterAddContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinAccountInvitationPosterAddContentAdapter.ViewHolder target;

  public MinAccountInvitationPosterAddContentAdapter$ViewHolder_ViewBinding(
      MinAccountInvitationPosterAddContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", ImageView.class);
    target.tvInvitationTitle = Utils.findRequiredViewAsType(source, R.id.tv_invitation_title, "field 'tvInvitationTitle'", TextView.class);
    target.tvInvitationBookName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_book_name, "field 'tvInvitationBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    MinAccountInvitationPosterAddContentAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields means a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCheck = null;
    target.tvInvitationTitle = null;
    target.tvInvitationBookName = null;
  }
}
