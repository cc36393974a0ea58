/*
 * Connects FindPlayVideoUserCenterActivity's view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each view by id in the source view and fails if one
 * is missing or has the wrong type. It assigns each view to the activity's field and sets a click
 * listener on the attention-title row that calls onViewClicked. unbind() reverses this once: it
 * clears every field and the listener, and a second call throws.
 */
package com.sylerex.app.activity.video;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

/**
 * Binds views and click listeners; unbind() clears them.
 */
public class FindPlayVideoUserCenterActivity_ViewBinding implements Unbinder {
  private FindPlayVideoUserCenterActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  private View viewLlVideoUserAttentionTitle;

  @UiThread
  public FindPlayVideoUserCenterActivity_ViewBinding(FindPlayVideoUserCenterActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must be in the
    // activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPlayVideoUserCenterActivity_ViewBinding(final FindPlayVideoUserCenterActivity target, View source) {
    this.target = target;
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imgVideoUserFan = Utils.findRequiredViewAsType(source, R.id.img_video_user_fan, "field 'imgVideoUserFan'", AppCompatImageView.class);
    target.tvVideoUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_video_user_nick_name, "field 'tvVideoUserNickName'", TextView.class);
    target.tvVideoUserAttention = Utils.findRequiredViewAsType(source, R.id.tv_video_user_attention, "field 'tvVideoUserAttention'", TextView.class);
    target.tvVideoUserLike = Utils.findRequiredViewAsType(source, R.id.tv_video_user_like, "field 'tvVideoUserLike'", TextView.class);
    target.tvVideoUserFan = Utils.findRequiredViewAsType(source, R.id.tv_video_user_fan, "field 'tvVideoUserFan'", TextView.class);
    target.tvVideoUserMood = Utils.findRequiredViewAsType(source, R.id.tv_video_user_mood, "field 'tvVideoUserMood'", TextView.class);
    target.tvVideoUserAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_user_attention_title, "field 'tvVideoUserAttentionTitle'", TextView.class);
    // The description names both the field and the method. It is used in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_video_user_attention_title, "field 'llVideoUserAttentionTitle' and method 'onViewClicked'");
    target.llVideoUserAttentionTitle = Utils.castView(view, R.id.ll_video_user_attention_title, "field 'llVideoUserAttentionTitle'", LinearLayout.class);
    viewLlVideoUserAttentionTitle = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view to
    // the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvMyVideo = Utils.findRequiredViewAsType(source, R.id.gv_my_video, "field 'gvMyVideo'", GridView.class);
    target.tvVideoUserListNull = Utils.findRequiredViewAsType(source, R.id.tv_video_user_list_null, "field 'tvVideoUserListNull'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgVideoUserAttentionTitle = Utils.findRequiredViewAsType(source, R.id.img_video_user_attention_title, "field 'imgVideoUserAttentionTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPlayVideoUserCenterActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.imgVideoUserFan = null;
    target.tvVideoUserNickName = null;
    target.tvVideoUserAttention = null;
    target.tvVideoUserLike = null;
    target.tvVideoUserFan = null;
    target.tvVideoUserMood = null;
    target.tvVideoUserAttentionTitle = null;
    target.llVideoUserAttentionTitle = null;
    target.gvMyVideo = null;
    target.tvVideoUserListNull = null;
    target.refreshLayout = null;
    target.imgVideoUserAttentionTitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity through its
    // captured target.
    viewLlVideoUserAttentionTitle.setOnClickListener(null);
    viewLlVideoUserAttentionTitle = null;
  }
}
