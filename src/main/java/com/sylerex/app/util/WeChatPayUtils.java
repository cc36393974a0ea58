/*
 * Starts a WeChat payment through the Tencent OpenSDK. The constructor registers the app id with a
 * new IWXAPI and stores the order fields passed in. pay copies those fields into a PayReq and
 * sends it to WeChat; isWXInstalled can be checked first. Static state (the paying activity and
 * the fail and success URLs) outlives the instance. This lets getReturn, called later from another
 * activity, open the payment web page with a callback URL and close both activities.
 */
package com.sylerex.app.util;

import android.app.Activity;
import android.content.Intent;

import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;
import com.sylerex.app.contancet.RegexContent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/***
 * 微信支付
 *
 */
public class WeChatPayUtils {
    /**
     * Set only by the constructor; getReturn finishes it.
     */
    private static Activity payActivity;
    public static String failUrl;
    public static String successUrl;
    private PayReq req;
    private IWXAPI api;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String wxpackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * Also overwrites the static failUrl, successUrl and payActivity and RegexContent.appId, so a later
     * instance replaces the earlier one's values.
     */
    public WeChatPayUtils(Activity context, String app, String noncestr, String wxpackage, String partnerid, String prepayid, String timestamp, String sign,String failUrl,String successUrl) {
        RegexContent.appId = app;
        payActivity = context;
        WeChatPayUtils.successUrl = successUrl;
        appid = app;
        this.noncestr = noncestr;
        this.wxpackage = wxpackage;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.timestamp = timestamp;
        this.sign = sign;
        WeChatPayUtils.failUrl = failUrl;

        api = WXAPIFactory.createWXAPI(context, app);
        api.registerApp(app);
        req = new PayReq();
    }

    /**
     * 是否完成安装微信
     *
     * @return
     */
    public boolean isWXInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 发起微信支付
     */
    public void pay() {

        // The request is filled at send time from the values stored by the constructor.
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = wxpackage;
        req.sign = sign;
        // 在支付之前，如果应用没有注册到微信，应该先调用 IWXMsg.registerApp 将应用注册到微信
        api.sendReq(req);
    }


    public static void getReturn(Activity activity,String callBackUrl){
        activity.startActivity(new Intent(activity, HomeStartReadBookWebViewPay.class).putExtra("isPayFinish",true).putExtra("callBackUrl",callBackUrl));
        // Requires a WeChatPayUtils to have been constructed earlier in the process, since
        // payActivity is only set there.
        payActivity.finish();
        activity.finish();

    }


}
