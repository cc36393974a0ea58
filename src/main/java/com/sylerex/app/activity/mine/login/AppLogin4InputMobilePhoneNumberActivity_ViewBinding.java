/*
 * Connects the login activity's annotated fields and its click handler to the views under a given
 * layout root. The constructor looks up each view by id and casts it to the field's type. For the
 * six clickable views, it installs a debouncing listener that forwards to onViewClicked and keeps
 * that view in its own field. unbind reverses this: it clears each field on the activity, removes
 * those six listeners and drops the references. A second unbind throws.
 */
package com.sylerex.app.activity.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.UrAgreementTextView;

public class AppLogin4InputMobilePhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null here marks the bindings as already
     * released.
     */
    private AppLogin4InputMobilePhoneNumberActivity target;
    /**
     * These six fields each keep one clickable view so unbind can remove its listener:
     * view2131297174 holds the area-code view, view2131296621 the eye icon, view2131296405 the
     * action button, view2131297159 forgot-password, view2131297169 the login-type text and
     * view2131296629 the back icon.
     */
    private View view2131297159;
    private View view2131296405;
    private View view2131297174;
    private View view2131297169;
    private View view2131296629;
    private View view2131296621;

    public AppLogin4InputMobilePhoneNumberActivity_ViewBinding(AppLogin4InputMobilePhoneNumberActivity target) {
        // Uses the window's decor view as root, so each id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AppLogin4InputMobilePhoneNumberActivity_ViewBinding(final AppLogin4InputMobilePhoneNumberActivity target, View source) {
        this.target = target;

        // Each required lookup gets a description naming the field, and the method where one is
        // wired, for use in its error message.
        target.tvLoginTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_type_title, "field 'tvLoginTypeTitle'", TextView.class);
        // Clickable views are first fetched as a plain View and then cast separately for the
        // field. The same local is reused for each later clickable view.
        View view = Utils.findRequiredView(source, R.id.tv_mobile_phone_area_code, "field 'tvMobilePhoneAreaCode' and method 'onViewClicked'");
        target.tvMobilePhoneAreaCode = Utils.castView(view, R.id.tv_mobile_phone_area_code, "field 'tvMobilePhoneAreaCode'", TextView.class);
        view2131297174 = view;
        // Debouncing keeps a fast double tap from calling onViewClicked twice for one press. Each
        // listener forwards the clicked view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etPhoneNumberPassword = Utils.findRequiredViewAsType(source, R.id.et_phone_number_password, "field 'etPhoneNumberPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_set_password_invisible_or_visible, "field 'imgSetPasswordInvisibleOrVisible' and method 'onViewClicked'");
        target.imgSetPasswordInvisibleOrVisible = Utils.castView(view, R.id.img_set_password_invisible_or_visible, "field 'imgSetPasswordInvisibleOrVisible'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginForPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_for_password, "field 'llLoginForPassword'", LinearLayout.class);
        // This field is declared as a plain View, so no cast is needed.
        target.viewLoginForPassword = Utils.findRequiredView(source, R.id.view_login_for_password, "field 'viewLoginForPassword'");
        view = Utils.findRequiredView(source, R.id.btn_get_sms_verification_code, "field 'btnGetSmsVerificationCode' and method 'onViewClicked'");
        target.btnGetSmsVerificationCode = Utils.castView(view, R.id.btn_get_sms_verification_code, "field 'btnGetSmsVerificationCode'", Button.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onViewClicked'");
        target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
        view2131297159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginTopBar = Utils.findRequiredViewAsType(source, R.id.ll_login_top_bar, "field 'llLoginTopBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top_bar_left_back, "field 'imgTopBarLeftBack' and method 'onViewClicked'");
        target.imgTopBarLeftBack = Utils.castView(view, R.id.img_top_bar_left_back, "field 'imgTopBarLeftBack'", ImageView.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
        target.urTextView = Utils.findRequiredViewAsType(source, R.id.ur_text_view, "field 'urTextView'", UrAgreementTextView.class);
    }

    @Override
    public void unbind() {
        AppLogin4InputMobilePhoneNumberActivity target = this.target;
        // Guards against a second unbind on an activity whose bindings were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above fires on any later call.
        this.target = null;

        // Nulling the activity's fields lets the views be collected even while the activity object
        // lives on.
        target.tvLoginTypeTitle = null;
        target.tvMobilePhoneAreaCode = null;
        target.etPhoneNumber = null;
        target.etPhoneNumberPassword = null;
        target.imgSetPasswordInvisibleOrVisible = null;
        target.llLoginForPassword = null;
        target.viewLoginForPassword = null;
        target.btnGetSmsVerificationCode = null;
        target.tvForgotPassword = null;
        target.llLoginTopBar = null;
        target.tvLoginType = null;
        target.imgTopBarLeftBack = null;
        target.cbAgree = null;
        target.urTextView = null;


        // Listeners are removed through the saved views, because the activity's fields were
        // already set to null above.
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
    }
}
