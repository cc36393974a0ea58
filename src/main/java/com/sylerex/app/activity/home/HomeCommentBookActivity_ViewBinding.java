/*
 * Binds the activity's views by id from a root view, which defaults to the window's decor view,
 * and casts each to its field's type. It also attaches a debouncing click listener to the
 * llLeaveYourThoughts row that forwards taps to onViewClicked. That row is kept in a field so
 * unbind can remove its listener. unbind clears every bound field and the target, and a second
 * call throws IllegalStateException.
 */
package com.sylerex.app.activity.home;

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

public class HomeCommentBookActivity_ViewBinding implements Unbinder {
  private HomeCommentBookActivity target;

  private View view2131296725;

  public HomeCommentBookActivity_ViewBinding(HomeCommentBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeCommentBookActivity_ViewBinding(final HomeCommentBookActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts' and method 'onViewClicked'");
    target.llLeaveYourThoughts = Utils.castView(view, R.id.ll_leave_your_thoughts, "field 'llLeaveYourThoughts'", LinearLayout.class);
    // The view is kept so that unbind can detach the listener set just below.
    view2131296725 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // fast double tap opens the posting screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCommentTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_comment_type_top, "field 'tvCommentTypeTop'", TextView.class);
    target.rvCommentTypeTop = Utils.findRequiredViewAsType(source, R.id.rv_comment_type_top, "field 'rvCommentTypeTop'", RecyclerView.class);
    target.tvCommentTypeData = Utils.findRequiredViewAsType(source, R.id.tv_comment_type_data, "field 'tvCommentTypeData'", TextView.class);
    target.rvCommentTypeData = Utils.findRequiredViewAsType(source, R.id.rv_comment_type_data, "field 'rvCommentTypeData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCommentBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.llLeaveYourThoughts = null;
    target.tvCommentTypeTop = null;
    target.rvCommentTypeTop = null;
    target.tvCommentTypeData = null;
    target.rvCommentTypeData = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener and, with it, its reference to the
    // activity.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
