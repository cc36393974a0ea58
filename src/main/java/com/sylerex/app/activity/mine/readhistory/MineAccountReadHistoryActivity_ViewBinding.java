/*
 * Wires the title bar, history list and empty-state layout fields of
 * MineAccountReadHistoryActivity to views found by id under a root view. On unbind it sets those
 * fields back to null so the activity no longer holds them.
 */
package com.sylerex.app.activity.mine.readhistory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountReadHistoryActivity_ViewBinding implements Unbinder {
  private MineAccountReadHistoryActivity target;

  @UiThread
  public MineAccountReadHistoryActivity_ViewBinding(MineAccountReadHistoryActivity target) {
    // With no root given, lookups start at the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountReadHistoryActivity_ViewBinding(MineAccountReadHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and puts the field name in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMineReadHistoryBook = Utils.findRequiredViewAsType(source, R.id.rv_mine_read_history_book, "field 'rvMineReadHistoryBook'", RecyclerView.class);
    target.llMineReadHistoryNoData = Utils.findRequiredViewAsType(source, R.id.ll_mine_read_history_no_data, "field 'llMineReadHistoryNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountReadHistoryActivity target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMineReadHistoryBook = null;
    target.llMineReadHistoryNoData = null;
  }
}
