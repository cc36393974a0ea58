/*
 * Shows the user's "mine" screen: a header with avatar, nickname, VIP and sign-in state, plus rows
 * that open account screens. Each time the fragment is created, resumed or shown again, initView
 * checks whether a login record is stored and, if so, posts a user-center request; the server
 * answer arrives in Success, which fills the header and caches it as userCenterInfoBean. The
 * sign-in row uses that cached data to choose between opening the sign-in record and posting a
 * sign-in request. Both requests share one callback, so requestCode, set just before each post,
 * tells Success which response it is handling.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.mine.account.MineAccountDetailActivity;
import com.sylerex.app.activity.mine.account.MineAccountVipCenterActivity;
import com.sylerex.app.activity.mine.collection.MineAccountCollectionActivity;
import com.sylerex.app.activity.mine.comment.MineAccountCommentActivity;
import com.sylerex.app.activity.mine.downloadhistory.MineAccountDownloadHistoryActivity;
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

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Receives network results through RequestServerCallBack and sets its own AutoSize scaling through
 * CustomAdapt.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, RequestServerCallBack, CustomAdapt {

    @BindView(R.id.popLayoutId)
    ImageView profileImage;//用户头像

    @BindView(R.id.tv_title_en)
    TextView tvUserNickName;//昵称

    @BindView(R.id.tv_update_app)
    TextView tvUserNickNameNumber;

    @BindView(R.id.img_home_play_book_comment)
    AppCompatImageView imgIsVipIcon;

    @BindView(R.id.tv_service_agreement)//签到前去签到后看签到明细
            TextView tvSignInIcon;

    @BindView(R.id.img_pop_right)//签到前去签到后看签到明细
            AppCompatImageView imgSignInIcon;

    @BindView(R.id.ll_mine_order)
    LinearLayout llMineSignIn;

    @BindView(R.id.ll_mine_account_recharge)
    LinearLayout llMineComment;

    @BindView(R.id.ll_mine_account_no_data)
    LinearLayout llMineCollection;

    @BindView(R.id.ll_leave_your_thoughts)
    LinearLayout llMineAccountDetail;

    @BindView(R.id.ll_mine_business)
    LinearLayout llMineDownloadHistory;

    @BindView(R.id.ll_mine_exchange)
    LinearLayout llMineIntegralDetail;

    @BindView(R.id.ll_mine_integral)
    LinearLayout llMinePersonalMedal;

    @BindView(R.id.ll_mine_extension)
    LinearLayout llMineOpenVip;

    @BindView(R.id.ll_mine_option)
    LinearLayout llMineShare;

    @BindView(R.id.ll_mine_help)
    LinearLayout llMineOption;

    @BindView(R.id.ll_mine_open_vip)
    LinearLayout llMineReadHistory;

    @BindView(R.id.img_home_red_point_browsing)
    ImageView imgMineSetting;

    @BindView(R.id.view_2)
    View viewMineOption;

    @BindView(R.id.ll_tap)
    LinearLayout llTopBarView;

    /**
     * Null until the first successful user-center response; the sign-in row and the sign-in result
     * both depend on it.
     */
    private UserCenterInfoBean userCenterInfoBean;
    /**
     * Server configuration read from local storage; it supplies the endpoints and the mall switch,
     * so it must be loaded before initView runs.
     */
    private XmlUrlBean xmlUrlBean;
    private Unbinder unbinder;
    /**
     * 0 means the pending request is the user-center query and 1 means the sign-in post; Success
     * reads it when the response arrives, so it reflects the request started last.
     */
    private int requestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_fragment_mine_collection_recycle_view_item_data, container, false);
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before initView, which reads its mall status and endpoint URLs.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every @BindView field, so no view may be touched after this point.
        unbinder.unbind();
    }

    /**
     * Does three things in order: sets the status-bar margin and color, then either requests user
     * data or shows the logged-out header, and finally applies the mall switch.
     */
    private void initView() {
        setStatusBarInfo();
        // A stored LoginUserInfoBean is the only login test in this class; its absence means
        // logged out.
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) != null) {
            llMineSignIn.setVisibility(View.VISIBLE);
            // The request is asynchronous; the header is filled later in Success, not here.
            refreshHome(true);
        } else {
            // Logged-out header. INVISIBLE rather than GONE keeps the sign-in row's space, so the
            // layout does not shift after login.
            profileImage.setImageResource(R.drawable.icon_mine_reading_history);
            tvUserNickName.setText("登录/注册");
            tvUserNickNameNumber.setText("");
            llMineSignIn.setVisibility(View.INVISIBLE);
        }

        // "1" shows the row and its divider and "0" hides both; any other value leaves them as
        // they were. A String switch needs a non-null status.
        switch (xmlUrlBean.getConfig().getWeburl().getMall_status()) {
            case "1":
                llMineOption.setVisibility(View.VISIBLE);
                viewMineOption.setVisibility(View.VISIBLE);
                break;
            case "0":
                llMineOption.setVisibility(View.GONE);
                viewMineOption.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs only when the fragment becomes visible again, for example after another tab hid it, so
     * the header reflects any login change made meanwhile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    /**
     * Together with onViewCreated this makes initView run twice on first display, so a logged-in
     * user sends two user-center requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Sets the top margin to the status-bar height instead of adding to it, so repeated calls from
     * initView do not push the bar further down.
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llTopBarView.getLayoutParams();
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        llTopBarView.setLayoutParams(linearParams);
        BarUtils.setStatusBarColor(getActivity(), Color.parseColor("#FB4B5B"));
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the read_image id and shows a toast; other ids are ignored.
        if (v.getId() == R.id.read_image) {
            ToastUtils.showLong("设置");
        }
    }

    /**
     * With parent false nothing happens; with true the data is refreshed without a progress
     * dialog.
     */
    public void refreshHome(boolean parent) {
        if (parent) {
            getUserCenterInfo(false);
        }
    }

    /**
     * Callers check for a stored login first, because the token is read from the LoginUserInfoBean
     * without a null check.
     */
    private void getUserCenterInfo(boolean isShowDialog) {
        requestCode = 0;
        RequestParams requestParams = new RequestParams();
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getMember_index(), getActivity());
        request.setInterfaceCode(this);
        // False for background refreshes; true when a tap on the sign-in row has to wait for the
        // data.
        request.setShowDialog(isShowDialog);
        request.request4Post();
    }

    @OnClick({R.id.img_home_red_point_browsing, R.id.ll_leave_your_thoughts, R.id.ll_mine_account_recharge,
            R.id.ll_mine_account_no_data, R.id.ll_mine_business, R.id.ll_mine_exchange,
            R.id.ll_mine_integral, R.id.ll_mine_extension, R.id.ll_mine_open_vip, R.id.ll_mine_option,
            R.id.ll_mine_help, R.id.ll_mine_order, R.id.popLayoutId, R.id.tv_title_en})
    public void onViewClicked(View view) {
        // Most rows require login: with no stored LoginUserInfoBean the phone-login screen opens
        // instead of the row's own screen.
        switch (view.getId()) {
            case R.id.img_home_red_point_browsing:
                startActivity(new Intent(getActivity(), MineSettingActivity.class));//设置
                break;
            case R.id.ll_leave_your_thoughts:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountDetailActivity.class));//账户明细
                }
                break;
            case R.id.ll_mine_account_recharge:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountCommentActivity.class));//我的评论
                }
                break;
            case R.id.ll_mine_account_no_data:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountCollectionActivity.class));//我的收藏
                }
                break;
            case R.id.ll_mine_business:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountDownloadHistoryActivity.class));//我的下載
                }
                break;
            case R.id.ll_mine_exchange:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountIntegralActivity.class));//我的积分明细
                }
                break;
            case R.id.ll_mine_integral:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountPersonalMedalActivity.class));//我的勋章
                }
                break;
            case R.id.ll_mine_extension:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountOpenVipDetailActivity.class));//会员开通明细
                }
                break;
            case R.id.ll_mine_open_vip:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountReadHistoryActivity.class));//我的阅读历史
                }
                break;
            case R.id.ll_mine_option:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountInvitationActivity.class));//邀请好友
                }
                break;
            case R.id.ll_mine_help:
                // The help page is the only row besides settings that opens without a login check.
                startActivity(new Intent(getActivity(), MineAccountIntegralWebviewActivity.class));//连接webview帮助页面
                break;
            //会员中心
            case R.id.popLayoutId:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineAccountVipCenterActivity.class));
                }
                break;
            //签到
            case R.id.ll_mine_order:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    // userCenterInfoBean is filled only by a successful user-center response.
                    // Before that, the user-center info is requested again.
                    if (userCenterInfoBean == null) {
                        getUserCenterInfo(true);
                    } else if (userCenterInfoBean.getSignIn() == 1) {//今日已签到
                        startActivity(new Intent(getActivity(), MineAccountSignInActivity.class));
                    } else {
                        signIn();
                    }
                }
                break;
            case R.id.tv_title_en:
                // Tapping the nickname only opens login when logged out; when logged in it does
                // nothing.
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                }
                break;
            default:
                break;
        }
    }

    //签到
    private void signIn() {
        // Marks the pending response as the sign-in result before the request is posted. This post
        // sets no progress-dialog option.
        requestCode = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        requestParams.put("source", "3");
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getMember_signin(), getActivity());
        request.setInterfaceCode(this);
        request.request4Post();
    }

    /**
     * Intentionally empty: no cleanup is done when a request finishes.
     */
    @Override
    public void Finish() {

    }

    @Override
    public void Fail(String errorCode, String info, String url) {
        // Errors only show a toast; requestCode and userCenterInfoBean stay unchanged.
        detailErrorMessage(errorCode, info);
    }

    private void detailErrorMessage(String errorCode, String info) {
        // Info comes first with the code appended and no separator, so info "fail" with code "500"
        // shows "fail500".
        ToastUtils.showLong(info + errorCode);
    }

    @Override
    public void Success(String response) {
        // Chooses the handler from requestCode, which was set just before the matching request was
        // posted.
        switch (requestCode) {
            case 0://我的数据
                // The parsed bean is cached for the sign-in row, and the raw JSON is also written
                // to local storage for other screens.
                userCenterInfoBean = GsonUtils.fromJson(response, UserCenterInfoBean.class);
                //更新个人数据
                RealmUtils.getInstance().updateUserInfo(UserCenterInfoBean.class, response);
                //设置头像
                Glide.with(getActivity()).load(userCenterInfoBean.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.design_password_eye)
                        .error(R.drawable.design_password_eye)
                        .fallback(R.drawable.design_password_eye)
                        .into(profileImage);
                //设置昵称
                tvUserNickName.setText(userCenterInfoBean.getNickName());

                //设置会员标识
                if (userCenterInfoBean.getIsVip() == 0) {
                    // isVip 0 hides the badge and shows the open-VIP row; 1 does the reverse; any
                    // other value leaves both as they were.
                    imgIsVipIcon.setVisibility(View.GONE);
                    llMineOpenVip.setVisibility(View.VISIBLE);
                } else if (userCenterInfoBean.getIsVip() == 1) {
                    imgIsVipIcon.setVisibility(View.VISIBLE);
                    llMineOpenVip.setVisibility(View.GONE);
                }
                //设置签到状态
                if (userCenterInfoBean.getSignIn() == 0) {//今日未签到
                    // signIn 0 shows the go-sign-in prompt and 1 shows the done state; other
                    // values keep the current icon and text.
                    imgSignInIcon.setImageResource(R.drawable.icon_mine_read_history_detail);
                    tvSignInIcon.setText("快去签到");
                } else if (userCenterInfoBean.getSignIn() == 1) {//今日已签到
                    imgSignInIcon.setImageResource(R.drawable.icon_mine_go_open_vip);
                    tvSignInIcon.setText("签到完成");
                }
                break;
            case 1://签到
                // The sign-in response body is not parsed: the header is marked as signed in
                // locally, and nickname and VIP state are shown again from the cached
                // userCenterInfoBean.
                ToastUtils.showLong("签到成功");
                imgSignInIcon.setImageResource(R.drawable.icon_mine_go_open_vip);
                tvSignInIcon.setText("签到完成");
                tvUserNickName.setText(userCenterInfoBean.getNickName());//设置昵称
                if (userCenterInfoBean.getIsVip() == 0) {
                    imgIsVipIcon.setVisibility(View.GONE);
                    llMineOpenVip.setVisibility(View.VISIBLE);
                } else if (userCenterInfoBean.getIsVip() == 1) {
                    imgIsVipIcon.setVisibility(View.VISIBLE);
                    llMineOpenVip.setVisibility(View.GONE);
                }
                // After a successful sign-in the user is taken straight to the sign-in record
                // screen.
                startActivity(new Intent(getActivity(), MineAccountSignInActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize scales this screen to.
        return 771;
    }
}
