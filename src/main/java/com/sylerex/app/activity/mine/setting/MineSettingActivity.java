/*
 * Settings page offering a profile page, an about page and logout. The login state is whether
 * RealmUtils holds a LoginUserInfoBean. onResume uses it to hide or show the logout button each
 * time the page comes back to the front, and the profile entry uses it to route either to phone
 * login or to a web page. Logout posts the stored login token to the logout endpoint. The local
 * login and member records are deleted, and the page is closed, only on Success.
 */
package com.sylerex.app.activity.mine.setting;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

/**
 * 设置：个人资料、关于我们、退出登录
 */
public class MineSettingActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    private TopBar topbar;
    private LinearLayout llSettingProfile;
    private LinearLayout llSettingAboutUs;
    private Button btnSettingLogout;

    /**
     * Endpoint config, read once in initView. It supplies the logout API URL and the profile and
     * about-us web URLs.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_setting);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        llSettingProfile = findViewById(R.id.ll_setting_profile);
        llSettingAboutUs = findViewById(R.id.ll_setting_about_us);
        btnSettingLogout = findViewById(R.id.btn_setting_logout);

        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        llSettingProfile.setOnClickListener(this);
        llSettingAboutUs.setOnClickListener(this);
        btnSettingLogout.setOnClickListener(this);

        initTopBar();
        setStatusBarInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未登录时不显示退出登录（登录页可能从这里打开）
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
            btnSettingLogout.setVisibility(View.GONE);
        } else {
            btnSettingLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The logout button is visible only while this record exists (see onResume), which is what
        // lets the token be read directly here.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        RequestParams params = new RequestParams();
        params.put("loginToken", loginUserInfoBean.getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getLogout(), this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("设置");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.ll_setting_profile://个人资料
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    // With no stored login, the profile entry opens the phone-number login page
                    // instead.
                    startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    // When logged in, opens the profile web page, passing the myavatar URL from
                    // the config as the "url" extra.
                    startActivity(new Intent(this, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMyavatar()));
                }
                break;
            case R.id.ll_setting_about_us://关于我们
                startActivity(new Intent(this, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getAboutus()));
                break;
            case R.id.btn_setting_logout://退出登录
                logout();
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
        // A failure leaves the stored login in place. Only the server message is shown, and the
        // page stays open.
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void Success(String result) {
        // 删除本地登录信息及会员信息即为退出登录
        RealmUtils.getInstance().deleteUserInfo(LoginUserInfoBean.class);
        // Member info is deleted along with the login record, so no cached member data outlives
        // the session. This includes the sign-in flag that the sign-in page reads.
        RealmUtils.getInstance().deleteUserInfo(UserCenterInfoBean.class);
        ToastUtils.showLong("已退出登录");
        // Closing here means the logout button is not seen again until the page is reopened, and
        // onResume then hides it.
        finish();
    }

    @Override
    public void Finish() {

    }
}
