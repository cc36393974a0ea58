/*
 * Connects FindPlayVideoCommentListActivity's bound fields and its onViewClicked method to views
 * under a given root. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor finds each id, and if a view is missing or has the wrong type it throws
 * an error that names the field. It keeps the bottom bar view so unbind can detach its click
 * listener, then clears every field.
 */
package com.sylerex.app.activity.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPlayVideoCommentListActivity_ViewBinding implements Unbinder {
  private FindPlayVideoCommentListActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View view7f0901d5;

  public FindPlayVideoCommentListActivity_ViewBinding(FindPlayVideoCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPlayVideoCommentListActivity_ViewBinding(final FindPlayVideoCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvNoCommentData = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tvNoCommentData'", TextView.class);
    target.rvCommentTypeData = Utils.findRequiredViewAsType(source, R.id.rv_comment_type_data, "field 'rvCommentTypeData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the llLeaveYourThoughts field and the onViewClicked click handler.
    view = Utils.findRequiredView(source, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts' and method 'onViewClicked'");
    target.llLeaveYourThoughts = Utils.castView(view, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts'", LinearLayout.class);
    view7f0901d5 = view;
    // ButterKnife's debouncing listener lets one tap through and drops repeat taps that arrive at
    // the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindPlayVideoCommentListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvNoCommentData = null;
    target.rvCommentTypeData = null;
    target.refreshLayout = null;
    target.llLeaveYourThoughts = null;

    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}
