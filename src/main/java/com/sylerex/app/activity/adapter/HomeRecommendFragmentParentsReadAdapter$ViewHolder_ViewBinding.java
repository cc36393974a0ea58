/*
 * Fills the three view fields of a parents-read row holder (cover, hot mark and book name) from
 * the row view. Each id is required with the given type, and unbind nulls the fields again.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeRecommendFragmentParentsReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendFragmentParentsReadAdapter.ViewHolder target;

  public HomeRecommendFragmentParentsReadAdapter$ViewHolder_ViewBinding(
      HomeRecommendFragmentParentsReadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgParentsRead = Utils.findRequiredViewAsType(source, R.id.img_parents_read, "field 'imgParentsRead'", ImageView.class);
    target.imgHotMark = Utils.findRequiredViewAsType(source, R.id.img_hot_mark, "field 'imgHotMark'", ImageView.class);
    target.tvParentsReadBookName = Utils.findRequiredViewAsType(source, R.id.tv_parents_read_book_name, "field 'tvParentsReadBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragmentParentsReadAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgParentsRead = null;
    target.imgHotMark = null;
    target.tvParentsReadBookName = null;
  }
}
