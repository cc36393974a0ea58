/*
 * Butter Knife binding for the comment row holder: the constructor looks up six views by id in the
 * row and assigns them to the holder's fields, and unbind clears those fields together with its
 * own target reference.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class FindVideoCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindVideoCommentListAdapter.ViewHolder target;

  public FindVideoCommentListAdapter$ViewHolder_ViewBinding(
      FindVideoCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change that drops or retypes one of these views fails when the holder is created rather than
    // during bind.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.tvWithTags = Utils.findRequiredViewAsType(source, R.id.tv_with_tags, "field 'tvWithTags'", TextView.class);
    target.tvCommentReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_num, "field 'tvCommentReplyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FindVideoCommentListAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row views.
    target.profileImage = null;
    target.tvCommentUserName = null;
    target.tvCommentTime = null;
    target.tvCommentLikeNum = null;
    target.tvWithTags = null;
    target.tvCommentReplyNum = null;
  }
}
