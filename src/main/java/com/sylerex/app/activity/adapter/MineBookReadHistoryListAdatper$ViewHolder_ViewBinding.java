/*
 * Connects a reading-history row holder to its cover image, its title and detail text views and
 * its clickable container. Each view is looked up by id in the row view and assigned to the
 * holder, and unbind later drops all four references.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineBookReadHistoryListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private MineBookReadHistoryListAdatper.ViewHolder target;

  public MineBookReadHistoryListAdatper$ViewHolder_ViewBinding(
      MineBookReadHistoryListAdatper.ViewHolder target, View source) {
    this.target = target;

    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    // The layout that the history adapter inflates must contain this container id, or building the
    // binding fails at this line.
    target.llout = Utils.findRequiredViewAsType(source, R.id.llaout_history, "field 'llout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineBookReadHistoryListAdatper.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.llout = null;
  }
}
