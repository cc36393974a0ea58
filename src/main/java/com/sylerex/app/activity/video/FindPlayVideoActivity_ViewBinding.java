/*
 * Binds the activity's list, top bar and two image buttons from a layout root and routes clicks on
 * both buttons to onViewClicked through a debouncing listener. unbind clears every bound field and
 * listener, and calling it a second time throws.
 */
package com.sylerex.app.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class FindPlayVideoActivity_ViewBinding implements Unbinder {
  private FindPlayVideoActivity target;

  private View imgCloseVideoView;

  private View imgUploadVideoView;

  public FindPlayVideoActivity_ViewBinding(FindPlayVideoActivity target) {
    // The single-argument form uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FindPlayVideoActivity_ViewBinding(final FindPlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or has the wrong view
    // type.
    target.rvVideoView = Utils.findRequiredViewAsType(source, R.id.rv_video_view, "field 'rvVideoView'", RecyclerView.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close_video, "field 'imgCloseVideo' and method 'onViewClicked'");
    target.imgCloseVideo = Utils.castView(view, R.id.img_close_video, "field 'imgCloseVideo'", ImageView.class);
    imgCloseVideoView = view;
    // A debouncing listener drops clicks that arrive too close together, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_video, "field 'imgUploadVideo' and method 'onViewClicked'");
    target.imgUploadVideo = Utils.castView(view, R.id.img_upload_video, "field 'imgUploadVideo'", ImageView.class);
    imgUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPlayVideoActivity target = this.target;
    // The target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoView = null;
    target.llTopBar = null;
    target.imgCloseVideo = null;
    target.imgUploadVideo = null;

    // Removes the click listeners and drops the views so they no longer call into the activity.
    imgCloseVideoView.setOnClickListener(null);
    imgCloseVideoView = null;
    imgUploadVideoView.setOnClickListener(null);
    imgUploadVideoView = null;
  }
}
