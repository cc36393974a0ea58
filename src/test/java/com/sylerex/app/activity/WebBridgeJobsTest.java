/*
 * Drives the app's web screens end to end under Robolectric against a local backend on port 8080.
 * Each test launches the main screen and logs in through Launcher where needed. It then follows
 * the Intent that a tap or page command starts into a freshly built HomeBannerWebviewActivity, and
 * inspects the HTML that screen loaded with loadDataWithBaseURL. A tap on a page is simulated by
 * handing a URL straight to the WebView's client and draining the main looper, so each command's
 * effect shows up as the next started activity, a finishing screen, a toast or a dialog. Both
 * cookie stores are cleared around each test so one test's login never carries into the next.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.provider.MediaStore;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;
import com.sylerex.app.activity.mine.account.MineAccountDetailActivity;
import com.sylerex.app.activity.mine.account.MineAccountRechargeDetailWebViewActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.openvip.MineAccountOpenVipDetailActivity;
import com.sylerex.app.activity.mine.signin.MineAccountSignInActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.network.AsyncHttpRequest;
import com.sylerex.app.widgetview.PullToRefreshWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeJobsTest {

    /**
     * Started fresh for every test; page links are matched against its base URL.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // a new process: no session cookies kept from pages yet
        AsyncHttpRequest.preCookieMap.clear();
        // The WebView cookie store is cleared too, with no callback, because the token test
        // compares its exact value and would otherwise see an earlier test's loginToken.
        CookieManager.getInstance().removeAllCookies(null);
        // A fixed port keeps the server's base URL, and so every page link, the same across tests;
        // the server is stopped in tearDown.
        server = BackendServer.start(8080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The settle step comes before server.stop() so whatever it waits on still has the server
        // to talk to.
        Idle.settle();
        server.stop();
        AsyncHttpRequest.preCookieMap.clear();
    }

    /** The mall tab opens the mall page; a guest logs in from it and it reloads; back selects home. */
    @Test
    public void mallTabShowsMallPageReloadsAfterLoginAndBackSelectsHome() throws Exception {
        BaseFragmentActivity main = start();

        // rb_main_mark is the tab that opens the mall; the Intent it starts is kept because it is
        // replayed below as the returning result.
        main.findViewById(R.id.rb_main_mark).performClick();
        Intent mallIntent = shadowOf(app).getNextStartedActivity();
        // Kept as a controller rather than just the activity so the old mall screen can be driven
        // through pause, stop and destroy once login finishes it.
        ActivityController<HomeBannerWebviewActivity> mall = Robolectric.buildActivity(HomeBannerWebviewActivity.class, mallIntent).setup();
        assertTrue(page(mall.get()).contains("未登录"));

        click(mall.get(), link(page(mall.get()), "ly://LoginAndToWebView"));
        assertStarted(AppLogin4InputMobilePhoneNumberActivity.class);
        // Logging in must finish the guest mall screen and start a new mall screen, which then
        // shows the logged-in 我的积分 section.
        Launcher.logIn("13800000001", "123456");
        assertTrue(mall.get().isFinishing());
        // The finished screen is torn down before the replacement is built, so only one mall
        // screen is alive.
        mall.pause().stop().destroy();
        HomeBannerWebviewActivity reloaded = open(shadowOf(app).getNextStartedActivity());
        assertTrue(page(reloaded).contains("我的积分"));

        // The down and up events are both dispatched, as a key press delivers them; after the pair
        // the screen is expected to be finishing.
        reloaded.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reloaded.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reloaded.isFinishing());
        // The result for the original mall Intent is delivered by hand with RESULT_CANCELED,
        // because separately built Robolectric activities do not route results to each other; the
        // main screen must answer by checking the home tab.
        shadowOf(main).receiveResult(mallIntent, Activity.RESULT_CANCELED, null);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    /** Through CustromRefreshWebView: a logged-in user's pages, their title, and each command a page sends. */
    @Test
    public void pagesCarryLoginAndTheirCommandsOpenTheirScreens() throws Exception {
        BaseFragmentActivity main = start();
        // Logging in before the tab is tapped means the first mall page already carries the user
        // 小明.
        Launcher.logIn("13800000001", "123456");
        main.findViewById(R.id.rb_main_mark).performClick();
        HomeBannerWebviewActivity mall = open(shadowOf(app).getNextStartedActivity());
        String html = page(mall);
        assertTrue(html.contains("小明") && html.contains("我的积分"));
        // Robolectric's WebView never parses the HTML, so the title is pulled out by the test and
        // fed to the chrome client; the screen's title bar must show it.
        receiveTitle(mall, html);
        assertEquals("积分商城", ((TextView) mall.findViewById(R.id.titleButton)).getText().toString());
        assertTrue(mall.findViewById(R.id.wv_ad).isEnabled()); // isRefresh=1: pull to refresh

        // Page links are absolute URLs on the test server, so a prefix of getBaseUrl() plus the
        // path picks the help-center link.
        String help = link(html, server.getBaseUrl() + "/web/help_center");
        click(mall, help);
        HomeBannerWebviewActivity helpPage = open(shadowOf(app).getNextStartedActivity());
        assertEquals(help, helpPage.getIntent().getStringExtra("url"));
        html = page(helpPage);

        Intent book = click(helpPage, link(html, "ly://OpenBookDetail"), HomeStartReadBookActivity.class);
        assertEquals(link(html, "ly://OpenBookDetail").split("id=")[1], book.getStringExtra("bookId"));
        String video = link(html, "ly://OpenWeiVedioDetail");
        click(helpPage, video);
        // The video screen is not started within click's looper drain, so the test polls until
        // some activity has been started.
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        ArrayList<FindVideoUserVideoListInfoBean.DataListBean> videos =
                assertStarted(FindPlayVideoActivity.class).getParcelableArrayListExtra("dataListBean");
        // The first entry of the parcelled dataListBean list must be the video whose id the link
        // carried.
        assertEquals(video.split("id=")[1], videos.get(0).getId());
        click(helpPage, link(html, "ly://OpenSignIn"), MineAccountSignInActivity.class);
        click(helpPage, link(html, "ly://OpenInvite"), MineAccountInvitationActivity.class);
        click(helpPage, link(html, "ly://OpenVipBuy"), MineAccountOpenVipDetailActivity.class);
        // A tel: link is not loaded in the WebView; it leaves as an Intent whose data is the
        // number.
        click(helpPage, link(html, "tel:"));
        assertEquals(Uri.parse("tel:10086"), shadowOf(app).getNextStartedActivity().getData());

        String ranking = server.getBaseUrl() + "/web/ranking_list";
        click(helpPage, ranking); // a plain link: the page reloads in place
        // A reload in place shows up only as a new loadDataWithBaseURL whose history URL is the
        // ranking address; polling on that tells it apart from the help page that is still loaded.
        Idle.until(() -> ranking.equals(shadowOf(webView(helpPage)).getLastLoadDataWithBaseURL().historyUrl));
        assertTrue(page(helpPage).contains("小明"));
        // The plain link must not have started any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Through CustromWebView: the recharge page with the login cookie and a plain link; the order's pay
     * commands end unpaid there and in a CustromRefreshWebView page (my orders).
     */
    @Test
    public void rechargeOrderPaidFromEitherPageStaysUnpaid() throws Exception {
        BaseFragmentActivity main = start();
        Launcher.logIn("13800000001", "123456");
        ((RadioButton) main.findViewById(R.id.rb_main_mine)).setChecked(true);
        Idle.until(() -> {
            TextView name = main.findViewById(R.id.tv_ming_login);
            return name != null && "小明".equals(name.getText().toString());
        });
        main.findViewById(R.id.ll_mine_vip_center).performClick();
        // Each intermediate screen is built from the Intent the previous screen started, and its
        // class is asserted along the way.
        MineAccountDetailActivity account = Robolectric.buildActivity(MineAccountDetailActivity.class,
                assertStarted(MineAccountDetailActivity.class)).setup().get();
        account.findViewById(R.id.ll_mine_account_recharge).performClick();
        MineAccountRechargeDetailWebViewActivity recharge = Robolectric.buildActivity(MineAccountRechargeDetailWebViewActivity.class,
                assertStarted(MineAccountRechargeDetailWebViewActivity.class)).setup().get();
        // This screen uses its own WebView, wv_pay, not the pull-to-refresh wv_ad, so the WebView
        // overloads of page and click are used here.
        WebView web = recharge.findViewById(R.id.wv_pay);
        String html = page(web);
        assertTrue(html.contains("当前阅读币"));

        click(web, link(html, "http")); // 充值 6 元: reloads in place with the order
        // The reload is detected by the order's 待支付 state appearing in the latest loaded data, not
        // by a new screen.
        Idle.until(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("待支付"));
        html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        payUnpaid(web, html);
        assertTrue(recharge.isFinishing());

        // The my-orders entry opens a pull-to-refresh page, and its order_pay link opens a second
        // page where the same two pay commands are tried.
        main.findViewById(R.id.ll_mine_order).performClick();
        HomeBannerWebviewActivity orders = open(shadowOf(app).getNextStartedActivity());
        click(orders, link(page(orders), server.getBaseUrl() + "/web/order_pay"));
        HomeBannerWebviewActivity order = open(shadowOf(app).getNextStartedActivity());
        payUnpaid(webView(order), page(order));
        assertTrue(order.isFinishing());
    }

    /** A page's share link hands the page to the share chooser and reports the share to the server. */
    @Test
    public void sharingAPageSendsItAndReportsTheShare() throws Exception {
        // A chat activity accepting ACTION_SEND text/plain in the default category is registered
        // so the share chooser has a target to resolve.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, send);
        BaseFragmentActivity main = start();
        Launcher.logIn("13800000001", "123456");
        main.findViewById(R.id.rb_main_mark).performClick();
        HomeBannerWebviewActivity mall = open(shadowOf(app).getNextStartedActivity());

        click(mall, link(page(mall), "ly://OpenShare"));
        // The share command first shows a dialog; its first item leads to the chooser Intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser wraps the actual send Intent in EXTRA_INTENT; its text must include the mall
        // page address.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(server.getBaseUrl() + "/web/mall_index_url"));
        // The share report is checked through the server's own record for the logged-in user,
        // polled because the report arrives asynchronously.
        Idle.until(() -> serverSays("member_integral_detail", "每日分享奖励"));
    }

    /** A page's file input offers camera or album and hands the chosen image back to the page. */
    @Test
    public void fileInputOfAPageGetsAPhotoFromCameraOrAlbum() throws Exception {
        // Camera and storage permissions are granted up front so that any permission check on the
        // camera or album path passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        BaseFragmentActivity main = start();
        main.findViewById(R.id.rb_main_mark).performClick();
        HomeBannerWebviewActivity mall = open(shadowOf(app).getNextStartedActivity());
        // The page is awaited first so the screen has finished loading before its chrome client is
        // used.
        page(mall);

        // A one-slot array lets the lambda store the Uris handed back, since a lambda can only
        // capture effectively final locals.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> fileInput = uris -> received[0] = uris;
        chooseFile(mall, fileInput, DialogInterface.BUTTON_POSITIVE); // 相机
        Intent camera = shadowOf(mall).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns RESULT_OK with no data; the screen must answer with its own file
        // whose path ends in _upload.png.
        shadowOf(mall).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(received[0][0].getPath().endsWith("_upload.png"));

        chooseFile(mall, fileInput, DialogInterface.BUTTON_NEGATIVE); // 相册
        Intent album = shadowOf(mall).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The album returns the picked content Uri in the result data, and that same Uri must
        // reach the page.
        shadowOf(mall).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received[0][0]);
    }

    /** The close commands are told apart: the longer ones are not taken for ly://CloseNow. */
    @Test
    public void closeCommandsGoHomeOrCloseThePage() throws Exception {
        BaseFragmentActivity main = start();
        // One Intent is reused to build three fresh mall screens, one per close command.
        Intent mallIntent = new Intent(main, HomeBannerWebviewActivity.class)
                .putExtra("url", server.getBaseUrl() + "/web/mall_index_url");

        HomeBannerWebviewActivity toHome = open(mallIntent);
        // CloseNowPageToHomePage must start the main screen and finish both the page and the old
        // main screen.
        click(toHome, "ly://CloseNowPageToHomePage", BaseFragmentActivity.class);
        assertTrue(toHome.isFinishing() && main.isFinishing());
        HomeBannerWebviewActivity toPrev = open(mallIntent);
        click(toPrev, "ly://CloseNowPageRefreshPrevPage");
        assertTrue(toPrev.isFinishing());
        HomeBannerWebviewActivity close = open(mallIntent);
        click(close, "ly://CloseNow");
        assertTrue(close.isFinishing());
        // Only the home command started a screen, and assertStarted consumed it, so nothing may
        // remain queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Pages a guest opened leave no stale token: once logged in, the user's token is the page cookie. */
    @Test
    public void loginTokenCookieIsTheLoggedInUsersAfterGuestPages() throws Exception {
        BaseFragmentActivity main = start();
        main.findViewById(R.id.rb_main_mark).performClick();
        HomeBannerWebviewActivity mall = open(shadowOf(app).getNextStartedActivity());
        click(mall, link(page(mall), server.getBaseUrl() + "/web/ranking_list"));
        HomeBannerWebviewActivity ranking = open(shadowOf(app).getNextStartedActivity());
        assertTrue(page(ranking).contains("未登录"));
        // A guest's page load leaves the cookie on .reader.example with an empty loginToken value.
        assertEquals("loginToken=", CookieManager.getInstance().getCookie(".reader.example"));

        Launcher.logIn("13800000002", "123456");
        // A second account is used, and its token is read right after login so the later cookie
        // can be compared with it.
        String token = Launcher.token();
        // Screens started by logging in are dropped so the next started activity is the help page
        // from the link tap.
        shadowOf(app).clearNextStartedActivities();
        click(ranking, link(page(ranking), server.getBaseUrl() + "/web/help_center"));
        HomeBannerWebviewActivity help = open(shadowOf(app).getNextStartedActivity());
        assertTrue(page(help).contains("小红 · 积分"));
        assertEquals("loginToken=" + token, CookieManager.getInstance().getCookie(".reader.example"));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's start up to the home feed; screens it opened besides the main screen are left aside. */
    private BaseFragmentActivity start() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // Screens started during launch are dropped so each test's getNextStartedActivity begins
        // with its own taps.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static HomeBannerWebviewActivity open(Intent intent) {
        // The target is checked before building, so a wrong screen fails with a class-name
        // mismatch rather than a cast error or a missing view later.
        assertEquals(HomeBannerWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeBannerWebviewActivity.class, intent).setup().get();
    }

    private Intent assertStarted(Class<? extends Activity> screen) {
        // Consumes the next Intent from the queue, so two calls check two different starts; an
        // empty queue gives null and fails with a NullPointerException rather than an assertion
        // message.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static WebView webView(Activity activity) {
        // Every HomeBannerWebviewActivity page lives in the PullToRefreshWebView wv_ad; the inner
        // WebView is the one whose loads the shadow records.
        return ((PullToRefreshWebView) activity.findViewById(R.id.wv_ad)).getRefreshableView();
    }

    /** Waits for the page the screen fetched and shows; returns its HTML. */
    private static String page(Activity activity) throws InterruptedException {
        return page(webView(activity));
    }

    private static String page(WebView view) throws InterruptedException {
        ShadowWebView web = shadowOf(view);
        // Returns as soon as any data has been loaded, so if an earlier page is already there it
        // is returned at once; that is why reloads are awaited separately by history URL or
        // content.
        Idle.until(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** The first link of the page whose address starts with that text. */
    private static String link(String html, String start) {
        Matcher m = Pattern.compile("href=\"(" + Pattern.quote(start) + "[^\"]*)\"").matcher(html);
        assertTrue("no link " + start, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The page's title reaches the screen as the WebView reports it. */
    private static void receiveTitle(Activity activity, String html) {
        Matcher m = Pattern.compile("<title>([^<]*)</title>").matcher(html);
        assertTrue(m.find());
        // The chrome client comes from the shadow, so this fails if the screen never set one.
        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), m.group(1));
    }

    /** A tap on a link of the page: the WebView hands the URL to its client. */
    private static void click(Activity activity, String url) {
        click(webView(activity), url);
    }

    private static void click(WebView view, String url) {
        // shouldOverrideUrlLoading is called directly and its return value ignored; draining the
        // main looper then runs whatever the client posted, so a started screen or a finish is
        // visible on return, while work done off the main looper still needs Idle.until.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(Activity activity, String url, Class<? extends Activity> screen) {
        click(activity, url);
        return assertStarted(screen);
    }

    /** WeChat pay: no WeChat here; Alipay: the stand-in answers unpaid and the page's fail address opens. */
    private void payUnpaid(WebView web, String html) throws Exception {
        // Toasts are reset so lastToast can only report the one raised by the WeChat command.
        ShadowToast.reset();
        click(web, link(html, "ly://Wxpay"));
        assertEquals("未安装微信客户端", Launcher.lastToast());
        String alipay = link(html, "ly://Alipay");
        click(web, alipay);
        // The Alipay answer arrives asynchronously, so the test waits for a screen to start.
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = assertStarted(HomeStartReadBookWebViewPay.class);
        assertEquals(URLDecoder.decode(alipay.split("&iu=")[1], "UTF-8"), result.getStringExtra("callBackUrl"));
    }

    /** The page's file input asks the WebView for a file; the user picks one of the two offers. */
    private static void chooseFile(Activity activity, ValueCallback<Uri[]> fileInput, int offer) {
        // onShowFileChooser must return true, taking over the callback; the latest AlertDialog is
        // then the choice the screen showed.
        assertTrue(shadowOf(webView(activity)).getWebChromeClient().onShowFileChooser(webView(activity), fileInput, null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择图片上传方式", shadowOf(dialog).getTitle().toString());
        dialog.getButton(offer).performClick();
        // The looper is drained so the screen's response to the button, starting the camera or
        // album for a result, has happened on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the server's answer to that endpoint, asked for the logged-in user, contains the text. */
    private boolean serverSays(String endpoint, String text) {
        // Asks with the token of whoever is logged in at call time, and for the first page only.
        return Launcher.get("/api/" + endpoint + "?page=1&loginToken=" + Launcher.token()).contains(text);
    }
}
