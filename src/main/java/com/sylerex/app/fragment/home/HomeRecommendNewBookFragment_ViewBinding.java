/*
 * Finds the new-book grid inside a root view and stores it in the fragment's gvNewBook field;
 * unbind clears that field again.
 */
package com.sylerex.app.fragment.home;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendNewBookFragment_ViewBinding implements Unbinder {
  private HomeRecommendNewBookFragment target;

  public HomeRecommendNewBookFragment_ViewBinding(HomeRecommendNewBookFragment target,
      View source) {
    this.target = target;

    target.gvNewBook = Utils.findRequiredViewAsType(source, R.id.gv_new_book, "field 'gvNewBook'", GridView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendNewBookFragment target = this.target;
    // Throws on a second unbind, because the line below clears target during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvNewBook = null;
  }
}
