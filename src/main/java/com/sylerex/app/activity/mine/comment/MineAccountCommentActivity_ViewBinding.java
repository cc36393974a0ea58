/*
 * Connects the three view fields of MineAccountCommentActivity to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's window decor view, and the
 * other searches the given view. Each lookup throws if the id is missing or the view has another
 * type, and calling unbind twice throws IllegalStateException.
 */
package com.sylerex.app.activity.mine.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountCommentActivity_ViewBinding implements Unbinder {
  private MineAccountCommentActivity target;

  public MineAccountCommentActivity_ViewBinding(MineAccountCommentActivity target) {
    // The activity's content view must be set before this, because the views are looked up under
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountCommentActivity_ViewBinding(MineAccountCommentActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMineCommentBook = Utils.findRequiredViewAsType(source, R.id.rv_mine_comment_book, "field 'rvMineCommentBook'", RecyclerView.class);
    target.llMineAccountNoData = Utils.findRequiredViewAsType(source, R.id.ll_mine_account_no_data, "field 'llMineAccountNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are set to null, so a later unbind call hits the
    // check above.
    this.target = null;

    target.topbar = null;
    target.rvMineCommentBook = null;
    target.llMineAccountNoData = null;
  }
}
