/*
 * Butter Knife binding for the comment detail row holder, assigning five views found by id when
 * built and nulling them on unbind; unlike the comment list binding it has no reply count view.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class FindVideoCommentListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindVideoCommentListDetailAdapter.ViewHolder target;

  public FindVideoCommentListDetailAdapter$ViewHolder_ViewBinding(
      FindVideoCommentListDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if a view is missing or of another class.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.tvWithTags = Utils.findRequiredViewAsType(source, R.id.tv_with_tags, "field 'tvWithTags'", TextView.class);
  }

  @Override
  public void unbind() {
    FindVideoCommentListDetailAdapter.ViewHolder target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row views.
    target.profileImage = null;
    target.tvCommentUserName = null;
    target.tvCommentTime = null;
    target.tvCommentLikeNum = null;
    target.tvWithTags = null;
  }
}
