/*
 * A process-wide holder of one android-async-http client with 10-second timeouts and redirects
 * enabled. Every public method passes its arguments unchanged to that client, which runs the
 * request off the main thread and reports to the given handler.
 */
package com.sylerex.app.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

public class HttpUtil {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static HttpUtil httpUtil;


    //异步请求客户端
    private AsyncHttpClient asyncHttpClient = null;

    private HttpUtil() {

        // The field is still null at this point, so this call always builds the client.
        asyncHttpClient = getAsyncHttpClient();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two instances.
     */
    public static synchronized HttpUtil getInstance() {


        if (httpUtil == null)

            httpUtil = new HttpUtil();

        return httpUtil;
    }


    /*异步http请求 client*/


    private synchronized AsyncHttpClient getAsyncHttpClient() {

        if (asyncHttpClient == null) {

            // The two ports are those used for http and https URLs.
            asyncHttpClient = new AsyncHttpClient(80, 443);


            // Connect, response and overall timeouts are each 10 seconds, the same values
            // AsyncHttpRequest uses.
            asyncHttpClient.setConnectTimeout(10 * 1000);

            asyncHttpClient.setResponseTimeout(10 * 1000);

            // Redirects are followed, so handlers receive the final response.
            asyncHttpClient.setEnableRedirects(true);

            asyncHttpClient.setTimeout(10 * 1000);
        }

        return asyncHttpClient;
    }



    public void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {

        asyncHttpClient.get(url, params, responseHandler);
    }





    public void get(String url, ResponseHandlerInterface responseHandler) {

        asyncHttpClient.get(url,  responseHandler);
    }

    /**
     * Posts form params with the given extra headers and content type. The context lets the
     * library cancel this request together with others sharing that context.
     */
    public void post4FormData(Context context, String url, Header[] headers, RequestParams params, String contentType, JsonHttpResponseHandler responseHandler) {

        asyncHttpClient.post(context, url, headers, params, contentType, responseHandler);
    }

    /**
     * Sends the entity as the raw body with the given content type.
     */
    public void post4json(Context context, String url, HttpEntity entity, String contentType, JsonHttpResponseHandler responseHandler) {

        asyncHttpClient.post(context, url, entity, contentType, responseHandler);

    }


    public void post4Str(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {

        asyncHttpClient.post(url, params, responseHandler);
    }


}
