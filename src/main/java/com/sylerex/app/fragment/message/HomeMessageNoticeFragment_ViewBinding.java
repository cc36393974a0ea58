/*
 * Connects the notice fragment's four view fields to views in an inflated layout, and nulls them
 * again on unbind.
 */
package com.sylerex.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class HomeMessageNoticeFragment_ViewBinding implements Unbinder {
  private HomeMessageNoticeFragment target;

  /**
   * Each findRequiredViewAsType call fails with an error naming the field if the id is missing
   * from source or the view is of another type.
   */
  public HomeMessageNoticeFragment_ViewBinding(HomeMessageNoticeFragment target, View source) {
    this.target = target;

    target.rvAudioDownloadCompleted = Utils.findRequiredViewAsType(source, R.id.rv_audio_download_completed, "field 'rvAudioDownloadCompleted'", RecyclerView.class);
    target.llDownloadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_downloading_no_data, "field 'llDownloadingNoData'", LinearLayout.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.llGoListenBook = Utils.findRequiredViewAsType(source, R.id.ll_go_listen_book, "field 'llGoListenBook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMessageNoticeFragment target = this.target;
    // target is nulled below, so calling unbind a second time throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the discarded view tree.
    target.rvAudioDownloadCompleted = null;
    target.llDownloadingNoData = null;
    target.tvNoContent = null;
    target.llGoListenBook = null;
  }
}
