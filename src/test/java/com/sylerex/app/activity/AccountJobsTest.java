/*
 * Drives account flows end to end under Robolectric, against a BackendServer started on port 8080
 * before each test and stopped after Idle.settle(). Each test launches the main screen through
 * Launcher, reaches the mine tab, taps views, and then follows each screen the app starts by
 * building it from the Intent the shadow application recorded. Outcomes are checked three ways:
 * text on screens, the rows RealmUtils stores for the user, and direct API calls made through
 * Launcher.get. Waits go through Idle.until instead of fixed sleeps, and the main looper is idled
 * between taps so each one is handled before the next.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;
import com.sylerex.app.activity.mine.account.MineAccountDetailActivity;
import com.sylerex.app.activity.mine.account.MineAccountOrderRecordActivity;
import com.sylerex.app.activity.mine.account.MineAccountRechargeDetailActivity;
import com.sylerex.app.activity.mine.account.MineAccountRechargeDetailWebViewActivity;
import com.sylerex.app.activity.mine.integral.MineAccountIntegralActivity;
import com.sylerex.app.activity.mine.integral.MineAccountIntegralWebviewActivity;
import com.sylerex.app.activity.mine.login.AppLogin4ForgetPasswordActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputSMSCodeActivity;
import com.sylerex.app.activity.mine.login.AppLoginUserAgreementActivity;
import com.sylerex.app.activity.mine.openvip.MineAccountOpenVipDetailActivity;
import com.sylerex.app.activity.mine.setting.MineSettingActivity;
import com.sylerex.app.activity.mine.signin.MineAccountSignInActivity;
import com.sylerex.app.activity.mine.signin.MineAccountSignInWebViewRulesActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.fragment.mine.MinesFragment;
import com.sylerex.app.util.RealmUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Log in, profile, sign-in, VIP, balance, points, settings and log out, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new server is started for every test and stopped in tearDown, so every setUp binds the
     * same port to a fresh instance.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start(8080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Settling comes before the stop, so work the test left queued gets its turn while the
        // server still answers.
        Idle.settle();
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void guestLogsInWithSmsCodeFromMineTab() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        // loginFromMineTab also asserts that the tab shows the guest label first, so this test
        // starts as a guest.
        AppLogin4InputMobilePhoneNumberActivity login = loginFromMineTab(main);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        // This tap opens the SMS screen, but the code is read only after the toast appears. That
        // way lastSmsCode returns the code the server has just issued.
        login.findViewById(R.id.btn_get_sms_verification_code).performClick();
        AppLogin4InputSMSCodeActivity sms = next(AppLogin4InputSMSCodeActivity.class);
        Idle.until(() -> toasted("验证码已发送"));
        ((EditText) sms.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13800000001"));
        sms.findViewById(R.id.btn_sms_code_login).performClick();

        // The wait is on the main screen's label, not the SMS screen. It proves that the mine tab
        // refreshes itself after the login before checking the finished SMS screen and the stored
        // user.
        Idle.until(() -> "小明".equals(text(main, R.id.tv_ming_login)));
        assertTrue(sms.isFinishing());
        assertEquals("小明", user().getNickName());
    }

    @Test
    public void agreementsOpenAndForgotPasswordResetsWithCode() throws Exception {
        AppLogin4InputMobilePhoneNumberActivity login = loginFromMineTab(Launcher.launch());
        TextView agreements = login.findViewById(R.id.ur_text_view);
        ClickableSpan[] links = ((Spanned) agreements.getText()).getSpans(0, agreements.length(), ClickableSpan.class);
        // The second clickable span of the agreement text is expected to open the privacy page.
        // The URL it passes must also be exactly the one the WebView loads.
        links[1].onClick(agreements);
        AppLoginUserAgreementActivity privacy = next(AppLoginUserAgreementActivity.class);
        assertTrue(privacy.getIntent().getStringExtra("url").endsWith("/web/privacy_agreement_url"));
        assertEquals(privacy.getIntent().getStringExtra("url"), shadowOf((WebView) privacy.findViewById(R.id.wv_user_agreement)).getLastLoadedUrl());

        login.findViewById(R.id.tv_login_type).performClick();
        // The looper is idled after the login-type toggle so the switch is applied before the
        // forgot-password tap.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_forgot_password).performClick();
        AppLogin4ForgetPasswordActivity forget = next(AppLogin4ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.et_forget_password_phone_number)).setText("13800000003");
        forget.findViewById(R.id.btn_forget_password_get_sms_code).performClick();
        Idle.until(() -> toasted("验证码已发送"));
        ((EditText) forget.findViewById(R.id.et_forget_password_sms_code)).setText(server.lastSmsCode("13800000003"));
        ((EditText) forget.findViewById(R.id.et_forget_password_new_password)).setText("newpass1");
        forget.findViewById(R.id.btn_forget_password_confirm).performClick();
        Idle.until(forget::isFinishing);

        // Logging in with the new password proves the server stored the reset. The account behind
        // that number must then be the one in Realm.
        Launcher.logIn("13800000003", "newpass1");
        assertEquals("阿杰", user().getNickName());
    }

    @Test
    public void mineTabShowsProfileAndPullReloadsIt() throws Exception {
        BaseFragmentActivity main = mineTabOf("13800000002", "小红");
        View mine = openMine(main);
        // With no sign-in yet today, the label shows its not-signed state.
        assertEquals("点击签到", text(main, R.id.tv_mine_sign));

        // A VIP order is created and marked paid, and a sign-in is posted, all through the API
        // with no UI. The pull-to-refresh that follows must pick up both changes at once.
        server.markOrderPaid(new JSONObject(api("book_vip_order", "id=1&loginToken=" + user().getLoginToken()))
                .getJSONObject("data").getString("OrderNum"));
        api("member_signin", "source=3&loginToken=" + user().getLoginToken());
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoRefresh();
        Idle.until(() -> "今日已签到".equals(text(main, R.id.tv_mine_sign)));
        // stored() reads the member row saved by the refresh, so sign-in 1 and VIP 1 show the
        // refresh wrote Realm as well as the views.
        assertEquals(1, stored().getSignIn());
        assertEquals(1, stored().getIsVip());
        // Once the user is VIP the badge shows and the open-VIP row is hidden. This is the reverse
        // of the non-VIP check in guestEntriesOpenLoginAndVipRowShowsForNonVipOnly.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_is_vip_icon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_mine_open_vip).getVisibility());
    }

    @Test
    public void signInOncePerDayAndOpenSignInPage() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        Launcher.logIn("13800000001", "123456");
        openMine(main);
        // a tap before the member info arrives asks for it again
        main.findViewById(R.id.tv_mine_sign).performClick();
        Idle.until(() -> "小明".equals(text(main, R.id.tv_ming_login)));
        // This second tap, made once member info is loaded, signs in and opens the sign-in page.
        // The main label has switched by the time the page is built.
        main.findViewById(R.id.tv_mine_sign).performClick();
        MineAccountSignInActivity page = next(MineAccountSignInActivity.class);
        assertEquals("今日已签到", text(main, R.id.tv_mine_sign));
        // After a single sign-in the page reports one day in a row, and the points line shows 25.
        Idle.until(() -> text(page, R.id.tv_sign_in_count).equals("已连续签到1天"));
        assertEquals("我的积分：25", text(page, R.id.tv_sign_in_integral));

        // A repeat tap on the page only brings up the already-signed toast. The server's Integral
        // stays at 25, so a second sign-in on the same day adds nothing.
        page.findViewById(R.id.btn_sign_in).performClick();
        Idle.until(() -> toasted("今日已签到"));
        assertEquals("25", new JSONObject(api("member_index", "loginToken=" + user().getLoginToken()))
                .getJSONObject("data").getString("Integral"));

        page.findViewById(R.id.rightText).performClick();
        next(MineAccountSignInWebViewRulesActivity.class);
    }

    @Test
    public void openVipCreatesUnpaidOrderAndUserStaysNonVip() throws Exception {
        BaseFragmentActivity main = mineTabOf("13800000001", "小明");
        main.findViewById(R.id.ll_mine_open_vip).performClick();
        MineAccountOpenVipDetailActivity vip = next(MineAccountOpenVipDetailActivity.class);
        // The price comes from the server, so the test waits for it before tapping buy.
        Idle.until(() -> "198元".equals(text(vip, R.id.tv_open_vip_price)));
        vip.findViewById(R.id.btn_open_vip_right_now).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // a local variable.
        Intent[] pay = new Intent[1];
        Idle.until(() -> (pay[0] = started()) != null);
        assertEquals(HomeStartReadBookWebViewPay.class.getName(), pay[0].getComponent().getClassName());
        // The order number handed to the pay screen starts with V. The order is never paid, so the
        // member stays non-VIP.
        assertTrue(pay[0].getStringExtra("orderNum").startsWith("V"));

        JSONObject member = new JSONObject(api("member_index", "loginToken=" + user().getLoginToken())).getJSONObject("data");
        assertEquals(0, member.getInt("IsVip"));
    }

    @Test
    public void balanceRechargeAndOrderRecordsWithSorts() throws Exception {
        BaseFragmentActivity main = mineTabOf("13800000002", "小红");
        // Books 12 and 8 are bought and marked paid through the API. That gives the order-record
        // list exactly two rows.
        for (String book : new String[]{"12", "8"}) {
            server.markOrderPaid(new JSONObject(api("book_order", "id=" + book + "&loginToken=" + user().getLoginToken()))
                    .getJSONObject("data").getString("OrderNum"));
        }

        main.findViewById(R.id.ll_mine_vip_center).performClick();
        MineAccountDetailActivity account = next(MineAccountDetailActivity.class);
        // The balance is shown with one decimal place, as 30.0.
        assertEquals("30.0", text(account, R.id.tv_user_balance));
        account.findViewById(R.id.ll_mine_account_recharge).performClick();
        MineAccountRechargeDetailWebViewActivity recharge = next(MineAccountRechargeDetailWebViewActivity.class);
        WebView payPage = recharge.findViewById(R.id.wv_pay);
        // The recharge page is loaded as HTML through loadDataWithBaseURL, not by URL, so the test
        // waits for that data and reads it.
        Idle.until(() -> shadowOf(payPage).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(payPage).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("当前阅读币：30"));
        assertFalse(html.contains("ly://OpenShare")); // a link CustromWebView would fetch as a page
        // The test hands the page's title to the WebChromeClient itself, since the shadow WebView
        // never parses the HTML. The regex pulls the text between the title tags, and (?s) lets it
        // span newlines. The title bar must then show it.
        shadowOf(payPage).getWebChromeClient().onReceivedTitle(payPage, html.replaceAll("(?s).*<title>(.*?)</title>.*", "$1"));
        assertEquals("充值", text(recharge, R.id.titleButton));

        // The looper is idled so the recharge screen's pending work runs before the account screen
        // takes its next tap.
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.ll_order_detail_recharge).performClick();
        MineAccountOrderRecordActivity records = next(MineAccountOrderRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_order_record);
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first tap on the money filter sorts by amount with 9.9 first. After an idle, a
        // second tap reverses the order so 19.9 comes first.
        records.findViewById(R.id.tv_money_filter).performClick();
        Idle.until(() -> "9.9".equals(row(list, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        records.findViewById(R.id.tv_money_filter).performClick();
        Idle.until(() -> "19.9".equals(row(list, 0)));

        records.findViewById(R.id.ll_mine_account_order_record_go_recharge).performClick();
        MineAccountRechargeDetailActivity amounts = next(MineAccountRechargeDetailActivity.class);
        // The recharge screen shows the balance saved in Realm, in the same String.valueOf form,
        // and offers six amounts.
        assertEquals(String.valueOf(stored().getBalance()), text(amounts, R.id.tv_user_balance));
        assertEquals(6, ((GridView) amounts.findViewById(R.id.gv_book_reading_currency)).getAdapter().getCount());
    }

    @Test
    public void pointsShowRecordsAndMallRowOpensMall() throws Exception {
        BaseFragmentActivity main = mineTabOf("13800000001", "小明");
        // A sign-in posted through the API before the points screen opens gives it a record row
        // and a points total to show.
        api("member_signin", "source=3&loginToken=" + user().getLoginToken());

        main.findViewById(R.id.ll_mine_integral).performClick();
        MineAccountIntegralActivity points = next(MineAccountIntegralActivity.class);
        Idle.until(() -> "25".equals(text(points, R.id.tv_points_available)));
        RecyclerView list = points.findViewById(R.id.rv_points_record);
        // The newest record shows +5, and the mall row is visible for this user.
        assertEquals("+5", row(list, 0));
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_points_mall).getVisibility());

        points.findViewById(R.id.ll_points_mall).performClick();
        next(MineAccountIntegralWebviewActivity.class);
    }

    @Test
    public void settingsPagesOpenAndLogOutLeavesGuest() throws Exception {
        BaseFragmentActivity main = mineTabOf("13800000001", "小明");
        // The token is kept before logout so the test can later prove the server no longer accepts
        // it.
        String token = user().getLoginToken();

        main.findViewById(R.id.profile_image).performClick();
        MineSettingActivity settings = next(MineSettingActivity.class);
        settings.findViewById(R.id.ll_setting_profile).performClick();
        // Each settings row opens the shared banner WebView screen, and the row is identified by
        // the path its url extra ends with.
        assertTrue(next(HomeBannerWebviewActivity.class).getIntent().getStringExtra("url").endsWith("/web/myavatar"));
        settings.findViewById(R.id.ll_setting_about_us).performClick();
        assertTrue(next(HomeBannerWebviewActivity.class).getIntent().getStringExtra("url").endsWith("/web/aboutus"));

        // Logout must finish the settings screen, clear the Realm user, and make the server answer
        // the old token with a non-zero code.
        settings.findViewById(R.id.btn_setting_logout).performClick();
        Idle.until(settings::isFinishing);
        assertNull(user());
        assertFalse(new JSONObject(api("member_index", "loginToken=" + token)).getInt("code") == 0);

        // Leaving the mine tab and coming back makes it redraw, which then shows the guest label.
        main.findViewById(R.id.rb_main_home).performClick();
        openMine(main);
        assertEquals("请登录", text(main, R.id.tv_ming_login));

        // A second account logs in on the same main screen. The tab must show that account and its
        // own balance, which proves nothing from the first user is left over.
        Launcher.logIn("13800000002", "123456");
        main.findViewById(R.id.rb_main_home).performClick();
        openMine(main);
        Idle.until(() -> "小红".equals(text(main, R.id.tv_ming_login)));
        main.findViewById(R.id.ll_mine_vip_center).performClick();
        assertEquals("30.0", text(next(MineAccountDetailActivity.class), R.id.tv_user_balance));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void loginRefusesBadNumberUntickedAgreementWrongPasswordAndCode() throws Exception {
        AppLogin4InputMobilePhoneNumberActivity login = loginFromMineTab(Launcher.launch());
        EditText phone = login.findViewById(R.id.et_phone_number);
        View button = login.findViewById(R.id.btn_get_sms_verification_code);
        // Ten digits keep the code button disabled, while eleven enable it.
        phone.setText("1380000000");
        assertFalse(button.isEnabled());
        phone.setText("13800000001");
        assertTrue(button.isEnabled());
        // With the agreement unticked, the tap only brings up the agreement toast, and started()
        // confirms no screen opened.
        button.performClick();
        assertTrue(toasted("请先同意隐私政策和用户服务协议"));
        assertNull(started());

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // In password mode the same button submits the password form, so a wrong password gets the
        // error toast and stores no user.
        login.findViewById(R.id.tv_login_type).performClick();
        ((EditText) login.findViewById(R.id.et_phone_number_password)).setText("wrong1");
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        Idle.until(() -> toasted("手机号或密码错误"));
        assertNull(user());

        // The SMS screen is built straight from an Intent carrying phoneNumber. Opening it sends a
        // code, which is why the test waits for the sent toast.
        AppLogin4InputSMSCodeActivity sms = Robolectric.buildActivity(AppLogin4InputSMSCodeActivity.class,
                new Intent(app, AppLogin4InputSMSCodeActivity.class).putExtra("phoneNumber", "13800000001")).setup().get();
        Idle.until(() -> toasted("验证码已发送"));
        ((EditText) sms.findViewById(R.id.et_sms_code)).setText("000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        sms.findViewById(R.id.btn_sms_code_login).performClick();
        Idle.until(() -> toasted("验证码错误或已过期"));
        assertNull(user());
    }

    @Test
    public void guestEntriesOpenLoginAndVipRowShowsForNonVipOnly() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        openMine(main);
        // Every guest entry on the mine tab must open the login screen. next() takes each started
        // intent, so each loop pass checks only the screen its own tap opened.
        for (int id : new int[]{R.id.profile_image, R.id.tv_mine_sign, R.id.ll_mine_open_vip, R.id.ll_mine_vip_center,
                R.id.ll_mine_integral}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            next(AppLogin4InputMobilePhoneNumberActivity.class);
        }

        // After login, a non-VIP user sees the open-VIP row and no VIP badge.
        Launcher.logIn("13800000001", "123456");
        main.findViewById(R.id.rb_main_home).performClick();
        openMine(main);
        Idle.until(() -> "小明".equals(text(main, R.id.tv_ming_login)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_is_vip_icon).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** From the start, logs in (password 123456) and selects the mine tab; returns once it shows the user. */
    private static BaseFragmentActivity mineTabOf(String mobile, String nickName) throws Exception {
        // The password is always 123456. The wait on the nickname ensures the member info has
        // arrived before the caller taps anything.
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        Launcher.logIn(mobile, "123456");
        openMine(main);
        Idle.until(() -> nickName.equals(text(main, R.id.tv_ming_login)));
        return main;
    }

    /** Waits for the main screen, selects the mine tab and taps a guest's "请登录". */
    private AppLogin4InputMobilePhoneNumberActivity loginFromMineTab(BaseFragmentActivity main) throws Exception {
        Launcher.awaitHome(main);
        openMine(main);
        assertEquals("请登录", text(main, R.id.tv_ming_login));
        main.findViewById(R.id.tv_ming_login).performClick();
        return next(AppLogin4InputMobilePhoneNumberActivity.class);
    }

    /** Selects the mine tab; returns the tab's view. */
    private static View openMine(BaseFragmentActivity main) {
        // Idling after the tab click lets the fragment transaction commit. Only then does the
        // fragment manager list the MinesFragment whose view is returned.
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MinesFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The next screen started, past the permission requests' UtilsTransActivity; null if none. */
    private Intent started() {
        // Each getNextStartedActivity call takes one recorded start off the queue. Skipped
        // UtilsTransActivity starts are gone for good, and null means nothing else was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent().getClassName().endsWith("UtilsTransActivity")) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * This polls until some screen has started, asserts it is the expected class, and builds it
     * with setup() so it runs through create and resume as the app would.
     */
    private <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Intent[] intent = new Intent[1];
        Idle.until(() -> (intent[0] = started()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** Whether a toast showed that text (utilcode's ToastUtils puts it in the toast's own view). */
    private boolean toasted(String text) {
        // Every toast shown so far is checked, not only the latest. A matching toast from earlier
        // in the same test also counts.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The amount a record list's row shows. */
    private static String row(RecyclerView list, int position) {
        // The holder is created with view type 0 and bound by hand, so a row can be read without
        // laying out the list. This relies on record rows being view type 0.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_account_record_integral)).getText().toString();
    }

    private static LoginUserInfoBean user() {
        // The tests rely on this returning null once no user is logged in.
        return (LoginUserInfoBean) RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
    }

    private static UserCenterInfoBean stored() {
        return (UserCenterInfoBean) RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class);
    }

    private static String api(String key, String query) {
        // This uses a GET with the query string as given. Callers add loginToken themselves when
        // the call needs it.
        return Launcher.get("/api/" + key + "?" + query);
    }
}
