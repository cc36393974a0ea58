/*
 * Finds the home screen's views inside a given root view, stores them in a HomeFragment's fields,
 * and attaches click handlers to seven of them. Every handler forwards to the fragment's single
 * onViewClicked method. The constructor does all lookups at once, so the layout passed in must
 * already contain every id used here. unbind reverses the work by clearing the fragment's fields
 * and detaching the handlers, and it may run only once per binding.
 */
package com.sylerex.app.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.R;
import com.sylerex.app.widgetview.BaseViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which marks this binding as used up.
   */
  private HomeFragment target;

  /**
   * Each clickable view is also kept in a field of this class, because unbind nulls the fragment's
   * fields before it detaches listeners and needs its own handles to reach the views.
   */
  private View imgTabHomeLeftMoreView;

  private View imgTabHomeRightBrowsingHistoryView;

  private View imgTabHomeRightDownloadHistoryView;

  private View etSearchBookNameView;

  private View imgBaseAudioCloseView;

  private View llBottomViewView;

  private View imgBasePlayPauseView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has a different type. The quoted string names the field and appears in that message, so a
   * layout without ll_home_top_bar fails here naming 'llHomeTopBar'. The target parameter is final
   * because the anonymous listeners capture it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.llHomeTopBar = Utils.findRequiredViewAsType(source, R.id.ll_home_top_bar, "field 'llHomeTopBar'", LinearLayout.class);
    // A reused local: a clickable view is first found untyped, then cast for the fragment's field,
    // then saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_tab_home_left_more, "field 'imgTabHomeLeftMore' and method 'onViewClicked'");
    target.imgTabHomeLeftMore = Utils.castView(view, R.id.img_tab_home_left_more, "field 'imgTabHomeLeftMore'", ImageView.class);
    imgTabHomeLeftMoreView = view;
    // DebouncingOnClickListener holds back taps that come in quick succession, so a fast double
    // tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same method with themselves as p0, so onViewClicked
        // has to tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tab_home_right_browsing_history, "field 'imgTabHomeRightBrowsingHistory' and method 'onViewClicked'");
    target.imgTabHomeRightBrowsingHistory = Utils.castView(view, R.id.img_tab_home_right_browsing_history, "field 'imgTabHomeRightBrowsingHistory'", ImageView.class);
    imgTabHomeRightBrowsingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tab_home_right_download_history, "field 'imgTabHomeRightDownloadHistory' and method 'onViewClicked'");
    target.imgTabHomeRightDownloadHistory = Utils.castView(view, R.id.img_tab_home_right_download_history, "field 'imgTabHomeRightDownloadHistory'", ImageView.class);
    imgTabHomeRightDownloadHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlHomeTopBar = Utils.findRequiredViewAsType(source, R.id.tl_home_top_bar, "field 'tlHomeTopBar'", TabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", BaseViewPager.class);
    target.imgHomeRedPointMore = Utils.findRequiredViewAsType(source, R.id.img_home_red_point_more, "field 'imgHomeRedPointMore'", ImageView.class);
    target.imgHomeRedPointBrowsing = Utils.findRequiredViewAsType(source, R.id.img_home_red_point_browsing, "field 'imgHomeRedPointBrowsing'", ImageView.class);
    target.imgHomeRedPointDownload = Utils.findRequiredViewAsType(source, R.id.img_home_red_point_download, "field 'imgHomeRedPointDownload'", ImageView.class);
    // The search field gets a click listener like the image buttons, so a tap on it reaches
    // onViewClicked with the EditText as p0.
    view = Utils.findRequiredView(source, R.id.et_search_book_name, "field 'etSearchBookName' and method 'onViewClicked'");
    target.etSearchBookName = Utils.castView(view, R.id.et_search_book_name, "field 'etSearchBookName'", EditText.class);
    etSearchBookNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_base_audio_close, "field 'imgBaseAudioClose' and method 'onViewClicked'");
    target.imgBaseAudioClose = Utils.castView(view, R.id.img_base_audio_close, "field 'imgBaseAudioClose'", ImageView.class);
    imgBaseAudioCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBaseAudioBookPic = Utils.findRequiredViewAsType(source, R.id.img_base_audio_book_pic, "field 'imgBaseAudioBookPic'", ImageView.class);
    // The whole bottom row is clickable, and its play/pause image further down gets a listener of
    // its own, so onViewClicked receives different views depending on where in the row the tap
    // lands.
    view = Utils.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView' and method 'onViewClicked'");
    target.llBottomView = Utils.castView(view, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    llBottomViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_book_time_start, "field 'tvBookTimeStart'", TextView.class);
    target.tvBookTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_book_time_end, "field 'tvBookTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_base_play_pause, "field 'imgBasePlayPause' and method 'onViewClicked'");
    target.imgBasePlayPause = Utils.castView(view, R.id.img_base_play_pause, "field 'imgBasePlayPause'", ImageView.class);
    imgBasePlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // This check, together with nulling this.target right after it, makes a second unbind call
    // fail fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seventeen fields stops the fragment from holding views after its layout is
    // gone.
    target.llHomeTopBar = null;
    target.imgTabHomeLeftMore = null;
    target.imgTabHomeRightBrowsingHistory = null;
    target.imgTabHomeRightDownloadHistory = null;
    target.tlHomeTopBar = null;
    target.vpView = null;
    target.imgHomeRedPointMore = null;
    target.imgHomeRedPointBrowsing = null;
    target.imgHomeRedPointDownload = null;
    target.etSearchBookName = null;
    target.imgBaseAudioClose = null;
    target.imgBaseAudioBookPic = null;
    target.llBottomView = null;
    target.tvBookName = null;
    target.tvBookTimeStart = null;
    target.tvBookTimeEnd = null;
    target.imgBasePlayPause = null;

    // Each listener holds the fragment, so removing it keeps a view that outlives the binding from
    // keeping the fragment reachable.
    imgTabHomeLeftMoreView.setOnClickListener(null);
    imgTabHomeLeftMoreView = null;
    imgTabHomeRightBrowsingHistoryView.setOnClickListener(null);
    imgTabHomeRightBrowsingHistoryView = null;
    imgTabHomeRightDownloadHistoryView.setOnClickListener(null);
    imgTabHomeRightDownloadHistoryView = null;
    etSearchBookNameView.setOnClickListener(null);
    etSearchBookNameView = null;
    imgBaseAudioCloseView.setOnClickListener(null);
    imgBaseAudioCloseView = null;
    llBottomViewView.setOnClickListener(null);
    llBottomViewView = null;
    imgBasePlayPauseView.setOnClickListener(null);
    imgBasePlayPauseView = null;
  }
}
