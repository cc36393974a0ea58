/*
 * Shows the user's personal centre and routes its entries to other screens. Each time the page is
 * shown (view created, resumed or unhidden), it checks for a login record stored in Realm. If one
 * exists, it posts a member-info request, and the response fills in the avatar, nickname, VIP
 * badge and sign-in label and is saved back to Realm. Taps go through onViewClicked: most entries
 * first check the same login record, then open an activity or a web page whose URL comes from the
 * XmlUrlBean config. The requestCode field tells Success whether a response belongs to the
 * member-info request (0) or the sign-in request (1), and pull-to-refresh repeats the member-info
 * request.
 */
package com.sylerex.app.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeDownloadHistoryActivity;
import com.sylerex.app.activity.mine.account.MineAccountDetailActivity;
import com.sylerex.app.activity.mine.collection.MineAccountCollectionActivity;
import com.sylerex.app.activity.mine.comment.MineAccountCommentActivity;
import com.sylerex.app.activity.mine.integral.MineAccountIntegralActivity;
import com.sylerex.app.activity.mine.integral.MineAccountIntegralWebviewActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.openvip.MineAccountOpenVipDetailActivity;
import com.sylerex.app.activity.mine.personalmedal.MineAccountPersonalMedalActivity;
import com.sylerex.app.activity.mine.readhistory.MineAccountReadHistoryActivity;
import com.sylerex.app.activity.mine.setting.MineSettingActivity;
import com.sylerex.app.activity.mine.signin.MineAccountSignInActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragment;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 个人中心
 */

public class MinesFragment extends BaseFragment implements View.OnClickListener, RequestServerCallBack, CustomAdapt, OnRefreshListener {

    /**
     * Top bar whose top margin setStatusBarInfo sets to the status-bar height, so its content
     * starts below the status bar.
     */
    @BindView(R.id.ll_top_bar_view)
    LinearLayout llTopBarView;
    @BindView(R.id.img_mine_setting)
    ImageView mSetting;
    /**
     * 头像
     */
    @BindView(R.id.profile_image)
    AppCompatImageView mProfile;
    /**
     * vip图标
     */
    @BindView(R.id.img_is_vip_icon)
    AppCompatImageView mVipIcon;
    /**
     * Shows "请登录" when there is no login record and the nickname after a member-info response;
     * tapping it opens login only when logged out.
     */
    @BindView(R.id.tv_ming_login)
    TextView mLogin;
    /**
     * Label set from the signIn flag: "点击签到" for 0 and "今日已签到" for 1.
     */
    @BindView(R.id.tv_mine_sign)
    TextView mTvSign;

    @BindView(R.id.ll_mine_vip_center)
    LinearLayout llVipCenter;

    @BindView(R.id.ll_mine_works)
    LinearLayout llWorks;
    @BindView(R.id.ll_mine_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_mine_city)
    LinearLayout llCity;
    @BindView(R.id.ll_city_train)
    LinearLayout llCity_train;
    @BindView(R.id.ll_alone_cooperation)
    LinearLayout llAlone;

    @BindView(R.id.ll_publish_books)
    LinearLayout llPublish;

    /**
     * Shown only when the member info reports isVip 0 and hidden when it reports 1; any other
     * value leaves its visibility as it was.
     */
    @BindView(R.id.ll_mine_open_vip)
    LinearLayout llOpenVip;
    @BindView(R.id.ll_mine_integral)
    LinearLayout llLntegral;

    @BindView(R.id.ll_mine_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_mine_extension)
    LinearLayout llExtension;

    @BindView(R.id.ll_mine_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_mine_exchange)
    LinearLayout llExchange;

    @BindView(R.id.ll_mine_history)
    LinearLayout llHistory;

    @BindView(R.id.ll_mine_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_mine_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_mine_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_mine_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_mine_poster)
    LinearLayout llPoster;
    @BindView(R.id.ll_vip_cooperation)
    LinearLayout llVipCoop;

