/*
 * Binds the activity's views to its fields from a root view, throwing when a required id is
 * missing, and routes next-step clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener and can run only once.
 */
package com.sylerex.app.activity.mine.invitation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountInvitationPosterActivity_ViewBinding implements Unbinder {
  private MineAccountInvitationPosterActivity target;

  private View btnNextStepView;

  @UiThread
  public MineAccountInvitationPosterActivity_ViewBinding(
      MineAccountInvitationPosterActivity target) {
    // With no root given, the activity window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountInvitationPosterActivity_ViewBinding(
      final MineAccountInvitationPosterActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // Debouncing drops repeated taps that come too quickly, so a double tap starts the next screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.imgPicBig = Utils.findRequiredViewAsType(source, R.id.img_pic_big, "field 'imgPicBig'", ImageView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'tvShareUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountInvitationPosterActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.btnNextStep = null;
    target.rvPic = null;
    target.imgPicBig = null;
    target.imgQrCode = null;
    target.tvShareUserName = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
