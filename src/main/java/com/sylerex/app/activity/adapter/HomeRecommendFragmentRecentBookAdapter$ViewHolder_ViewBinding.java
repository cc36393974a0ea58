/*
 * Connects the four view fields of the new-book ViewHolder to views found by id in its card and
 * releases them on unbind. The holder has no hot-mark field, so this binding looks up four ids
 * only. It runs through ButterKnife.bind in the holder's constructor, and a second unbind throws.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentRecentBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentRecentBookAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendFragmentRecentBookAdapter$ViewHolder_ViewBinding(HomeRecommendFragmentRecentBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is missing under source or the view is not of the stated class.
    // The quoted field name appears in that error.
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_icon, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentRecentBookAdapter.ViewHolder target = this.target;
    // Reaching here with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
