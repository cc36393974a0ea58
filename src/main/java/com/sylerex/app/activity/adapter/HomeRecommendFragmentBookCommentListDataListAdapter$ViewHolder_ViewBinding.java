/*
 * Looks up the six views of a comment row holder by id, one of them a TagTextView, and assigns
 * them to the holder's fields. unbind nulls the same fields and forgets the holder, so one
 * instance can be unbound only once.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TagTextView;

public class HomeRecommendFragmentBookCommentListDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone.
   */
  private HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendFragmentBookCommentListDataListAdapter$ViewHolder_ViewBinding(
      HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. If an id is absent from the row, or the view has
    // another class, it throws with the field name in the message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    // This lookup casts to the custom tag view type, so the layout's view with this id must be
    // that class.
    target.tvWithTags = Utils.findRequiredViewAsType(source, R.id.tv_with_tags, "field 'tvWithTags'", TagTextView.class);
    target.tvCommentReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_num, "field 'tvCommentReplyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder target = this.target;
    // Repeated unbind calls throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvCommentUserName = null;
    target.tvCommentTime = null;
    target.tvCommentLikeNum = null;
    target.tvWithTags = null;
    target.tvCommentReplyNum = null;
  }
}
