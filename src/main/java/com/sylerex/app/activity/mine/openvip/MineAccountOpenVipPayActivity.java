/*
 * Shows a VIP payment form below a TopBar: name and phone fields, two pay-type checkboxes, a
 * service-agreement link and a join button. After the views are bound, initView sets the bar's
 * back icon, title and click listener and shifts the bar below the status bar. The TopBar's left
 * button and the hardware back key close the screen, and the join button opens
 * MineAccountOpenVipPayResultActivity.
 */
package com.sylerex.app.activity.mine.openvip;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class MineAccountOpenVipPayActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @BindView(R.id.btn_join_open_read_book)
    Button btnJoinOpenReadBook;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.cb_choose_pay_type_wx_pay)
    CheckBox cbChoosePayTypeWxPay;
    @BindView(R.id.cb_choose_pay_type_alipay)
    CheckBox cbChoosePayTypeAlipay;


    //支付需要的IWXAPI对象
    private IWXAPI api;
    //支付需要的req对象
    private PayReq req;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_open_vip_pay);
        ButterKnife.bind(this);
        // Passing a WeakReference lets the stack manager track this activity without keeping it
        // reachable once it is finished.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        setStatusBarInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles only the TopBar's left-button id; initTopBar registers this activity as the
            // listener for that button.
            case R.id.leftButton:
                //返回上一视图
                finish();
                break;
        }
    }


    /**
     * 初始化TOPBAR
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("密码登录");
        // Routes the left-button tap to onClick, which finishes the screen.
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 设置状态栏的状态
     */
    private void setStatusBarInfo() {
        //重新设置状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Offsets the TopBar by the status-bar height; the cast requires the bar's parent to be a
        // LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning false after finish leaves the key event reported as not consumed.
        return false;
    }

    @OnClick({R.id.btn_join_open_read_book, R.id.tv_service_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_open_read_book:
                // Opens the result screen without finishing this one, so going back returns to the
                // form.
                startActivity(new Intent(MineAccountOpenVipPayActivity.this, MineAccountOpenVipPayResultActivity.class));
                break;
            case R.id.tv_service_agreement:
                break;
        }
    }


    /**
     * 微信支付
     */
    private void goWxpay(){
        api = WXAPIFactory.createWXAPI(this , "YOUR_WX_APP_ID");
        api.registerApp("appid");
        req = new PayReq();
        req.appId			= "appid";//你的微信appid
        req.partnerId		= "partnerid";//商户号
        req.prepayId		= "prepayid";//预支付交易会话ID
        req.nonceStr		= "noncestr";//随机字符串
        req.timeStamp		= "timestamp";//时间戳
        req.packageValue	= "wxpackage";//扩展字段
        req.sign			= "sign";//签名
        api.sendReq(req);
    }

    private void goAlipay(String json){
    }



}