    /**
     * Pull-to-refresh container; Fail and Success both call finishRefresh, so the spinner stops
     * whichever request returns.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * 0 for the member-info request and 1 for sign-in; each request method sets it before sending,
     * and Success switches on it to choose how to read the response.
     */
    private int requestCode;
    /**
     * Last parsed member-info response; stays null until the first success, and both the sign-in
     * tap and the sign-in success branch read it.
     */
    private UserCenterInfoBean userCenterInfoBean;
    /**
     * Config read from Realm in onViewCreated; it supplies every API and web URL used here, so it
     * has to be loaded before initView or any click handler uses it.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run on this inflated view before any @BindView field is touched.
        View view = inflater.inflate(R.layout.activity_fragment_mine1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before initView because initView may call getUserCenterInfo, which reads the API
        // URL from this config.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    private void initView() {
        // Runs on every show, so the header and listener are set again each time initView is
        // called.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        setStatusBarInfo();
        // A stored login record is the only test for being logged in; a logged-in user gets a
        // member-info request without a loading dialog, and a logged-out user gets the default
        // avatar and login prompt.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean != null) {
            refreshHome(true);
        } else {
            mProfile.setImageResource(R.drawable.icon_mine_not_logged_in);
            mLogin.setText("请登录");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hidden fragment is shown again, initView runs so a login or logout made elsewhere
        // is reflected.
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state and, if logged in, refetches member info each time the fragment
        // resumes.
        initView();
    }

    /**
     * 页面的状态栏的数据设置
     */
    private void setStatusBarInfo() {
        //设置状态栏高度 --- 沉浸式
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTopBarView.getLayoutParams();
        // The cast expects the bar's parent to be a LinearLayout; the margin equals the status-bar
        // height, so the bar clears the status bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llTopBarView.setLayoutParams(layoutParams);

        //设置状态栏颜色 -- 纯色
        BarUtils.setStatusBarColor(getActivity(), Color.parseColor("#FE4967"));
    }

    @Override
    public void onClick(View v) {
        // Only the rightButton id is handled here, with a toast; the page's own entries are
        // handled by onViewClicked.
        if (v.getId() == R.id.rightButton) {
            ToastUtils.showLong("设置");
        }
    }

    /**
     * 刷新
     */
    @BusUtils.Bus(tag = "loginSuccess")
    public void refreshHome(boolean type) {
        // Also subscribed through BusUtils under the "loginSuccess" tag; only a true argument
        // starts a refresh, and false does nothing.
        if (type) {
            getUserCenterInfo(false);//刷新
        }
    }

