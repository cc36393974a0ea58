/*
 * Runs the phone-number login screen, which switches between SMS-code login and password login on
 * one layout. Text changes in either field and each mode toggle call checkInfo, which enables the
 * single action button by the rules of the current mode. Pressing that button with the agreement
 * box ticked either opens the SMS-code screen with the trimmed number or posts mobile and password
 * to the password-login URL from the stored config, and the server answers through Success or
 * Fail. The isLogin4Password flag and the password row's visibility are changed together and must
 * stay in step, because clicks read the flag while checkInfo reads the visibility.
 */
package com.sylerex.app.activity.mine.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.OnAgreementClickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.UrAgreementTextView;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

public class AppLogin4InputMobilePhoneNumberActivity extends BaseActivity implements TextWatcher, RequestServerCallBack, OnAgreementClickListener {
    @BindView(R.id.btn_get_sms_verification_code)
    Button btnGetSmsVerificationCode;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.et_phone_number_password)
    EditText etPhoneNumberPassword;
    @BindView(R.id.img_set_password_invisible_or_visible)
    ImageView imgSetPasswordInvisibleOrVisible;
    @BindView(R.id.view_login_for_password)
    View viewLoginForPassword;
    @BindView(R.id.ll_login_for_password)
    LinearLayout llLoginForPassword;
    @BindView(R.id.ll_login_top_bar)
    LinearLayout llLoginTopBar;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login_type_title)
    TextView tvLoginTypeTitle;
    @BindView(R.id.img_top_bar_left_back)
    ImageView imgTopBarLeftBack;
    @BindView(R.id.tv_mobile_phone_area_code)
    TextView tvMobilePhoneAreaCode;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.ur_text_view)
    UrAgreementTextView urTextView;

    /**
     * True while password login is shown. It starts false, matching SMS-code mode, and decides
     * which path the action button takes in onViewClicked.
     */
    private boolean isLogin4Password;
    /**
     * Flips on each eye-icon click and so picks which branch of that toggle runs next.
     */
    private boolean isPasswordVisible;
    /**
     * Server and web addresses loaded once in initView; login4Password and clickListener both read
     * their URLs from it.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_app_login4_input_phone_number);
        ButterKnife.bind(this);
        // The stack manager holds a WeakReference, which by itself does not keep a finished screen
        // from being collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);


        // Starts disabled and is only enabled by checkInfo, which first runs on a text change or a
        // mode toggle.
        btnGetSmsVerificationCode.setEnabled(false);
        // Both fields share this activity as watcher, so a keystroke in either one re-runs
        // checkInfo.
        etPhoneNumber.addTextChangedListener(this);
        etPhoneNumberPassword.addTextChangedListener(this);
        urTextView.setAgreementClickListener(this);

        setStatusBarInfo();
    }

    private void setStatusBarInfo() {
        // Pushes the top bar down by the status-bar height so it is not drawn under the status
        // bar. The cast needs the bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLoginTopBar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llLoginTopBar.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.tv_mobile_phone_area_code, R.id.btn_get_sms_verification_code, R.id.tv_forgot_password, R.id.img_set_password_invisible_or_visible, R.id.tv_login_type, R.id.img_top_bar_left_back})
    public void onViewClicked(View view) {
        // The area-code view is bound to this handler but has no case, so its clicks fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tv_login_type:
                //密码登录，切换验证码登录
                if (isLogin4Password) {
                    isLogin4Password = false;
                    tvLoginType.setText("密码登录");
                    btnGetSmsVerificationCode.setText("获取短信验证码");
                    tvLoginTypeTitle.setText("手机号码");
                    llLoginForPassword.setVisibility(View.GONE);
                    viewLoginForPassword.setVisibility(View.GONE);
                    tvForgotPassword.setVisibility(View.GONE);

                }
                //验证码登录，切换密码登录
                else {
                    isLogin4Password = true;
                    tvLoginType.setText("验证码登录");
                    tvLoginTypeTitle.setText("密码登录");
                    btnGetSmsVerificationCode.setText("确定");
                    llLoginForPassword.setVisibility(View.VISIBLE);
                    viewLoginForPassword.setVisibility(View.VISIBLE);
                    tvForgotPassword.setVisibility(View.VISIBLE);
                }

                // Re-checks after each switch because the enabling rule differs: password mode
                // needs both fields non-empty, while SMS mode needs a valid mobile number.
                checkInfo();
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, AppLogin4ForgetPasswordActivity.class));
                break;
            case R.id.img_top_bar_left_back:
                finish();
                break;
            case R.id.img_set_password_invisible_or_visible:
                //不可见变成可见
                if (isPasswordVisible) {
                    isPasswordVisible = false;
                    imgSetPasswordInvisibleOrVisible.setImageResource(R.drawable.icon_login_password_visible);
                    etPhoneNumberPassword.setTransformationMethod(null);
                    // A null transformation shows the raw text; the selection is then put back at
                    // the end so the cursor stays after the last character.
                    etPhoneNumberPassword.setSelection(etPhoneNumberPassword.getText().toString().length());
                } else {
                    isPasswordVisible = true;
                    imgSetPasswordInvisibleOrVisible.setImageResource(R.drawable.icon_login_password_invisible);
                    etPhoneNumberPassword.setTransformationMethod(new PasswordTransformationMethod());
                    etPhoneNumberPassword.setSelection(etPhoneNumberPassword.getText().toString().length());
                }
                break;
            case R.id.btn_get_sms_verification_code:
                // The keyboard is hidden before any check, even when the agreement box is
                // unticked.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etPhoneNumber.getWindowToken(), 0);

                // Neither login path runs unless the agreement box is ticked; otherwise only a
                // toast is shown.
                if (cbAgree.isChecked()) {
                    if (isLogin4Password) {
                        // Password mode keeps the screen open; it closes only when Success is
                        // called.
                        login4Password();

                    } else {
                        // SMS mode passes the trimmed number as the phoneNumber extra and finishes
                        // this screen, so leaving the code screen does not come back here.
                        startActivity(new Intent(this, AppLogin4InputSMSCodeActivity.class)
                                .putExtra("phoneNumber", etPhoneNumber.getText().toString().trim()));
                        finish();
                    }
                } else {
                    ToastUtils.showLong("请先同意隐私政策和用户服务协议");
                }
                break;
            default:
                break;
        }
    }

    private void login4Password() {
        // Both values are trimmed, so a password with leading or trailing spaces is sent without
        // them.
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", etPhoneNumber.getText().toString().trim());
        requestParams.put("password", etPhoneNumberPassword.getText().toString().trim());

        // The activity serves as both the result callback and the interface-code source; the reply
        // comes back through Success or Fail.
        ServerRequest mRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getPassword_login(), this);
        mRequest.setInterfaceCode(this);
        mRequest.request4Post();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change, so the button state follows the current text.
        checkInfo();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on back-key release and returns false, reporting the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void checkInfo() {
        String strEtPhoneNumber = etPhoneNumber.getText().toString().trim();
        String strPhoneNumberPassword = etPhoneNumberPassword.getText().toString().trim();
        //密码登录
        if (llLoginForPassword.getVisibility() == View.VISIBLE) {
            // Password mode only checks that both trimmed fields are non-empty and does not check
            // the number's format, so "123" plus any password enables the button.
            if (TextUtils.isEmpty(strEtPhoneNumber) || TextUtils.isEmpty(strPhoneNumberPassword)) {
                btnGetSmsVerificationCode.setEnabled(false);

            } else {
                btnGetSmsVerificationCode.setEnabled(true);
            }
        }
        //验证码登录
        else {
            // SMS mode needs a trimmed number that passes RegexUtils.isMobileExact. For example,
            // three spaces trim to empty and keep the button disabled.
            if (TextUtils.isEmpty(strEtPhoneNumber) || !RegexUtils.isMobileExact(strEtPhoneNumber)) {
                btnGetSmsVerificationCode.setEnabled(false);
            } else {
                btnGetSmsVerificationCode.setEnabled(true);
            }
        }
    }

    @Override
    public void Fail(String errCode, String errMsg, String errType) {
        // Only the server message is shown, and the screen stays open for another attempt.
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void Success(String result) {
        // Stores the raw response as the logged-in user, then posts loginSuccess with true on the
        // bus, then closes. The store call is made before the event is posted.
        RealmUtils.getInstance().insertUserInfo(LoginUserInfoBean.class, result);
        BusUtils.post("loginSuccess", true);
        finish();
    }

    @Override
    public void Finish() {

    }

    @Override
    public void clickListener(String agreementType, String hrefTitle, boolean isQuXiao) {
        // Type "0" opens the service agreement page and type "1" opens the privacy page, both in
        // the agreement activity with the clicked link text as title. Any other type is ignored.
        switch (agreementType) {
            case "0"://服务协议
                startActivity(new Intent(this, AppLoginUserAgreementActivity.class)
                        .putExtra("url", xmlUrlBean.getConfig().getWeburl().getService_agreement_url())
                        .putExtra("title", hrefTitle));
                break;
            case "1"://隐私政策协议
                startActivity(new Intent(this, AppLoginUserAgreementActivity.class)
                        .putExtra("url", xmlUrlBean.getConfig().getWeburl().getPrivacy_agreement_url())
                        .putExtra("title", hrefTitle));
                break;
        }
    }
}
