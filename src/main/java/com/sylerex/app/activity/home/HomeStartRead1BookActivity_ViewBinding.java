/*
 * Connects the fields of HomeStartRead1BookActivity to the views of its layout and sends the
 * clicks of thirteen views to the activity's onViewClicked. The constructor looks up each view by
 * id and fails if a required view is missing or has the wrong type. It also keeps the clickable
 * views in private fields so that unbind can remove their listeners. unbind clears everything in
 * one call, and a second call throws.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.CustomSeekBar;
import com.sylerex.app.widgetview.TopBar;

/**
 * Binds views and click listeners; unbind() clears them.
 */
public class HomeStartRead1BookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private HomeStartRead1BookActivity target;

  /**
   * Each of these fields holds a view that was given a click listener. They are kept apart from
   * the activity's fields so that unbind can still remove the listeners after those fields are set
   * to null.
   */
  private View viewImgHomePlayBookStartOrPause;

  private View viewImgRewind15;

  private View viewImgFastForward15;

  private View viewLlHomePlayBookFavorite;

  private View viewLlDoubleSpeedAudio;

  private View viewLlDownloadAudio;

  private View viewLlHomePlayBookAwesome;

  private View viewBtnOpenVipRightNow;

  private View viewLlHomePlayBookComment;

  private View viewLlHomeReadBookTest;

  private View viewLlPlayListAudio;

  private View viewCustomViewBuyBook;

  private View viewLlTimingAudio;

  @UiThread
  public HomeStartRead1BookActivity_ViewBinding(HomeStartRead1BookActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeStartRead1BookActivity_ViewBinding(final HomeStartRead1BookActivity target, View source) {
    this.target = target;
    // Reused for each clickable view, which is found as a plain View, cast, kept and given a
    // listener, in that order.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CustomSeekBar; the
    // quoted text is used only in that error message.
    target.sbPlayBook = Utils.findRequiredViewAsType(source, R.id.sb_play_book, "field 'sbPlayBook'", CustomSeekBar.class);
    // The description names both the field and the click method, so an error points to whichever
    // one the missing view serves.
    view = Utils.findRequiredView(source, R.id.img_rewind_15, "field 'imgRewind15' and method 'onViewClicked'");
    target.imgRewind15 = Utils.castView(view, R.id.img_rewind_15, "field 'imgRewind15'", ImageView.class);
    viewImgRewind15 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable task it
    // posted to the main thread has run, so a quick double tap calls onViewClicked once. All the
    // clickable views share that one handler, and it tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding stops at the first missing or mismatched view, so the order of these lookups decides
    // which error is reported first.
    view = Utils.findRequiredView(source, R.id.img_home_play_book_start_or_pause, "field 'imgHomePlayBookStartOrPause' and method 'onViewClicked'");
    target.imgHomePlayBookStartOrPause = Utils.castView(view, R.id.img_home_play_book_start_or_pause, "field 'imgHomePlayBookStartOrPause'", ImageView.class);
    viewImgHomePlayBookStartOrPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fast_forward_15, "field 'imgFastForward15' and method 'onViewClicked'");
    target.imgFastForward15 = Utils.castView(view, R.id.img_fast_forward_15, "field 'imgFastForward15'", ImageView.class);
    viewImgFastForward15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only one lookup and cast, and no private field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imgBookDetailBg = Utils.findRequiredViewAsType(source, R.id.img_book_detail_bg, "field 'imgBookDetailBg'", ImageView.class);
    target.tvBookDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_price, "field 'tvBookDetailPrice'", TextView.class);
    target.tvBookDetailName = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_name, "field 'tvBookDetailName'", TextView.class);
    target.tvBookDetailPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_play_number, "field 'tvBookDetailPlayNumber'", TextView.class);
    target.tvFavoriteNumber = Utils.findRequiredViewAsType(source, R.id.tv_favorite_number, "field 'tvFavoriteNumber'", TextView.class);
    target.tvAwesomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_awesome_number, "field 'tvAwesomeNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvBookDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_content, "field 'tvBookDetailContent'", TextView.class);
    target.llAuthorRoot = Utils.findRequiredViewAsType(source, R.id.ll_author_root, "field 'llAuthorRoot'", LinearLayout.class);
    target.tvOpenVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_title, "field 'tvOpenVipTitle'", TextView.class);
    target.tvBookFinishContent = Utils.findRequiredViewAsType(source, R.id.tv_book_finish_content, "field 'tvBookFinishContent'", TextView.class);
    target.tvBookValue = Utils.findRequiredViewAsType(source, R.id.tv_book_value, "field 'tvBookValue'", TextView.class);
    target.tvYouWillGet = Utils.findRequiredViewAsType(source, R.id.tv_you_will_get, "field 'tvYouWillGet'", TextView.class);
    // custom_view_buy_book is bound as an ImageView, so the view in the layout must be an
    // ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.custom_view_buy_book, "field 'customViewBuyBook' and method 'onViewClicked'");
    target.customViewBuyBook = Utils.castView(view, R.id.custom_view_buy_book, "field 'customViewBuyBook'", ImageView.class);
    viewCustomViewBuyBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The open-VIP button must be a Button; if the layout type does not match, binding fails here
    // and not later when the view is used.
    view = Utils.findRequiredView(source, R.id.btn_open_vip_right_now, "field 'btnOpenVipRightNow' and method 'onViewClicked'");
    target.btnOpenVipRightNow = Utils.castView(view, R.id.btn_open_vip_right_now, "field 'btnOpenVipRightNow'", Button.class);
    viewBtnOpenVipRightNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llShowOpenVipLayout is bound without a listener; of this group of VIP views, only
    // btnOpenVipRightNow takes clicks.
    target.llShowOpenVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_open_vip_layout, "field 'llShowOpenVipLayout'", LinearLayout.class);
    // The speed, timer, download and play-list controls are all bound as TextView.
    view = Utils.findRequiredView(source, R.id.ll_double_speed_audio, "field 'llDoubleSpeedAudio' and method 'onViewClicked'");
    target.llDoubleSpeedAudio = Utils.castView(view, R.id.ll_double_speed_audio, "field 'llDoubleSpeedAudio'", TextView.class);
    viewLlDoubleSpeedAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timing_audio, "field 'llTimingAudio' and method 'onViewClicked'");
    target.llTimingAudio = Utils.castView(view, R.id.ll_timing_audio, "field 'llTimingAudio'", TextView.class);
    viewLlTimingAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_audio, "field 'llDownloadAudio' and method 'onViewClicked'");
    target.llDownloadAudio = Utils.castView(view, R.id.ll_download_audio, "field 'llDownloadAudio'", TextView.class);
    viewLlDownloadAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_list_audio, "field 'llPlayListAudio' and method 'onViewClicked'");
    target.llPlayListAudio = Utils.castView(view, R.id.ll_play_list_audio, "field 'llPlayListAudio'", TextView.class);
    viewLlPlayListAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The favorite, awesome and comment rows take the click as LinearLayouts, and each row's
    // ImageView is bound on its own without a listener.
    view = Utils.findRequiredView(source, R.id.ll_home_play_book_favorite, "field 'llHomePlayBookFavorite' and method 'onViewClicked'");
    target.llHomePlayBookFavorite = Utils.castView(view, R.id.ll_home_play_book_favorite, "field 'llHomePlayBookFavorite'", LinearLayout.class);
    viewLlHomePlayBookFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHomePlayBookFavorite = Utils.findRequiredViewAsType(source, R.id.img_home_play_book_favorite, "field 'imgHomePlayBookFavorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_play_book_awesome, "field 'llHomePlayBookAwesome' and method 'onViewClicked'");
    target.llHomePlayBookAwesome = Utils.castView(view, R.id.ll_home_play_book_awesome, "field 'llHomePlayBookAwesome'", LinearLayout.class);
    viewLlHomePlayBookAwesome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHomePlayBookAwesome = Utils.findRequiredViewAsType(source, R.id.img_home_play_book_awesome, "field 'imgHomePlayBookAwesome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_play_book_comment, "field 'llHomePlayBookComment' and method 'onViewClicked'");
    target.llHomePlayBookComment = Utils.castView(view, R.id.ll_home_play_book_comment, "field 'llHomePlayBookComment'", LinearLayout.class);
    viewLlHomePlayBookComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHomePlayBookComment = Utils.findRequiredViewAsType(source, R.id.img_home_play_book_comment, "field 'imgHomePlayBookComment'", ImageView.class);
    // The mind-mapping row is bound without a listener, unlike the test row after it.
    target.llHomeReadBookMindMapping = Utils.findRequiredViewAsType(source, R.id.ll_home_read_book_mind_mapping, "field 'llHomeReadBookMindMapping'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_read_book_test, "field 'llHomeReadBookTest' and method 'onViewClicked'");
    target.llHomeReadBookTest = Utils.castView(view, R.id.ll_home_read_book_test, "field 'llHomeReadBookTest'", LinearLayout.class);
    viewLlHomeReadBookTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two passes: first every activity field, then each clickable view's listener and the
   * private reference to that view. target is cleared first, so a repeated call stops at the null
   * check and throws instead of failing part-way on a view field that is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the steps below still have the activity.
    HomeStartRead1BookActivity target = this.target;
    // Guards against a second unbind; without it, the listener removal below would throw a
    // NullPointerException on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the activity holds no views, and any later use of them throws.
    target.sbPlayBook = null;
    target.imgRewind15 = null;
    target.imgHomePlayBookStartOrPause = null;
    target.imgFastForward15 = null;
    target.topbar = null;
    target.imgBookDetailBg = null;
    target.tvBookDetailPrice = null;
    target.tvBookDetailName = null;
    target.tvBookDetailPlayNumber = null;
    target.tvFavoriteNumber = null;
    target.tvAwesomeNumber = null;
    target.tvCommentNumber = null;
    target.tvBookDetailContent = null;
    target.llAuthorRoot = null;
    target.tvOpenVipTitle = null;
    target.tvBookFinishContent = null;
    target.tvBookValue = null;
    target.tvYouWillGet = null;
    target.customViewBuyBook = null;
    target.btnOpenVipRightNow = null;
    target.llShowOpenVipLayout = null;
    target.llDoubleSpeedAudio = null;
    target.llTimingAudio = null;
    target.llDownloadAudio = null;
    target.llPlayListAudio = null;
    target.llHomePlayBookFavorite = null;
    target.imgHomePlayBookFavorite = null;
    target.llHomePlayBookAwesome = null;
    target.imgHomePlayBookAwesome = null;
    target.llHomePlayBookComment = null;
    target.imgHomePlayBookComment = null;
    target.llHomeReadBookMindMapping = null;
    target.llHomeReadBookTest = null;

    // Removing each listener drops its anonymous handler, which refers to the activity, so the
    // views no longer keep the activity alive.
    viewImgHomePlayBookStartOrPause.setOnClickListener(null);
    viewImgHomePlayBookStartOrPause = null;
    viewImgRewind15.setOnClickListener(null);
    viewImgRewind15 = null;
    viewImgFastForward15.setOnClickListener(null);
    viewImgFastForward15 = null;
    viewLlHomePlayBookFavorite.setOnClickListener(null);
    viewLlHomePlayBookFavorite = null;
    viewLlDoubleSpeedAudio.setOnClickListener(null);
    viewLlDoubleSpeedAudio = null;
    viewLlDownloadAudio.setOnClickListener(null);
    viewLlDownloadAudio = null;
    viewLlHomePlayBookAwesome.setOnClickListener(null);
    viewLlHomePlayBookAwesome = null;
    viewBtnOpenVipRightNow.setOnClickListener(null);
    viewBtnOpenVipRightNow = null;
    viewLlHomePlayBookComment.setOnClickListener(null);
    viewLlHomePlayBookComment = null;
    viewLlHomeReadBookTest.setOnClickListener(null);
    viewLlHomeReadBookTest = null;
    viewLlPlayListAudio.setOnClickListener(null);
    viewLlPlayListAudio = null;
    viewCustomViewBuyBook.setOnClickListener(null);
    viewCustomViewBuyBook = null;
    viewLlTimingAudio.setOnClickListener(null);
    viewLlTimingAudio = null;
  }
}
