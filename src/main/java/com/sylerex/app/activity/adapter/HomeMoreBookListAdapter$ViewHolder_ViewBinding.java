/*
 * Wires the five views of HomeMoreBookListAdapter.ViewHolder to an inflated row when
 * ButterKnife.bind runs in the holder's constructor. Each view is found by id in the source row
 * and stored in the holder field of the same name, and unbind later sets those fields back to
 * null.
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

public class HomeMoreBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMoreBookListAdapter.ViewHolder target;

  @UiThread
  public HomeMoreBookListAdapter$ViewHolder_ViewBinding(
      HomeMoreBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws if its id is absent from the row or the view has another class. The quoted
    // text only names the field in that error.
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_reading, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreBookListAdapter.ViewHolder target = this.target;
    // target is cleared below, so calling unbind twice always ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotMark = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
