/*
 * Sign-in page that shows the user's avatar, points, streak, daily rewards and rules, and lets the
 * user sign in for today. On open it disables the button if the cached member info says today is
 * already done, then requests the page info. Two requests share the Success and Fail callbacks,
 * and requestCode tells them apart. A tap that arrives while the info request is still running is
 * held in signInPending and sent once that request ends, whether it succeeded or failed. After a
 * successful sign-in, the button is locked and the info is fetched again to refresh the points and
 * streak.
 */
package com.sylerex.app.activity.mine.signin;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountSignInDataAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.SignInPageInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.CustomCheckInView;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

/**
 * 签到页：积分、连续签到天数、每日签到积分、签到规则
 */
public class MineAccountSignInActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    private TopBar topbar;
    private ImageView imgSignInAvatar;
    private TextView tvSignInIntegral;
    private TextView tvSignInCount;
    private Button btnSignIn;
    private CustomCheckInView cvCheckIn;
    private RecyclerView rvSignInData;
    private TextView tvSignInRule;

    private XmlUrlBean xmlUrlBean;

    /**
     * 0 签到页信息，1 签到；Success/Fail 按最后发出的请求处理
     */
    private int requestCode;

    /**
     * 签到页信息请求未返回时点了签到，待其返回后再签到
     */
    private boolean infoLoading;
    /**
     * Set by a tap made during the info request. It is consumed exactly once, when that request
     * succeeds or fails, which then calls signIn again.
     */
    private boolean signInPending;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_sign_in);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        imgSignInAvatar = findViewById(R.id.img_sign_in_avatar);
        tvSignInIntegral = findViewById(R.id.tv_sign_in_integral);
        tvSignInCount = findViewById(R.id.tv_sign_in_count);
        btnSignIn = findViewById(R.id.btn_sign_in);
        cvCheckIn = findViewById(R.id.cv_check_in);
        rvSignInData = findViewById(R.id.rv_sign_in_data);
        tvSignInRule = findViewById(R.id.tv_sign_in_rule);

        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal list, so the daily cells lie in one row. The adapter sets their width from
        // the check-in view's width.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSignInData.setLayoutManager(linearLayoutManager);

        // 个人中心最近一次取到的信息里今日已签到，则不再签到
        UserCenterInfoBean userCenterInfoBean = RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class);
        // A getSignIn() value of 1 marks today as done. Any other value, or no cached record,
        // leaves the button active until a sign-in succeeds.
        if (userCenterInfoBean != null && userCenterInfoBean.getSignIn() == 1) {
            setSignedIn();
        }
        btnSignIn.setOnClickListener(this);

        initTopBar();
        setStatusBarInfo();
        // Fetched on every open. It also sets infoLoading, which holds back sign-in taps until the
        // reply arrives.
        getSignInInfo();
    }

    private String getLoginToken() {
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // Read straight from the stored login record, so a login must already be stored whenever
        // this page sends a request.
        return loginUserInfoBean.getLoginToken();
    }

    /**
     * 签到页信息
     */
    private void getSignInInfo() {
        requestCode = 0;
        // Raised before sending and cleared in both Success and Fail for requestCode 0, so a
        // pending tap is never left waiting.
        infoLoading = true;
        RequestParams params = new RequestParams();
        params.put("loginToken", getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_signin_info(), this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    /**
     * 请求签到，与个人中心相同
     */
    private void signIn() {
        // Example: the user taps while the page info is still loading. signInPending becomes true
        // and nothing is sent. When the info reply arrives, Success clears infoLoading and calls
        // signIn again, which now sends the request.
        if (infoLoading) {
            signInPending = true;
            return;
        }
        // Set only when the request actually goes out, so a deferred tap does not change how the
        // outstanding info reply is handled.
        requestCode = 1;
        RequestParams params = new RequestParams();
        params.put("loginToken", getLoginToken());
        // The fixed source value "3" is sent with every sign-in from this page.
        params.put("source", "3");//签到来源
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_signin(), this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void setSignedIn() {
        btnSignIn.setText("今日已签到");
        // Disabling the button stops further taps. In this page, only this method changes the
        // button's text and enabled state.
        btnSignIn.setEnabled(false);
    }

    private void showSignInInfo(SignInPageInfoBean signInPageInfoBean) {
        // The avatar is circle-cropped. The same rounded background is shown while loading, when
        // loading fails, and when the URL is null.
        Glide.with(this).load(signInPageInfoBean.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).into(imgSignInAvatar);
        tvSignInIntegral.setText("我的积分：" + signInPageInfoBean.getIntegral());
        tvSignInCount.setText("已连续签到" + signInPageInfoBean.getSignInCount() + "天");
        tvSignInRule.setText(signInPageInfoBean.getSignInRule());
        // Without daily data, no adapter is set and the row stays empty.
        if (signInPageInfoBean.getEveryDayData() != null) {
            // 每天一格，七格铺满签到栏的宽度（布局完成后才有宽度）
            cvCheckIn.post(() -> rvSignInData.setAdapter(new MineAccountSignInDataAdapter(this, cvCheckIn.getWidth(), signInPageInfoBean.getEveryDayData())));
        }
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("签到");
        topbar.getRightText().setText("签到规则");
        topbar.OnLeftButtonClickListener(this);
        topbar.OnRightTextClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.rightText://签到规则
                startActivity(new Intent(this, MineAccountSignInWebViewRulesActivity.class));
                break;
            case R.id.btn_sign_in:
                signIn();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void Fail(String errCode, String errMsg, String errType) {
        ToastUtils.showLong(errMsg);
        // Only a failed info request releases the pending tap. A failed sign-in just shows the
        // message and leaves the button enabled for another try.
        if (requestCode == 0) {
            infoLoading = false;
            if (signInPending) {
                signInPending = false;
                signIn();
            }
        }
    }

    @Override
    public void Success(String response) {
        switch (requestCode) {
            case 0://签到页信息
                infoLoading = false;
                // The page info is shown before the pending sign-in is sent, so requestCode moves
                // to 1 only after this reply has been handled.
                showSignInInfo(GsonUtils.fromJson(response, SignInPageInfoBean.class));
                if (signInPending) {
                    signInPending = false;
                    signIn();
                }
                break;
            case 1://签到成功，刷新积分和天数
                ToastUtils.showLong("签到成功");
                // Locks the button before refreshing, so it cannot be tapped again while the new
                // info loads.
                setSignedIn();
                // Fetches the page info again to show the new points and streak. This sets
                // requestCode back to 0 and infoLoading to true.
                getSignInInfo();
                break;
        }
    }

    @Override
    public void Finish() {

    }
}
