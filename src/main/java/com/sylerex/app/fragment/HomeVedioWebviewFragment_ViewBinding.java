/*
 * Connects HomeVedioWebviewFragment's annotated fields and click handler to the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it into
 * the fragment's field. For the two tab images it also installs debounced click listeners that
 * forward to onViewClicked. unbind nulls those fields and detaches the listeners.
 */
package com.sylerex.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.PullToRefreshWebView;

public class HomeVedioWebviewFragment_ViewBinding implements Unbinder {
  private HomeVedioWebviewFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewLeftMine;

  private View viewRightInput;

  @UiThread
  public HomeVedioWebviewFragment_ViewBinding(HomeVedioWebviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.img_tab_vedio_left_mine, "field 'imgTabVedioLeftMore' and method 'onViewClicked'");
    target.imgTabVedioLeftMore = Utils.castView(view, R.id.img_tab_vedio_left_mine, "field 'imgTabVedioLeftMore'", ImageView.class);
    viewLeftMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tab_vedio_right_input, "field 'imgTabVedioInput' and method 'onViewClicked'");
    target.imgTabVedioInput = Utils.castView(view, R.id.img_tab_vedio_right_input, "field 'imgTabVedioInput'", ImageView.class);
    viewRightInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeTopBar = Utils.findRequiredViewAsType(source, R.id.ll_home_top_bar, "field 'llHomeTopBar'", LinearLayout.class);
    target.mPullRefreshWebView = Utils.findRequiredViewAsType(source, R.id.wv_veido_web, "field 'mPullRefreshWebView'", PullToRefreshWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVedioWebviewFragment target = this.target;
    // target doubles as the bound flag: it is cleared just below, so a second unbind finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTabVedioLeftMore = null;
    target.imgTabVedioInput = null;
    target.llHomeTopBar = null;
    target.mPullRefreshWebView = null;

    viewLeftMine.setOnClickListener(null);
    viewLeftMine = null;
    viewRightInput.setOnClickListener(null);
    viewRightInput = null;
  }
}
