/*
 * Wraps a WebView so that pages are fetched by the app's own HTTP code rather than by WebView
 * navigation, with the login token, location and saved cookies attached. The constructor
 * configures the settings, seeds cookies through CookieManagerWebView and setCookies, then fetches
 * the first URL through RequestUrlData. Every link the page follows is caught by CustromClient and
 * routed by WebViewUrlDone to login, Alipay or WeChat payment, book or video screens, closing
 * actions, a new web screen, or another fetch. Cookies are shared with the network layer through
 * the static AsyncHttpRequest.preCookieMap, which is read and written in both directions.
 */
package com.sylerex.app.activity.mine.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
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
import com.sylerex.app.util.WeChatPayUtils;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CustromWebView implements RequestServerCallBack {

    private WebView wv;
    LinearLayout noNetWorkView;
    /**
     * Installed as the WebView's client in the constructor; its shouldOverrideUrlLoading is the
     * entry point for every link the page follows.
     */
    CustromClient wc = new CustromClient();

    private String urls;
    Delegate delegate;

    private int footerIndex = 0;
    private String localUrl = null;
    /**
     * Set back to false 500 ms after each URL routed by WebViewUrlDone.
     */
    private Boolean busy = false;
    private String cookieInfo = "";
    /**
     * Extra values sent as cookies with each page fetch: loginToken, lng and lat, all filled by
     * CookieManagerWebView.
     */
    private HashMap cookieMap = new HashMap();
    /**
     * Stored with a leading dot, so a domain d passed to the constructor becomes .d, which covers
     * its subdomains.
     */
    private String cookieDomain = null;
    public String baseUrl = null;
    private String userAgentMessage = null;
    /**
     * Handed to each fetcher and returned by RequestUrlData.
     */
    String htmlContents = null;
    private CookieManager cookieManager;
    private String token;
    final Activity activitywebview;
    private double lat;
    private double lng;
    private XmlUrlBean xmlUrlBean;

    public CustromWebView(Activity activitywebview, WebView wv, String localUrl, String baseUrl, String cookieDomain, double lng, double lat, String token, Delegate delegate) {
        this.wv = wv;
        this.delegate = delegate;
        this.lng = lng;
        this.lat = lat;
        this.token = token;
        this.activitywebview = activitywebview;
        this.baseUrl = baseUrl;
        // Appends a space, a product token and the app version name to the WebView's default user
        // agent; the same string is later given to the app's own fetcher.
        String customUserAgent = " readerapp/" + AppUtils.getAppVersionName();
        this.userAgentMessage = this.wv.getSettings().getUserAgentString() + customUserAgent;
        this.wv.getSettings().setUserAgentString(this.userAgentMessage);
        // Must be assigned before CookieManagerWebView runs, because that method builds the
        // loginToken cookie from cookieDomain and token, both already set at this point.
        this.cookieDomain = "." + cookieDomain;
        this.cookieManager = CookieManagerWebView(activitywebview);
        this.wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.wv.getSettings().setJavaScriptEnabled(true);
        this.wv.getSettings().setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes the WebView bypass its HTTP cache for anything it loads itself.
        this.wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.wv.getSettings().setDomStorageEnabled(true);
        this.wv.getSettings().setDatabaseEnabled(true);
        this.wv.getSettings().setUseWideViewPort(true);
        // The database and the app cache share one directory under the app's private files
        // directory.
        String appCachePath = this.activitywebview.getFilesDir().getAbsolutePath() + "/webviewUrl";
        this.wv.getSettings().setDatabasePath(appCachePath);
        this.wv.getSettings().setAppCachePath(appCachePath);
        this.wv.getSettings().setAppCacheEnabled(true);

        this.wv.setWebViewClient(wc);
        this.wv.getSettings().setJavaScriptEnabled(true);
        this.wv.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets an HTTPS page load some HTTP resources; the setting exists only
        // from Lollipop on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.wv.setWebChromeClient(new MyWebChromeClient());

        //长按内容无菜单
        this.wv.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Holds the configured API URLs; getVideoDetail reads the video detail endpoint from it,
        // so this record must be stored before a video link is tapped.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        this.localUrl = localUrl;
        // Order matters: CookieManagerWebView has already merged the WebView's existing cookies
        // into preCookieMap, and this call pushes the whole map back into the WebView before the
        // sync and the first fetch.
        this.setCookies(cookieManager);
        CookieSyncManager.getInstance().sync();
        // The first page goes through the app's own client, not wv.loadUrl.
        RequestUrlData(localUrl);
    }

    //设置Cookies
    private void setCookies(CookieManager cookieManager) {
        // Copies every entry of the shared preCookieMap into the WebView cookie store for
        // cookieDomain, as key=value;domain=cookieDomain. An empty map writes nothing.
        if (AsyncHttpRequest.preCookieMap.size() > 0) {
            Iterator<Map.Entry<String, String>> it = AsyncHttpRequest.preCookieMap.entrySet().iterator();
            if (it == null) return;
            while (it.hasNext()) {
                Map.Entry it_value = it.next();
                // A null entry ends the copy early, and the entries after it are not written.
                if (it_value == null) return;
                String key = "", value = "";
                // A null key or value is written as an empty string.
                if (it_value.getKey() != null) key = it_value.getKey().toString();
                if (it_value.getValue() != null) value = it_value.getValue().toString();
                String theCookie = key + "=" + value + ";domain=" + cookieDomain;
                cookieManager.setCookie(cookieDomain, theCookie);//把cookies存入webview，自动发送cookie到服务器
            }
        }

    }

    public interface Delegate {
        void onLoad(String title);
    }

    //运行配置文件js
    public void runJs(String js) {
        // The string is handed to loadUrl, so it must be a javascript: URL for it to run as script
        // in the current page.
        this.wv.loadUrl(js);
    }

    //获取当前网页标题
    public String getTitle() {
        return this.wv.getTitle();
    }

    //获取当前网页的url
    public String getUrls() {
        return this.wv.getUrl();
    }

    //获取WebView对象
    public WebView getWebview(){
        return  this.wv;
    }

    //写入登录token并读取已有Cookie
    private CookieManager CookieManagerWebView(Activity activity) {
        // Creates the CookieSyncManager that the constructor, reRefreshWebView and WebViewUrlDone
        // later reach through getInstance.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The loginToken cookie is written first, so it is included in the cookie string read back
        // below.
        String cookies = "loginToken=" + token + ";domain=" + cookieDomain;
        cookieMap.put("loginToken", token);
        cookieManager.setCookie(cookieDomain, cookies);
        String preCookieNow = cookieManager.getCookie(cookieDomain);
        if (preCookieNow != null) {
            // A stored string such as a=1; b=x=y is split on ; and then on =, giving a→1 and b→x.
            // Only the text between the first and second = is kept, and a pair with no = maps to
            // an empty value. Each pair overwrites the same key in preCookieMap.
            String[] theCookies = preCookieNow.split("[;]");
            for (int i = 0; i < theCookies.length; i++) {
                String[] cookk = theCookies[i].split("[=]");
                String key = cookk[0].toString().trim();
                String value = cookk.length > 1 ? cookk[1].toString().trim() : "";
                AsyncHttpRequest.preCookieMap.put(key, value);
            }
        }
        // lng and lat travel only in cookieMap for the fetcher; they are not written to the
        // WebView cookie store.
        cookieMap.put("lng", Double.toString(lng));
        cookieMap.put("lat", Double.toString(lat));
        return cookieManager;
    }

    //丢给类实现类控制的url
    private void WebViewUrlDone(WebView view, String url) {
        //点登录
        if (url.contains("ly://LoginAndToWebView")) {
            LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
            // Opens the login screen only when no user is stored; for a logged-in user this branch
            // does nothing except the busy reset below.
            if (loginUserInfoBean == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
            }
        } else if (url.contains("ly://Alipay")) {//点支付宝支付
            String orderInfo = url.substring(url.indexOf("?") + 1, url.indexOf("&success_url"));
            Map<String, String> tempData = CustomUtils.urlStringToMap(url);
            // success_url and iu are taken from the parsed query and decoded, then passed to
            // AlipayUtils as the success and failure URLs.
            String successUrl = CustomUtils.decodeString(tempData.get("success_url"));
            String failUrl = CustomUtils.decodeString(tempData.get("iu"));
            AlipayUtils aliPay = new AlipayUtils(activitywebview, orderInfo, successUrl, failUrl);
            aliPay.myShopPay();
        } else if (url.contains("ly://Wxpay")) {//点微信支付
            Map<String, String> tempData = CustomUtils.urlStringToMap(url);
            String appid = tempData.get("appid");
            String packageValue = tempData.get("package");
            String noncestr = tempData.get("noncestr");
            String partnerid = tempData.get("partnerid");
            String prepayid = tempData.get("prepayid");
            String timestamp = tempData.get("timestamp");
            String sign = tempData.get("sign");
            String successUrl = CustomUtils.decodeString(tempData.get("success_url"));
            String failUrl = CustomUtils.decodeString(tempData.get("iu"));
            WeChatPayUtils utils = new WeChatPayUtils(activitywebview, appid, noncestr, packageValue, partnerid, prepayid, timestamp, sign, failUrl, successUrl);
            // Without WeChat installed, no payment starts and a long toast says the client is
            // missing.
            if (utils.isWXInstalled()) {
                utils.pay();
            } else {
                ToastUtils.showLong("未安装微信客户端");
            }
        } else if (url.contains("OpenWeiVedioDetail")) {
            Map<String, String> tempData = CustomUtils.urlStringToMap(url);
            String id = tempData.get("id");
            LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
            if (loginUserInfoBean == null) {
                ActivityUtils.startActivity(new Intent(activitywebview, AppLogin4InputMobilePhoneNumberActivity.class));
            } else {
                getVideoDetail(id);
            }
        } else if (url.contains("ly://OpenBookDetail")) {
            Map<String, String> tempData = CustomUtils.urlStringToMap(url);
            String id = tempData.get("id");
            // The id is passed to the reader screen as the bookId extra; a missing id passes null.
            ActivityUtils.startActivity(new Intent(activitywebview, HomeStartReadBookActivity.class).putExtra("bookId", id));
        } else if (url.contains("ly://CloseNowPageToHomePage")) {
            // The home activity is started before the activity stack is cleared, so a screen is
            // always being launched when the others finish.
            activitywebview.startActivity(new Intent(activitywebview, BaseFragmentActivity.class));
            ActivityStackManager.getInstance().killAllActivity();
        } else if (url.contains("ly://CloseNowPageRefreshPrevPage")){
            activitywebview.finish();
        } else {
            // Any other URL: newActivity=1 in its query opens it in a new
            // HomeBannerWebviewActivity; anything else is fetched and shown in this WebView after
            // the cookies are synced.
            Map<String, String> tempData = CustomUtils.urlStringToMap(url);
            String newActivity = tempData.get("newActivity");
            if (newActivity != null && newActivity.equals("1")) {
                ActivityUtils.startActivity(new Intent(activitywebview, HomeBannerWebviewActivity.class).putExtra("url", url));
            } else {
                CookieSyncManager.getInstance().sync();
                RequestUrlData(url);//获取网页源码
            }
        }

        //500mSecond后重置忙状态
        final Timer t = new Timer(true);
        Handler tHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    busy = false;
                }
                super.handleMessage(msg);
            }
        };
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                tHandler.sendMessage(message);
            }
        }, 500);
    }

    @Override
    public void Fail(String code, String message, String erroCode) {
        detailErrorMessage(code, message);

    }

    @Override
    public void Success(String data) {
        // Turns the detail JSON into a bean and opens the player with that bean and ad=true as
        // extras.
        HomeAdVideoDetailInfoBean homeAdVideoDetailInfoBean = GsonUtils.fromJson(data, HomeAdVideoDetailInfoBean.class);
        boolean ad = true;
        ActivityUtils.startActivity(new Intent(activitywebview, FindPlayVideoActivity.class).putExtra("homeAdVideoDetailInfoBean", homeAdVideoDetailInfoBean).putExtra("ad", ad));
    }

    @Override
    public void Finish() {

    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Every title the page reports is passed to the delegate, if one was given.
            if (delegate != null) delegate.onLoad(s);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Confirming at once and returning true shows no dialog, and the page's alert call
            // returns immediately.
            result.confirm();
            return true;
        }
    }

    //自定义WebviewClient
    class CustromClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //点主体事件就在这里拦截 若url地址中包含了这些字符串，则交给当前webview处理
            //要转去跳转强制处理的URL（点击解析）
            InputMethodManager manager = (InputMethodManager) activitywebview.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            WebViewUrlDone(view, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //覆盖 WebViewClient 的 shouldInterceptRequest 方法
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Keeps the default, so resource requests are not intercepted.
            return super.shouldInterceptRequest(view, url);
        }

        /***
         * 网络异常
         * @param view
         * @param errorCode
         * @param description
         * @param failingUrl
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String errorHtml = "<html><head><meta charset='utf-8' /></head><body></body></html>";
            view.loadUrl("" + Html.fromHtml(errorHtml));
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    //线程请求网页数据
    public String RequestUrlData(String urlConection) {
        // A null URL returns null without fetching. Otherwise a HandlerWebView receives the
        // current cookie, agent and target state and starts its own thread. This method does not
        // wait for that thread, so the value returned is htmlContents as it stood before the
        // fetch.
        if (urlConection == null) return null;
        HandlerWebView handlerWV = new HandlerWebView(this, urlConection, cookieMap, userAgentMessage, cookieDomain, cookieManager, baseUrl, htmlContents, wv);
        handlerWV.startThreadRun();
        return htmlContents;
    }

    //获取新的 Cookie 值并且存入 Cookies(cookieMap)
    private void setCookie(String Cookies, String cookiebaseName) {
        // Keeps only the named cookie, and only when "; name=" appears. For example, a=1; sid=xyz
        // with name sid stores sid→xyz, while sid=xyz; a=1 has no "; " before the name and removes
        // sid from preCookieMap.
        if (Cookies.contains("; " + cookiebaseName + "=")) {//只要cookiebaseName的cookie合法
            if (Cookies != null) {
                String[] theCookies = Cookies.split("[;]");
                for (int i = 0; i < theCookies.length; i++) {
                    String[] cookk = theCookies[i].split("[=]");
                    String key = cookk[0].toString().trim();
                    String value = cookk.length > 1 ? cookk[1].toString().trim() : "";
                    if (key.equals(cookiebaseName)) {
                        AsyncHttpRequest.preCookieMap.put(key, value);
                    }
                }
            }
        } else {
            AsyncHttpRequest.preCookieMap.remove(cookiebaseName);
        }
    }

    //刷新webview内容
    public void reRefreshWebView() {
        // Rewrites the loginToken cookie and rereads the WebView cookies into preCookieMap, then
        // pushes that map back, syncs it to storage and reloads the current page.
        CookieManager cookieManager = CookieManagerWebView(activitywebview);
        this.setCookies(cookieManager);//重写载入Cookie
        CookieSyncManager.getInstance().sync();//webview信息同步到本地
        wv.reload();
    }

    private void getVideoDetail(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Assumes a stored LoginUserInfoBean; the only caller checks for one before calling.
        String token = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken();
        params.put("loginToken", token);
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getVedio_detail(), activitywebview);
        // Registering this object sends the response to Success or Fail above; no progress dialog
        // is shown.
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(false);
        serverRequest.request4Get();
    }

    private void detailErrorMessage(String code, String eventMessage) {
        ToastUtils.showLong(eventMessage);
    }

}
