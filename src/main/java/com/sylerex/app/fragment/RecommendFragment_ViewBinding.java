/*
 * Looks up the recycler view and refresh layout by id in the given root view and puts them in the
 * fragment's fields, then clears them again on unbind.
 */
package com.sylerex.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
