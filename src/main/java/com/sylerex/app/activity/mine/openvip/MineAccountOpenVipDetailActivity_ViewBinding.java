/*
 * Connects MineAccountOpenVipDetailActivity's annotated fields and click handler to its layout.
 * The constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. The open-VIP button and the back arrow also get debouncing listeners
 * that forward to onViewClicked, and those two views are kept so their listeners can be removed
 * later. unbind reverses this once, clearing the target's view fields and detaching both
 * listeners.
 */
package com.sylerex.app.activity.mine.openvip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineAccountOpenVipDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds it null and throws.
   */
  private MineAccountOpenVipDetailActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View btnOpenVipRightNowView;

  private View imgTopBarLeftBackView;

  public MineAccountOpenVipDetailActivity_ViewBinding(MineAccountOpenVipDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountOpenVipDetailActivity_ViewBinding(final MineAccountOpenVipDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field name when the id
    // is absent or has the wrong type, so a mismatched layout fails at bind time instead of on
    // first use.
    target.llTopBarView = Utils.findRequiredViewAsType(source, R.id.ll_top_bar_view, "field 'llTopBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip_right_now, "field 'btnOpenVipRightNow' and method 'onViewClicked'");
    target.btnOpenVipRightNow = Utils.castView(view, R.id.btn_open_vip_right_now, "field 'btnOpenVipRightNow'", Button.class);
    btnOpenVipRightNowView = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones after it are bound without listeners; only the two click targets
    // forward taps.
    target.imgMineSetting = Utils.findRequiredViewAsType(source, R.id.img_mine_setting, "field 'imgMineSetting'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.imgIsVipIcon = Utils.findRequiredViewAsType(source, R.id.img_is_vip_icon, "field 'imgIsVipIcon'", AppCompatImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvOpenVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_title, "field 'tvOpenVipTitle'", TextView.class);
    target.tvOpenVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_price, "field 'tvOpenVipPrice'", TextView.class);
    target.tvOpenVipSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_subtitle, "field 'tvOpenVipSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_bar_left_back, "field 'imgTopBarLeftBack' and method 'onViewClicked'");
    target.imgTopBarLeftBack = Utils.castView(view, R.id.img_top_bar_left_back, "field 'imgTopBarLeftBack'", ImageView.class);
    imgTopBarLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can tell the back arrow from the open-VIP button
        // by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountOpenVipDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopBarView = null;
    target.btnOpenVipRightNow = null;
    target.imgMineSetting = null;
    target.profileImage = null;
    target.imgIsVipIcon = null;
    target.tvUserNickName = null;
    target.tvOpenVipTitle = null;
    target.tvOpenVipPrice = null;
    target.tvOpenVipSubtitle = null;
    target.imgTopBarLeftBack = null;

    // Detaching the listeners releases the anonymous classes that hold the target.
    btnOpenVipRightNowView.setOnClickListener(null);
    btnOpenVipRightNowView = null;
    imgTopBarLeftBackView.setOnClickListener(null);
    imgTopBarLeftBackView = null;
  }
}
