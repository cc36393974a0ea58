/*
 * Butter Knife binding for the upload screen. It finds the top bar, description box, commit button
 * and thumbnail view under a root view, assigns them to the activity's fields, and routes commit
 * clicks to onViewClicked. unbind clears those fields and the click listener, and it may run only
 * once.
 */
package com.sylerex.app.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class FindPlayVideoUploadActivity_ViewBinding implements Unbinder {
  private FindPlayVideoUploadActivity target;

  /**
   * Keeps the commit button so unbind can detach its click listener.
   */
  private View view7f090090;

  public FindPlayVideoUploadActivity_ViewBinding(FindPlayVideoUploadActivity target) {
    // With no root given, the window's decor view is used as the root, so every id is searched
    // across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public FindPlayVideoUploadActivity_ViewBinding(final FindPlayVideoUploadActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
    // Throws if the id is missing. The text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090090 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap cannot start two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgVideoPic = Utils.findRequiredViewAsType(source, R.id.img_video_pic, "field 'imgVideoPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindPlayVideoUploadActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etFeedBackContent = null;
    target.btnCommit = null;
    target.imgVideoPic = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
