/*
 * Connects FindPlayVideoCommentListDetailActivity's nine bound fields and its onViewClicked method
 * to views under a root. The one-argument constructor uses the window's decor view. The
 * two-argument constructor fills the five header views, the top bar, the reply list, the refresh
 * layout and the bottom bar. A missing view or a view of the wrong type throws an error naming the
 * field. The bottom bar view is kept so unbind can detach its click listener before nulling every
 * field, and a second unbind throws.
 */
package com.sylerex.app.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPlayVideoCommentListDetailActivity_ViewBinding implements Unbinder {
  private FindPlayVideoCommentListDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on the bottom bar.
   */
  private View view7f0901d5;

  public FindPlayVideoCommentListDetailActivity_ViewBinding(
      FindPlayVideoCommentListDetailActivity target) {
    // The decor view is the root, so any view in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FindPlayVideoCommentListDetailActivity_ViewBinding(
      final FindPlayVideoCommentListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every header view is required; the layout must contain each of these ids with a matching
    // view type.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.tvWithTags = Utils.findRequiredViewAsType(source, R.id.tv_with_tags, "field 'tvWithTags'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvCommentListDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_list_detail, "field 'rvCommentListDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup gives both the field and the view that gets the click handler.
    view = Utils.findRequiredView(source, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts' and method 'onViewClicked'");
    target.llLeaveYourThoughts = Utils.castView(view, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts'", LinearLayout.class);
    view7f0901d5 = view;
    // ButterKnife's debouncing listener lets one tap through and drops repeats that arrive at the
    // same moment, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindPlayVideoCommentListDetailActivity target = this.target;
    // target doubles as the bound flag; it is null only after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvCommentUserName = null;
    target.tvCommentTime = null;
    target.tvCommentLikeNum = null;
    target.tvWithTags = null;
    target.topbar = null;
    target.rvCommentListDetail = null;
    target.refreshLayout = null;
    target.llLeaveYourThoughts = null;

    // Detaching the listener ends the inner class's reference to the activity.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}
