/*
 * Shows a payment page in a WebView and takes its address from the stored XmlUrlBean config.
 * initView reads that address, moves the top bar below the status bar and sends a message from a
 * worker thread to the main-thread handler. The handler builds a CustromWebView around wvPay with
 * the login token, and that object reports page titles back through onLoad. A second path runs
 * from the permission request through AMap location updates to initWebView, which sets up wvPay
 * and its cookies, then fetches the page HTML with AsyncHttpClient and loads it. Links inside the
 * page are intercepted, and only the login deep link is acted on.
 */
package com.sylerex.app.activity.mine.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the CustromWebView delegate and the AMap location listener, so title callbacks and
 * location callbacks arrive on this instance.
 */
public class MineAccountRechargeDetailWebViewActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, CustromWebView.Delegate {
    @BindView(R.id.wv_pay)
    WebView wvPay;

    @BindView(R.id.topbar)
    TopBar topbar;

    private CustromWebView wv;
    private XmlUrlBean xmlUrlBean;

    /**
     * 地址
     **/
    private double lng = 0;
    /**
     * Both coordinates stay 0 until a successful location fix arrives, and whatever they hold at
     * that point goes to WebviewUtil.setWebCookie.
     */
    private double lat = 0;
    /**
     * Holds the dialog shown in onPageStarted so that onPageFinished can dismiss it; a later page
     * start replaces the reference.
     */
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Set by initData and read by the handler when it builds the CustromWebView; initWebView sets
     * it again from the same config entry.
     */
    String url;

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there even though ThreadRun sends from a worker thread, and view work on
     * wvPay stays on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The token comes from getLoginToken, which reads the stored login; a missing login
                // gives an empty token.
                wv = new CustromWebView(MineAccountRechargeDetailWebViewActivity.this, wvPay, url,
                        "https://app.reader.example/", "reader.example", 12, 12, getLoginToken(),
                        MineAccountRechargeDetailWebViewActivity.this);
            }
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_recharge_detail_web_view);
        // 绑定整个Butterknife
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initData();
        setStatusBarInfo();
        // Must come after initData, because the handler reads url when the message arrives.
        ThreadRun(0);
    }

    /**
     * Starts a short-lived thread whose only job is to send a Message to handler; with flag 0 the
     * message has what set to 0, which is the case handleMessage acts on.
     */
    public void ThreadRun(final int flag, final String... string) {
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
     * Reads the stored login bean and returns its token; a logged-out state returns an empty
     * token.
     */
    private static String getLoginToken() {
        LoginUserInfoBean loginUserInfoBeans = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        return loginUserInfoBeans == null ? "" : loginUserInfoBeans.getLoginToken();
    }

    private void initData() {
        // Requires a stored XmlUrlBean that has a config and a weburl section; its pay_balance
        // entry becomes the page address.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        url = xmlUrlBean.getConfig().getWeburl().getPay_balance();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is the success case; a null location or any other code leaves lat, lng
            // and the page unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();// 获取纬度
                lng = aMapLocation.getLongitude();// 获取经度
                // Runs on every successful fix, so each update applies the settings and cookies
                // again and starts a fresh fetch.
                initWebView();
            }
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private void initLocation() {
        // 初始化定位
        mlocationClient = new AMapLocationClient(this);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mlocationClient.startLocation();// 启动定位
    }

    private void getPhoneStats() {
        // Asks for fine and coarse location plus storage read and write access; the rationale hook
        // shows DialogHelper's dialog before the request is repeated.
        PermissionUtils permission = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.rationale((activity, shouldRequest) -> DialogHelper.showRationaleDialog(shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Granting everything starts location updates, and those updates lead on
                        // to initWebView.
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Any permanent denial opens the app-settings dialog instead of asking
                        // again.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                            return;
                        }
                        // A denial that is not permanent asks again by calling this method once
                        // more.
                        getPhoneStats();
                    }
                }).request();
    }

    private void initWebView() {
        // Reads the address from the stored config again, so the fetch below always targets the
        // pay_balance entry.
        url = xmlUrlBean.getConfig().getWeburl().getPay_balance();
        WebSettings settings = wvPay.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置默认编码格式
        settings.setDefaultTextEncodingName("utf-8");

        // 缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        settings.setDomStorageEnabled(true);// 开启缓存
        settings.setAppCacheEnabled(true);// 开启缓存

        settings.setSupportZoom(true);
        // Adds the app version name and app name to the default user agent, so the server can read
        // them from each request.
        settings.setUserAgentString(settings.getUserAgentString() + " Version:" + AppUtils.getAppVersionName()
                + "; Name:" + AppUtils.getAppName() + ";");
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);

        // 兼容 https和http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources; the setting
            // exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvPay.setWebChromeClient(new WebChromeClient());
        wvPay.setWebViewClient(new CustomWebViewClient());
        // Cookies for url, carrying the current coordinates, are set before the fetch so the page
        // sees them from the start.
        WebviewUtil.setWebCookie(MineAccountRechargeDetailWebViewActivity.this, url, lng, lat);
        // The HTML is fetched separately and then injected, instead of wvPay loading url directly.
        getHtml(url);

    }

    private void getHtml(String url) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The store is handed to the client below, so the three cookies added to it go along with
        // the GET.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        BasicClientCookie lng = new BasicClientCookie("lng", "123.12");
        // A domain of ".reader.example" with path "/" makes each cookie apply to the bare host,
        // its subdomains and every path.
        lng.setDomain(".reader.example");// 设置域
        lng.setPath("/");
        BasicClientCookie lat = new BasicClientCookie("lat", "123.12");
        lat.setDomain(".reader.example");
        lat.setPath("/");
        // The token comes from getLoginToken and is empty when no login is stored.
        BasicClientCookie loginToken = new BasicClientCookie("loginToken", getLoginToken());
        loginToken.setDomain(".reader.example");
        loginToken.setPath("/");
        myCookieStore.addCookie(lng);// 添加Cookies
        myCookieStore.addCookie(lat);
        myCookieStore.addCookie(loginToken);
        client.setCookieStore(myCookieStore);// 给网络模块，自动添加Cookies
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String str = null;
                try {
                    // The body is decoded as UTF-8; Java always supports that charset, so the
                    // catch below exists only because the constructor declares the exception.
                    str = new String(bytes, "utf-8");
                    // The base URL makes relative links and scripts in the fetched HTML resolve
                    // against the app host.
                    wvPay.loadDataWithBaseURL("https://app.reader.example/", str, "text/html", "utf-8", str);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // No dialog is attached to an activity that is already finishing.
            if (!MineAccountRechargeDetailWebViewActivity.this.isFinishing()) {
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(MineAccountRechargeDetailWebViewActivity.this);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            webViewUrl(view, request.getUrl().toString());
            // Returning true tells WebView the host has handled the navigation, so the WebView
            // never follows the link itself; only the login deep link has any effect, through
            // webViewUrl.
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects any page that has a certificate error, so that page does not
            // load.
            handler.cancel();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the screen instead of stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    @Override
    public void onLoad(String loadTitle) {
        // 如果title是http的网站话就不显示到TopBar上
        if (loadTitle.contains("https:")) {
            return;
        }
        // initTopBar is reached only from here, so the back icon and the left-button listener
        // appear once the first accepted title arrives.
        initTopBar(loadTitle);
    }

    private void webViewUrl(WebView view, String url) {
        Intent intent;
        // 未登录点击登录按钮跳转：
        if (url.contains("ly://LoginAndToWebView")) {
            /* 打开登录 */
            Map<String, String> map = CustomUtils.urlStringToMap(url);
            // The decoded "iu" value is the address to reload once the user has logged in.
            String url1 = CustomUtils.decodeString(map.get("iu"));
            // 重新加载WebView
            if (isAppHostUrl(url1)) {
                WebviewUtil.setWebCookie(MineAccountRechargeDetailWebViewActivity.this, url1, lng, lat);
                getHtml(url1);
                wvPay.loadUrl(url1);
            }
            // The login screen opens for every login deep link, whether or not its address passed
            // the host check.
            intent = new Intent(MineAccountRechargeDetailWebViewActivity.this, AppLogin4InputMobilePhoneNumberActivity.class);
            startActivity(intent);
        }
    }

    private static boolean isAppHostUrl(String target) {
        if (target == null) {
            return false;
        }
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        // Lowercasing with Locale.ROOT lets "Reader.Example" match and avoids locale-specific case
        // rules.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("reader.example") || host.endsWith(".reader.example");
    }

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; the status bar height
        // becomes its top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    private void initTopBar(String loadTitle) {
        // 设置topBar图片
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);

        // 设置topBar标题
        topbar.getTitleButton().setText(loadTitle);

        // 设置topBarLeftButton点击事件
        topbar.OnLeftButtonClickListener(this);
    }
}
