/*
 * Binds HomeWisdomFragment's view fields to views in an inflated layout and sends clicks on six
 * filter rows to the fragment's onViewClicked. The constructor must run once per inflated view,
 * before the fragment touches any bound field; each lookup fails at once if the id is missing or
 * the view has the wrong type. The six clickable views are also stored here, so unbind can detach
 * their listeners after it has nulled the fragment's fields. The binding can be used once: after
 * unbind it holds no target, and a second unbind throws.
 */
package com.sylerex.app.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment from construction until unbind; unbind uses null here to detect that it has
 * already run.
 */
public class HomeWisdomFragment_ViewBinding implements Unbinder {
  private HomeWisdomFragment target;

  /**
   * Kept apart from the fragment's own fields because unbind nulls those first but still needs
   * these views to remove their click listeners.
   */
  private View llHeatFilterView;

  private View llRealFilterView;

  private View llBookFilterAllView;

  private View llBookFilterHaveReadView;

  private View llBookFilterUnreadView;

  private View llTimeFilterView;

  /**
   * Each description string is used only in the exception message when a view is missing or has
   * the wrong type.
   */
  public HomeWisdomFragment_ViewBinding(final HomeWisdomFragment target, View source) {
    this.target = target;

    target.rvWisdomView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'rvWisdomView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Reused as a scratch reference for every view that gets both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_read_book_test, "field 'llHeatFilter' and method 'onViewClicked'");
    target.llHeatFilter = Utils.castView(view, R.id.ll_home_read_book_test, "field 'llHeatFilter'", LinearLayout.class);
    llHeatFilterView = view;
    // The debouncing listener drops extra clicks that arrive before the pending one is handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share one handler, so the fragment must tell them apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'llRealFilter' and method 'onViewClicked'");
    target.llRealFilter = Utils.castView(view, R.id.ll_time_filter, "field 'llRealFilter'", LinearLayout.class);
    llRealFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_download, "field 'llBookFilterAll' and method 'onViewClicked'");
    target.llBookFilterAll = Utils.castView(view, R.id.ll_clear_download, "field 'llBookFilterAll'", LinearLayout.class);
    llBookFilterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_position, "field 'llBookFilterHaveRead' and method 'onViewClicked'");
    target.llBookFilterHaveRead = Utils.castView(view, R.id.ll_current_position, "field 'llBookFilterHaveRead'", LinearLayout.class);
    llBookFilterHaveReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dot, "field 'llBookFilterUnread' and method 'onViewClicked'");
    target.llBookFilterUnread = Utils.castView(view, R.id.ll_dot, "field 'llBookFilterUnread'", LinearLayout.class);
    llBookFilterUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener here; the fragment reads or updates them but cannot
    // receive their clicks through this binding.
    target.llBookFilter = Utils.findRequiredViewAsType(source, R.id.ll_city_train, "field 'llBookFilter'", LinearLayout.class);
    target.tvBookFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_book_time_start, "field 'tvBookFilterAll'", TextView.class);
    target.tvBookFilterHaveRead = Utils.findRequiredViewAsType(source, R.id.tv_book_value, "field 'tvBookFilterHaveRead'", TextView.class);
    target.tvBookFilterUnread = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvBookFilterUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_user_attention_title, "field 'llTimeFilter' and method 'onViewClicked'");
    target.llTimeFilter = Utils.castView(view, R.id.ll_video_user_attention_title, "field 'llTimeFilter'", LinearLayout.class);
    llTimeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFilterUpTime = Utils.findRequiredViewAsType(source, R.id.img_filter_up_time, "field 'imgFilterUpTime'", ImageView.class);
    target.imgFilterDownTime = Utils.findRequiredViewAsType(source, R.id.img_filter_down_time, "field 'imgFilterDownTime'", ImageView.class);
  }

  /**
   * Nulls the fragment's fields, then detaches listeners, so the views and the fragment can be
   * collected once the view is destroyed.
   */
  @Override
  public void unbind() {
    HomeWisdomFragment target = this.target;
    // A second call finds target already null and throws, because the listener fields below are
    // also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so an error part-way through still leaves the binding marked as
    // used.
    this.target = null;

    target.rvWisdomView = null;
    target.refreshLayout = null;
    target.llHeatFilter = null;
    target.llRealFilter = null;
    target.llBookFilterAll = null;
    target.llBookFilterHaveRead = null;
    target.llBookFilterUnread = null;
    target.llBookFilter = null;
    target.tvBookFilterAll = null;
    target.tvBookFilterHaveRead = null;
    target.tvBookFilterUnread = null;
    target.llTimeFilter = null;
    target.imgFilterUpTime = null;
    target.imgFilterDownTime = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped.
    llHeatFilterView.setOnClickListener(null);
    llHeatFilterView = null;
    llRealFilterView.setOnClickListener(null);
    llRealFilterView = null;
    llBookFilterAllView.setOnClickListener(null);
    llBookFilterAllView = null;
    llBookFilterHaveReadView.setOnClickListener(null);
    llBookFilterHaveReadView = null;
    llBookFilterUnreadView.setOnClickListener(null);
    llBookFilterUnreadView = null;
    llTimeFilterView.setOnClickListener(null);
    llTimeFilterView = null;
  }
}
