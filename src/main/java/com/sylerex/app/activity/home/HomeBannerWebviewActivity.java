/*
 * Shows a web page from the "url" extra inside a pull-to-refresh WebView, under a custom top bar.
 * Start-up reads the stored URL config and login token. It then goes through a background thread
 * to a main-thread Handler that builds a CustromRefreshWebView, which calls back into onLoad to
 * set the title and the pull-to-refresh state. A separate path asks for location permission,
 * starts location updates and, on each good fix, configures the inner WebView and loads the URL
 * with location cookies. File-chooser results come back through onActivityResult to two static
 * callbacks, and a login bus event can restart the screen on the mall page.
 */
package com.sylerex.app.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.AppConstants;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.account.CustromRefreshWebView;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.sylerex.app.widgetview.TopBar;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 首页广告Banner
 */
public class HomeBannerWebviewActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, CustromRefreshWebView.Delegate {

    /**
     * Handed to CustromRefreshWebView; it is an empty string when the stored user cannot be read.
     */
    private String Logintoken;

    private XmlUrlBean xmlUrlBean;

    private WebView webView;

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.wv_ad)
    PullToRefreshWebView mPullRefreshWebView;

    private String url;

    /**
     * Passed to the web cookie; both stay 0.0 until a location fix with error code 0 arrives.
     */
    private double lng = 0.0;
    private double lat = 0.0;

    /**
     * Copied from the "positon" extra; only the value 1 makes a later login event reopen this
     * screen on the mall page.
     */
    private int isLogin = 0;

    private SweetAlertDialog sweetAlertDialog;
    private CookieManager cookieManager;

    private CustromRefreshWebView wv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_banner_webview);
        ButterKnife.bind(this);
        // The stack holds this screen through a weak reference, so the stack alone does not keep a
        // finished activity in memory.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // Loaded once here; refreshHome later reads the mall index URL from it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // This inner WebView is the one that initWebView configures and loads.
        webView = mPullRefreshWebView.getRefreshableView();
        initData();
        setStatusBarInfo();
    }

    private void initData() {
        //重置VmPolicy，避免file://Uri暴露检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // url must be read before ThreadRun, so that the Handler sees it when it builds the web
        // view.
        url = getIntent().getStringExtra("url");

        isLogin = getIntent().getIntExtra("positon", 0);

        Logintoken = getLoginToken();

        // The message is handled on the main thread, where the web view wrapper can create and
        // touch views.
        ThreadRun(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 2 is taken as a camera capture saved to the path held in AppConstants, and
        // 3 as a picked file returned in data.
        if (requestCode == 2 || requestCode == 3) {
            // No page is waiting for a file, so the result is dropped.
            if (null == mUploadMessage && null == mFilePathCallback) {
                return;
            }
            // On cancel, each pending callback gets null once and is then cleared, which ends the
            // page's file request.
            if (resultCode != RESULT_OK) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }

                if (null != mFilePathCallback) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }


            if (resultCode == RESULT_OK) {

                Uri result = null;

                if (requestCode == 2) {
                    if (!TextUtils.isEmpty(AppConstants.getInstance().getImagePaths())) {
                        File file = new File(AppConstants.getInstance().getImagePaths());
                        Uri localUri = Uri.fromFile(file);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        result = Uri.fromFile(file);
                    }
                } else if (requestCode == 3 && data != null){
                    result = data.getData();
                }


                // The single-Uri callback gets the bare Uri, and both callbacks are cleared so a
                // later result cannot reach a stale request.
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }

                if (null != mFilePathCallback) {
                    // The array callback gets a one-element array, or null when there is no
                    // result.
                    mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                    mFilePathCallback = null;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs when the "loginSuccess" bus event arrives; with isresult true and isLogin 1 it finishes
     * this screen and opens a new one on the mall index URL. The new intent has no "positon"
     * extra, so the new screen gets isLogin 0 and does not restart on a second event.
     */
    @BusUtils.Bus(tag = "loginSuccess")
    public void refreshHome(boolean isresult) {
        if (isresult && isLogin == 1) {
            finish();
            startActivityForResult(new Intent(HomeBannerWebviewActivity.this, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMall_index_url()), 1);
        }
    }

    public void reLoadMainActivity() {
        // wv is null until the Handler has built it, so a call before then does nothing.
        if (wv != null) {
            wv.reRefreshWebView();
        }
    }

    @SuppressLint("HandlerLeak")
    public void ThreadRun(final int type, final String... as) {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                if (type == 0) {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Passes this activity as the Delegate, so page loads come back to onLoad, which
                // sets the title and the refresh state.
                wv = new CustromRefreshWebView(HomeBannerWebviewActivity.this, mPullRefreshWebView, url, "https://app.reader.example/", "reader.example", 12.0, 12.0, Logintoken, HomeBannerWebviewActivity.this);
            }
        }
    };

    /**
     * Any failure while reading the stored user, such as a null user, yields "" instead of an
     * exception; a stored user whose token is null still returns null.
     */
    private static String getLoginToken() {
        String token;
        try {
            LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
            token = userInfo.getLoginToken();
        } catch (Throwable e) {

            return "";
        }
        return token;
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are used; each one overwrites lat/lng and calls initWebView
        // again, which reloads the page.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                LogUtils.e(lat + " " + lng);
                initWebView();
            }
        }
    }

    /**
     * Starts high-accuracy location with a 2000 ms interval and this activity as listener, so
     * onLocationChanged can fire again and again.
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 申请定位及存储权限，授权后开始定位
     */
    private void getPhoneStats() {
        // Location starts only in onGranted, after the requested permissions are granted; the
        // rationale dialog lets the user choose whether to be asked again.
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").rationale((activity, shouldRequest) -> {
            DialogHelper.showRationaleDialog(shouldRequest);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                initLocation();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The toast appears only when no permission was denied forever; after a permanent
                // denial the method ends without any message.
                if (permissionsDeniedForever.isEmpty()) {
                    ToastUtils.showLong("\u76f8\u5173\u6743\u9650\u88ab\u62d2\u7edd,\u8bf7\u91cd\u65b0\u7533\u8bf7\u518d\u4f7f\u7528");
                }
            }
        }).request();
    }

    /**
     * 加载webview
     */
    private void initWebView() {
        //声明配置
        WebSettings settings1 = webView.getSettings();
        settings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设定编码格式为UTF-8
        settings1.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        settings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebView可以使用localStorage
        settings1.setDomStorageEnabled(true);
        settings1.setAppCacheEnabled(true);
        //设置了WebView的userAgent，将app信息传入userAgent中
        String userAgent = settings1.getUserAgentString();
        // Example: an agent "<agent>" becomes "<agent> Version:<versionName>; Name:<appName>;",
        // which lets the page identify the app.
        settings1.setUserAgentString(userAgent + " Version:" + AppUtils.getAppVersionName() + "; Name:" + AppUtils.getAppName() + ";");
        settings1.setSupportZoom(true);          //支持缩放
        settings1.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings1.setJavaScriptEnabled(true);    //启用JavaScript
        settings1.setUseWideViewPort(true);     //扩大比例的缩放
        settings1.setBlockNetworkImage(false);//解决图片不显示
        // Mixed-content mode exists only from API 21, so it is set behind this check;
        // compatibility mode lets an https page load some http resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings1.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //WebView加载web资源
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        // The cookie is set before loadUrl, so whatever it stores is in place for the first
        // request.
        WebviewUtil.setWebCookie(this, url, lng, lat);
        //加载页面
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //设备的返回键
        if (keyCode == 4) {
            finish();
        }
        // Returning false reports the key as not handled, even after finish() has run for back.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebviewUtil.removeAllCookie(this);
        isLogin = 0;
    }

    /**
     * A loading dialog spans each page load, every link goes to webViewUrl, and a certificate
     * error stops the load.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // No dialog is shown once the activity is finishing, since a dialog needs a live
            // window.
            if (!isFinishing()) {
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(HomeBannerWebviewActivity.this);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
            // The cookies of the finished URL are read only to log them.
            cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(url);
            LogUtils.e(cookies);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true for every link means the WebView never navigates by itself; only the
            // login-scheme URL leads to an action.
            webViewUrl(view, request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() aborts the load on any certificate error instead of going on.
            handler.cancel();
        }
    }

    private void webViewUrl(WebView view, String url) {
        // A link that contains the login scheme opens the phone-number login screen; other links
        // are ignored.
        if (url.contains("ly://LoginAndToWebView")) {
            startActivity(new Intent(HomeBannerWebviewActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
        }
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // The top margin equal to the status-bar height keeps the top bar out from under the
        // status bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
        BarUtils.setStatusBarColor(this, Color.parseColor("#FE4967"));
    }

    /**
     * Called from onLoad with the part of the page URL before '?', which becomes the title.
     */
    private void initTopBar(String title) {

        topbar.getLlTopbarRoot().setBackgroundColor(getResources().getColor(R.color.com_bg));

        Glide.with(getApplicationContext()).load(R.mipmap.icon_back).into(topbar.getLeftButton());
        topbar.getTitleButton().setText(title);
        topbar.getTitleButton().setTextColor(getResources().getColor(R.color.white));
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onLoad(String url) {

        // URLs containing "https:" leave the title and the pull-to-refresh state unchanged.
        if (url.contains("https:")) {
            return;
        }

        String[] aUrl = url.split("[?]");
        mPullRefreshWebView.setPullToRefreshEnabled(true);

        if (aUrl.length > 0) {
            Map<String, String> maps = CustomUtils.urlStringToMap(url);
            String str = maps.get("isRefresh");
            if (str != null && str.equals("1")) {
                mPullRefreshWebView.setPullToRefreshEnabled(true);
            } else {
                mPullRefreshWebView.setPullToRefreshEnabled(false);
            }
        } else {
            mPullRefreshWebView.setPullToRefreshEnabled(false);
        }

        initTopBar(aUrl[0]);
    }

    /**
     * Pending file-chooser callbacks, static and so shared by every instance of this screen; each
     * is set to null after one delivery.
     */
    public static ValueCallback mUploadMessage;
    public static ValueCallback<Uri[]> mFilePathCallback;
}
