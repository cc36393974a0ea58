package com.sylerex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.util.RealmUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its host does: the launcher the manifest names, then the screen it opens. */
public final class Launcher {

    private Launcher() {
    }

    public static BaseFragmentActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcherClass = Class.forName(launcher.getComponent().getClassName());
        Robolectric.buildActivity(launcherClass.asSubclass(Activity.class), launcher).setup();
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Waits until the main screen shows the home tabs and the feed. */
    public static void awaitHome(BaseFragmentActivity main) throws InterruptedException {
        TabLayout tabs = main.findViewById(R.id.tl_home_top_bar);
        Idle.until(() -> {
            RecyclerView feed = main.findViewById(R.id.rv);
            return tabs.getTabCount() > 0 && feed != null && feed.getAdapter() != null
                    && feed.getAdapter().getItemCount() > 0;
        });
    }

    /** After launch(): logs in as a user does in the login screen's password mode; returns once the user is stored. */
    public static void logIn(String mobile, String password) throws InterruptedException {
        AppLogin4InputMobilePhoneNumberActivity login =
                Robolectric.buildActivity(AppLogin4InputMobilePhoneNumberActivity.class).setup().get();
        login.findViewById(R.id.tv_login_type).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_phone_number_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btn_get_sms_verification_code).performClick();
        Idle.until(() -> RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) != null);
    }
}
