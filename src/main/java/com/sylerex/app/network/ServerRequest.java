/*
 * Wraps one server call. The caller builds it with a URL, optional params or bytes, a dialog flag
 * and a RequestServerCallBack, then starts one of the request methods. Each method first checks
 * connectivity asynchronously: when offline it reports Fail with code "0" and sends nothing;
 * otherwise it sends through the shared HttpUtil client with one of three inner handlers. The JSON
 * handler unwraps an envelope whose code field 0 means success and passes its data on. The two raw
 * handlers pass the body text unchanged. Whether a dialog shows and whether Finish arrives depend
 * on isShowDialog and on the handler used.
 */
package com.sylerex.app.network;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.util.RequestServerInterfaceDialogUtil;
import com.sylerex.app.widgetview.SweetAlertDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;

import org.json.JSONObject;

public class ServerRequest {

    private RequestParams requestParams;

    private String requestUrl;

    private Context context;

    public ServerRequest(RequestParams requestParams, String requestUrl, Context context) {
        this.requestParams = requestParams;
        this.requestUrl = requestUrl;
        this.context = context;
    }

    /**
     * Leaves requestParams null, which suits request4Json and request4GetNoParams because they do
     * not send it.
     */
    public ServerRequest(String requestUrl, Context context) {

        this.requestUrl = requestUrl;
        this.context = context;

    }

    /**
     * When true, the context must be an Activity, because onStart casts it. The flag also gates
     * onFinish, so when it is false Finish is never called.
     */
    private boolean isShowDialog = true;

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    private SweetAlertDialog sweetAlertDialog;

    /**
     * The raw body for request4Json; set it with setBytes before calling.
     */
    private byte[] bytes;

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Every callback checks for null, so a request without a listener still runs and still shows
     * its dialog.
     */
    private RequestServerCallBack interfaceCode;

    public void setInterfaceCode(RequestServerCallBack interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    /**
     * post 请求服务器 json字符串的方式访问
     */
    public void request4Json(String contentType) {

        // The request starts later, from the availability callback. When offline, Fail is sent
        // without Finish and no dialog opens.
        NetworkUtils.isAvailableAsync(isAvailable -> {

            // The bytes are wrapped unchanged as the body, sent with contentType as given.
            if (isAvailable) {
                //网络可用
                HttpUtil.getInstance().post4json(context, requestUrl, new ByteArrayEntity(bytes), contentType, new JsonHttpResponseHandlerCallBack());

            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail("0", "当前网络不可用", "");
                }
            }
        });

    }

