/*
 * Connects the more-authors activity to its layout: it finds seven views by id and stores them in
 * the activity's fields, and it sends taps on the heat and time filter rows to onViewClicked. The
 * two clickable views are also kept in this object's own fields so unbind can remove their
 * listeners after nulling the activity's fields. Any missing id or wrong view type makes
 * construction throw.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBigCoffeeMoreActivity_ViewBinding implements Unbinder {
  private HomeBigCoffeeMoreActivity target;

  /**
   * Kept only so unbind can remove the heat filter row's click listener.
   */
  private View view2131296716;

  /**
   * Kept only so unbind can remove the time filter row's click listener.
   */
  private View view2131296778;

  @UiThread
  public HomeBigCoffeeMoreActivity_ViewBinding(HomeBigCoffeeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBigCoffeeMoreActivity_ViewBinding(final HomeBigCoffeeMoreActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    View view;
    // Looked up as a plain View first because it serves both the field and the click handler;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_heat_filter, "field 'llHeatFilter' and method 'onViewClicked'");
    target.llHeatFilter = Utils.castView(view, R.id.ll_heat_filter, "field 'llHeatFilter'", LinearLayout.class);
    view2131296716 = view;
    // The debouncing listener from ButterKnife ignores a click that arrives before the previous
    // one is handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFilterUp = Utils.findRequiredViewAsType(source, R.id.img_filter_up, "field 'imgFilterUp'", ImageView.class);
    target.imgFilterDown = Utils.findRequiredViewAsType(source, R.id.img_filter_down, "field 'imgFilterDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'llTimeFilter' and method 'onViewClicked'");
    target.llTimeFilter = Utils.castView(view, R.id.ll_time_filter, "field 'llTimeFilter'", LinearLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gvBookReadingCurrency = Utils.findRequiredViewAsType(source, R.id.gv_book_reading_currency, "field 'gvBookReadingCurrency'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBigCoffeeMoreActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.llHeatFilter = null;
    target.imgFilterUp = null;
    target.imgFilterDown = null;
    target.llTimeFilter = null;
    target.refreshLayout = null;
    target.gvBookReadingCurrency = null;

    // Listener removal still works after the activity's fields are nulled, because these
    // references belong to this binding object.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
