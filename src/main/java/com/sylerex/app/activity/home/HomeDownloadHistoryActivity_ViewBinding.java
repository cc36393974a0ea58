/*
 * Finds the three views of the download history screen by id in a given root view. Each is cast to
 * its type and stored in the activity's fields; unbind clears them again.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class HomeDownloadHistoryActivity_ViewBinding implements Unbinder {
  private HomeDownloadHistoryActivity target;

  @UiThread
  public HomeDownloadHistoryActivity_ViewBinding(HomeDownloadHistoryActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDownloadHistoryActivity_ViewBinding(HomeDownloadHistoryActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvMineDownloadHistoryBook = Utils.findRequiredViewAsType(source, R.id.rv_mine_download_history_book, "field 'rvMineDownloadHistoryBook'", RecyclerView.class);
    target.llNotData = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'llNotData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownloadHistoryActivity target = this.target;
    // The first unbind clears the target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvMineDownloadHistoryBook = null;
    target.llNotData = null;
  }
}
