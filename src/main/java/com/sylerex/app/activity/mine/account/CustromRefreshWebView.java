/*
 * Wraps a pull-to-refresh WebView so that pages can drive native screens. The constructor
 * configures the view, seeds domain-scoped cookies (including the stored login token) and starts
 * the first load through HandlerRefreshWebView. Every navigation the page attempts is caught by
 * CustromClient and passed to WebViewUrlDone, which matches markers in the URL to open login,
 * sign-in, share, payment, video, book or VIP screens, close the activity, or reload in place
 * after refreshing cookies. Cookies are copied both ways through the static
 * AsyncHttpRequest.preCookieMap, which is shared with the app's HTTP layer. File-chooser callbacks
 * from the page are parked in static fields of HomeBannerWebviewActivity and answered by activity
 * results with request codes 1, 2 and 3, so the hosting activity must route those results back.
 * Server replies for the video list and the share statistics come back through the
 * RequestServerCallBack methods and are told apart by requestCode.
 */
package com.sylerex.app.activity.mine.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.AppConstants;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.openvip.MineAccountOpenVipDetailActivity;
import com.sylerex.app.activity.mine.signin.MineAccountSignInActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.AsyncHttpRequest;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.AlipayUtils;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.util.WeChatPayUtils;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.SelectDialog;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class CustromRefreshWebView implements RequestServerCallBack {
    Activity activitywebview;
    LinearLayout noNetWorkView;
    //底部索引
    private int footerIndex = 0;
    //本地请求页面
    private String localUrl=null;
    //是否进行请求
    private Boolean busy = false;
    //发送cookie
    private String cookieInfo = "";
    private CookieManager cookieManager;
    /**
     * Holds loginToken, lng and lat as strings. The same map is handed to every
     * HandlerRefreshWebView, so values put here by CookieManagerWebView reach each later page
     * load.
     */
    private HashMap cookieMap = new HashMap();
    Delegate delegate;
    private double lng, lat;
    /**
     * Starts as the constructor argument but is overwritten by the stored login token whenever a
     * LoginUserInfoBean record exists.
     */
    private String token;
    /**
     * Built as "." plus the constructor's domain, so "example.com" becomes ".example.com" and the
     * cookies cover its subdomains too.
     */
    private String cookieDomain = null;
    public String baseUrl = null;
    PullToRefreshWebView pr_mv;
    CustromClient wc = new CustromClient();
    private String userAgentMessage = null;
    String htmlContents = null ;
    //分享数据
    UMWeb umWeb;
    /**
     * sharemsg is taken from the last OpenShare URL and sent later by shareDetail once a share
     * succeeds.
     */
    private String urls,sharemsg;
    private SweetAlertDialog sweetAlertDialog;
    private XmlUrlBean xmlUrlBean;
    /**
     * Set to 1 before the video-list request and to 2 before the share-statistics request. Success
     * reads it to decide how to handle a reply, so it must be assigned before each request goes
     * out.
     */
    private int  requestCode;
    /**
     * Runs when the user picks a platform on the share board opened by the OpenShare branch. It
     * shares whatever umWeb that branch last built. A null platform does nothing.
     */
    private ShareBoardlistener shareBoardlistener = (snsPlatform, share_media) -> {

        if (share_media != null) {
            new ShareAction(activitywebview)
                    .setPlatform(share_media).withMedia(umWeb).
                    setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                            ToastUtils.showLong("分享成功");
                            //请求分享数据统计接口
                            shareDetail();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showLong(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showLong("取消分享");
                        }
                    }).share();
        }
    };
    /**
     * Order matters here: wv must be taken from pr_mv before any settings are applied, and
     * cookieDomain must be set before CookieManagerWebView, which uses it. setCookies runs after
     * that, so preCookieMap already holds the cookies read back from the WebView.
     */
    public CustromRefreshWebView(Activity activitywebview, PullToRefreshWebView pr_mv,
                                 String localUrl, String baseUrl, String domain,
                                 double lng, double lat, String token, Delegate delegate) {
        this.pr_mv = pr_mv;
        this.wv = this.pr_mv.getRefreshableView();
        this.delegate = delegate;
        this.lng = lng;
        this.lat = lat;
        this.token = token;
        this.activitywebview = activitywebview;
        this.baseUrl = baseUrl;

        // The app version is appended to the WebView's default user agent, so pages and the loader
        // (which receives userAgentMessage) can recognise requests from the app.
        String app = " kaiqidushuapp/" + AppUtils.getAppVersionName();
        this.userAgentMessage = wv.getSettings().getUserAgentString() + app;
        wv.getSettings().setUserAgentString(userAgentMessage);

        this.cookieDomain = "." + domain;
        cookieManager = this.CookieManagerWebView(this.activitywebview);

        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBuiltInZoomControls(false);  //不显示放大缩小

        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setUseWideViewPort(true);
        // The database and app-cache files go into a "webviewUrl" folder under the app's private
        // files directory.
        String fileDir = this.activitywebview.getFilesDir().getAbsolutePath() + "/webviewUrl";
        wv.getSettings().setDatabasePath(fileDir);
        wv.getSettings().setAppCachePath(fileDir);
        wv.getSettings().setAppCacheEnabled(true);
        wv.setWebViewClient(this.wc);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.setWebChromeClient(new MyWebChromeClient());
        //屏蔽长按
        wv.setOnLongClickListener(v-> true);

        // Read once here. Its API URLs are used later by getCurrentUserVideoList and shareDetail.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        this.localUrl = localUrl;
        setCookies(cookieManager);
        CookieSyncManager.getInstance().sync();
        // The first page load goes through the same loader as later in-place navigations, not
        // through wv.loadUrl.
        RequestUrlData(localUrl);
    }


    /**
     * Writes every entry of the shared preCookieMap into the WebView cookie store under
     * cookieDomain. A null key or value becomes an empty string. For example, the entry
     * loginToken→abc becomes "loginToken=abc;domain=.example.com".
     */
    private void setCookies(CookieManager cookieManager) {
        if (AsyncHttpRequest.preCookieMap.size() > 0) {
            Iterator iterator = AsyncHttpRequest.preCookieMap.entrySet().iterator();
            if (iterator == null) {
                return;
            }
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // A null entry stops the copy at that point, so any entries after it are not
                // written.
                if (entry == null) {
                    return;
                }

                String key = "";
                if (entry.getKey() != null) {
                    key = entry.getKey().toString();
                }
                String value = "";
                if (entry.getValue() != null) {
                    value = entry.getValue().toString();
                }
                String cookieVelue = key + "=" + value+";domain="+cookieDomain;
                cookieManager.setCookie(cookieDomain, cookieVelue);
            }
        }
    }

    /**
     * Passes the string straight to loadUrl, so a "javascript:" URL runs script in the current
     * page.
     */
    public void runJs(String urls) {
        wv.loadUrl(urls);
    }

    public String getTitle() {
        return wv.getTitle();
    }

    public String getUrls() {
        return wv.getUrl();
    }

    public WebView getWebview() {
        return this.wv;
    }

    private WebView wv;

    /**
     * Sets the loginToken cookie for cookieDomain, reads back the full cookie string for that
     * domain and copies each name/value pair into preCookieMap. It then records lng and lat in
     * cookieMap. The constructor, the in-place branch of WebViewUrlDone and reRefreshWebView all
     * call it, so the token is refreshed on each of those paths.
     */
    private CookieManager CookieManagerWebView(Activity activity) {
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) != null) {
            token = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken();
        }
        String message = "loginToken=" + token + ";domain=" + cookieDomain;
        cookieMap.put("loginToken",token);
        cookieManager.setCookie(cookieDomain, message);
        String cookie = cookieManager.getCookie(cookieDomain);

        //将WebView中的cookie保存到请求cookie表
        if (cookie != null) {
            // A cookie string such as "a=1; loginToken=abc" splits into "a=1" and "
            // loginToken=abc", giving the trimmed keys a and loginToken. A piece with no '=' is
            // stored with an empty value.
            String[] cookies = cookie.split("[;]");
            for (int j = 0; j < cookies.length; j++) {
                String[] cookiemsg = cookies[j].split("[=]");
                String key = cookiemsg[0].toString().trim();
                String msg = "";
                if (cookiemsg.length > 1) {
                    msg = cookiemsg[1].toString().trim();
                }
                AsyncHttpRequest.preCookieMap.put(key, msg);
            }
        }

        //经纬度参数
        cookieMap.put("lng", Double.toString(lng));
        cookieMap.put("lat",Double.toString(lat));
        return cookieManager;
    }


    private void WebViewUrlDone(WebView view, String urls) {
        if (urls.contains("ly://LoginAndToWebView")) {
            //网页跳进登录页面
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                // If a user is already logged in, this marker does nothing apart from the busy
                // reset at the end.
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
            }
        }else if (urls.startsWith("tel:")) {
            urls = urls.replace("//", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
            activitywebview.startActivity(intent);
        }else if(urls.contains("ly://OpenSignIn")){
            //跳进签到页面
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));

            } else {
                ActivityUtils.startActivity(new Intent(activitywebview, MineAccountSignInActivity.class));
            }
        }else if(urls.contains("ly://OpenInvite")){
            //跳进邀请页面
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(activitywebview, MineAccountInvitationActivity.class));
            }
        }else if (urls.contains("ly://OpenShare")) {
            //分享
            Map<String, String> urlmap = CustomUtils.urlStringToMap(urls);
            // The share fields are URL-decoded. The image URL becomes a network UMImage thumbnail
            // and the board shows three fixed platforms.
            String url = CustomUtils.decodeString(urlmap.get("url"));
            String title = CustomUtils.decodeString(urlmap.get("title"));
            String content = CustomUtils.decodeString(urlmap.get("content"));
            String image = CustomUtils.decodeString(urlmap.get("image"));
            sharemsg =  CustomUtils.decodeString(urlmap.get("sharemsg"));
            UMImage umImage = new UMImage(activitywebview, image);//网络图片
            umWeb = new UMWeb(url);
            umWeb.setTitle(title);//标题
            umWeb.setThumb(umImage);  //缩略图
            umWeb.setDescription(content);//描述
            new ShareAction(activitywebview)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                    .setShareboardclickCallback(shareBoardlistener)
                    .open();
        } else if (urls.contains("ly://Alipay")) {
            int start = urls.indexOf("?");
            int end = urls.indexOf("&success_url");
            String orderInfo = urls.substring(start + 1, end);
            Map<String, String> urlmap = CustomUtils.urlStringToMap(urls);
            String success_url = CustomUtils.decodeString(urlmap.get("success_url"));
            // The failure URL comes from the "iu" parameter, as in the WeChat branch below.
            String failUrl = CustomUtils.decodeString(urlmap.get("iu"));
            AlipayUtils alipayUtils = new AlipayUtils(activitywebview, orderInfo, success_url, failUrl);
            alipayUtils.myShopPay();
        } else if (urls.contains("ly://Wxpay")) {
            //微信支付
            Map<String, String> wxpayment = CustomUtils.urlStringToMap(urls);
            // The signed payment fields are passed exactly as parsed. Only the two redirect URLs
            // are decoded.
            String appid = wxpayment.get("appid");
            String package1 = wxpayment.get("package");
            String noncestr = wxpayment.get("noncestr");
            String partnerid = wxpayment.get("partnerid");
            String prepayid = wxpayment.get("prepayid");
            String timestamp = wxpayment.get("timestamp");
            String sign = wxpayment.get("sign");
            String success_url = CustomUtils.decodeString(wxpayment.get("success_url"));
            String failUrl = CustomUtils.decodeString(wxpayment.get("iu"));

            WeChatPayUtils weChatPayUtils = new WeChatPayUtils(activitywebview, appid, noncestr, package1, partnerid, prepayid, timestamp, sign, failUrl, success_url);
            if (weChatPayUtils.isWXInstalled()) {
                weChatPayUtils.pay();
            } else {
                ToastUtils.showLong("未安装微信客户端");
            }
        } else if (urls.contains("OpenWeiVedioDetail")) {
            //跳转微视频详情
            Map<String, String> urlmap = CustomUtils.urlStringToMap(urls);
            String id = urlmap.get("id");
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
                // This return is the one path that skips the 500 ms busy reset below.
                return;
            } else {
                getCurrentUserVideoList(id);
            }
        } else if (urls.contains("ly://OpenVipBuy")) {
            //跳转至开通VIP会员
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(activitywebview, MineAccountOpenVipDetailActivity.class));
            }

        } else if(urls.contains("ly://OpenBookDetail")){
            //跳进书籍详情页面
            Map<String, String> urlmap = CustomUtils.urlStringToMap(urls);
            String bookId = urlmap.get("id");
            ActivityUtils.startActivity(new Intent(activitywebview, HomeStartReadBookActivity.class).putExtra("bookId",bookId));
        } else if(urls.contains("ly://CloseNowPageToHomePage")){
            //回到首页
            activitywebview.startActivity(new Intent(activitywebview, BaseFragmentActivity.class));
            // The home activity is started before the tracked activity stack is cleared.
            ActivityStackManager.getInstance().killAllActivity();
        } else if(urls.contains("ly://CloseNowPageRefreshPrevPage")){
            activitywebview.finish();
        }else if(urls.contains("ly://CloseNow")){
            //关闭当前页面
            activitywebview.finish();
        } else {
            // Any other URL either opens a fresh HomeBannerWebviewActivity carrying the full URL
            // (when newActivity=1) or is loaded in this view after the cookies are refreshed.
            Map<String, String> stringMap = CustomUtils.urlStringToMap(urls);//newActivity=1 时开启新窗口
            String newActivity = stringMap.get("newActivity");
            if (newActivity != null && newActivity.equals("1")) {
                ActivityUtils.startActivity(new Intent(activitywebview, HomeBannerWebviewActivity.class).putExtra("url", urls));
            }else{
                cookieManager = CookieManagerWebView(activitywebview);
                CookieSyncManager.getInstance().sync();
                //设置cookie
                String msg = cookieManager.getCookie(cookieDomain);
                setCookies(cookieManager);
                // If the cookie store has nothing for cookieDomain, the navigation is dropped and
                // the page stays where it was.
                if (msg == null) return;
                RequestUrlData(urls);
            }
        }

        // After every branch, a daemon timer fires after 500 ms and posts a message to a Handler
        // created on the calling thread, which sets busy back to false on that thread.
        Timer timer = new Timer(true);
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    busy = false;
                }
                super.handleMessage(msg);
            }
        };

        timer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 500);
    }

    /**
     * Copies the named pair into preCookieMap when msg contains "; name=", and otherwise removes
     * that name. A cookie at the very start of the string has no leading "; ", so "loginToken=abc;
     * a=1" with name loginToken takes the remove path.
     */
    private void setCookie(String msg, String name) {
        if (msg.contains("; " + name + "=")) {
            if (msg != null) {
                String[] cookies = msg.split("[;]");
                for (int j = 0; j < cookies.length; j++) {
                    String[] cookiemsg = cookies[j].split("[=]");
                    String key = cookiemsg[0].toString().trim();
                    String msgw = "";
                    if (cookiemsg.length > 1) {

                        msgw = cookiemsg[1].toString().trim();
                    }
                    if (key.equals(name)) {
                        AsyncHttpRequest.preCookieMap.put(key, msgw);
                    }
                }
            }
        } else {
            AsyncHttpRequest.preCookieMap.remove(name);
        }
    }

    /*
     * 更新webview
     * */
    public String RequestUrlData(String urls) {
        // Each call creates a new HandlerRefreshWebView with the current cookie map, user agent,
        // domain, manager, base URL and view. The return value is the htmlContents field as it
        // stands at the moment of the call.
        if (urls == null) return null;
        new HandlerRefreshWebView(this, urls, cookieMap, userAgentMessage, cookieDomain, cookieManager, baseUrl, htmlContents, wv).startThreadRun();
        return htmlContents;
    }
    /**
     * 选择图片
     */
    private void selectImage() {
        // Shows a SelectDialog with default window layout parameters that closes on an outside
        // touch.
        final SelectDialog dialog = new SelectDialog(activitywebview, R.style.Dialog_image);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setAttributes(new WindowManager.LayoutParams());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Refreshes the token cookie and replays preCookieMap into the WebView before reloading. On
     * Lollipop and later it reloads by loading the current URL again, and on older versions it
     * calls reload.
     */
    public void reRefreshWebView(){
        CookieManager cookieManager=this.CookieManagerWebView(activitywebview);
        this.setCookies(cookieManager);
        CookieSyncManager.getInstance().sync();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e("TAG", ""+wv.getUrl());
            wv.loadUrl(wv.getUrl());
        }else{
            wv.reload();
        }
    }

    class CustromClient extends WebViewClient {
        /**
         * The loading dialog shown in onPageStarted is stored in sweetAlertDialog and dismissed
         * here through the same utility.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //请求完成
            RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // No dialog is shown while the activity is finishing, because a dialog cannot be
            // attached to an activity that is going away.
            if(!activitywebview.isFinishing()){
                sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(activitywebview);
            }
        }

        /**
         * Hides the keyboard, then hands the URL to WebViewUrlDone. Returning true means the
         * WebView never follows a link by itself, so every in-place page change goes through
         * RequestUrlData.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //缩小键盘
            InputMethodManager imm = (InputMethodManager) activitywebview.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            WebViewUrlDone(view, url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * On a load error, the failed page is replaced by loading the text Html.fromHtml produces
         * from a blank page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //当此框架的资源无法加载时，通知app
            String errorHtml = "<html><head><meta charset='utf-8' /></head><body></body></html>";
            view.loadUrl("" + Html.fromHtml(errorHtml));
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Implemented by the host, which receives each page title as soon as the WebView reports it.
     */
    public interface Delegate {
        public void onLoad(String title);
    }


//----加载状态

    class MyWebChromeClient extends WebChromeClient {

        /**
         * Titles are forwarded only when a delegate was supplied, so a null delegate is allowed.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (delegate != null) {
                delegate.onLoad(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The pull-to-refresh indicator is cleared only when progress reaches 100.
            if (newProgress == 100) {
                pr_mv.onRefreshComplete();
            }
        }

        /**
         * Alerts are confirmed at once without showing any dialog, so the page's script carries on
         * straight away.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HomeBannerWebviewActivity.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activitywebview.startActivityForResult(Intent.createChooser(i, "选择图片"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            HomeBannerWebviewActivity.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activitywebview.startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
        }

        /**
         * This variant skips the permission request and goes straight to the camera/album choice.
         */
        public void onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HomeBannerWebviewActivity.mUploadMessage = uploadMsg;
            uploadPicture();
        }

        /**
         * On Lollipop and later, returning true means the app owns filePathCallback and must call
         * onReceiveValue, either from the activity result or from the cancel handler in
         * uploadPicture.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            getPhoneStats();
            HomeBannerWebviewActivity.mFilePathCallback = filePathCallback;
            return true;
        }

        /**
         * Asks for camera and storage permissions. When all are granted it opens the upload
         * dialog, and on denial it only shows a toast that differs between permanent and ordinary
         * refusal.
         */
        private void getPhoneStats() {
            PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .rationale((activity, shouldRequest) -> DialogHelper.showRationaleDialog(shouldRequest))
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            uploadPicture();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (!permissionsDeniedForever.isEmpty()) {
                                ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                            } else {
                                ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                            }
                        }
                    }).request();
        }
    }


    /**
     * Cancelling the dialog answers both parked callbacks with null and clears them, which lets
     * the page open a chooser again. The camera button leads to request code 2 and the album
     * button to request code 3.
     */
    public void uploadPicture() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activitywebview);
        alertDialogBuilder.setTitle("请选择图片上传方式");
        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (HomeBannerWebviewActivity.mUploadMessage != null) {
                    HomeBannerWebviewActivity.mUploadMessage.onReceiveValue(null);
                    HomeBannerWebviewActivity.mUploadMessage = null;
                }
                if (HomeBannerWebviewActivity.mFilePathCallback != null) {
                    HomeBannerWebviewActivity.mFilePathCallback.onReceiveValue(null);
                    HomeBannerWebviewActivity.mFilePathCallback = null;
                }
            }
        });
        alertDialogBuilder.setPositiveButton("相机", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                takePhoto();
            }
        });
        alertDialogBuilder.setNegativeButton("相册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chooseAlbumPic();
            }
        });
        alertDialogBuilder.create().show();
    }


    public void takePhoto() {
        // 指定调用相机拍照后照片的储存路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String saveImgFileName = String.valueOf(UUID.randomUUID());
        File file = new File(activitywebview.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                saveImgFileName + "_upload.png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activitywebview, "com.sylerex.app.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // The path is stored globally because a camera started with EXTRA_OUTPUT returns no image
        // in its result, so the result handler has to find the file by this path.
        AppConstants.getInstance().setImagePaths(file.getAbsolutePath());
        activitywebview.startActivityForResult(intent, 2);
    }


    /**
     * Limited to images and answered with request code 3.
     */
    private void chooseAlbumPic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activitywebview.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 3);
    }



    /**查看视频详情*/
    private void getCurrentUserVideoList(String id) {
        // Set before the request so that Success treats the reply as a video list.
        requestCode = 1;
        RequestParams params = new RequestParams();
        params.put("vedioId", id);
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getIndex_vedio_list(), activitywebview);
        request.setInterfaceCode(this);
        request.setShowDialog(false);
        request.request4Get();
    }

    /**
     * The error code is not used. Only the server message is shown as a toast.
     */
    private void detailErrorMessage(String errorcode, String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void Fail(String errorcode, String message, String method) {
        detailErrorMessage(errorcode, message);
    }

    /**
     * Only a video-list reply (requestCode 1) is handled: it opens the player with the parsed list
     * at position 0. A share-statistics reply is ignored.
     */
    @Override
    public void Success(String result) {
        if(requestCode==1){
            ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeanList= GsonUtils.fromJson(result, FindVideoUserVideoListInfoBean.class).getDataList();
            ActivityUtils.startActivity(new Intent(activitywebview, FindPlayVideoActivity.class).putExtra("dataListBean", dataListBeanList)
                    .putExtra("position", 0));
        }

    }

    /**
     * Nothing needs cleanup here because both requests turn the dialog off.
     */
    @Override
    public void Finish() {

    }

    /**分享数据统计*/
    private void shareDetail(){
        // requestCode is set to 2 before the login check, so it changes even when the request is
        // skipped because no user is logged in.
        requestCode = 2;
        RequestParams params = new RequestParams();
        params.put("sharemsg", sharemsg);
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (userInfo == null) {
            return;
        }
        // The token comes from the stored user record rather than from the token field, so the
        // statistics call always uses the current login.
        params.put("loginToken", userInfo.getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getShare_notice(),activitywebview);
        request.setInterfaceCode(this);
        request.setShowDialog(false);
        request.request4Get();
    }
}
