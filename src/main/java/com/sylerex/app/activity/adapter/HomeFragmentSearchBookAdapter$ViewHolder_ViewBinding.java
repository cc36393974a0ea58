/*
 * Wires the five views of HomeFragmentSearchBookAdapter.ViewHolder to an inflated item row and
 * releases them again. ButterKnife.bind, called in the holder's constructor, creates this object.
 * The constructor looks up each view by id in the source row and stores it in the matching holder
 * field, and unbind later nulls those same fields.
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

public class HomeFragmentSearchBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentSearchBookAdapter.ViewHolder target;

  @UiThread
  public HomeFragmentSearchBookAdapter$ViewHolder_ViewBinding(
      HomeFragmentSearchBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted field text only names the field in that error.
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_reading, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentSearchBookAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotMark = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
