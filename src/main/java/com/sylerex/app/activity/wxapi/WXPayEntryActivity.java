/*
 * Receives WeChat SDK callbacks for payment results and turns each one into a toast, a return call
 * and closing the screen. onCreate and onNewIntent both hand the launching Intent to the IWXAPI,
 * which calls back onReq or onResp on this activity. onResp acts only on pay responses and reports
 * the outcome through WeChatPayUtils.getReturn before finishing.
 */
package com.sylerex.app.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.contancet.RegexContent;
import com.sylerex.app.util.WeChatPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付状态或Callback回调  函数回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created in onCreate with RegexContent.appId; onNewIntent depends on it already existing.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册获取appId
        api = WXAPIFactory.createWXAPI(this, RegexContent.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new Intent so later getIntent calls see it, then dispatches it again, because
        // a reused activity gets no second onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Other response types are ignored. Pay error codes other than 0, -2 and -1 match no case
        // and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0://成功
                    Log.e("TAG", "11111111111");
                    ToastUtils.showLong("支付成功");
                    WeChatPayUtils.getReturn(WXPayEntryActivity.this, WeChatPayUtils.successUrl);
                    finish();
                    break;
                // Cancel and failure differ only in their toast text; both report failUrl, while
                // success reports successUrl.
                case -2:    //取消支付
                    Log.e("TAG", "33333333333333");
                    ToastUtils.showLong("取消支付");
                    WeChatPayUtils.getReturn(WXPayEntryActivity.this, WeChatPayUtils.failUrl);
                    finish();
                    break;
                case -1:    //支付失败
                    Log.e("TAG", "22222222222");
                    ToastUtils.showLong("支付失败");
                    WeChatPayUtils.getReturn(WXPayEntryActivity.this, WeChatPayUtils.failUrl);
                    finish();
                    break;
            }

        }
    }

}
