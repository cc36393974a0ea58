/*
 * Fragment that shows a web page in a pull-to-refresh web view, taking its address from the "url"
 * argument. After the view is created, it reads the config and login token and pushes the top bar
 * below the status bar. A worker thread then posts a message to a main-thread handler, which
 * builds a CustromRefreshWebView with this fragment as its delegate. Each onLoad callback switches
 * pull-to-refresh by the "isRefresh" query value and sets the title to the part of the URL before
 * "?". Further helpers ask for location and storage permissions, track coordinates from AMap, and
 * set up a plain WebView whose cookies carry those coordinates.
 */
package com.sylerex.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.sylerex.app.activity.mine.account.CustromRefreshWebView;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.ShowHideBottomView;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.sylerex.app.widgetview.TopBar;

import java.util.List;
import java.util.Map;

/**
 * AMapLocationListener delivers coordinates to onLocationChanged, and
 * CustromRefreshWebView.Delegate delivers loaded URLs to onLoad.
 */
public class HomeMarkWebviewFragment extends BaseFragment implements AMapLocationListener , CustromRefreshWebView.Delegate {
    private String url;
    private Unbinder unbinder;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.wv_veido_web)
    PullToRefreshWebView mPullRefreshWebView;
    private WebView webView;
    /**
     * Both are 0 until the first successful fix, so a cookie set before that carries 0,0.
     */
    private double lng=0,lat=0;
    /**
     * Shown in onPageStarted and dismissed in onPageFinished; only the latest dialog is held.
     */
    private SweetAlertDialog sweetAlertDialog;
    private String urlStr = "";
    private CookieManager cookieManager;
    private CustromRefreshWebView wv;
    private XmlUrlBean xmlUrlBean;
    /**
     * Static, so each newInstance call replaces the single listener shared by every instance of
     * this fragment.
     */
    static ShowHideBottomView showHideBottomViews;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_vedio__detail_web_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The URL travels in the arguments bundle, which survives recreation, while the listener goes
     * only into the static field.
     */
    public static HomeMarkWebviewFragment newInstance(String url, ShowHideBottomView viewHideBottomViews) {
        HomeMarkWebviewFragment fragment = new HomeMarkWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        showHideBottomViews =viewHideBottomViews;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and is passed on as null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    public void initView() {
        xmlUrlBean=RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // The inner WebView of the pull-to-refresh container; initWebView configures and loads
        // this view.
        webView = mPullRefreshWebView.getRefreshableView();
        initData();
    }

    private String Logintoken;
    /**
     * The token is read before ThreadRun, because the handler passes it to CustromRefreshWebView
     * when the message arrives.
     */
    private void initData() {
        Logintoken =getLoginToken();
        setStatusBarInfo();
        ThreadRun(0);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * web view is built there rather than on the worker thread.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Creates the refreshing web view with the page URL, the base address and
                    // domain, the login token, and this fragment as delegate, so onLoad calls come
                    // back here.
                    wv =new CustromRefreshWebView(
                            getActivity(),
                            mPullRefreshWebView,
                            url,
                            "https://app.bookapp.example/",
                            "bookapp.example",
                            12,
                            12,
                            Logintoken,
                            HomeMarkWebviewFragment.this);
                    break;
            }
        }
    };


    /**
     * The thread only sends a message. A flag other than 0 leaves what at its default of 0, so it
     * reaches the same case.
     */
    public void ThreadRun(final int flag, final String... args) {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                switch (flag) {
                    case 0:
                        msg.what = 0;
                        break;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Catching Throwable turns any lookup failure, such as no stored login record, into an empty
     * token.
     */
    private static String getLoginToken() {
        try {
            return RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Null results and non-zero error codes are ignored, so the last good coordinates, or 0,0, are
     * kept.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                LogUtils.e(lat + " " + lng);
            }
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts high-accuracy AMap positioning with a 2000 ms interval; each fix is delivered to
     * onLocationChanged.
     */
    private void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    /**
     * Asks for fine and coarse location plus storage read and write. If the user is to be told
     * why, a rationale dialog appears first. Granting starts location updates, and denying shows a
     * long toast.
     */
    private void getPhoneStats() {

        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                    }
                }).request();

    }

    /**
     * Configures the inner WebView with no caching, DOM storage, JavaScript and viewport support.
     * The cookie with the current coordinates is set before loadUrl, so the first request already
     * carries it.
     */
    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置字符集编码
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // Appends " Version:<app version>; Name:<app name>;" to the default user agent, so pages
        // can identify the app.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " Version:" + AppUtils.getAppVersionName() + "; Name:" + AppUtils.getAppName() + ";");//设置用户代理
        mWebSettings.setSupportZoom(true);//是否支持缩放
        mWebSettings.setBuiltInZoomControls(false);//是否使用内置缩放机制
        mWebSettings.setJavaScriptEnabled(true);
        //设置是否支持viewport属性，默认值 false
        //页面通过`<meta name="viewport" ... />`自适应手机屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        WebviewUtil.setWebCookie(getActivity(),url,lng,lat);
        webView.loadUrl(url);
    }


    /**
     * Clears the view bindings made in onCreateView and removes all WebView cookies for the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        WebviewUtil.removeAllCookie(getActivity());
    }


    /**
     * URLs containing "https:" leave the state unchanged. For others, such as
     * "page?isRefresh=1&a=2", pull-to-refresh is enabled and the title becomes "page". Without
     * isRefresh, or with any value other than "1", refresh is disabled. The first enable call is
     * always overridden by the isRefresh branch.
     */
    @Override
    public void onLoad(String url) {
        if (url.contains("https:")){
        }else {
            String[] split = url.split("[?]");
            if (split.length > 0){
                mPullRefreshWebView.setPullToRefreshEnabled(true);
                Map<String, String> stringStringMap = CustomUtils.urlStringToMap(url);
                String isRefresh = stringStringMap.get("isRefresh");
                if (isRefresh!=null && isRefresh.equals("1")){
                    mPullRefreshWebView.setPullToRefreshEnabled(true);
                }else {
                    mPullRefreshWebView.setPullToRefreshEnabled(false);
                }

            }else {
                mPullRefreshWebView.setPullToRefreshEnabled(false);
            }
            initTopBar(split[0]);
        }
    }


    private void webViewUrl(WebView view, String address) {
        if (address.contains("ly://LoginAndToWebView")){
            startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Skips showing the loading dialog while the hosting activity is finishing.
            if (!getActivity().isFinishing()){
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(getActivity());
            }
        }

        @Override
        public void onPageFinished(@NonNull WebView view, String url) {
            super.onPageFinished(view, url);
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
            // Logs the cookies the WebView holds for the finished URL.
            cookieManager = CookieManager.getInstance();
            String cookieStr = cookieManager.getCookie(url);
            LogUtils.e(cookieStr);
        }

        /**
         * Returning true stops the WebView from loading any navigated URL itself, so only the
         * login scheme leads anywhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            webViewUrl(view, url);
            return true;
        }


        /**
         * Cancelling aborts the load on any certificate error instead of proceeding.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }



    /**
     * Adds the status bar height as top margin. The cast requires the top bar's parent to be a
     * LinearLayout.
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * Sets the title text and applies the com_bg color to the top bar's root layout.
     */
    private void initTopBar(String title) {
        topbar.getTitleButton().setText(title);
        topbar.getLlTopbarRoot().setBackgroundColor(getResources().getColor(R.color.com_bg));
    }
}
