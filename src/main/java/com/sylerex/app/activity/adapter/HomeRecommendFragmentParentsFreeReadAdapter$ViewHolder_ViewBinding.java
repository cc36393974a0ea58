/*
 * Fills the four view fields of a free-read row holder by looking up each id in the row view, and
 * clears them again on unbind. Butter Knife's Utils.findRequiredViewAsType throws when an id is
 * absent or the view has another type, so the row layout must contain all four ids with these
 * types. The holder is kept only so that unbind can null its fields.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentParentsFreeReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentParentsFreeReadAdapter.ViewHolder target;

  public HomeRecommendFragmentParentsFreeReadAdapter$ViewHolder_ViewBinding(
      HomeRecommendFragmentParentsFreeReadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_reading, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentParentsFreeReadAdapter.ViewHolder target = this.target;
    // Unbinding works once. The target is cleared first, so a second call finds null and throws
    // instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
