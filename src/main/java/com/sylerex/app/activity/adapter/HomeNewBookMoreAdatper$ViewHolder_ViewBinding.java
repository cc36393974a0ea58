/*
 * Wires the four views of HomeNewBookMoreAdatper.ViewHolder to an inflated row once
 * ButterKnife.bind runs in the holder's constructor. Each view is located by id in the source row,
 * and unbind nulls the same four fields so the holder no longer refers to them.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeNewBookMoreAdatper$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewBookMoreAdatper.ViewHolder target;

  @UiThread
  public HomeNewBookMoreAdatper$ViewHolder_ViewBinding(
      HomeNewBookMoreAdatper.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from the row or the view is of another class. The
    // quoted field text appears only in that error.
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_reading, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewBookMoreAdatper.ViewHolder target = this.target;
    // Because target is nulled on the first call, any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
