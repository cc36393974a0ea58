/*
 * Shows the membership-center web page inside a WebView under a top bar with a back button.
 * initView sets up the bar and status-bar margin, then reads the page address from the stored
 * XmlUrlBean config, enables JavaScript, sets cookies and loads the page. The back key and the
 * bar's left button both close the whole page.
 */
package com.sylerex.app.activity.mine.account;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 会员中心网页
 */
public class MineAccountVipCenterActivity extends BaseActivity implements View.OnClickListener {

    private TopBar topbar;
    private WebView wvVipCenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_vip_center);
        // The stack manager is given a WeakReference, so its list alone does not keep this
        // activity from being collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        wvVipCenter = findViewById(R.id.wv_vip_center);

        initTopBar();
        setStatusBarInfo();

        XmlUrlBean xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        String url = xmlUrlBean.getConfig().getWeburl().getMembership_center();
        wvVipCenter.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes links open inside this WebView instead of being handed
        // to another app.
        wvVipCenter.setWebViewClient(new WebViewClient());
        // 登录token等以cookie带给网页
        WebviewUtil.setWebCookie(this, url, 0, 0);
        wvVipCenter.loadUrl(url);
    }

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; the top margin equals the
        // status-bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("会员中心");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the page outright rather than stepping back through the web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's left button is registered with this listener, so it is the only id
        // handled.
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }
}
