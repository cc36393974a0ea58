package com.sylerex.app.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.AlipayUtils;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.util.WeChatPayUtils;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class HomeStartReadBookWebViewPay extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.wv_pay)
    WebView wvPay;
    /**
     * Configuration read from Realm in initData; its web URL section supplies the base book and
     * VIP payment URLs that orderNum is appended to.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * Chooses the book payment URL when true and the VIP one when false; ignored when isPayFinish
     * is true.
     */
    private boolean payBook;
    /**
     * Set only when isPayFinish is true; otherwise orderNum is read instead and this stays null.
     */
    private String callBackUrl;
    private String orderNum;
    private boolean isPayFinish;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Both stay 0 until a successful fix; initWebView only runs from onLocationChanged, so the
     * cookie gets the coordinates of that fix.
     */
    private double lng = 0;
    private double lat = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_start_read_book_web_view_pay);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // initData runs before the permission request so the URL fields are set before any
        // location fix can call initWebView.
        initData();
        initTopBar();
        setStatusBarInfo();
        getPhoneStats();
    }

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;

    /**
     * The first successful fix loads the page with its coordinates and stops the updates that
     * initLocation started every 2000 ms, so the page is not loaded again.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                LogUtils.e(lat + " " + lng);
                initWebView();
                mlocationClient.stopLocation();
            }
        }
    }

    /**
     * Uses this activity as the listener in high-accuracy mode; updates repeat every 2000 ms until
     * onLocationChanged stops them.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    /**
     * Location is started when any requested permission is granted: onGranted gets the granted
     * ones, and a denial of the others also shows a toast. With location itself denied no fix
     * comes, so the page does not load.
     */
    private void getPhoneStats() {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((activity, shouldRequest) -> {
                    // The rationale dialog receives the request callback and uses it to continue
                    // or cancel the permission request.
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The message depends on whether any permission was denied permanently;
                        // this branch only shows a toast, and location starts only from onGranted.
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                })
                .request();
    }

    private void initData() {
        // Both flags default to false when the extra is missing, so an intent without extras takes
        // the VIP payment branch.
        payBook = getIntent().getBooleanExtra("payBook", false);
        isPayFinish = getIntent().getBooleanExtra("isPayFinish", false);
        if (isPayFinish) {
            callBackUrl = getIntent().getStringExtra("callBackUrl");
        } else {
            orderNum = getIntent().getStringExtra("orderNum");
        }
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
    }

    /**
     * isPayFinish takes priority and loads the callback URL unchanged. Otherwise the order number
     * is appended to a base URL: with payBook true and orderNum "A1", the result is the book
     * payment base URL followed by "A1".
     */
    private void initWebView() {
        String url;
        if (isPayFinish) {
            url = callBackUrl;
        } else {
            if (payBook) {
                url = xmlUrlBean.getConfig().getWeburl().getBook_order_pay_url() + orderNum;
            } else {
                url = xmlUrlBean.getConfig().getWeburl().getVip_order_pay_url() + orderNum;
            }
        }
        LogUtils.e(url);
        WebSettings webSetting = wvPay.getSettings();

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes each load fetch from the network, so a reload does not show a stored
        // copy of the payment page.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        // The default agent string gets " Version:<app version name>; Name:<app name>;" appended,
        // which the page receives with each request.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " Version:" + AppUtils.getAppVersionName() + "; Name:" + AppUtils.getAppName() + ";");
        webSetting.setAppCacheEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        wvPay.setWebChromeClient(new WebChromeClient());
        wvPay.setWebViewClient(new CustomWebViewClient());
        // The cookie is set before loadUrl so the first request to the URL already carries the
        // longitude and latitude.
        WebviewUtil.setWebCookie(this, url, lng, lat);

        wvPay.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location may still run when the screen closes before a fix.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Back finishes the screen instead of stepping back through WebView history; returning false
     * leaves the event unconsumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // leftButton is the TopBar's back button, whose listener initTopBar sets to this activity.
        if (v.getId() == R.id.leftButton) {
            finish();

        }

    }

    /**
     * Links are matched by substring in this order and the first match wins; a URL matching none
     * does nothing here, and because shouldOverrideUrlLoading always returns true it is not loaded
     * either.
     */
    private void webViewUrl(WebView view, String url) {

        if (url.contains("ly://Alipay")) {
            int begin = url.indexOf("?");
            int finish = url.indexOf("&success_url");
            String order_info = url.substring((begin + 1), finish);
            Map<String, String> pathMap = CustomUtils.urlStringToMap(url);
            // Only success_url and iu are URL-decoded before they go to the payment helper; the
            // order info is passed as cut from the URL.
            String decodeSuccess_url = CustomUtils.decodeString(pathMap.get("success_url"));
            String decodeIu = CustomUtils.decodeString(pathMap.get("iu"));
            new AlipayUtils(HomeStartReadBookWebViewPay.this, order_info, decodeSuccess_url, decodeIu).myShopPay();
        } else if (url.contains("ly://Wxpay")) {
            Map<String, String> pathMap = CustomUtils.urlStringToMap(url);
            // The WeChat Pay fields are passed as parsed, without decoding; as with Alipay, only
            // success_url and iu are decoded.
            String appid = pathMap.get("appid");
            String mpackage = pathMap.get("package");
            String noncestr = pathMap.get("noncestr");
            String partnerid = pathMap.get("partnerid");
            String prepayid = pathMap.get("prepayid");
            String timestamp = pathMap.get("timestamp");
            String sign = pathMap.get("sign");
            String decodeSuccess_url = CustomUtils.decodeString(pathMap.get("success_url"));
            String decodeIu = CustomUtils.decodeString(pathMap.get("iu"));

            WeChatPayUtils weChatPayUtils = new WeChatPayUtils(this, appid, noncestr, mpackage, partnerid, prepayid, timestamp, sign, decodeIu, decodeSuccess_url);
            // Payment starts only when the WeChat client is installed; otherwise a toast is shown
            // and nothing else happens.
            if (weChatPayUtils.isWXInstalled()) {
                weChatPayUtils.pay();
            } else {
                ToastUtils.showLong("未安装微信客户端");
            }
        } else if (url.contains("ly://CloseNowPageToHomePage")) {
            // The home screen is started before the stack is cleared; killAllActivity also closes
            // this screen, which setContentView registered.
            startActivity(new Intent(this, BaseFragmentActivity.class));
            ActivityStackManager.getInstance().killAllActivity();
        } else if (url.contains("ly://CloseNowPageRefreshPrevPage")) {
            // Only finishes this screen, returning to the one below it.
            finish();
        } else if (url.contains("ly://LoginAndToWebView")) {
            // Opens login on top of this screen without finishing it.
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        }
    }


    /**
     * Ties page loading to a loading dialog and routes every navigation through webViewUrl.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // No dialog is attached to a screen that is already closing; each page start stores
            // its dialog in the shared field.
            if (!isFinishing()) {
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(HomeStartReadBookWebViewPay.this);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses the dialog stored by the latest onPageStarted.
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            webViewUrl(view, request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any certificate error cancels the load, so such a page is not shown.
            sslErrorHandler.cancel();
        }
    }

    /**
     * Pushes the top bar below the status bar by the bar's height; the cast requires the top bar's
     * parent to be a LinearLayout.
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        String typeFuncName = "支付";

        topbar.getTitleButton().setText(typeFuncName);
        topbar.OnLeftButtonClickListener(this);
    }

}
