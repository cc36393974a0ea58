/*
 * Finds the history activity's top bar and book list in a view tree, assigns them to the
 * activity's fields, and clears them again on unbind.
 */
package com.sylerex.app.activity.mine.downloadhistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountDownloadHistoryActivity_ViewBinding implements Unbinder {
  private MineAccountDownloadHistoryActivity target;

  @UiThread
  public MineAccountDownloadHistoryActivity_ViewBinding(
      MineAccountDownloadHistoryActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountDownloadHistoryActivity_ViewBinding(MineAccountDownloadHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view found is not of the given
    // type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMineDownloadHistoryBook = Utils.findRequiredViewAsType(source, R.id.rv_mine_download_history_book, "field 'rvMineDownloadHistoryBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountDownloadHistoryActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMineDownloadHistoryBook = null;
  }
}
