/*
 * Fills the five view fields of the adapter's ViewHolder by finding required views by id in the
 * row view, and clears them again on unbind. The constructor does every lookup at once; unbind may
 * run only once, because it nulls target first and a second call then throws
 * IllegalStateException.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeWisdomFragmentRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeWisdomFragmentRecycleViewAdapter.ViewHolder target;

  public HomeWisdomFragmentRecycleViewAdapter$ViewHolder_ViewBinding(HomeWisdomFragmentRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted string names the field in that message.
    target.imgWisdomFragmentBookRecommend = Utils.findRequiredViewAsType(source, R.id.indeterminate, "field 'imgWisdomFragmentBookRecommend'", ImageView.class);
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.tvWisdomFragmentBookRecommendTitle = Utils.findRequiredViewAsType(source, R.id.type_16_9, "field 'tvWisdomFragmentBookRecommendTitle'", TextView.class);
    target.tvWisdomFragmentBookRecommendDetail = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvWisdomFragmentBookRecommendDetail'", TextView.class);
    target.tvWisdomFragmentBookRecommendReading = Utils.findRequiredViewAsType(source, R.id.txt_title_slide, "field 'tvWisdomFragmentBookRecommendReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeWisdomFragmentRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWisdomFragmentBookRecommend = null;
    target.imgHotMark = null;
    target.tvWisdomFragmentBookRecommendTitle = null;
    target.tvWisdomFragmentBookRecommendDetail = null;
    target.tvWisdomFragmentBookRecommendReading = null;
  }
}
