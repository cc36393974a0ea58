/*
 * Pays an order through the Alipay SDK and then opens a result page. The constructor takes the
 * order and both result pages; myShopPay runs the payment off the main thread and passes the
 * chosen page to getReturn.
 */
package com.sylerex.app.util;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;

import java.util.Map;

/***
 * 支付宝支付
 */
public class AlipayUtils {

    /**
     * resultStatus of a paid order.
     */
    private static final String RESULT_STATUS_PAID = "9000";

    /**
     * Used for the SDK call, for posting back to the main thread, and as the screen that is closed
     * at the end.
     */
    private final Activity payActivity;
    private final String orderInfo;
    private final String successUrl;
    private final String failUrl;

    /**
     * @param orderInfo  the signed order string the page sent (the query of the ly://Alipay link)
     * @param successUrl page opened when the order was paid
     * @param failUrl    page opened otherwise (cancelled or failed)
     */
    public AlipayUtils(Activity activity, String orderInfo, String successUrl, String failUrl) {
        this.payActivity = activity;
        this.orderInfo = orderInfo;
        this.successUrl = successUrl;
        this.failUrl = failUrl;
    }

    /**
     * 发起支付宝支付. The SDK call blocks, so it runs on its own thread; the result page is opened
     * on the main thread.
     */
    public void myShopPay() {
        new Thread(() -> {
            Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
            // Only "9000" counts as paid; any other status, or none at all, leads to failUrl.
            boolean paid = RESULT_STATUS_PAID.equals(result.get("resultStatus"));
            // Back on the main thread, because starting and finishing activities belongs there.
            payActivity.runOnUiThread(() -> getReturn(paid ? successUrl : failUrl));
        }).start();
    }

    /**
     * Opens the result page in the pay screen and closes the paying screen, as WeChatPayUtils does.
     */
    private void getReturn(String callBackUrl) {
        payActivity.startActivity(new Intent(payActivity, HomeStartReadBookWebViewPay.class).putExtra("isPayFinish", true).putExtra("callBackUrl", callBackUrl));
        payActivity.finish();
    }
}
