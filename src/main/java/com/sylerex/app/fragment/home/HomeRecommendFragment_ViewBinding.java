/*
 * Binds the recommendation page's views, found inside a root view, to fields of a
 * HomeRecommendFragment and attaches click handlers to five text labels. Those handlers all
 * forward to the fragment's onViewClicked. Every lookup happens in the constructor and every one
 * is required, so one absent or mistyped id stops the whole binding with an exception. unbind
 * clears all twenty-eight fragment fields, then detaches the five listeners through references
 * this class keeps. A second unbind call is rejected.
 */
package com.sylerex.app.fragment.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; null means the binding has already been released.
   */
  private HomeRecommendFragment target;

  /**
   * These five fields hold only the views that received listeners, so unbind can still reach them
   * after the fragment's own fields are set to null.
   */
  private View tvParentsFindAllView;

  private View tvBookRecommendFindAllView;

  private View tvBigCoffeeFindAllView;

  private View tvBookRecentFindAllView;

  private View tvFreeReadMoreView;

  /**
   * The fragment's fields are assigned here in layout-id order, and no lookup depends on another.
   * If rv_parents_read is missing, findRequiredViewAsType throws IllegalStateException mentioning
   * "field 'rvParentsRead'", and the fields after it stay unassigned.
   */
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    // Two XBanner views are bound, xbanner and xbannerCopy, each from its own id, so the fragment
    // can set them up independently.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rvParentsRead = Utils.findRequiredViewAsType(source, R.id.rv_parents_read, "field 'rvParentsRead'", RecyclerView.class);
    target.rvBookRecommend = Utils.findRequiredViewAsType(source, R.id.rv_book_recommend, "field 'rvBookRecommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Shared local for clickable views: the view is located untyped, cast into the fragment field,
    // remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_parents_find_all, "field 'tvParentsFindAll' and method 'onViewClicked'");
    target.tvParentsFindAll = Utils.castView(view, R.id.tv_parents_find_all, "field 'tvParentsFindAll'", TextView.class);
    tvParentsFindAllView = view;
    // The debouncing listener keeps a rapid double tap on a find-all label from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the tapped view as p0 to the same method, so the fragment
        // decides the action from which view p0 is.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_recommend_find_all, "field 'tvBookRecommendFindAll' and method 'onViewClicked'");
    target.tvBookRecommendFindAll = Utils.castView(view, R.id.tv_book_recommend_find_all, "field 'tvBookRecommendFindAll'", TextView.class);
    tvBookRecommendFindAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_coffee_find_all, "field 'tvBigCoffeeFindAll' and method 'onViewClicked'");
    target.tvBigCoffeeFindAll = Utils.castView(view, R.id.tv_big_coffee_find_all, "field 'tvBigCoffeeFindAll'", TextView.class);
    tvBigCoffeeFindAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_recent_find_all, "field 'tvBookRecentFindAll' and method 'onViewClicked'");
    target.tvBookRecentFindAll = Utils.castView(view, R.id.tv_book_recent_find_all, "field 'tvBookRecentFindAll'", TextView.class);
    tvBookRecentFindAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Titles, summaries and lists for each section are plain fields with no listeners. The
    // fragment fills them after binding, and views without listeners need no entry in unbind
    // beyond nulling the field.
    target.tvParentsReadTitle = Utils.findRequiredViewAsType(source, R.id.tv_parents_read_title, "field 'tvParentsReadTitle'", TextView.class);
    target.tvBookRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_recommend_title, "field 'tvBookRecommendTitle'", TextView.class);
    target.gvBigCoffeeList = Utils.findRequiredViewAsType(source, R.id.gv_big_coffee_list, "field 'gvBigCoffeeList'", GridView.class);
    target.tvBigCoffeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_coffee_title, "field 'tvBigCoffeeTitle'", TextView.class);
    target.vpRecentNewBook = Utils.findRequiredViewAsType(source, R.id.vp_recent_new_book, "field 'vpRecentNewBook'", ViewPager2.class);
    target.intoTabLayout = Utils.findRequiredViewAsType(source, R.id.into_tab_layout, "field 'intoTabLayout'", TabLayout.class);
    target.xbannerCopy = Utils.findRequiredViewAsType(source, R.id.xbanner_copy, "field 'xbannerCopy'", XBanner.class);
    target.tvParentsReadSummary = Utils.findRequiredViewAsType(source, R.id.tv_parents_read_summary, "field 'tvParentsReadSummary'", TextView.class);
    target.tvParentsFreeReadSummary = Utils.findRequiredViewAsType(source, R.id.tv_parents_free_read_summary, "field 'tvParentsFreeReadSummary'", TextView.class);
    target.rvParentsFreeRead = Utils.findRequiredViewAsType(source, R.id.rv_parents_free_read, "field 'rvParentsFreeRead'", RecyclerView.class);
    target.tvBigCoffeeSummary = Utils.findRequiredViewAsType(source, R.id.tv_big_coffee_summary, "field 'tvBigCoffeeSummary'", TextView.class);
    target.tvBookRecommendSummary = Utils.findRequiredViewAsType(source, R.id.tv_book_recommend_summary, "field 'tvBookRecommendSummary'", TextView.class);
    target.tvRecentNewBookSummary = Utils.findRequiredViewAsType(source, R.id.tv_recent_new_book_summary, "field 'tvRecentNewBookSummary'", TextView.class);
    target.llDynamicLayoutRoot = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_layout_root, "field 'llDynamicLayoutRoot'", LinearLayout.class);
    target.tvOpenReadSummary = Utils.findRequiredViewAsType(source, R.id.tv_open_read_summary, "field 'tvOpenReadSummary'", TextView.class);
    target.rvOpenRead = Utils.findRequiredViewAsType(source, R.id.rv_open_read, "field 'rvOpenRead'", RecyclerView.class);
    target.tvOpenReadTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_read_title, "field 'tvOpenReadTitle'", TextView.class);
    target.tvOpenReadFindAll = Utils.findRequiredViewAsType(source, R.id.tv_open_read_find_all, "field 'tvOpenReadFindAll'", TextView.class);
    // tvFreeReadMore follows the same pattern as the find-all labels and becomes the fifth view
    // that unbind must detach.
    view = Utils.findRequiredView(source, R.id.tv_free_read_more, "field 'tvFreeReadMore' and method 'onViewClicked'");
    target.tvFreeReadMore = Utils.castView(view, R.id.tv_free_read_more, "field 'tvFreeReadMore'", TextView.class);
    tvFreeReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is looked up last, but it is still required, so a layout without
    // ns_view fails even after every other lookup has succeeded.
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Because this.target is cleared immediately after this check, a repeated call throws here
    // instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on the destroyed view tree.
    target.xbanner = null;
    target.rvParentsRead = null;
    target.rvBookRecommend = null;
    target.refreshLayout = null;
    target.tvParentsFindAll = null;
    target.tvBookRecommendFindAll = null;
    target.tvBigCoffeeFindAll = null;
    target.tvBookRecentFindAll = null;
    target.tvParentsReadTitle = null;
    target.tvBookRecommendTitle = null;
    target.gvBigCoffeeList = null;
    target.tvBigCoffeeTitle = null;
    target.vpRecentNewBook = null;
    target.intoTabLayout = null;
    target.xbannerCopy = null;
    target.tvParentsReadSummary = null;
    target.tvParentsFreeReadSummary = null;
    target.rvParentsFreeRead = null;
    target.tvBigCoffeeSummary = null;
    target.tvBookRecommendSummary = null;
    target.tvRecentNewBookSummary = null;
    target.llDynamicLayoutRoot = null;
    target.tvOpenReadSummary = null;
    target.rvOpenRead = null;
    target.tvOpenReadTitle = null;
    target.tvOpenReadFindAll = null;
    target.tvFreeReadMore = null;
    target.nsView = null;

    // Every listener captured the fragment, so detaching them stops views that are still
    // referenced elsewhere from keeping the fragment alive.
    tvParentsFindAllView.setOnClickListener(null);
    tvParentsFindAllView = null;
    tvBookRecommendFindAllView.setOnClickListener(null);
    tvBookRecommendFindAllView = null;
    tvBigCoffeeFindAllView.setOnClickListener(null);
    tvBigCoffeeFindAllView = null;
    tvBookRecentFindAllView.setOnClickListener(null);
    tvBookRecentFindAllView = null;
    tvFreeReadMoreView.setOnClickListener(null);
    tvFreeReadMoreView = null;
  }
}
