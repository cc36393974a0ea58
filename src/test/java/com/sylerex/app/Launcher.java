package com.sylerex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.util.RealmUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Starts the app as its host does: the launcher the manifest names, then the screen it opens; and reads
 * for the job tests what the app shows or keeps (toasts, the stored login) and what its backend answers.
 */
public final class Launcher {

    private Launcher() {
    }

    public static BaseFragmentActivity launch() throws Exception {
        // Robolectric ends a test without destroying its screens, and the bus is static: the
        // screens of earlier tests would still answer this one's events (a login reloading every
        // old mine tab).
        Method bus = BusUtils.class.getDeclaredMethod("getInstance");
        bus.setAccessible(true);
        Field registered = BusUtils.class.getDeclaredField("mClassName_BusesMap");
        registered.setAccessible(true);
        ((Map<?, ?>) registered.get(bus.invoke(null))).clear();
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

    /** The stored user's login token, as the app sends it. */
    public static String token() {
        return RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view), or null when none was shown. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** What a GET of that URL answers; a path alone goes to the replacement backend on port 8080. */
    public static String get(String url) {
        return post(url, null);
    }

    /** What that URL answers to the form (a GET when the form is null); a path alone goes to port 8080. */
    public static String post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("/") ? "http://127.0.0.1:8080" + url : url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
