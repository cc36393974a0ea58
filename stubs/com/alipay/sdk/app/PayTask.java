/* Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which no registry serves: payment is not available here, so every payment answers "not paid" (6001). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. There is no Alipay here: {@link #payV2(String, boolean)} always answers at once
 * that the payment was not made, with resultStatus "6001" (the user's cancel code), an empty
 * result and a memo saying why. Nothing can make it answer paid.
 */
public class PayTask {

    /** resultStatus of every answer: not paid. */
    public static final String RESULT_STATUS_NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers the order as unpaid: keys "resultStatus" ("6001"), "result" ("") and "memo".
     * May be called on any thread; it does not block.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Ignores both arguments and answers 6001 at once; the Alipay SDK's payV2 runs the payment
        // and blocks until it ends.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", RESULT_STATUS_NOT_PAID);
        answer.put("result", "");
        answer.put("memo", "支付宝支付在此不可用 (Alipay payment is not available here); the order was not paid");
        return answer;
    }
}