    /**
     * post 请求服务器
     */
    public void request4Post() {

        NetworkUtils.isAvailableAsync(isAvailable -> {

            // Sends requestParams as a form POST.
            if (isAvailable) {
                //网络可用
                HttpUtil.getInstance().post4Str(requestUrl, requestParams, new JsonHttpResponseHandlerCallBack());

            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail("0", "当前网络不可用", "");
                }
            }
        });

    }

    /**
     * get方式 请求服务器
     */
    public void request4Get() {

        NetworkUtils.isAvailableAsync(isAvailable -> {

            // Sends requestParams as query parameters.
            if (isAvailable) {
                //网络可用
                HttpUtil.getInstance().get(requestUrl, requestParams, new JsonHttpResponseHandlerCallBack());
            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail("0", "当前网络不可用", "");
                }
            }
        });

    }

    /**
     * get方式 请求服务器 不带参数
     */
    public void request4GetNoParams() {
        NetworkUtils.isAvailableAsync(isAvailable -> {

            // Uses the raw handler, which shows no dialog and never calls Finish.
            if (isAvailable) {
                //网络可用
                HttpUtil.getInstance().get(requestUrl, new JsonHttpResponseHandlerCallBackNoParams());
            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail("0", "当前网络不可用", "");
                }
            }
        });
    }

    /**
     * 底带tab 请求服务器 使用请求AsyncHttpResponseHandler
     */
    public void requestTabGetNoParams() {

        NetworkUtils.isAvailableAsync(isAvailable -> {

            // Sends requestParams as query parameters. Its handler shows the dialog and calls
            // Finish like the JSON one, but passes the body on as raw text.
            if (isAvailable) {
                //网络可用
                HttpUtil.getInstance().get(requestUrl, requestParams, new Json1HttpResponseHandlerCallBackNoParams());
            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail("0", "当前网络不可用", "");
                }
            }
        });
    }


    /**
     * Handles responses parsed as JSON. Calls arrive as onStart, then one onSuccess or onFailure,
     * then onFinish.
     */
    private class JsonHttpResponseHandlerCallBack extends JsonHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
            if (isShowDialog) {
                // A finishing Activity gets no dialog and sweetAlertDialog keeps its earlier
                // value, which onFinish still passes to dismissDialog.
                if (!((Activity) context).isFinishing()) {
                    //Activity 已销毁时不显示对话框
                    sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(context);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
            // The JSONObject and String overloads are handled; the JSONArray overload does not call Fail.
            super.onFailure(statusCode, headers, throwable, error);

            if (interfaceCode != null) {
                interfaceCode.Fail(String.valueOf(statusCode), "请求服务器失败", "");
            }
        }

        /**
         * Same generic message as the JSONObject overload; the failing status code is still
         * reported.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);

            if (interfaceCode != null) {
                interfaceCode.Fail(String.valueOf(statusCode), "请求服务器失败", "");
            }
        }

        /**
         * Reaching here means only HTTP success; the envelope then decides. optInt gives 0 for a
         * missing or non-numeric code, so {"data":"x"} counts as success and passes "x", while
         * {"code":3,"msg":"m"} gives Fail("3","m","").
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            //请求成功
            if (response.optInt("code") == 0) {
                //code 0表示成功
                if (interfaceCode != null) {
                    // optString gives an empty string when data is missing, and the JSON text when
                    // data holds an object or array.
                    interfaceCode.Success(response.optString("data"));
                }

            } else {
                if (interfaceCode != null) {
                    interfaceCode.Fail(response.optInt("code") + "", response.optString("msg"), "");
                }
            }
        }



        /**
         * A caller that relies on Finish to end its work must leave the dialog on.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            if (isShowDialog) {
                RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
                if (interfaceCode != null)
                    interfaceCode.Finish();
            }


        }
    }

    /**
     * 请求服务器 AsyncHttpResponseHandler
     */
    private class JsonHttpResponseHandlerCallBackNoParams extends AsyncHttpResponseHandler {

        /**
         * The body is decoded with the platform default charset and passed on without parsing.
         * This handler shows no dialog and never calls Finish.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (interfaceCode != null) {
                interfaceCode.Success(new String(responseBody));
            }
        }


        /**
         * A failure with no body reports an empty message.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (interfaceCode != null) {
                interfaceCode.Fail(String.valueOf(statusCode), responseBody == null ? "" : new String(responseBody), "");
            }
        }

    }

    /**
     * 底带tab 请求服务器 使用请求AsyncHttpResponseHandler
     */
    private class Json1HttpResponseHandlerCallBackNoParams extends AsyncHttpResponseHandler {

        /**
         * Same dialog handling as the JSON handler, and onFinish below matches it.
         */
        @Override
        public void onStart() {
            super.onStart();
            if (isShowDialog) {
                if (!((Activity) context).isFinishing()) {
                    //Activity 已销毁时不显示对话框
                    sweetAlertDialog = RequestServerInterfaceDialogUtil.getInstance().showDialog(context);
                }
            }
        }

        /**
         * Passes the raw body with no envelope check, so a code field other than 0 still arrives
         * as Success.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (interfaceCode != null) {
                interfaceCode.Success(new String(responseBody));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (interfaceCode != null) {
                interfaceCode.Fail(String.valueOf(statusCode), responseBody == null ? "" : new String(responseBody), "");
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (isShowDialog) {
                RequestServerInterfaceDialogUtil.getInstance().dismissDialog(sweetAlertDialog);
                if (interfaceCode != null)
                    interfaceCode.Finish();
            }


        }
    }

}
