/*
 * Ties the five view fields of the book-recommendation ViewHolder to views found by id in one
 * inflated card, and later releases them. ButterKnife.bind, called from the holder's constructor,
 * runs this constructor, so every field is set before onBindViewHolder reads it. unbind reverses
 * the links and may run only once.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentBookRecommendationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentBookRecommendationAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendFragmentBookRecommendationAdapter$ViewHolder_ViewBinding(HomeRecommendFragmentBookRecommendationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // or a view of another type throws, and the quoted text names the field in that error.
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_icon, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentBookRecommendationAdapter.ViewHolder target = this.target;
    // Taking target into a local and nulling the field first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotMark = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
