/*
 * Wires each view field of a comment-list ViewHolder to its child view in the row layout, and
 * later clears those fields. The constructor looks up all eight views by id and casts each to
 * ImageView or TextView. unbind nulls the same eight fields and drops its target, so a second call
 * throws.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MineAccountCommentAdapter.ViewHolder target;

  public MineAccountCommentAdapter$ViewHolder_ViewBinding(MineAccountCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id. The quoted text is used only in the exception message
    // when the view is absent or of another class, so a layout lacking this id fails here, when
    // the holder is created.
    target.imgCommentUserHeaderIcon = Utils.findRequiredViewAsType(source, R.id.img_comment_user_header_icon, "field 'imgCommentUserHeaderIcon'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.imgMineCommentOptionDelCancel = Utils.findRequiredViewAsType(source, R.id.img_mine_comment_option_del_cancel, "field 'imgMineCommentOptionDelCancel'", ImageView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentBookName = Utils.findRequiredViewAsType(source, R.id.tv_comment_book_name, "field 'tvCommentBookName'", TextView.class);
    target.tvCommentBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_comment_book_intro, "field 'tvCommentBookIntro'", TextView.class);
    target.imgMineCommentBookPic = Utils.findRequiredViewAsType(source, R.id.img_mine_comment_book_pic, "field 'imgMineCommentBookPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so the
    // holder can no longer be reached through this binder.
    MineAccountCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentUserHeaderIcon = null;
    target.tvCommentUserName = null;
    target.tvCommentTime = null;
    target.imgMineCommentOptionDelCancel = null;
    target.tvCommentContent = null;
    target.tvCommentBookName = null;
    target.tvCommentBookIntro = null;
    target.imgMineCommentBookPic = null;
  }
}
