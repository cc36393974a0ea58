/*
 * Shows the sign-in rules web page inside this screen. During initView it first reads the rules
 * URL from the stored XmlUrlBean config. It then sets the top bar's back icon, title and click
 * listener, and pushes the bar below the status bar. Finally it starts a short background thread
 * whose message comes back through the Handler. The Handler builds a CustromWebView with the URL,
 * a fixed site address and domain, two 12d arguments and the stored login token. The back key and
 * the top bar's left button both close the screen.
 */
package com.sylerex.app.activity.mine.signin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.account.CustromWebView;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * Also acts as the click listener for the top bar and as the CustromWebView.Delegate passed to the
 * web view wrapper.
 */
public class MineAccountSignInWebViewRulesActivity extends BaseActivity implements View.OnClickListener,
        CustromWebView.Delegate {

    @BindView(R.id.topbar)
    TopBar topbar;
    /**
     * Bound by ButterKnife from R.id.wv_pay; this is the WebView handed to CustromWebView, not one
     * created in this class.
     */
    @BindView(R.id.wv_pay)
    WebView wvPay;
    /**
     * Rules page address, set by initData; it is null until then, so it must be filled before the
     * handler's message arrives.
     */
    private String url;
    private SweetAlertDialog sweetAlertDialog;
    private XmlUrlBean xmlUrlBean;
    /**
     * Assigned only when the handler receives a message whose what is 0; it stays null before
     * that.
     */
    private CustromWebView wv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_sign_in_web_view_rules);
        // Binding must follow the line above because the views are looked up in the inflated
        // layout; the generated _ViewBinding assigns topbar and wvPay.
        ButterKnife.bind(this);
        // Registered through a WeakReference, so the manager's entry alone does not keep this
        // activity from being garbage collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // initData must run first because the handler later reads url, and ThreadRun comes last so
        // the web view is built only after the top bar is set up.
        initData();
        initTopBar();
        setStatusBarInfo();
        ThreadRun(0);
    }

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates this activity, and handleMessage runs there rather than on the background thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                wv = new CustromWebView(MineAccountSignInWebViewRulesActivity.this, wvPay, url, "https://app.booksite.example/", "booksite.example", 12d,
                        12d, getLoginToken(), MineAccountSignInWebViewRulesActivity.this);
            }
        }
    };

    /**
     * Posts a single Message from a new thread and ends; for flag 0 its what is 0, which
     * handleMessage turns into the CustromWebView setup.
     */
    public void ThreadRun(final int flag, final String... data) {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                if (flag == 0) {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Reads the stored LoginUserInfoBean through RealmUtils and returns its token, so a user
     * record must already be stored when the handler calls this.
     */
    private static String getLoginToken() {
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        return loginUserInfoBean.getLoginToken();
    }

    private void initData() {
        // Walks the nested config from getConfig through getWeburl to getSignin_rule_url to get
        // the page address.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        url = xmlUrlBean.getConfig().getWeburl().getSignin_rule_url();
    }

    private void initWebView() {
        WebSettings webSettings = wvPay.getSettings();
        //设置适应Html5 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //默认文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //不使用缓存：
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //app缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Version:" + AppUtils.getAppVersionName()
                + "; Name:" + AppUtils.getAppName() + ";");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        //支持自动加载图片
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvPay.setWebChromeClient(new WebChromeClient());
        wvPay.setWebViewClient(new CustomWebViewClient());
        wvPay.loadUrl(url);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; any other key returns false without closing the screen.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the top bar's left button is handled here; initTopBar registers this activity
            // as its listener.
            case R.id.leftButton:
                finish();
                break;
        }
    }


    private void webViewUrl(WebView view, String url) {
        if (url.contains("ly://LoginAndToWebView")) {
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //显示加载框
            if (!isFinishing()) {
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance()
                        .showDialog(MineAccountSignInWebViewRulesActivity.this);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //隐藏加载框
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            webViewUrl(view, request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout. Setting the status bar
        // height as the top margin, for example 63 pixels, moves the bar down by that much so it
        // sits below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    /*
     * 初始化topbar
     * */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("签到规则");
        // Routes the left button click to onClick, which finishes the activity.
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onLoad(String s) {

    }
}
