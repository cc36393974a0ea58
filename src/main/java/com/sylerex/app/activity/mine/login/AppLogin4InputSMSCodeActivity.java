/*
 * Runs SMS-code login for the phone number passed in the "phoneNumber" extra. initView wires the
 * views and reads the stored XmlUrlBean for endpoint URLs, then immediately asks the server to
 * send a code. The resend and login buttons send further POSTs through ServerRequest, with this
 * activity as the callback. Both request kinds report back to the same Success and Fail methods,
 * so requestCode is set just before each send and tells Success whether to start the resend
 * countdown or store the login result. A successful login saves the returned user info, posts a
 * "loginSuccess" bus event and closes the page.
 */
package com.sylerex.app.activity.mine.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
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
 * 验证码登录：向"phoneNumber"发送短信验证码，输入验证码后登录
 */
public class AppLogin4InputSMSCodeActivity extends BaseActivity implements View.OnClickListener, TextWatcher, RequestServerCallBack {

    private TopBar topbar;
    private TextView tvSmsCodePhoneNumber;
    private EditText etSmsCode;
    private Button btnSmsCodeResend;
    private Button btnSmsCodeLogin;

    private String phoneNumber;
    private XmlUrlBean xmlUrlBean;
    /**
     * Built in initView with 60000, 1000 and the resend button. It is started only after a send
     * request succeeds, and it is cancelled in onDestroy.
     */
    private TimeCountDown timeCountDown;

    /**
     * 0 发送验证码，1 验证码登录；Success/Fail 按最后发出的请求处理
     */
    private int requestCode;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_app_login4_input_sms_code);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        tvSmsCodePhoneNumber = findViewById(R.id.tv_sms_code_phone_number);
        etSmsCode = findViewById(R.id.et_sms_code);
        btnSmsCodeResend = findViewById(R.id.btn_sms_code_resend);
        btnSmsCodeLogin = findViewById(R.id.btn_sms_code_login);

        // The number is read once here and reused as the "mobile" parameter of both the send and
        // the login request, so both always target the same number.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // The endpoint URLs for sending and for login come from this stored config, which is read
        // once and reused for every request on this page.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        timeCountDown = new TimeCountDown(60000, 1000, btnSmsCodeResend);

        tvSmsCodePhoneNumber.setText("验证码已发送至 +86 " + phoneNumber);
        // 输入验证码后才能登录
        btnSmsCodeLogin.setEnabled(false);
        // Listening on the code field keeps the login button's enabled state in step with the
        // input; see onTextChanged.
        etSmsCode.addTextChangedListener(this);
        btnSmsCodeResend.setOnClickListener(this);
        btnSmsCodeLogin.setOnClickListener(this);

        initTopBar();
        setStatusBarInfo();
        // 进入页面即发送验证码
        sendSmsCode();
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Set before sending so that Success treats the next reply as the confirmation that the
        // code was sent.
        requestCode = 0;
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", phoneNumber);
        ServerRequest mRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getSms_code(), this);
        mRequest.setInterfaceCode(this);
        mRequest.request4Post();
    }

    /**
     * 验证码登录，pid 为分享视频页面存下的邀请人
     */
    private void login4SmsCode() {
        // Set before sending so that Success treats the reply as a login result to persist.
        requestCode = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", phoneNumber);
        requestParams.put("code", etSmsCode.getText().toString().trim());
        // Sent together with the mobile number and the trimmed code from the input field.
        requestParams.put("pid", SPUtils.getInstance().getString("pid"));
        ServerRequest mRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getSms_login(), this);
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
        topbar.getTitleButton().setText("验证码登录");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.btn_sms_code_resend:
                sendSmsCode();
                break;
            case R.id.btn_sms_code_login:
                login4SmsCode();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the page, and returning false means the event is not reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown together with the page.
        timeCountDown.cancel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because the text is trimmed, whitespace-only input keeps login disabled. For example, "
        // " trims to "" and TextUtils.isEmpty returns true, while " 1234 " enables the button.
        btnSmsCodeLogin.setEnabled(!TextUtils.isEmpty(etSmsCode.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void Fail(String errCode, String errMsg, String errType) {
        // Both request kinds fail the same way. Only the server message is shown, and requestCode
        // and the button states are left unchanged, so the user can retry.
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void Success(String result) {
        switch (requestCode) {
            case 0://验证码已发送，开始倒计时
                ToastUtils.showLong("验证码已发送");
                timeCountDown.start();
                break;
            case 1://登录成功，同密码登录
                // The raw response is stored as LoginUserInfoBean before the bus event is posted,
                // so listeners of "loginSuccess" can already read the saved user.
                RealmUtils.getInstance().insertUserInfo(LoginUserInfoBean.class, result);
                BusUtils.post("loginSuccess", true);
                finish();
                break;
        }
    }

    @Override
    public void Finish() {

    }
}