    /**
     * 请求获取用户信息
     */
    private void getUserCenterInfo(boolean dialogState) {
        // Set before sending so Success parses the reply as member info.
        requestCode = 0;
        RequestParams params = new RequestParams();
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // Assumes a login record exists; every caller checks for one first, or, on the sign-in
        // tap, the guard above that call does.
        params.put("loginToken", loginUserInfoBean.getLoginToken());
        // Posts to the member_index API URL from the config, with the login token as the only
        // parameter.
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_index(), getActivity());
        // Makes this fragment receive the Success and Fail callbacks for the request.
        request.setInterfaceCode(this);
        // true only from the sign-in tap, which shows a loading dialog; refreshes pass false and
        // run quietly.
        request.setShowDialog(dialogState);
        request.request4Post();
    }

    /**
     * Each guarded entry opens the phone-number login when no login record is stored; otherwise it
     * opens its own activity, or HomeBannerWebviewActivity with a "url" extra taken from the
     * config's web URLs. Unguarded entries open directly.
     */
    @OnClick({R.id.img_mine_setting, R.id.ll_mine_vip_center, R.id.ll_mine_works, R.id.ll_mine_business, R.id.ll_publish_books, R.id.ll_mine_city, R.id.ll_city_train, R.id.ll_alone_cooperation, R.id.ll_vip_cooperation,
            R.id.ll_mine_open_vip, R.id.ll_mine_order, R.id.ll_mine_integral, R.id.profile_image,
             R.id.ll_mine_extension,
              R.id.ll_mine_collection, R.id.ll_mine_history,
            R.id.ll_mine_grade, R.id.ll_mine_evaluate, R.id.ll_mine_exchange, R.id.ll_mine_opinion,
            R.id.ll_mine_help, R.id.ll_mine_poster, R.id.tv_ming_login, R.id.tv_mine_sign,
            R.id.ll_mine_account_detail, R.id.ll_mine_personal_medal, R.id.ll_mine_download_history, R.id.ll_mine_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mine_setting://设置
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            // Same login-guarded target as the VIP-centre entry below.
            case R.id.ll_mine_account_detail://账户详情
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountDetailActivity.class));
                }
                break;
            case R.id.ll_publish_books://投稿
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    // Opens the add_book web page, but only for a logged-in user.
                    startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getAdd_book()));
                }
                break;

            case R.id.ll_vip_cooperation://vip合作
                // VIP cooperation page opens without a login check.
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getVip_cooperation()));
                break;

            // Opens MineAccountDetailActivity, the same screen as the account-detail entry.
            case R.id.ll_mine_vip_center://会员中心

                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountDetailActivity.class));
                }
                break;
            case R.id.ll_mine_works://我的作品
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMy_works()));
                }
                break;
            case R.id.ll_mine_business://商务合作
                // Business-cooperation page opens without a login check.
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getB_cooperation()));
                break;
            // Opens the in_cooperation web page with no login check.
            case R.id.ll_mine_city:
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getIn_cooperation()));
                break;
            // Opens the city_train web page, login-guarded.
            case R.id.ll_city_train:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getCity_train()));
                }
                break;
            // Opens the join_cooperation web page with no login check.
            case R.id.ll_alone_cooperation:
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getJoin_cooperation()));
                break;
            // Opens MineAccountOpenVipDetailActivity; the entry is visible only while the member
            // info reports isVip 0.
            case R.id.ll_mine_open_vip://开通vip
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountOpenVipDetailActivity.class));
                }
                break;
            case R.id.ll_mine_personal_medal://个人勋章
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountPersonalMedalActivity.class));
                }
                break;
            // Opens the my_orders web page, login-guarded.
            case R.id.ll_mine_order://我的订单
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMy_orders()));
                }
                break;
            case R.id.ll_mine_integral://积分
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountIntegralActivity.class));
                }
                break;
            // Opens the vip_exchange web page, login-guarded.
            case R.id.ll_mine_exchange://兑换码
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getVip_exchange()));
                }
                break;
            case R.id.ll_mine_extension://推广绑定
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountInvitationActivity.class));
                }
                break;
            case R.id.ll_mine_collection://我的收藏
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountCollectionActivity.class));
                }
                break;

            // Opens MineAccountReadHistoryActivity, login-guarded.
            case R.id.ll_mine_history://阅读历史
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountReadHistoryActivity.class));
                }
                break;
            case R.id.ll_mine_download_history://下载历史
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeDownloadHistoryActivity.class));
                }
                break;
            case R.id.ll_mine_evaluate://我的评论
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountCommentActivity.class));
                }
                break;
            // Feedback, help, level and ad-cooperation pages below all open without a login check.
            case R.id.ll_mine_opinion://我的反馈
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getFeedback()));
                break;
            case R.id.ll_mine_help://帮助
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getHelp_center()));
                break;
            case R.id.ll_mine_grade://我的等级
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMy_level()));
                break;
            case R.id.ll_mine_poster:
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getAd_cooperation()));
                break;
            // Opens MineAccountIntegralWebviewActivity with no "url" extra and no login check.
            case R.id.ll_mine_option:
                startActivity(new Intent(getActivity(), MineAccountIntegralWebviewActivity.class));
                break;
            // A logged-in tap on the avatar opens the settings screen, the same target as the
            // settings icon.
            case R.id.profile_image://头像
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineSettingActivity.class));
                }
                break;


            // Does nothing when a login record exists.
            case R.id.tv_ming_login://登录
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                }
                break;
            case R.id.tv_mine_sign://签到
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    // Relies on userCenterInfoBean from an earlier member-info response, which is
                    // requested again when none has arrived yet; a value of 1 means today's
                    // sign-in is already done, so the sign-in page opens instead of signing in again.
                    if (userCenterInfoBean == null) {
                        // This tap only fetches member info, with a dialog; once the response has
                        // arrived, the user has to tap again to sign in.
                        getUserCenterInfo(true);
                    } else if (userCenterInfoBean.getSignIn() == 1) {
                        startActivity(new Intent(getActivity(), MineAccountSignInActivity.class));
                    } else {
                        signIn();
                    }
                }
                 break;
        }
    }

    /**
     * 请求签到
     */
    private void signIn() {
        // Set before sending so Success takes the sign-in branch.
        requestCode = 1;
        RequestParams params = new RequestParams();
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken", loginUserInfoBean.getLoginToken());
        // The source value "3" is sent as given.
        params.put("source","3");//签到来源
        // Posts to the member_signin API URL from the config; no loading dialog is requested.
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_signin(), getActivity());
        request.setInterfaceCode(this);
        request.request4Post();
    }

    @Override
    public void Fail(String errorMessage, String errorCode, String extra) {
        // Any failure, from either request, shows a toast and stops the refresh spinner; the extra
        // argument is not used.
        detailErrorMessage(errorMessage,errorCode);
        refreshLayout.finishRefresh();
    }

    private void detailErrorMessage(String errorMessage,String errorCode) {
        // Joins code and message with no separator, so code "500" and message "error" show as
        // "500error".
        ToastUtils.showLong(errorCode + errorMessage);
    }

    @Override
    public void Success(String response) {
        // Stops the spinner before branching, so it ends even when the refresh was started by
        // initView rather than a pull.
        refreshLayout.finishRefresh();
        switch (requestCode) {
            case 0://获取会员信息
                // The raw JSON is parsed here and also saved as-is to Realm under
                // UserCenterInfoBean.
                userCenterInfoBean = GsonUtils.fromJson(response, UserCenterInfoBean.class);
                RealmUtils.getInstance().updateUserInfo(UserCenterInfoBean.class, response);
                // Loads the avatar circle-cropped, with corner_img_bg as the placeholder, the
                // error image and the image for a null URL.
                Glide.with(getActivity()).load(userCenterInfoBean.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).into(mProfile);
                mLogin.setText(userCenterInfoBean.getNickName());
                //是否是会员（0不是；1是）
                if (userCenterInfoBean.getIsVip() == 0){
                    llOpenVip.setVisibility(View.VISIBLE);
                    mVipIcon.setVisibility(View.GONE);
                }else if (userCenterInfoBean.getIsVip() == 1){
                    llOpenVip.setVisibility(View.GONE);
                    mVipIcon.setVisibility(View.VISIBLE);
                }
                //是否今日已签到
                if (userCenterInfoBean.getSignIn() == 0){
                    mTvSign.setText("点击签到");
                }else if (userCenterInfoBean.getSignIn() == 1){
                    mTvSign.setText("今日已签到");
                }

                break;
            // The sign-in reply is not parsed; nickname and VIP state come from the earlier
            // member-info response, which the sign-in tap requires to be non-null before signIn
            // runs.
            case 1://签到成功
                ToastUtils.showLong("签到成功");
                // The label is set directly, without refetching member info, so the cached signIn
                // flag stays 0 until the next member-info response.
                mTvSign.setText("今日已签到");
                mLogin.setText(userCenterInfoBean.getNickName());
                //是否是会员（0不是；1是）
                if (userCenterInfoBean.getIsVip() == 0){
                    llOpenVip.setVisibility(View.VISIBLE);
                    mVipIcon.setVisibility(View.GONE);
                }else if (userCenterInfoBean.getIsVip() == 1){
                    llOpenVip.setVisibility(View.GONE);
                    mVipIcon.setVisibility(View.VISIBLE);
                }
                // After a successful sign-in the sign-in page opens, the same page a tap opens
                // once signIn is 1.
                startActivity(new Intent(getActivity(), MineAccountSignInActivity.class));

                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Logged in: refreshHome(true) sends the request, and its callback ends the spinner.
        // Logged out: no request is sent, so the spinner is stopped here.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean != null) {
            refreshHome(true);
        } else {
            refreshLayout.finishRefresh();
            // Resets the avatar and prompt to the logged-out state, as initView does.
            mProfile.setImageResource(R.drawable.icon_mine_not_logged_in);
            mLogin.setText("请登录");
        }
    }

    /**
     * Called by the request callback interface; nothing is done here.
     */
    @Override
    public void Finish() {

    }

    /**
     * For AutoSize's CustomAdapt, the layout is designed at 771 dp and scaled to fit the screen.
     */
    @Override
    public float getSizeInDp() {
        return 771f;
    }

    /**
     * true makes that 771 dp design size apply to screen width rather than height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
