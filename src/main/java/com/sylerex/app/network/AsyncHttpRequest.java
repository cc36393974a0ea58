/*
 * Runs one HTTP GET or POST on a background thread and returns a JSON string instead of throwing.
 * Its result field is 1 for status 200, 0 for any other status, and 2 to 9 for a caught exception,
 * with responseMsg and responseStatus beside it. The caller sets method, cookies, domain, path and
 * user agent before execute, and passes the URL as the first parameter. Before sending, cookies
 * from cookieMap and from the class-wide preCookieMap are loaded into the client's store. A GET
 * then records the final URL and folds each Set-Cookie header back into preCookieMap, so cookies
 * carry over to later requests made by any instance.
 */
package com.sylerex.app.network;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpRequest extends AsyncTask<String, String, String> {

    /**
     * Form fields for a POST, which the GET branch ignores. A POST without a map fails while
     * building the form and comes back as code 9.
     */
    private HashMap<String, String> mData = null;
    /**
     * doInBackground treats every value other than "get" as a POST.
     */
    private String httpRequestMethod = "get";
    private StringBuilder cookieStr = new StringBuilder();
    /**
     * cookieDomain stays null unless set. In that case doInBackground uses the host of the request
     * URL instead. cookiePath defaults to the root path.
     */
    private String cookieDomain, cookiePath = "/";
    /**
     * Filled only by a GET. It holds the absolute URL of the last request sent, which differs from
     * the requested URL after a redirect.
     */
    private String currentUrl = null;
    private String currentHost = null;
    private String userAgent = null;
    /**
     * Per-request cookies, added to the store ahead of the preCookieMap entries.
     */
    private HashMap<String, String> cookieMap = new HashMap<String, String>();


    /**
     * Names of cookies that a GET response marked as already expired and that were removed from
     * preCookieMap. Read it after the task has run.
     */
    private ArrayList<String> expiresCookie = new ArrayList<String>();

    public ArrayList<String> getExpiresCookie() {
        return expiresCookie;
    }

    private CookieStore cookieStore;

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getCurrentHost() {
        return currentHost;
    }

    public void setCookie(String key, String value) {
        cookieMap.put(key, value);
    }

    /**
     * Replaces the map instead of copying it, so later changes the caller makes to that map still
     * reach the next doInBackground. Entries put earlier through setCookie(key, value) are
     * dropped.
     */
    public void setCookie(HashMap<String, String> cookieMap) {
        this.cookieMap = cookieMap;
    }

    public void setCookieDomain(String cookieDomain) {
        this.cookieDomain = cookieDomain;
    }

    public void setCookiePath(String cookiePath) {
        this.cookiePath = cookiePath;
    }

    /**
     * Static, so every instance reads and writes the same map. A GET adds unexpired Set-Cookie
     * values here and removes expired ones, and every later request sends all its entries.
     */
    public static HashMap<String, String> preCookieMap = new HashMap<String, String>();

    public void removeAllCookie() {
        cookieStr = null;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public AsyncHttpRequest() {
        super();
    }

    public AsyncHttpRequest(HashMap<String, String> map) {
        super();
        this.mData = map;
    }

    /**
     * Falls back to get for anything but exact lowercase get or post, so "POST" becomes get. A
     * null method throws.
     */
    public void setHttpRequestMethod(String method) {
        if (!method.equals("get") && !method.equals("post")) {
            this.httpRequestMethod = "get";
        } else {
            this.httpRequestMethod = method;
        }
    }

    public void reload() {

    }

    URI uri;
    boolean issserak;

    protected void onPostExecute(String result) {

    }


    /**
     * params[0] must be the absolute request URL, and further elements are ignored. Every path
     * that reaches the end returns the JSON from HttpResultData.
     */
    @Override
    protected String doInBackground(String... params) {

        BasicHttpParams httpParams = new BasicHttpParams();


        // Connection and socket timeouts of 10 seconds. They are set again below, together with
        // the connection manager timeout.
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);

        DefaultHttpClient client = null;
        String result = null;


        // Every catch before the IOException one names a subclass of IOException, so each must
        // stay above it to keep its own result code.
        try {


            SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
            sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);


            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            // Sets the default content charset. Both branches still decode the response body as
            // UTF-8 explicitly, and the POST form is encoded as UTF-8.
            HttpProtocolParams.setContentCharset(httpParams, "ISO-8859-1");


            // Enables the Expect: 100-continue handshake for requests with a body, which here
            // means the POST branch.
            HttpProtocolParams.setUseExpectContinue(httpParams, true);


            // The longest wait for a connection from the connection manager, 10 seconds.
            ConnManagerParams.setTimeout(httpParams, 10000);

            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);


            // Maps http to port 80 with plain sockets and https to port 443 with sslFactory. A URL
            // with any other scheme has no registered factory.
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sslFactory, 443));


            // A new client and connection manager are built on each call. Cookies therefore carry
            // over between requests only through preCookieMap.
            ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
            client = new DefaultHttpClient(clientConnectionManager, httpParams);

            // Browser-compatible cookie rules apply both to the cookies sent and to the Set-Cookie
            // headers received.
            client.getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.BROWSER_COMPATIBILITY);


            cookieStore = client.getCookieStore();
            // Cookies set on this request go into the store first, then those in preCookieMap, all
            // with the same domain and path; the domain attribute makes them domain cookies, sent to
            // every host under that domain.
            String domain = cookieDomain != null ? cookieDomain : URI.create(params[0]).getHost();
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                final String cookieName = entry.getKey().toString();
                final String cookieValue = entry.getValue().toString();
                BasicClientCookie cookie = new BasicClientCookie(cookieName, cookieValue);
                cookie.setVersion(0);
                cookie.setDomain(domain);
                cookie.setAttribute(ClientCookie.DOMAIN_ATTR, domain);
                cookie.setPath(cookiePath);
                cookieStore.addCookie(cookie);
            }


            Iterator it = preCookieMap.entrySet().iterator();
            if (it == null) return null;

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();


                if (entry == null) return null;
                // A null key or value becomes an empty string instead of failing.
                final String cookieName = entry.getKey() == null ? "" : entry.getKey().toString();
                final String cookieValue = entry.getValue() == null ? "" : entry.getValue().toString();
                BasicClientCookie cookie = new BasicClientCookie(cookieName, cookieValue);
                cookie.setVersion(0);
                cookie.setDomain(domain);
                cookie.setAttribute(ClientCookie.DOMAIN_ATTR, domain);
                cookie.setPath(cookiePath);
                cookieStore.addCookie(cookie);
            }


            client.setCookieStore(cookieStore);


            if (this.httpRequestMethod.equals("get")) {


                HttpGet getRequest = new HttpGet(params[0]);
                // The custom user agent is set only on GET; the POST branch sends the client
                // default.
                if (userAgent != null) {
                    getRequest.setHeader("User-Agent", userAgent);
                }


                // After execution the context holds the last request and target host, which
                // reflect any redirect.
                HttpContext httpContext = new BasicHttpContext();
                getRequest.getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.BROWSER_COMPATIBILITY);
                HttpResponse response = client.execute(getRequest, httpContext);
                // The body is decoded as UTF-8 whatever the status, so a non-200 response still
                // carries its body into responseMsg.
                result = EntityUtils.toString(response.getEntity(), "UTF-8");

                Header[] headers = response.getAllHeaders();
                HttpUriRequest finalUriRequest = (HttpUriRequest) httpContext.getAttribute(ExecutionContext.HTTP_REQUEST);
                HttpHost currentHost = (HttpHost) httpContext.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
                // A relative request URI is prefixed with the target host URI; for example, host
                // URI H and path /a/b give H/a/b. The local currentHost hides the field, hence
                // this.currentHost on the next line.
                currentUrl = finalUriRequest.getURI().isAbsolute() ? finalUriRequest.getURI().toString() : currentHost.toURI() + finalUriRequest.getURI();

                // The field receives the full URL string, not just the host.
                this.currentHost = currentUrl;

                for (int i = 0; i < headers.length; i++) {

                    // Matches any header whose text contains Set-Cookie, so one response can
                    // update several cookies in turn.
                    if (headers[i].toString().contains("Set-Cookie")) {
                        String cookieStr = headers[i].toString();
                        //Set-Cookie:cookieName=cookieValue;expires=Wed, 09-Nov-2016 08:46:00 GMT;path=/
                        if (cookieStr != null) {
                            // Header.toString() yields "Set-Cookie: " followed by the value.
                            // Cutting those 12 characters leaves, for example, "sid=abc; path=/".
                            String tempStr = cookieStr.substring(12);
                            String[] tempAry = tempStr.split("[;]");
                            String cookieName = null;
                            String cookieValue = null;
                            boolean showExpires = true;
                            // Segment 0 is name=value, and later segments are attributes, of which
                            // only expires is used. A first segment without = leaves the value
                            // null.
                            for (int j = 0; j < tempAry.length; j++) {

                                // Splitting on the first '=' only keeps any further '=' in the
                                // value.
                                String[] keyValueAry = tempAry[j].split("[=]", 2);
                                if (j == 0) {
                                    cookieName = keyValueAry[0].trim();

                                    if (keyValueAry.length > 1)
                                        cookieValue = keyValueAry[1].trim();
                                }

                                // The attribute name must be exactly lowercase expires. An expires
                                // segment with no = has only one element, so reading index 1
                                // throws and the result is code 9.
                                if (keyValueAry[0].toString().trim().equals("expires")) {
                                    String dateStr = keyValueAry[1].trim();
                                    // Parses dates such as "Wed, 09-Nov-2016 08:46:00 GMT" or
                                    // "Wed, 09 Nov 2016 08:46:00 GMT"; another format throws
                                    // ParseException, which the final catch turns into code 9.
                                    SimpleDateFormat sdf = new SimpleDateFormat(dateStr.contains("-") ? "E, dd-MMM-yyyy HH:mm:ss z" : "E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
                                    Date date = sdf.parse(dateStr);
                                    long currentTime = new Date().getTime();
                                    long expiresTime = date.getTime();
                                    // An expiry at or before the current time marks the cookie as
                                    // expired; for example, an expires date one second ago sets
                                    // showExpires to false.
                                    if (currentTime >= expiresTime) showExpires = false;
                                }
                            }


                            // A live cookie overwrites any stored value of the same name. An
                            // expired one is removed and reported in expiresCookie only if it was
                            // stored, so expiring an unknown cookie changes nothing.
                            if (showExpires) {
                                preCookieMap.put(cookieName, cookieValue);
                            } else {
                                if (preCookieMap.get(cookieName) != null) {
                                    preCookieMap.remove(cookieName);
                                    expiresCookie.add(cookieName);
                                }
                            }


                        }
                    }
                }


                // Only status 200 gives result 1. Any other status, such as 204, gives result 0
                // with the real status code.
                if (response.getStatusLine().getStatusCode() == 200) {
                    result = HttpResultData(1, result, 200);
                } else {
                    result = HttpResultData(0, result, response.getStatusLine().getStatusCode());
                }
            } else {


                // The POST branch neither reads Set-Cookie headers nor sets currentUrl.
                HttpPost postRequest = new HttpPost(params[0]);


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();


                // Each map entry becomes one form field, in the map's iteration order.
                for (String key : mData.keySet()) {
                    nameValuePairs.add(new BasicNameValuePair(key, mData.get(key)));
                }
                // Field names and values are percent-encoded from their UTF-8 bytes.
                postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));





                // Executed without a context, so the URL after any redirect is not captured.
                HttpResponse response = client.execute(postRequest);
                StatusLine statusLine = response.getStatusLine();


                byte[] buffer = EntityUtils.toByteArray(response.getEntity());
                String resultStr = new String(buffer, HTTP.UTF_8);
                if (statusLine.getStatusCode() == 200) {
                    result = HttpResultData(1, resultStr, 200);
                } else {
                    result = HttpResultData(0, resultStr, response.getStatusLine().getStatusCode());
                }
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();


            // Codes 2 to 8 carry a fixed message and status 0.
            result = HttpResultData(6, "不支持的编码格式", 0);
        } catch (ClientProtocolException e) {


            result = HttpResultData(7, "错误的请求协议", 0);
            e.printStackTrace();

        } catch (UnknownHostException e) {


            result = HttpResultData(2, "未知的主机名", 0);
            e.printStackTrace();

        } catch (ConnectTimeoutException ex) {


            result = HttpResultData(3, "连接请求超时，请稍候再试", 0);
            ex.printStackTrace();

        } catch (SocketTimeoutException e) {


            result = HttpResultData(4, "服务器响应超时，请稍候再试", 0);
            e.printStackTrace();
        } catch (HttpHostConnectException e) {


            result = HttpResultData(5, "访问网络权限不够", 0);
            e.printStackTrace();

        } catch (IOException e) {


            result = HttpResultData(8, "文件系统异常", 0);
            e.printStackTrace();
        } catch (Exception e) {


            // Code 9 carries the exception's own message. If that message is null, JSONObject.put
            // leaves responseMsg out of the JSON.
            result = HttpResultData(9, e.getMessage(), 0);
            e.printStackTrace();

        }


        return result;


    }

    /**
     * Builds an object with result, responseMsg and responseStatus; for example, a GET answered
     * 404 with body X gives result 0, responseMsg X and responseStatus 404.
     */
    private String HttpResultData(int resultCode, String msg, int statusCode) {

        JSONObject response = new JSONObject();
        try {
            response.put("result", resultCode);
            response.put("responseMsg", msg);
            response.put("responseStatus", statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.toString();
    }


}
