/*
 * Binds MineFragment's layout to it: each view is looked up by resource id under the given root
 * and assigned to a field of the target fragment. Fourteen of those views also get a debouncing
 * click listener that sends every click to the fragment's single onViewClicked method, and this
 * binder keeps its own reference to each of them. The constructor must run once the layout exists.
 * unbind then clears the fragment's view fields, removes the listeners and drops this object's
 * references; a second call throws.
 */
package com.sylerex.app.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * These private View fields hold the views that received click listeners, so unbind can detach
   * those listeners after the fragment's own fields have been nulled.
   */
  private View imgMineSettingView;

  private View llMineIntegralDetailView;

  private View llMineAccountDetailView;

  private View llMineShareView;

  private View llMineOpenVipView;

  private View llMineSignInView;

  private View llMinePersonalMedalView;

  private View profileImageView;

  private View tvUserNickNameView;

  private View llMineCollectionView;

  private View llMineCommentView;

  private View llMineDownloadHistoryView;

  private View llMineReadHistoryView;

  private View llMineOptionView;

  /**
   * source is the root to search under. Each findRequired or castView call fails with an exception
   * when the id is absent or the view has the wrong class, and the quoted description goes into
   * that message. A layout missing any of these ids therefore makes binding fail instead of
   * leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up, cast into the fragment
    // field, saved in this binder's own field, and then given its listener.
    View view;
    target.llTopBarView = Utils.findRequiredViewAsType(source, R.id.ll_tap, "field 'llTopBarView'", LinearLayout.class);
    // Looked up and cast in two steps so the raw View survives for the listener and for the
    // private field used by unbind.
    view = Utils.findRequiredView(source, R.id.img_home_red_point_browsing, "field 'imgMineSetting' and method 'onViewClicked'");
    target.imgMineSetting = Utils.castView(view, R.id.img_home_red_point_browsing, "field 'imgMineSetting'", ImageView.class);
    imgMineSettingView = view;
    // DebouncingOnClickListener calls doClick only for a click that is not ignored as a rapid
    // repeat, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked has
        // to tell the fourteen sources apart from that argument, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the previous view: required lookup, cast to LinearLayout, remember the view,
    // forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_mine_exchange, "field 'llMineIntegralDetail' and method 'onViewClicked'");
    target.llMineIntegralDetail = Utils.castView(view, R.id.ll_mine_exchange, "field 'llMineIntegralDetail'", LinearLayout.class);
    llMineIntegralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_your_thoughts, "field 'llMineAccountDetail' and method 'onViewClicked'");
    target.llMineAccountDetail = Utils.castView(view, R.id.ll_leave_your_thoughts, "field 'llMineAccountDetail'", LinearLayout.class);
    llMineAccountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_option, "field 'llMineShare' and method 'onViewClicked'");
    target.llMineShare = Utils.castView(view, R.id.ll_mine_option, "field 'llMineShare'", LinearLayout.class);
    llMineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_extension, "field 'llMineOpenVip' and method 'onViewClicked'");
    target.llMineOpenVip = Utils.castView(view, R.id.ll_mine_extension, "field 'llMineOpenVip'", LinearLayout.class);
    llMineOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'llMineSignIn' and method 'onViewClicked'");
    target.llMineSignIn = Utils.castView(view, R.id.ll_mine_order, "field 'llMineSignIn'", LinearLayout.class);
    llMineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_integral, "field 'llMinePersonalMedal' and method 'onViewClicked'");
    target.llMinePersonalMedal = Utils.castView(view, R.id.ll_mine_integral, "field 'llMinePersonalMedal'", LinearLayout.class);
    llMinePersonalMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field is typed ImageView, so castView fails if the view at this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.popLayoutId, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.popLayoutId, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The nickname TextView is itself clickable and goes through the same shared handler as the
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_title_en, "field 'tvUserNickName' and method 'onViewClicked'");
    target.tvUserNickName = Utils.castView(view, R.id.tv_title_en, "field 'tvUserNickName'", TextView.class);
    tvUserNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound with no listener, so this TextView is display-only here and unbind has no listener to
    // clear for it.
    target.tvUserNickNameNumber = Utils.findRequiredViewAsType(source, R.id.tv_update_app, "field 'tvUserNickNameNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_account_no_data, "field 'llMineCollection' and method 'onViewClicked'");
    target.llMineCollection = Utils.castView(view, R.id.ll_mine_account_no_data, "field 'llMineCollection'", LinearLayout.class);
    llMineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_account_recharge, "field 'llMineComment' and method 'onViewClicked'");
    target.llMineComment = Utils.castView(view, R.id.ll_mine_account_recharge, "field 'llMineComment'", LinearLayout.class);
    llMineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_business, "field 'llMineDownloadHistory' and method 'onViewClicked'");
    target.llMineDownloadHistory = Utils.castView(view, R.id.ll_mine_business, "field 'llMineDownloadHistory'", LinearLayout.class);
    llMineDownloadHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_open_vip, "field 'llMineReadHistory' and method 'onViewClicked'");
    target.llMineReadHistory = Utils.castView(view, R.id.ll_mine_open_vip, "field 'llMineReadHistory'", LinearLayout.class);
    llMineReadHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last clickable view; after it, only display views are bound.
    view = Utils.findRequiredView(source, R.id.ll_mine_help, "field 'llMineOption' and method 'onViewClicked'");
    target.llMineOption = Utils.castView(view, R.id.ll_mine_help, "field 'llMineOption'", LinearLayout.class);
    llMineOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three are cast to AppCompatImageView or TextView and given no listener, so only the
    // fragment's fields refer to them.
    target.imgIsVipIcon = Utils.findRequiredViewAsType(source, R.id.img_home_play_book_comment, "field 'imgIsVipIcon'", AppCompatImageView.class);
    target.imgSignInIcon = Utils.findRequiredViewAsType(source, R.id.img_pop_right, "field 'imgSignInIcon'", AppCompatImageView.class);
    target.tvSignInIcon = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvSignInIcon'", TextView.class);
    // Assigned as a plain View with no cast, so any view class at this id is accepted.
    target.viewMineOption = Utils.findRequiredView(source, R.id.view_2, "field 'viewMineOption'");
  }

  /**
   * Call once, after which none of the fragment's bound fields may be used until a new binder is
   * created.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the cleanup below, so a later call to unbind throws at the check above.
    this.target = null;

    // Nulls all twenty fields the constructor set on the fragment, so it holds no views of the
    // released layout.
    target.llTopBarView = null;
    target.imgMineSetting = null;
    target.llMineIntegralDetail = null;
    target.llMineAccountDetail = null;
    target.llMineShare = null;
    target.llMineOpenVip = null;
    target.llMineSignIn = null;
    target.llMinePersonalMedal = null;
    target.profileImage = null;
    target.tvUserNickName = null;
    target.tvUserNickNameNumber = null;
    target.llMineCollection = null;
    target.llMineComment = null;
    target.llMineDownloadHistory = null;
    target.llMineReadHistory = null;
    target.llMineOption = null;
    target.imgIsVipIcon = null;
    target.imgSignInIcon = null;
    target.tvSignInIcon = null;
    target.viewMineOption = null;

    // Each anonymous listener captured the fragment, so removing it from its view cuts the
    // reference from the view back to the fragment. These private fields are still set because
    // only the fragment's fields were cleared above.
    imgMineSettingView.setOnClickListener(null);
    imgMineSettingView = null;
    llMineIntegralDetailView.setOnClickListener(null);
    llMineIntegralDetailView = null;
    llMineAccountDetailView.setOnClickListener(null);
    llMineAccountDetailView = null;
    llMineShareView.setOnClickListener(null);
    llMineShareView = null;
    llMineOpenVipView.setOnClickListener(null);
    llMineOpenVipView = null;
    llMineSignInView.setOnClickListener(null);
    llMineSignInView = null;
    llMinePersonalMedalView.setOnClickListener(null);
    llMinePersonalMedalView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    tvUserNickNameView.setOnClickListener(null);
    tvUserNickNameView = null;
    llMineCollectionView.setOnClickListener(null);
    llMineCollectionView = null;
    llMineCommentView.setOnClickListener(null);
    llMineCommentView = null;
    llMineDownloadHistoryView.setOnClickListener(null);
    llMineDownloadHistoryView = null;
    llMineReadHistoryView.setOnClickListener(null);
    llMineReadHistoryView = null;
    // The last of the fourteen; the four display-only views and the two bound without listeners
    // had nothing to remove.
    llMineOptionView.setOnClickListener(null);
    llMineOptionView = null;
  }
}
