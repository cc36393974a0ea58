/*
 * Connects the points activity to its layout. It looks up six views in a view tree, assigns them
 * to the activity's fields, and routes clicks on the mall and get-points rows to onViewClicked.
 * unbind nulls those fields and detaches both click listeners, and it can be called only once.
 */
package com.sylerex.app.activity.mine.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountIntegralActivity_ViewBinding implements Unbinder {
  private MineAccountIntegralActivity target;

  /**
   * Holds the mall row so that unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view7f090201;

  /**
   * Holds the get-points row for the same reason.
   */
  private View view7f0901ca;

  @UiThread
  public MineAccountIntegralActivity_ViewBinding(MineAccountIntegralActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountIntegralActivity_ViewBinding(final MineAccountIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvPointsRecord = Utils.findRequiredViewAsType(source, R.id.rv_points_record, "field 'rvPointsRecord'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvPointsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_points_available, "field 'tvPointsAvailable'", TextView.class);
    // The raw view is kept for the listener and for unbind, while castView checks that it is a
    // LinearLayout before assigning the field.
    view = Utils.findRequiredView(source, R.id.ll_points_mall, "field 'llPointsMall' and method 'onViewClicked'");
    target.llPointsMall = Utils.castView(view, R.id.ll_points_mall, "field 'llPointsMall'", LinearLayout.class);
    view7f090201 = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, and otherwise
    // passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_points, "field 'llGetPoints' and method 'onViewClicked'");
    target.llGetPoints = Utils.castView(view, R.id.ll_get_points, "field 'llGetPoints'", LinearLayout.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountIntegralActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvPointsRecord = null;
    target.tvNoData = null;
    target.tvPointsAvailable = null;
    target.llPointsMall = null;
    target.llGetPoints = null;

    // The listeners are removed so the rows no longer call back into the cleared activity.
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
