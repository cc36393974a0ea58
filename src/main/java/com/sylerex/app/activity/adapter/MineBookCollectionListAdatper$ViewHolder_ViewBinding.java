/*
 * Connects a collection row holder to its cover image and to its title and detail text views. Each
 * view is looked up by id in the row view and assigned to the holder, and unbind later drops all
 * three references.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineBookCollectionListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private MineBookCollectionListAdatper.ViewHolder target;

  public MineBookCollectionListAdatper$ViewHolder_ViewBinding(
      MineBookCollectionListAdatper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row view or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBookCollectionListAdatper.ViewHolder target = this.target;
    // Clearing target first means a second unbind call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
  }
}
