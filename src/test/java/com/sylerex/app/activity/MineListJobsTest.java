/*
 * Runs the mine tab's screens under Robolectric against a local backend. Each test starts the app,
 * usually logs in through Launcher, and walks from the mine tab to a screen. click idles the main
 * looper, clicks a view and waits until the application records a started Intent. follow checks
 * that Intent's target and builds the activity from it, because Robolectric only records starts.
 * Expected data is read from the same server through post, which fails the test unless code is 0.
 * Some tests first seed extra state there (a favourite, paid orders, invitees) so the screen's
 * first load includes it.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeDownloadHistoryActivity;
import com.sylerex.app.activity.mine.account.MineAccountDetailActivity;
import com.sylerex.app.activity.mine.collection.MineAccountCollectionActivity;
import com.sylerex.app.activity.mine.comment.MineAccountCommentActivity;
import com.sylerex.app.activity.mine.integral.MineAccountIntegralWebviewActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationPosterActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationPosterAddContentActivity;
import com.sylerex.app.activity.mine.invitation.MineAccountInvitationRecordActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.personalmedal.MineAccountPersonalMedalActivity;
import com.sylerex.app.entity.WeburlBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.PullToRefreshWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

/** The mine tab's lists and entries, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineListJobsTest {

    /**
     * Started before each test and stopped after it, so no server state carries between tests.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start(8080, 443); // 443: the poster upload's fixed https address
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is settled while the server is still up; only then is the server stopped.
        Idle.settle();
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void inviteFriendsMakesPosterFromPresetAndGalleryPhoto() throws Exception {
        // The mine tab's root view, so any of its rows can be found by id.
        View mine = mineTab();
        MineAccountInvitationActivity invitation = follow(click(mine, R.id.ll_mine_extension), MineAccountInvitationActivity.class);
        MineAccountInvitationPosterActivity poster =
                follow(click(invitation.getWindow().getDecorView(), R.id.btn_invitation_make_poster),
                        MineAccountInvitationPosterActivity.class);

        RecyclerView pics = poster.findViewById(R.id.rv_pic);
        assertEquals(1 + 3, pics.getAdapter().getItemCount()); // the add cell and the three backgrounds
        pics.getChildAt(2).performClick(); // the second preset background
        shadowOf(Looper.getMainLooper()).idle();
        // ll_select is visible only on the chosen background cell.
        assertEquals(View.VISIBLE, pics.getChildAt(2).findViewById(R.id.ll_select).getVisibility());

        // A photo from the gallery is uploaded and saved as the user's own poster.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Cell 0 is the add cell. It opens a chooser dialog, which is then found as the latest
        // dialog.
        pics.getChildAt(0).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_gallery).performClick();
        // The gallery choice starts a picker for a result. Its Intent is recorded on the poster
        // activity, not on the application.
        Intent pick = shadowOf(poster).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 600 by 600 PNG written to the cache dir is returned as the picked photo.
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(poster).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The success toast is the sign that the upload and save have finished; the server check
        // below depends on it.
        Idle.until(() -> "保存自定义海报成功".equals(Launcher.lastToast()));
        // After saving, the server reports the upload as DiyImageUrl under its /media/ path.
        String diy = post("member_promote_image_list", "loginToken=" + Launcher.token()).getString("DiyImageUrl");
        assertTrue(diy.contains("/media/"));

        Intent next = click(poster.getWindow().getDecorView(), R.id.btn_next_step);
        assertEquals(diy, next.getStringExtra("imgUrl")); // the uploaded photo is the poster's background
        MineAccountInvitationPosterAddContentActivity content = follow(next, MineAccountInvitationPosterAddContentActivity.class);
        RecyclerView words = content.findViewById(R.id.rv_pic);
        // Picking the second preset line puts that line in the title. Checking rb_two and typing
        // then replaces the title with the typed text.
        words.getChildAt(1).performClick();
        assertEquals("书中自有黄金屋。", ((TextView) content.findViewById(R.id.tv_invitation_title)).getText().toString());
        ((RadioButton) content.findViewById(R.id.rb_two)).setChecked(true);
        ((EditText) content.findViewById(R.id.et_feed_back_content)).setText("一起来听书");
        assertEquals("一起来听书", ((TextView) content.findViewById(R.id.tv_invitation_title)).getText().toString());

        content.findViewById(R.id.btn_one_click_generation).performClick();
        // Generation writes share.png to the DCIM path and passes its path as imgPath. A non-empty
        // file shows the card was actually drawn.
        Intent result = shadowOf(app).getNextStartedActivity();
        File card = new File(PathUtils.getExternalDcimPath(), "share.png");
        assertEquals(card.getPath(), result.getStringExtra("imgPath"));
        assertTrue(card.length() > 0);
        MineAccountInvitationActivity shown = follow(result, MineAccountInvitationActivity.class);
        // The invitation screen, opened with the card, now shows the poster image.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_invitation_poster).getVisibility());
    }

    @Test
    public void invitationRecordsListRegistrationsAndPayments() throws Exception {
        // Logs in and walks mine tab, then invitation, then records.
        MineAccountInvitationRecordActivity records = openRecords();

        RecyclerView registrations = recordTab(records, 0).findViewById(R.id.rv_invitation_record);
        Idle.until(() -> registrations.getAdapter() != null);
        assertEquals(2, registrations.getAdapter().getItemCount()); // the seed's two invitees
        // Invitee phone numbers are masked, with the middle four digits shown as asterisks, for
        // example 138****0003.
        assertEquals("138****0003", ((TextView) registrations.getChildAt(0).findViewById(R.id.invitation_profile_phone)).getText().toString());

        // An invitee's paid order appears under the payments tab.
        JSONObject invitee = post("password_login", "mobile=13800000003&password=abc12345");
        String orderNum = post("book_vip_order", "loginToken=" + invitee.getString("LoginToken") + "&id=1").getString("OrderNum");
        // Marking the order paid on the server makes it count as an invitee payment.
        assertTrue(server.markOrderPaid(orderNum));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) records.findViewById(R.id.tl_mine_invitation_record_top_bar)).getChildAt(0);
        // The second tab is payments; its fragment is found by ViewPager2's "f1" tag.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView payments = recordTab(records, 1).findViewById(R.id.rv_invitation_record);
        Idle.until(() -> payments.getAdapter() != null);
        assertEquals(1, payments.getAdapter().getItemCount());
    }

    @Test
    public void collectionsListTheUsersFavourites() throws Exception {
        View mine = mineTab();
        // The favourite is added on the server before the screen opens, so the first load already
        // includes it.
        post("book_collection", "loginToken=" + Launcher.token() + "&id=3&type=1");

        MineAccountCollectionActivity collection = follow(click(mine, R.id.ll_mine_collection), MineAccountCollectionActivity.class);
        Idle.until(() -> ((RecyclerView) collection.findViewById(R.id.rv_mine_collection_book)).getAdapter() != null);
        // The count line must read one book.
        assertEquals("共1本", ((TextView) collection.findViewById(R.id.tv_mine_collection)).getText().toString());
        RecyclerView list = collection.findViewById(R.id.rv_mine_collection_book);
        // The expected title comes from the server's detail for book 3, not a fixed string.
        String name = post("book_detail", "id=3").getString("Name");
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_recent_books_recommend_title)).getText().toString());
    }

    @Test
    public void myCommentsDeleteOneAndReload() throws Exception {
        View mine = mineTab();
        MineAccountCommentActivity comments = follow(click(mine, R.id.ll_mine_evaluate), MineAccountCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_mine_comment_book);
        Idle.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount()); // the seed's two comments of this user
        // Kept so the reload can be detected: deleting installs a new adapter instance.
        RecyclerView.Adapter first = list.getAdapter();

        list.getChildAt(0).findViewById(R.id.img_mine_comment_option_del_cancel).performClick();
        // Delete asks for confirmation in a dialog; the delete button there confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Idle.until(() -> list.getAdapter() != first);
        assertEquals(1, list.getAdapter().getItemCount());
        // The server agrees: only one comment of this user is left.
        assertEquals(1, post("member_book_comment_list", "loginToken=" + Launcher.token() + "&page=1").getJSONArray("DataList").length());
    }

    @Test
    public void webEntriesOpenTheirPages() throws Exception {
        View mine = mineTab();
        // The expected URLs come from the config stored in Realm at start.
        WeburlBean web = ((XmlUrlBean) RealmUtils.getInstance().selUserInfo(XmlUrlBean.class)).getConfig().getWeburl();
        int[] rows = {R.id.ll_publish_books, R.id.ll_mine_works, R.id.ll_mine_order, R.id.ll_mine_exchange,
                R.id.ll_mine_business, R.id.ll_mine_city, R.id.ll_alone_cooperation, R.id.ll_vip_cooperation,
                R.id.ll_mine_poster, R.id.ll_city_train, R.id.ll_mine_opinion, R.id.ll_mine_help, R.id.ll_mine_grade};
        String[] pages = {web.getAdd_book(), web.getMy_works(), web.getMy_orders(), web.getVip_exchange(),
                web.getB_cooperation(), web.getIn_cooperation(), web.getJoin_cooperation(), web.getVip_cooperation(),
                web.getAd_cooperation(), web.getCity_train(), web.getFeedback(), web.getHelp_center(), web.getMy_level()};
        // rows and pages are parallel arrays: the row at index i must load the page at pages[i].
        for (int i = 0; i < rows.length; i++) {
            HomeBannerWebviewActivity page = follow(click(mine, rows[i]), HomeBannerWebviewActivity.class);
            WebView webView = ((PullToRefreshWebView) page.findViewById(R.id.wv_ad)).getRefreshableView();
            Idle.until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null); // the page's HTML, fetched
            // baseUrl of the loaded HTML must equal that row's configured URL.
            assertEquals(pages[i], shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        }
    }

    @Test
    public void medalsDownloadHistoryAccountAndPointsMallRowsOpenTheirScreens() throws Exception {
        View mine = mineTab();
        MineAccountPersonalMedalActivity medals = follow(click(mine, R.id.ll_mine_personal_medal), MineAccountPersonalMedalActivity.class);
        // At least one medal must be listed; no exact count is checked.
        assertTrue(((RecyclerView) medals.findViewById(R.id.rv_personal_medal)).getAdapter().getItemCount() > 0);

        File dir = new File(Environment.getExternalStorageDirectory(), "appDownload");
        dir.mkdirs();
        // A file in appDownload is what the download history lists.
        new File(dir, "月亮船上的晚安故事.mp3").createNewFile();
        HomeDownloadHistoryActivity downloads = follow(click(mine, R.id.ll_mine_download_history), HomeDownloadHistoryActivity.class);
        RecyclerView list = downloads.findViewById(R.id.rv_mine_download_history_book);
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        MineAccountDetailActivity account = follow(click(mine, R.id.ll_mine_account_detail), MineAccountDetailActivity.class);
        // The account screen is recognised by its title text.
        assertEquals("我的账户", account.<TextView>findViewById(R.id.titleButton).getText().toString());

        MineAccountIntegralWebviewActivity mall = follow(click(mine, R.id.ll_mine_option), MineAccountIntegralWebviewActivity.class);
        WebView webView = mall.<PullToRefreshWebView>findViewById(R.id.wv_integral_mall).getRefreshableView();
        Idle.until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The points mall's HTML must contain its points heading.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("我的积分"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void invitationRecordsLoadEveryPageUpToMaxPage() throws Exception {
        for (int i = 0; i < 10; i++) { // with the seed's two: 12 invitees, two pages
            String mobile = "1370000000" + i;
            post("sms_code", "mobile=" + mobile);
            // Each number registers through SMS login with pid=1, using the code read back from
            // the server.
            post("sms_login", "mobile=" + mobile + "&code=" + server.lastSmsCode(mobile) + "&pid=1");
        }
        MineAccountInvitationRecordActivity records = openRecords();
        View tab = recordTab(records, 0);
        RecyclerView list = tab.findViewById(R.id.rv_invitation_record);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        Idle.until(() -> list.getAdapter() != null);
        // Page 1 holds 10 of the 12 invitees.
        assertEquals(10, list.getAdapter().getItemCount());

        // Loading more fetches page 2 and adds the last 2 invitees, giving 12.
        assertTrue(refresh.autoLoadMore());
        Idle.until(() -> list.getAdapter().getItemCount() == 12);
        // Reset so the toast read below can only come from this third load.
        ShadowToast.reset();
        // A load past the last page adds nothing and shows the no-more-data toast instead.
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据", Launcher.lastToast());
        assertEquals(12, list.getAdapter().getItemCount());

        assertTrue(refresh.autoRefresh()); // a refresh starts again from page 1
        Idle.until(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void guestIsSentToLoginOnlyFromGatedWebEntries() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // No login here, so every row is clicked as a guest.
        View mine = openMine(main);
        // Gated rows send guests to login; the rows in open go straight to their web page.
        int[] gated = {R.id.ll_publish_books, R.id.ll_mine_works, R.id.ll_mine_order, R.id.ll_mine_exchange, R.id.ll_city_train};
        for (int id : gated) {
            assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(), click(mine, id).getComponent().getClassName());
        }
        int[] open = {R.id.ll_mine_business, R.id.ll_mine_city, R.id.ll_alone_cooperation, R.id.ll_vip_cooperation,
                R.id.ll_mine_poster, R.id.ll_mine_opinion, R.id.ll_mine_help, R.id.ll_mine_grade};
        for (int id : open) {
            assertEquals(HomeBannerWebviewActivity.class.getName(), click(mine, id).getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app, logs in and opens the mine tab; returns its view. */
    private View mineTab() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        Launcher.logIn("13800000001", "123456");
        // Drops the Intents recorded during launch and login, so click reads only its own.
        shadowOf(app).clearNextStartedActivities();
        return openMine(main);
    }

    private View openMine(BaseFragmentActivity main) {
        // Idling after the tab click lets the mine fragment attach before its views are looked up.
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.findViewById(R.id.ll_mine_extension);
        // Finding ll_mine_extension proves the mine layout is attached; its root view covers every
        // row.
        assertNotNull(mine);
        return mine.getRootView();
    }

    /** Clicks the view with this id as a user does and returns the screen it starts. */
    private Intent click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        root.findViewById(id).performClick();
        try {
            // peek only waits; the get below then removes the Intent, so the next click sees a
            // fresh one.
            Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            // Turns the interruption into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        // Fails early if the click opened a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the activity to resumed, so its views exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the mine tab's invitation row to the invitation records screen. */
    private MineAccountInvitationRecordActivity openRecords() throws Exception {
        View mine = mineTab();
        MineAccountInvitationActivity invitation = follow(click(mine, R.id.ll_mine_extension), MineAccountInvitationActivity.class);
        return follow(click(invitation.getWindow().getDecorView(), R.id.tv_invitation_registration_record),
                MineAccountInvitationRecordActivity.class);
    }

    /** The view of the records screen's tab at this position, once the pager has attached it. */
    private static View recordTab(FragmentActivity records, int tab) throws InterruptedException {
        // Both the tab's fragment and its view appear only after the pager attaches them under the
        // tag "f" plus the position.
        Idle.until(() -> records.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && records.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return records.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    /** POSTs a form to the server's endpoint and returns its data (failing unless code is 0). */
    private static JSONObject post(String key, String form) throws Exception {
        // The key is appended after /api/; form is the request body of name=value pairs.
        JSONObject reply = new JSONObject(Launcher.post("/api/" + key, form));
        // The whole reply is the failure message, so a non-zero code shows why.
        assertEquals(reply.toString(), 0, reply.getInt("code"));
        return reply.getJSONObject("data");
    }
}
