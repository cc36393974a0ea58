/*
 * Binds views from an inflated layout into fields of MinesFragment and sends clicks from 28 of
 * them to its single onViewClicked method. The constructor looks up each id under a root view and
 * stores typed references in the fragment. It also keeps a private reference to every clickable
 * view and attaches a debouncing listener to it. unbind undoes this exactly once: it clears the
 * fragment's fields, detaches every listener and drops the stored views, and a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this one object and release every
 * binding through a single unbind call. The object is single-use, because target is null after the
 * first unbind.
 */
public class MinesFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bindings. It is non-null from construction until unbind, which treats null as the
   * already-unbound marker.
   */
  private MinesFragment target;

  /**
   * Each ...ClickView field keeps the view that got a listener so unbind can detach it later. The
   * views behind accountDetail, personalMedal, downloadHistory and option have no fragment field,
   * so these references are the only ones held for them.
   */
  private View signClickView;

  private View settingClickView;

  private View loginClickView;

  private View profileClickView;

  private View gradeClickView;

  private View historyClickView;

  private View vipCenterClickView;

  private View collectionClickView;

  private View openVipClickView;

  private View exchangeClickView;

  private View integralClickView;

  private View worksClickView;

  private View orderClickView;

  private View evaluateClickView;

  private View posterClickView;

  private View cityClickView;

  private View businessClickView;

  private View extensionClickView;

  private View aloneClickView;

  private View vipCoopClickView;

  private View publishClickView;

  private View cityTrainClickView;

  private View helpClickView;

  private View opinionClickView;

  /**
   * First of the four click-only views. Nothing in the fragment points at it, only this field.
   */
  private View accountDetailClickView;

  private View personalMedalClickView;

  private View downloadHistoryClickView;

  private View optionClickView;

  /**
   * source is the root searched for every id, so it must contain all of them. A missing id makes
   * findRequiredView throw at once, which leaves the fragment partly bound and this binder never
   * returned to the caller.
   */
  public MinesFragment_ViewBinding(final MinesFragment target, View source) {
    this.target = target;

    // Bound for access only, with no listener, so unbind clears it from the fragment but has no
    // click view to reset.
    target.llTopBarView = Utils.findRequiredViewAsType(source, R.id.ll_top_bar_view, "field 'llTopBarView'", LinearLayout.class);
    // Reused for each clickable lookup. The listeners read target rather than view, so reassigning
    // view does not affect listeners already attached.
    View view;
    // The description string appears only in the exception message when the id is missing. It
    // names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_mine_sign, "field 'mTvSign' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws if the layout has another type.
    // Changing the widget in XML therefore means changing the field type too.
    target.mTvSign = Utils.castView(view, R.id.tv_mine_sign, "field 'mTvSign'", TextView.class);
    signClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread. A second tap on this or any other bound view before that
    // post runs is dropped, so onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked and passes the clicked view. The
        // fragment must tell the buttons apart by v's id; for example, a tap on
        // R.id.img_mine_setting arrives with v being the view stored in settingClickView.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_setting, "field 'mSetting' and method 'onViewClicked'");
    target.mSetting = Utils.castView(view, R.id.img_mine_setting, "field 'mSetting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ming_login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.tv_ming_login, "field 'mLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfile' and method 'onViewClicked'");
    // The profile view must be an AppCompatImageView at runtime or castView throws. mVipIcon below
    // has the same requirement but no click handler.
    target.mProfile = Utils.castView(view, R.id.profile_image, "field 'mProfile'", AppCompatImageView.class);
    profileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only like llTopBarView, so a single call both finds the view and checks its type.
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.img_is_vip_icon, "field 'mVipIcon'", AppCompatImageView.class);
    // From the grade row on, the clickable view is the LinearLayout container, so the whole row
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_mine_grade, "field 'llGrade'", LinearLayout.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_mine_history, "field 'llHistory'", LinearLayout.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_vip_center, "field 'llVipCenter' and method 'onViewClicked'");
    target.llVipCenter = Utils.castView(view, R.id.ll_mine_vip_center, "field 'llVipCenter'", LinearLayout.class);
    vipCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_mine_collection, "field 'llCollection'", LinearLayout.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_open_vip, "field 'llOpenVip' and method 'onViewClicked'");
    target.llOpenVip = Utils.castView(view, R.id.ll_mine_open_vip, "field 'llOpenVip'", LinearLayout.class);
    openVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_exchange, "field 'llExchange' and method 'onViewClicked'");
    target.llExchange = Utils.castView(view, R.id.ll_mine_exchange, "field 'llExchange'", LinearLayout.class);
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_integral, "field 'llLntegral' and method 'onViewClicked'");
    target.llLntegral = Utils.castView(view, R.id.ll_mine_integral, "field 'llLntegral'", LinearLayout.class);
    integralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_works, "field 'llWorks' and method 'onViewClicked'");
    target.llWorks = Utils.castView(view, R.id.ll_mine_works, "field 'llWorks'", LinearLayout.class);
    worksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_mine_order, "field 'llOrder'", LinearLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = Utils.castView(view, R.id.ll_mine_evaluate, "field 'llEvaluate'", LinearLayout.class);
    evaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_poster, "field 'llPoster' and method 'onViewClicked'");
    target.llPoster = Utils.castView(view, R.id.ll_mine_poster, "field 'llPoster'", LinearLayout.class);
    posterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_mine_city, "field 'llCity'", LinearLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_mine_business, "field 'llBusiness'", LinearLayout.class);
    businessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_extension, "field 'llExtension' and method 'onViewClicked'");
    target.llExtension = Utils.castView(view, R.id.ll_mine_extension, "field 'llExtension'", LinearLayout.class);
    extensionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alone_cooperation, "field 'llAlone' and method 'onViewClicked'");
    target.llAlone = Utils.castView(view, R.id.ll_alone_cooperation, "field 'llAlone'", LinearLayout.class);
    aloneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_cooperation, "field 'llVipCoop' and method 'onViewClicked'");
    target.llVipCoop = Utils.castView(view, R.id.ll_vip_cooperation, "field 'llVipCoop'", LinearLayout.class);
    vipCoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_books, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish_books, "field 'llPublish'", LinearLayout.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_train, "field 'llCity_train' and method 'onViewClicked'");
    target.llCity_train = Utils.castView(view, R.id.ll_city_train, "field 'llCity_train'", LinearLayout.class);
    cityTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_mine_help, "field 'llHelp'", LinearLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another display-only binding. The cast requires the layout to use SmartRefreshLayout or a
    // subclass of it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // llOpinion is bound after refreshLayout. Every binding here is an independent lookup,
    // so reordering them changes only which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.ll_mine_opinion, "field 'llOpinion' and method 'onViewClicked'");
    target.llOpinion = Utils.castView(view, R.id.ll_mine_opinion, "field 'llOpinion'", LinearLayout.class);
    opinionClickView = view;
    // This is the last view that both fills a fragment field and receives clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the description names only the method, because these four views are not stored in
    // the fragment. They must still exist: removing one from the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.ll_mine_account_detail, "method 'onViewClicked'");
    accountDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_personal_medal, "method 'onViewClicked'");
    personalMedalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_download_history, "method 'onViewClicked'");
    downloadHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If it throws, every earlier listener is already attached and still calls into
    // target, even though the binder is never returned.
    view = Utils.findRequiredView(source, R.id.ll_mine_option, "method 'onViewClicked'");
    optionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method use it.
    // Any later unbind then sees null and throws.
    MinesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any reset, so if a later line threw, a retry would report that bindings are
    // already cleared rather than redo part of the work.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment
    // instance lives on. Fragment code that reads these fields after unbind gets null.
    target.llTopBarView = null;
    target.mTvSign = null;
    target.mSetting = null;
    target.mLogin = null;
    target.mProfile = null;
    target.mVipIcon = null;
    target.llGrade = null;
    target.llHistory = null;
    target.llVipCenter = null;
    target.llCollection = null;
    target.llOpenVip = null;
    target.llExchange = null;
    target.llLntegral = null;
    target.llWorks = null;
    target.llOrder = null;
    target.llEvaluate = null;
    target.llPoster = null;
    target.llCity = null;
    target.llBusiness = null;
    target.llExtension = null;
    target.llAlone = null;
    target.llVipCoop = null;
    target.llPublish = null;
    target.llCity_train = null;
    target.llHelp = null;
    target.refreshLayout = null;
    target.llOpinion = null;

    // Removing each listener breaks the chain from view to listener to fragment, because every
    // anonymous listener holds the target captured in the constructor. Without this, a view kept
    // alive elsewhere would keep the fragment reachable and still deliver clicks to it.
    signClickView.setOnClickListener(null);
    signClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    profileClickView.setOnClickListener(null);
    profileClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    vipCenterClickView.setOnClickListener(null);
    vipCenterClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    openVipClickView.setOnClickListener(null);
    openVipClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
    integralClickView.setOnClickListener(null);
    integralClickView = null;
    worksClickView.setOnClickListener(null);
    worksClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
    posterClickView.setOnClickListener(null);
    posterClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    businessClickView.setOnClickListener(null);
    businessClickView = null;
    extensionClickView.setOnClickListener(null);
    extensionClickView = null;
    aloneClickView.setOnClickListener(null);
    aloneClickView = null;
    vipCoopClickView.setOnClickListener(null);
    vipCoopClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    cityTrainClickView.setOnClickListener(null);
    cityTrainClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    opinionClickView.setOnClickListener(null);
    opinionClickView = null;
    // The four click-only views get the same teardown. Their listeners are their only link to the
    // fragment.
    accountDetailClickView.setOnClickListener(null);
    accountDetailClickView = null;
    personalMedalClickView.setOnClickListener(null);
    personalMedalClickView = null;
    downloadHistoryClickView.setOnClickListener(null);
    downloadHistoryClickView = null;
    // Adding a clickable view needs three changes to stay consistent: a field, a lookup with a
    // listener in the constructor, and a pair of lines here. Missing the pair here leaves its
    // listener attached after unbind.
    optionClickView.setOnClickListener(null);
    optionClickView = null;
  }
}
