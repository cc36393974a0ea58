/*
 * Attaches the free-reading ViewHolder's five fields to views found by id in its card, and
 * detaches them on unbind. The work starts from ButterKnife.bind in the holder's constructor, so
 * onBindViewHolder always sees set fields. Because the stored target is dropped first, unbind
 * succeeds only once.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentOpenReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentOpenReadAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendFragmentOpenReadAdapter$ViewHolder_ViewBinding(HomeRecommendFragmentOpenReadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup needs the id under source with a matching view class; otherwise it throws,
    // using the quoted field name in the message.
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_icon, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.tvRecentBooksRecommendReading = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'tvRecentBooksRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentOpenReadAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and this call stops with an exception rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotMark = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.tvRecentBooksRecommendReading = null;
  }
}
