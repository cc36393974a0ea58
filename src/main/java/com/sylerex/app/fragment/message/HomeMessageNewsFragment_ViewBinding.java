/*
 * Connects the fragment's three view fields to views in an inflated layout, and clears those
 * fields again on unbind.
 */
package com.sylerex.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeMessageNewsFragment_ViewBinding implements Unbinder {
  private HomeMessageNewsFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is absent from source or the view
   * is of another type.
   */
  public HomeMessageNewsFragment_ViewBinding(HomeMessageNewsFragment target, View source) {
    this.target = target;

    target.llGoListenBook = Utils.findRequiredViewAsType(source, R.id.ll_go_listen_book, "field 'llGoListenBook'", LinearLayout.class);
    target.rvAudioDownloadCompleted = Utils.findRequiredViewAsType(source, R.id.rv_audio_download_completed, "field 'rvAudioDownloadCompleted'", RecyclerView.class);
    target.llDownloadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_downloading_no_data, "field 'llDownloadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMessageNewsFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.llGoListenBook = null;
    target.rvAudioDownloadCompleted = null;
    target.llDownloadingNoData = null;
  }
}
