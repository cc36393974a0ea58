/*
 * Binds the five fields of the dynamic-list ViewHolder to views in its card layout and clears them
 * again on unbind. The holder's constructor triggers this binding through ButterKnife.bind, so the
 * views are in place before any data is bound. A second unbind is rejected.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentDynamicAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendFragmentDynamicAdapter$ViewHolder_ViewBinding(HomeRecommendFragmentDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is not
    // found under source or the view has another class.
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_icon, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentDynamicAdapter.ViewHolder target = this.target;
    // The stored target is read and then dropped before the fields are nulled, so only the first
    // call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotMark = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
