package com.sylerex.app.activity.mine.integral;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.account.CustromWebView;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 积分商城网页
 */
public class MineAccountIntegralWebviewActivity extends BaseActivity implements View.OnClickListener,
        CustromWebView.Delegate {

    private TopBar topbar;
    private WebView wvIntegralMall;
    private CustromWebView wv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_integral_webview);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        wvIntegralMall = findViewById(R.id.wv_integral_mall);

        initTopBar();
        setStatusBarInfo();

        XmlUrlBean xmlUrlBean = (XmlUrlBean) RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        String url = xmlUrlBean.getConfig().getWeburl().getMall_index_url();
        // 网页由 CustromWebView 取回并处理其中的支付、登录等链接，登录token以cookie带给网页
        wv = new CustromWebView(this, wvIntegralMall, url, url, xmlUrlBean.getConfig().getWeburl().getDomain(),
                12d, 12d, getLoginToken(), this);
    }

    private static String getLoginToken() {
        LoginUserInfoBean loginUserInfoBean = (LoginUserInfoBean) RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        return loginUserInfoBean == null ? "" : loginUserInfoBean.getLoginToken();
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("积分商城");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    /**
     * 网页标题显示到TopBar上，http的网址不显示
     */
    @Override
    public void onLoad(String loadTitle) {
        if (loadTitle.contains("https:")) {
            return;
        }
        topbar.getTitleButton().setText(loadTitle);
    }
}
