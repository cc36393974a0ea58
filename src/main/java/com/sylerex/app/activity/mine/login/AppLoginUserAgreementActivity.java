/*
 * Shows a web page, such as the user agreement or the privacy policy, whose address and title come
 * from the "url" and "title" intent extras. initView sets the top bar title, pushes the bar below
 * the status bar, and then configures the WebView and loads the page. The back arrow and the back
 * key both just close the page.
 */
package com.sylerex.app.activity.mine.login;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 用户服务协议 / 隐私政策：显示"url"页面，标题为"title"
 */
public class AppLoginUserAgreementActivity extends BaseActivity implements View.OnClickListener {

    private TopBar topbar;
    private WebView wvUserAgreement;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_app_login_user_agreement);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        wvUserAgreement = findViewById(R.id.wv_user_agreement);

        initTopBar(getIntent().getStringExtra("title"));
        setStatusBarInfo();
        initWebView(getIntent().getStringExtra("url"));
    }

    private void initWebView(String url) {
        WebSettings webSettings = wvUserAgreement.getSettings();
        // Pages that declare no encoding are decoded as UTF-8. JavaScript and DOM storage are
        // switched on before loadUrl is called.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Any SSL error cancels the load through handler.cancel(), so a page with a certificate
        // problem is not shown.
        wvUserAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        wvUserAgreement.loadUrl(url);
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // The top bar's top margin is set to the status bar height so the bar sits below it. The
        // cast requires the bar's parent to be a LinearLayout.
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    private void initTopBar(String title) {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText(title);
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
}
