/*
 * Shows the points-mall web page through a CustromRefreshWebView that drives the
 * PullToRefreshWebView from the layout. initView reads the mall address from the stored XmlUrlBean
 * config and passes it, with the login token and this activity as delegate, to that helper. The
 * helper then calls back onLoad with page titles, which set the top bar title and switch
 * pull-to-refresh on or off. Back and the left button finish the page.
 */
package com.sylerex.app.activity.mine.integral;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.account.CustromRefreshWebView;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 积分商城网页
 */
public class MineAccountIntegralWebviewActivity extends BaseActivity implements View.OnClickListener,
        CustromRefreshWebView.Delegate {

    private TopBar topbar;
    private PullToRefreshWebView wvIntegralMall;
    /**
     * Held in a field so the helper lives as long as the activity.
     */
    private CustromRefreshWebView wv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_integral_webview);
        // Registered weakly, so the stack manager's list does not by itself keep the activity
        // alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        wvIntegralMall = findViewById(R.id.wv_integral_mall);

        initTopBar();
        setStatusBarInfo();

        XmlUrlBean xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        String url = xmlUrlBean.getConfig().getWeburl().getMall_index_url();
        // 与商城标签页一样由 CustromRefreshWebView 取回网页并处理其中的链接，登录token以cookie带给网页
        wv = new CustromRefreshWebView(this, wvIntegralMall, url, "https://app.reader.example/", "reader.example",
                12d, 12d, getLoginToken(), this);
    }

    /**
     * Returns an empty string when no LoginUserInfoBean is stored, so the helper always receives a
     * non-null argument.
     */
    private static String getLoginToken() {
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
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

    /**
     * Back closes the page instead of navigating the web history.
     */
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
     * 网页标题（去掉参数）显示到TopBar上，http的网址不显示；标题带 isRefresh=1 时可下拉刷新
     */
    @Override
    public void onLoad(String loadTitle) {
        // Titles containing "https:" are ignored entirely, so the previous title and refresh
        // setting stay as they were.
        if (loadTitle.contains("https:")) {
            return;
        }
        // Pull-to-refresh is enabled only when the parsed isRefresh value equals "1". When it is
        // missing, "1".equals(null) is false and refresh is turned off.
        wvIntegralMall.setPullToRefreshEnabled("1".equals(CustomUtils.urlStringToMap(loadTitle).get("isRefresh")));
        // Example: "Mall?isRefresh=1" shows "Mall"; a title without '?' is shown whole, because
        // split returns it as element 0.
        topbar.getTitleButton().setText(loadTitle.split("[?]")[0]);
    }
}
