/*
 * Hosts a pull-to-refresh web page for the video tab, plus native buttons for uploading a video
 * and opening the user's own videos. The page URL arrives in the fragment arguments. Once the view
 * is bound, initView reads the stored URL config and the inner WebView, and initData loads the
 * login token and styles the status bar. A worker thread then posts to the main-thread handler,
 * which builds the CustromRefreshWebView with this fragment as delegate, so onLoad sets
 * pull-to-refresh for each loaded URL. The upload flow checks login and storage permission, shows
 * a bottom dialog, picks a gallery video and passes its URI to the upload screen.
 */
package com.sylerex.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.mine.account.CustromRefreshWebView;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.video.FindPlayVideoUploadActivity;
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

import java.util.List;
import java.util.Map;

public class HomeVedioWebviewFragment extends BaseFragment implements AMapLocationListener, CustromRefreshWebView.Delegate, View.OnClickListener {
    @BindView(R.id.wv_veido_web)
    PullToRefreshWebView mPullRefreshWebView;
    /**
     * Inner WebView of the pull-to-refresh wrapper, taken in initView once the views are bound.
     */
    private WebView webView;
    /**
     * Page address read from the "url" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    private String url;
    private SweetAlertDialog sweetAlertDialog;
    @BindView(R.id.ll_home_top_bar)
    LinearLayout llHomeTopBar;
    private Unbinder unbinder;
    private CustromRefreshWebView wv;
    /**
     * Token from the stored login record, handed to the web wrapper; keeps its initial empty value
     * when no record can be read.
     */
    private String Logintoken;
    @BindView(R.id.img_tab_vedio_right_input)
    ImageView imgTabVedioInput;
    @BindView(R.id.img_tab_vedio_left_mine)
    ImageView imgTabVedioLeftMore;
    /**
     * Stored URL configuration; the my-video button reads its web address from it.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * Upload dialog currently on screen, kept here so dismissDialogs can close it when one of the
     * dialog's own buttons is tapped.
     */
    private Dialog dialog;
    private CookieManager cookieManager;
    public AMapLocationClient mlocationClient;
    /**
     * Last coordinates from onLocationChanged; they stay 0 until a fix with error code 0 arrives.
     */
    private double lng = 0D;
    private double lat = 0D;
    private String urlStr = "";
    /**
     * Bound to the looper of the thread that creates the fragment, so case 0 builds the web
     * wrapper there and not on the worker thread started by ThreadRun.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Passes the page URL, login token and this fragment as Delegate, so the
                    // wrapper's load callbacks reach the onLoad override below.
                    wv = new CustromRefreshWebView(getActivity(), mPullRefreshWebView, url, "https://app.reading.example/", "reading.example", 12D, 12D, Logintoken, HomeVedioWebviewFragment.this);
                    break;
                }
            }
        }
    };
    /**
     * Static, so every instance shares the listener and the latest newInstance call overwrites it.
     */
    static ShowHideBottomView showHideBottomViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_vedio__detail_web_views, container, false);
        // Binding must happen before initView, which reads mPullRefreshWebView and llHomeTopBar;
        // the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The URL goes into the arguments and is read back in onCreate, while the listener is stored
     * in the static field instead of the Bundle.
     */
    public static HomeVedioWebviewFragment newInstance(String url, ShowHideBottomView showHideBottomView) {
        HomeVedioWebviewFragment fragment = new HomeVedioWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        showHideBottomViews = showHideBottomView;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    public void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // Needs the bound wrapper view, so this runs only after onCreateView.
        webView = mPullRefreshWebView.getRefreshableView();
        initData();
    }

    private void initData() {
        // The token must be loaded before ThreadRun, because the handler passes Logintoken to the
        // wrapper.
        Logintoken = getLoginToken();
        setStatusBarInfo();
        ThreadRun(0);
    }

    /**
     * Sends a message from a new thread to the handler; msg.what keeps its default of 0 for any i,
     * so every call reaches case 0, and the strings are never read.
     */
    public void ThreadRun(int i, String... strings) {
        //使用多线程
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                if (i == 0) {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Reads the token from the stored login record; any Throwable, including one from a null
     * record, leaves id at its initial value.
     */
    private static String getLoginToken() {
        String id = "";
        try {
            LoginUserInfoBean selUserInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
            id = selUserInfo.getLoginToken();
        } catch (Throwable throwable) {

        }
        return id;
    }

    //获取到定位
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only results with error code 0 update lat and lng; null or failed results keep the
        // previous values.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();//获取纬度
                lng = aMapLocation.getLongitude();//获取经度
                LogUtils.e(lat + " " + lng);
            }
        }
    }

    private void setStatusBarInfo() {
        // Moves the top bar down by the status bar height so the status bar does not cover it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llHomeTopBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.topMargin = BarUtils.getStatusBarHeight();// 顶部留出状态栏高度

        llHomeTopBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        BarUtils.setStatusBarColor(getActivity(), Color.parseColor("#FE4967"));
    }

    public AMapLocationClientOption mLocationOption = null;

    /**
     * Asks for high-accuracy fixes every 2000 ms, delivered to onLocationChanged through this
     * fragment as listener.
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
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

    private void getPhoneStats() {
        // Requests location and storage permissions; location updates start only in onGranted, and
        // any denial just shows a toast.
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                         @NonNull List<String> permissionsDenied) {
                        ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                    }
                })
                .request();
    }

    /**
     * Sets up the page with JavaScript, DOM storage, no cache and an app-tagged user agent, and
     * installs CustomWebViewClient. The cookie with the current coordinates is written before
     * loadUrl so the first request carries it.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：
        webSettings.setDomStorageEnabled(true);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        // 设置标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Version:" + AppUtils.getAppVersionName() + "; Name:" + AppUtils.getAppName() + ";");
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置是否显示放大缩小按钮
        webSettings.setBuiltInZoomControls(false);
        //js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        // Mixed content mode only exists from Lollipop onward, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合加载 HTTP 与 HTTPS 内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient());
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        webView.setWebViewClient(customWebViewClient);
        WebviewUtil.setWebCookie(getActivity(), url, lng, lat);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Runs after the views are unbound and asks WebviewUtil to clear the web cookies for this
        // activity.
        WebviewUtil.removeAllCookie(getActivity());
    }

    /**
     * Called by the web wrapper with each loaded URL. URLs that contain "https:" leave
     * pull-to-refresh unchanged. Other URLs get it only when their isRefresh query value is "1".
     * For example, page?isRefresh=1 enables it and page?isRefresh=0 disables it.
     */
    @Override
    public void onLoad(String url) {
        if (url.contains("https:")) {
            return;
        }
        String[] number = url.split("[?]");
        mPullRefreshWebView.setPullToRefreshEnabled(true);
        if (number.length > 0) {
            Map<String, String> stringStringMap = CustomUtils.urlStringToMap(url);
            //判断是否需要刷新
            String isRefresh = stringStringMap.get("isRefresh");
            if (isRefresh != null && isRefresh.equals("1")) {
                mPullRefreshWebView.setPullToRefreshEnabled(true);
            } else {
                mPullRefreshWebView.setPullToRefreshEnabled(false);
            }
        } else {
            mPullRefreshWebView.setPullToRefreshEnabled(false);
        }
    }

    /**
     * Shows the shared loading dialog while a page loads, handles every link in code instead of
     * letting the WebView follow it, and cancels pages with certificate errors.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A finishing activity cannot host a new dialog, so the loading dialog is not shown.
            if (getActivity().isFinishing()) {
                return;
            }
            sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(getActivity());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the dialog stored by onPageStarted; the cookie read after it is only logged.
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
            cookieManager = CookieManager.getInstance();
            String CookieStr = cookieManager.getCookie(url);
            LogUtils.e(CookieStr);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the WebView from loading the link itself; only links with the
            // login scheme lead anywhere, through webViewUrl.
            webViewUrl(view, request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }
    }

    /**
     * Opens the native login screen when the link contains the login scheme; any other link is
     * ignored.
     */
    private void webViewUrl(WebView view, String url) {
        if (url.contains("ly://LoginAndToWebView")) {
            startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two buttons of the upload dialog, which register this fragment as their
        // listener in showUploadVideoDialog.
        switch (view.getId()) {
            case R.id.tv_close_dialog:
                dismissDialogs();
                break;
            case R.id.tv_open_gallery:
                // The gallery pick is answered in onActivityResult under request code 2.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("oneshot", 0);
                intent.putExtra("configchange", 0);
                Uri url = Uri.parse(PathUtils.getExternalMoviesPath());
                // setDataAndType replaces the content URI given to the constructor with the
                // external movies path and sets a video MIME type.
                intent.setDataAndType(url, "video/*");
                startActivityForResult(intent, 2);
                //关闭dialog
                dismissDialogs();
                break;
        }
    }

    /**
     * Only request code 2 is handled, so the result from the upload screen (code 3) is ignored. A
     * picked video goes to the upload screen when a login record exists; otherwise the user is
     * sent to login and the choice is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
                    if (loginUserInfoBean == null) {
                        //跳转到登录页面
                        startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                    } else {
                        //跳转到上传页面
                        startActivityForResult(new Intent(getActivity(), FindPlayVideoUploadActivity.class).putExtra("uri", uri.toString()), 3);

                    }
                }
                break;
        }
    }

    /**
     * Clearing the field after dismissing lets a later dialog take its place; with no dialog
     * showing, nothing happens.
     */
    private void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Both buttons need a stored login record and send the user to the login screen instead when
     * it is missing.
     */
    @OnClick({R.id.img_tab_vedio_right_input, R.id.img_tab_vedio_left_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tab_vedio_right_input:
                LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
                if (loginUserInfoBean == null) {
                    //跳转到登录页面
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                    return;
                }
                //动态添加权限
                if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
                    getPhoneStatus();
                } else {
                    showUploadVideoDialog();
                }
                break;
            case R.id.img_tab_vedio_left_mine:
                LoginUserInfoBean userInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
                if (userInfoBean == null) {
                    //跳转到登录页面
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                    return;
                }
                //跳转到我的视频页面
                startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMy_vedio()));
                break;
        }
    }

    /**
     * Shows the upload dialog only after both storage permissions are granted; a permanent denial
     * gets a different toast from an ordinary one.
     */
    private void getPhoneStatus() {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        showUploadVideoDialog();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                         @NonNull List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                })
                .request();
    }

    private void showUploadVideoDialog() {
        // Inflated without a parent because the dialog becomes its container.
        View inflate = View.inflate(getActivity(), R.layout.layout_find_upload_video_dialog, null);
        TextView tvOpenGallery = inflate.findViewById(R.id.tv_open_gallery);
        TextView tvCloseDialog = inflate.findViewById(R.id.tv_close_dialog);
        tvCloseDialog.setOnClickListener(this);
        tvOpenGallery.setOnClickListener(this);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(inflate);
        // A transparent background with bottom gravity makes the dialog sit as a sheet at the
        // bottom of the screen.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are changed after show, stretching the dialog to full width with
        // content height and no padding.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
        // Stored last so dismissDialogs and the dialog's buttons act on this instance.
        this.dialog = dialog;
    }
}
