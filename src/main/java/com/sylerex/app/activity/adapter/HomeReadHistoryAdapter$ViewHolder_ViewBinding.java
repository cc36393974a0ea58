/*
 * Fills the six view fields of a read-history row holder with the views found by id in the row
 * layout, and clears them again on unbind. The constructor keeps the holder so that unbind can
 * null the same six fields. Dropping the holder reference afterwards means an instance can unbind
 * only once.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeReadHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Unbind sets it to null, which marks the binding as
   * cleared.
   */
  private HomeReadHistoryAdapter.ViewHolder target;

  @UiThread
  public HomeReadHistoryAdapter$ViewHolder_ViewBinding(HomeReadHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type. So the row layout must contain all six ids.
    target.trash = Utils.findRequiredViewAsType(source, R.id.trash, "field 'trash'", ImageView.class);
    target.rvReadHistoryTime = Utils.findRequiredViewAsType(source, R.id.rv_read_history_time, "field 'rvReadHistoryTime'", TextView.class);
    target.imgRecentBooksRecommend = Utils.findRequiredViewAsType(source, R.id.img_recent_books_recommend, "field 'imgRecentBooksRecommend'", ImageView.class);
    target.tvRecentBooksRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_title, "field 'tvRecentBooksRecommendTitle'", TextView.class);
    target.tvRecentBooksRecommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_recent_books_recommend_detail, "field 'tvRecentBooksRecommendDetail'", TextView.class);
    target.mLout = Utils.findRequiredViewAsType(source, R.id.llout_read, "field 'mLout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeReadHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trash = null;
    target.rvReadHistoryTime = null;
    target.imgRecentBooksRecommend = null;
    target.tvRecentBooksRecommendTitle = null;
    target.tvRecentBooksRecommendDetail = null;
    target.mLout = null;
  }
}
