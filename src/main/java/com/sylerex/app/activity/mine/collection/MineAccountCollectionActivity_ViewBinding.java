/*
 * Connects the five view fields of MineAccountCollectionActivity to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches the given view. Each lookup uses findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. The bound activity is kept until
 * unbind.
 */
package com.sylerex.app.activity.mine.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountCollectionActivity_ViewBinding implements Unbinder {
  private MineAccountCollectionActivity target;

  public MineAccountCollectionActivity_ViewBinding(MineAccountCollectionActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountCollectionActivity_ViewBinding(MineAccountCollectionActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view can't be found.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMineCollectionBook = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection_book, "field 'rvMineCollectionBook'", RecyclerView.class);
    target.tvMineCollection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'tvMineCollection'", TextView.class);
    target.llMineCollectionNoData = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection_no_data, "field 'llMineCollectionNoData'", LinearLayout.class);
    target.llMineCollectionBookCount = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection_book_count, "field 'llMineCollectionBookCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountCollectionActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMineCollectionBook = null;
    target.tvMineCollection = null;
    target.llMineCollectionNoData = null;
    target.llMineCollectionBookCount = null;
  }
}
