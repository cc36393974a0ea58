/*
 * Fetches one page on a background thread and shows it in a WebView. startThreadRun passes the
 * stored URL to ThreadRun, which runs an AsyncHttpRequest with the stored cookie map and user
 * agent, blocks for its result and posts it to handlerll. The handler runs on the thread whose
 * Looper was current when this object was built. It expires the cookies the request reports,
 * parses the JSON reply and loads its HTML. th_baseUrl and th_htmlContents start as the
 * constructor's values and change only as far as parsing gets, so whatever they then hold is what
 * gets loaded.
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

public class HandlerWebView {
    private String th_urlConection;
    private HashMap th_cookieMap = new HashMap();
    private String th_userAgentMessage = null;
    private String th_cookieDomain = null;
    private CookieManager th_cookieManager;
    private String th_baseUrl = null;
    private String th_htmlContents = null;
    private WebView th_wv;
    private CustromWebView th_CustromWebView;


    /**
     * All state comes in through this constructor. The object must be built on a thread that has a
     * Looper, because handlerll is created with the field initialisers at that moment.
     */
    public HandlerWebView(CustromWebView th_CustromWebView, String th_urlConection, HashMap th_cookieMap, String th_userAgentMessage, String th_cookieDomain, CookieManager th_cookieManager, String th_baseUrl, String th_htmlContents, WebView th_wv) {
        this.th_CustromWebView = th_CustromWebView;
        this.th_urlConection = th_urlConection;
        this.th_cookieMap = th_cookieMap;
        this.th_userAgentMessage = th_userAgentMessage;
        this.th_cookieDomain = th_cookieDomain;
        this.th_cookieManager = th_cookieManager;
        this.th_baseUrl = th_baseUrl;
        this.th_htmlContents = th_htmlContents;
        this.th_wv = th_wv;
    }

    public void startThreadRun() {
        ThreadRun(0, th_urlConection);
    }

    /**
     * 在子线程中发起请求，完成后交给handlerll加载页面
     *
     * @param flag    请求标识符
     * @param options 其他参数，第一个为请求地址
     */

    private void ThreadRun(final int flag, final String... options) {
        new Thread() {
            @Override
            public void run() {
                switch (flag) {
                    case 0: {
                        AsyncHttpRequest asyncHttpRequest = new AsyncHttpRequest();
                        asyncHttpRequest.setCookie(th_cookieMap);
                        asyncHttpRequest.setCookieDomain(".bookapp.example");
                        asyncHttpRequest.setCookiePath("/");
                        asyncHttpRequest.setUserAgent(th_userAgentMessage);
                        try {
                            // get() blocks this worker thread until the request finishes. If it is
                            // interrupted or fails, the exception is only printed, no message is
                            // posted and the WebView keeps its current page.
                            String requestResult = asyncHttpRequest.execute(options[0]).get();
                            Message message = new Message();
                            message.what = 0;
                            // The request object travels with the message so the handler can read
                            // its expired cookie names and current host after it has finished.
                            message.obj = asyncHttpRequest;
                            Bundle bundle = new Bundle();
                            // The requested URL goes along as "urlm" and later becomes the history
                            // URL of the loaded page.
                            bundle.putString("urlm", options[0]);
                            bundle.putString("result", requestResult);
                            message.setData(bundle);
                            handlerll.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor, so it delivers messages on the Looper of the thread
     * that creates this object; only what value 0 is handled.
     */
    private Handler handlerll = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    Bundle bundle = msg.getData();
                    String urlm = bundle.getString("urlm");
                    String result = bundle.getString("result");
                    AsyncHttpRequest asyncHttpRequest = (AsyncHttpRequest) msg.obj;
                    //清除已过期的Cookie
                    ArrayList expiresCookie = asyncHttpRequest.getExpiresCookie();
                    for (int i = 0; i < expiresCookie.size(); i++) {
                        // Each expired name is overwritten with a cookie dated at the start of
                        // 1970 for th_cookieDomain, which makes the WebView cookie store drop it.
                        // For a name "sid" the string starts "sid=deleted; expires=" and ends with
                        // the domain.
                        String cookieString = expiresCookie.get(i).toString() + "=deleted; expires=Thu, 01-Jan-1970 00:00:01 GMT; domain=" + th_cookieDomain;
                        th_cookieManager.setCookie(th_cookieDomain, cookieString);
                        // sync() runs after each overwrite so the removal is flushed before the
                        // page is loaded below.
                        CookieSyncManager.getInstance().sync();
                        String cookie = th_cookieManager.getCookie(th_cookieDomain);
                    }

                    try {
                        // A reply of {"result":1,"responseMsg":"<p>hi</p>"} loads "<p>hi</p>" with
                        // the request's current host as base URL, and any other result value loads
                        // an empty page. A reply that does not parse throws into the catch, and
                        // the fields keep what they held before the failing step.
                        JSONObject jsonObject = new JSONObject(result);
                        int re = jsonObject.getInt("result");
                        //请求失败
                        if (re != 1) {
                            th_htmlContents = "";
                        } else {
                            th_baseUrl = asyncHttpRequest.getCurrentHost();
                            th_htmlContents = jsonObject.getString("responseMsg");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Loads the HTML as text/html in UTF-8, resolving relative links against
                    // th_baseUrl and recording urlm as the history entry.
                    th_wv.loadDataWithBaseURL(th_baseUrl, th_htmlContents, "text/html", "utf-8", urlm);
                    break;
                }
            }
        }
    };

}
