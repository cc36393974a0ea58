/*
 * Resets a password in two steps. First, a valid phone number requests an SMS code and, once the
 * server confirms, starts a countdown on the SMS button. Then the number, code and new password
 * are posted to the reset API, and the page closes on success. Both requests report back to the
 * same Success callback, so requestCode is set before each send to tell the replies apart. The
 * countdown is cancelled when the activity is destroyed.
 */
package com.sylerex.app.activity.mine.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.TimeCountDown;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

/**
 * 忘记密码：手机号 + 短信验证码重置密码
 */
public class AppLogin4ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    private TopBar topbar;
    private EditText etForgetPasswordPhoneNumber;
    private EditText etForgetPasswordSmsCode;
    private Button btnForgetPasswordGetSmsCode;
    private EditText etForgetPasswordNewPassword;
    private Button btnForgetPasswordConfirm;

    private XmlUrlBean xmlUrlBean;
    private TimeCountDown timeCountDown;

    /**
     * 0 发送验证码，1 重置密码
     */
    private int requestCode;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_app_login4_forget_password);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        etForgetPasswordPhoneNumber = findViewById(R.id.et_forget_password_phone_number);
        etForgetPasswordSmsCode = findViewById(R.id.et_forget_password_sms_code);
        btnForgetPasswordGetSmsCode = findViewById(R.id.btn_forget_password_get_sms_code);
        etForgetPasswordNewPassword = findViewById(R.id.et_forget_password_new_password);
        btnForgetPasswordConfirm = findViewById(R.id.btn_forget_password_confirm);

        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // The countdown is bound to the SMS button. It is started only in Success for requestCode
        // 0, not on click, so a failed send leaves the button untouched.
        timeCountDown = new TimeCountDown(60000, 1000, btnForgetPasswordGetSmsCode);

        btnForgetPasswordGetSmsCode.setOnClickListener(this);
        btnForgetPasswordConfirm.setOnClickListener(this);

        initTopBar();
        setStatusBarInfo();
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(String mobile) {
        // Set before sending so that Success handles this reply as the code-sent case.
        requestCode = 0;
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", mobile);
        ServerRequest mRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getSms_code(), this);
        mRequest.setInterfaceCode(this);
        mRequest.request4Post();
    }

    /**
     * 重置密码
     */
    private void resetPassword(String mobile, String code, String password) {
        // Set before sending so that Success finishes the page on this reply.
        requestCode = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", mobile);
        requestParams.put("code", code);
        requestParams.put("password", password);
        ServerRequest mRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getReset_password(), this);
        mRequest.setInterfaceCode(this);
        mRequest.request4Post();
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("忘记密码");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once for all branches; both the SMS and the confirm paths use the trimmed number.
        String mobile = etForgetPasswordPhoneNumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.btn_forget_password_get_sms_code:
                // An empty or badly formed number fails this check, so no request is sent and only
                // a toast appears.
                if (RegexUtils.isMobileExact(mobile)) {
                    sendSmsCode(mobile);
                } else {
                    ToastUtils.showLong("请输入正确的手机号码");
                }
                break;
            case R.id.btn_forget_password_confirm:
                String code = etForgetPasswordSmsCode.getText().toString().trim();
                String password = etForgetPasswordNewPassword.getText().toString().trim();
                // Only emptiness is checked here. The number's format is not rechecked, and the
                // code and password are judged by the server.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    ToastUtils.showLong("请填写手机号码、验证码和新密码");
                } else {
                    resetPassword(mobile, code, password);
                }
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking against a destroyed page.
        timeCountDown.cancel();
    }

    @Override
    public void Fail(String errCode, String errMsg, String errType) {
        // Fail does not touch requestCode or the countdown, so the user can simply try again.
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void Success(String result) {
        // Any value other than 0 or 1 does nothing; only these two are ever assigned.
        switch (requestCode) {
            case 0://验证码已发送，开始倒计时
                ToastUtils.showLong("验证码已发送");
                timeCountDown.start();
                break;
            case 1://重置成功，回到登录页
                ToastUtils.showLong("密码重置成功");
                finish();
                break;
        }
    }

    @Override
    public void Finish() {

    }
}
