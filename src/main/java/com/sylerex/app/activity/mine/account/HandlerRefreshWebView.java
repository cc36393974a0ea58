/*
 * Fetches one page on a background thread with the app's HTTP client and shows the result in a
 * WebView on behalf of CustromRefreshWebView. startThreadRun launches the thread, which waits for
 * the request and posts the URL, the response body and the client to handlerll. The handler
 * deletes the cookies the client reported as expired, reads a JSON reply whose result field
 * decides whether responseMsg is rendered, and loads that HTML with the response host as its base
 * URL.
 */
package com.sylerex.app.activity.mine.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.sylerex.app.network.AsyncHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

//刷新同页面的webview耦合
public class HandlerRefreshWebView {
    private String th_urlConection;
    /**
     * Replaced by the caller's map in the constructor; its entries are sent as cookies with the
     * request.
     */
    private HashMap th_cookieMap = new HashMap();
    private String th_userAgentMessage = null;
    private String th_cookieDomain = null;
    private CookieManager th_cookieManager;
    private WebView th_wv;
    private String th_baseUrl = null;
    private String th_htmlContents = null;
    private CustromRefreshWebView th_CustromWebView;

    public HandlerRefreshWebView(CustromRefreshWebView mainActivity, String urlConection, HashMap cookieMap, String userAgentMessage, String cookieDomain, CookieManager cookieManager, String baseUrl, String htmlContents, WebView wv) {
        th_CustromWebView = mainActivity;
        th_urlConection = urlConection;
        th_cookieMap = cookieMap;
        th_userAgentMessage = userAgentMessage;
        th_cookieDomain = cookieDomain;
        th_cookieManager = cookieManager;
        th_baseUrl = baseUrl;
        th_htmlContents = htmlContents;
        th_wv = wv;
    }


    //开始线程获取网页数据
    public void startThreadRun() {
        ThreadRun(0, th_urlConection);
    }


    //0取网页数据
    private void ThreadRun(final int flag, final String... urlm) {
        new Thread() {
            @Override
            public void run() {
                if (flag == 0) {
                    AsyncHttpRequest client = new AsyncHttpRequest();
                    client.setCookie(th_cookieMap);
                    // The cookie domain for the request is fixed here and does not come from
                    // th_cookieDomain.
                    client.setCookieDomain(".readerapp.example");
                    client.setCookiePath("/");
                    client.setUserAgent(th_userAgentMessage);
                    try {
                        String result = "";
                        // get() blocks this worker thread until the request finishes; the main
                        // thread is not held.
                        result = (String) client.execute(new String[]{urlm[0]}).get();
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = client;
                        Bundle bundle = new Bundle();
                        bundle.putString("urlm", urlm[0]);
                        bundle.putString("result", result);
                        msg.setData(bundle);
                        handlerll.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();//被中断
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor when the object is created, so messages arrive on the
     * creating thread's looper. The object must therefore be created on the main thread for the
     * WebView call below to be allowed.
     */
    private Handler handlerll = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String urlm, result;
                int result_num = 1;
                Bundle data = msg.getData();
                urlm = data.getString("urlm");
                result = data.getString("result");
                AsyncHttpRequest client = (AsyncHttpRequest) msg.obj;

                //删除过期的cookie
                ArrayList expiresCookie = client.getExpiresCookie();
                for (int i = 0; i < expiresCookie.size(); i++) {
                    String key = ((String) expiresCookie.get(i)).toString();
                    // An expiry in 1970 makes the cookie manager drop the cookie for
                    // th_cookieDomain, and sync writes each removal to storage.
                    String theCookie = key + "=deleted; expires=Thu, 01-Jan-1970 00:00:01 GMT; domain=" + th_cookieDomain;
                    th_cookieManager.setCookie(th_cookieDomain, theCookie);
                    CookieSyncManager.getInstance().sync();//webview信息同步到本地

                    String Cookies = th_cookieManager.getCookie(th_cookieDomain);//删后生效的cookie
                }

                try {
                    JSONObject json = new JSONObject(result);
                    // A reply such as {result:1, responseMsg:"<p>x</p>"} renders that markup with
                    // the client's current host as the base URL. Any other result renders an empty
                    // page and keeps the previous base URL.
                    result_num = json.getInt("result");
                    String htmlcontent = "";
                    if (result_num == 1) {//只有返回值为1时才运行渲染指令
                        th_baseUrl = client.getCurrentHost();//返回结果中的当前域
                        htmlcontent = json.getString("responseMsg");
                    }
                    th_htmlContents = htmlcontent;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //开始加载html代码
                th_wv.loadDataWithBaseURL(th_baseUrl, th_htmlContents, "text/html", "utf-8", urlm);
            }

        }
    };

}
