/*
 * Connects each view field of CustomFindPlayVideoView to the child with the matching id under a
 * source view, and routes clicks on six of those children to the target's onViewClicked. The
 * constructor does every lookup and sets every listener at once. unbind later nulls all the fields
 * and clears the six listeners. The clickable views are also kept in fields of this class, so
 * unbind can still reach them after the target's fields are nulled.
 */
package com.sylerex.app.widgetview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class CustomFindPlayVideoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CustomFindPlayVideoView target;

  private View imgProfileHeaderView;
  private View llFindVideoZanView;
  private View llFindVideoPinglunView;
  private View rlRootView;
  private View llFindVideoRegisterView;
  private View llFindVideoShareView;

  /**
   * Used when the view is both the binding target and the root to search, as with
   * ButterKnife.bind(this) in the view's init.
   */
  public CustomFindPlayVideoView_ViewBinding(CustomFindPlayVideoView target) {
    this(target, target);
  }

  public CustomFindPlayVideoView_ViewBinding(final CustomFindPlayVideoView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    // Clickable views are found as plain View, cast separately and saved, so unbind can remove
    // their listener later.
    view = Utils.findRequiredView(source, R.id.img_profile_header, "field 'imgProfileHeader' and method 'onViewClicked'");
    target.imgProfileHeader = Utils.castView(view, R.id.img_profile_header, "field 'imgProfileHeader'", ImageView.class);
    imgProfileHeaderView = view;
    // The debouncing listener drops further clicks until a posted reset runs, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProfileIntroDetail = Utils.findRequiredViewAsType(source, R.id.tv_profile_intro_detail, "field 'tvProfileIntroDetail'", TextView.class);
    target.llAccountImgTag = Utils.findRequiredViewAsType(source, R.id.ll_account_img_tag, "field 'llAccountImgTag'", LinearLayout.class);
    target.imgFindVideoZan = Utils.findRequiredViewAsType(source, R.id.img_find_video_zan, "field 'imgFindVideoZan'", ImageView.class);
    target.tvFindVideoZan = Utils.findRequiredViewAsType(source, R.id.tv_find_video_zan, "field 'tvFindVideoZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_video_zan, "field 'llFindVideoZan' and method 'onViewClicked'");
    target.llFindVideoZan = Utils.castView(view, R.id.ll_find_video_zan, "field 'llFindVideoZan'", LinearLayout.class);
    llFindVideoZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFindVideoPingLun = Utils.findRequiredViewAsType(source, R.id.tv_find_video_ping_lun, "field 'tvFindVideoPingLun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_video_pinglun, "field 'llFindVideoPinglun' and method 'onViewClicked'");
    target.llFindVideoPinglun = Utils.castView(view, R.id.ll_find_video_pinglun, "field 'llFindVideoPinglun'", LinearLayout.class);
    llFindVideoPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProfileNickName = Utils.findRequiredViewAsType(source, R.id.tv_profile_nick_name, "field 'tvProfileNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_video_register, "field 'llFindVideoRegister' and method 'onViewClicked'");
    target.llFindVideoRegister = Utils.castView(view, R.id.ll_find_video_register, "field 'llFindVideoRegister'", LinearLayout.class);
    llFindVideoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_video_share, "field 'llFindVideoShare' and method 'onViewClicked'");
    target.llFindVideoShare = Utils.castView(view, R.id.ll_find_video_share, "field 'llFindVideoShare'", LinearLayout.class);
    llFindVideoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFindPlayVideoView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's view fields are null, so its methods that touch them must not run
    // again.
    target.ivThumb = null;
    target.playBtn = null;
    target.imgProfileHeader = null;
    target.tvProfileIntroDetail = null;
    target.llAccountImgTag = null;
    target.imgFindVideoZan = null;
    target.tvFindVideoZan = null;
    target.llFindVideoZan = null;
    target.tvFindVideoPingLun = null;
    target.llFindVideoPinglun = null;
    target.llRight = null;
    target.rlRoot = null;
    target.tvProfileNickName = null;
    target.llFindVideoRegister = null;
    target.llFindVideoShare = null;

    // Listeners are removed through the saved references because the anonymous listeners hold the
    // target and would keep it reachable from the views.
    imgProfileHeaderView.setOnClickListener(null);
    imgProfileHeaderView = null;
    llFindVideoZanView.setOnClickListener(null);
    llFindVideoZanView = null;
    llFindVideoPinglunView.setOnClickListener(null);
    llFindVideoPinglunView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    llFindVideoRegisterView.setOnClickListener(null);
    llFindVideoRegisterView = null;
    llFindVideoShareView.setOnClickListener(null);
    llFindVideoShareView = null;
  }
}
