/*
 * Drives an audiobook's screens end to end under Robolectric against a local backend on port 8080.
 * Most tests log in through Launcher, open a book by tapping its tile in the home feed, act on the
 * book screen, then check the PlaylistManager's state, the views, the latest toast or the
 * backend's own JSON answers. The helpers chain: start launches and logs in, openBook finds and
 * taps the feed tile, follow builds whichever screen was started next, and click and pick idle the
 * main looper so that each tap has taken effect before the next assertion.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.newversionadapter.HomeRecommendAdapter;
import com.sylerex.app.activity.adapter.viewholder.RecommendPregnacyVH;
import com.sylerex.app.activity.base.MyApplication;
import com.sylerex.app.activity.home.HomeCommentBookActivity;
import com.sylerex.app.activity.home.HomeDownloadHistoryActivity;
import com.sylerex.app.activity.home.HomePostIdeasActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;
import com.sylerex.app.activity.home.HomeStartTestBookActivity;
import com.sylerex.app.activity.home.HomeStartTestResultBookActivity;
import com.sylerex.app.entity.HomeRecommendBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.util.PlaylistManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Audiobook jobs: listen, favourite and like, download, comments, quiz, buy. */
@RunWith(RobolectricTestRunner.class)
public class AudiobookJobsTest {

    /** Book 5: costs 9.9 (a non-VIP user must buy it) and has a quiz. */
    private static final String BOOK = "5";
    /**
     * Checked against the book screen's title, the home mini-player, the server's favourites list
     * and the name of the downloaded file.
     */
    private static final String BOOK_NAME = "新手爸妈第一年";

    private BackendServer server;
    private Application app;
    /**
     * The application's PlaylistManager; tests read its state to see what the book screen's play,
     * pause, skip and timer controls did.
     */
    private PlaylistManager playlist;

    @Before
    public void setUp() {
        // Every test gets a fresh backend on 8080, the port that Launcher.get and Launcher.post
        // send a bare path to.
        server = BackendServer.start(8080);
        app = RuntimeEnvironment.getApplication();
        playlist = ((MyApplication) app).getPlaylistManager();
        // Robolectric's MediaPlayer plays any source it is given as twenty minutes of audio
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20 * 60_000, 0));
    }

    @After
    public void tearDown() throws Exception {
        // Requests still under way must get their answers from a live server; stopping it first
        // would fail them, and their handlers could then run in the next test.
        Idle.settle();
        server.stop();
    }

    @Test
    public void listenFromTheFeed() throws Exception {
        BaseFragmentActivity main = start();
        HomeStartReadBookActivity book = openBook(main);
        // The price, the buy button, the quiz row and the single author row all come from book 5's
        // detail reply.
        assertEquals("￥9.9", text(book, R.id.tv_book_detail_price));
        assertEquals(View.VISIBLE, book.findViewById(R.id.custom_view_buy_book).getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.ll_home_read_book_test).getVisibility());
        LinearLayout authors = book.findViewById(R.id.ll_author_root);
        assertEquals(1, authors.getChildCount());
        // The description is awaited on its own because it may fill in after the title that
        // openBook waited for.
        Idle.until(() -> text(book, R.id.tv_book_detail_content).length() > 0);

        click(book, R.id.img_home_play_book_start_or_pause);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        assertEquals(BOOK, playlist.getCurrentItem().getBookId());
        // the mini-player on the home tab and the cover of the main screen show the book
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals(BOOK_NAME, text(main, R.id.tv_book_name));
        assertNotNull(main.findViewById(R.id.read_image).getAnimation());
        // the play is reported: the book is in the listening history
        Idle.until(() -> history().contains("\"BookId\":\"" + BOOK + "\""));
        // The listening-history red dot on the main screen appears only after the play report has
        // been answered, so it is awaited rather than asserted.
        Idle.until(() -> main.findViewById(R.id.img_home_red_point_browsing).getVisibility() == View.VISIBLE);

        click(book, R.id.img_home_play_book_start_or_pause);
        // Asserted without waiting: click idles the main looper, so pausing has taken effect by
        // the time it returns.
        assertEquals(PlaybackState.PAUSED, playlist.getCurrentPlaybackState());
        click(book, R.id.img_home_play_book_start_or_pause);
        assertEquals(PlaybackState.PLAYING, playlist.getCurrentPlaybackState());
        click(book, R.id.img_fast_forward_15);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        // A 15-second jump from near the start gives a position of at least 15 000 ms; the
        // twenty-minute media length leaves room for it.
        assertTrue(playlist.getCurrentProgress().getPosition() >= 15_000);

        // the sleep timer's 10 minutes pause playback
        click(book, R.id.ll_timing_audio);
        // Row 1 of the timer dialog is the ten-minute choice that the check below relies on.
        pick(1);
        // Moves the main looper's clock 10 min 2 s ahead; the two extra seconds let a timer posted
        // for exactly ten minutes after the tap fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(2));
        assertEquals(PlaybackState.PAUSED, playlist.getCurrentPlaybackState());

        // Tapping the main screen's cover reopens the playing book's screen, passing its id as the
        // bookId extra.
        main.findViewById(R.id.read_image).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeStartReadBookActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(BOOK, again.getStringExtra("bookId"));
    }

    @Test
    public void anotherBookStartsOverAndThePlaylistPlaysAStoredBook() throws Exception {
        BaseFragmentActivity main = start();
        // Book 4 is played and moved 15 s ahead first, so that its position could carry over into
        // the next book.
        HomeStartReadBookActivity first = openBook(main, "4", "孕期四十周");
        click(first, R.id.img_home_play_book_start_or_pause);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        click(first, R.id.img_fast_forward_15);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        click(first, R.id.ll_play_list_audio); // stores book 4

        HomeStartReadBookActivity second = openBook(main);
        click(second, R.id.img_home_play_book_start_or_pause);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        assertEquals(BOOK, playlist.getCurrentItem().getBookId());
        // Book 5 starting below 15 000 ms shows it began from its own start rather than at book
        // 4's 15-second position.
        assertTrue(playlist.getCurrentProgress().getPosition() < 15_000);

        click(second, R.id.ll_play_list_audio); // stores book 5
        click(second, R.id.ll_play_list_audio); // lists the stored books
        // The stored-books dialog uses the same list id that pick reads.
        ListView stored = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_pay_type);
        // Two entries: book 4 stored first and book 5 second.
        assertEquals(2, stored.getAdapter().getCount());
        // Row 0 is book 4, the first one stored; picking it switches playback back to that book.
        pick(0);
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        assertEquals("4", playlist.getCurrentItem().getBookId());
    }

    @Test
    public void playIsIgnoredWhileTheBookHasNoDetail() throws Exception {
        start();
        // The server is stopped after the login so that only the book screen's detail request,
        // sent during setup, fails.
        server.stop();
        HomeStartReadBookActivity book = Robolectric.buildActivity(HomeStartReadBookActivity.class,
                new Intent().putExtra("bookId", BOOK)).setup().get();
        // Waiting for the failure toast makes sure the detail request has failed before play is
        // tried.
        Idle.until(() -> "请求服务器失败".equals(Launcher.lastToast()));
        click(book, R.id.img_home_play_book_start_or_pause);
        // STOPPED rather than PAUSED shows that playback was never started at all.
        assertEquals(PlaybackState.STOPPED, playlist.getCurrentPlaybackState());
        // A new server is started so that tearDown, as in every other test, finds a running one to
        // settle against and stop.
        server = BackendServer.start(8080);
    }

    @Test
    public void favouriteAndLike() throws Exception {
        BaseFragmentActivity main = start();
        HomeStartReadBookActivity book = openBook(main);
        // The count before the tap, for example "12"; after the favourite it must read "13".
        String favourites = text(book, R.id.tv_favorite_number);

        click(book, R.id.ll_home_play_book_favorite);
        click(book, R.id.ll_home_play_book_awesome); // before the favourite's reply: each reply animates its own icon
        // Both icons are awaited together because their replies may come back in either order.
        Idle.until(() -> book.findViewById(R.id.img_home_play_book_favorite).isSelected()
                && book.findViewById(R.id.img_home_play_book_awesome).isSelected());
        assertEquals(String.valueOf(Integer.parseInt(favourites) + 1), text(book, R.id.tv_favorite_number));

        // The favourite is checked on the server too: the user's collection list now names the
        // book.
        assertTrue(api("member_book_collection_list", "page=1").contains(BOOK_NAME));
    }

    @Test
    public void downloadTheAudioAgainAfterAFailedTry() throws Exception {
        BaseFragmentActivity main = start();
        HomeStartReadBookActivity book = openBook(main);
        // The download path needs storage permission; without it the tap would not start the
        // download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "appDownload");
        // Gives both the storage root and the download folder 1000 blocks, all free and available,
        // so that a free-space query on either path does not see an empty disk.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);

        click(book, R.id.ll_download_audio);
        // FileDownloader does its work in a service; Robolectric records the start intent but runs
        // nothing, so the test waits for that intent.
        Idle.until(() -> shadowOf(app).peekNextStartedService() != null);
        // the first try fails: the user is told and may try again
        server.stop();
        // The recorded service is built and started by hand only after the server is gone, so the
        // first try finds no server and fails.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Idle.until(() -> "下载失败".equals(Launcher.lastToast()));
        // After the failure, the button label goes back to its start text so that the user can tap
        // again.
        assertEquals("开始下载", text(book, R.id.ll_download_audio));
        server = BackendServer.start(8080);
        // With the server back, the second tap downloads successfully and the label turns to the
        // downloaded text.
        click(book, R.id.ll_download_audio);
        Idle.until(() -> "已下载".equals(text(book, R.id.ll_download_audio)));
        // The file is saved under the book's name plus ".mp3" in the appDownload folder, and must
        // hold some bytes.
        assertTrue(new File(dir, BOOK_NAME + ".mp3").length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_home_red_point_download).getVisibility());

        // The download history screen opened from the main screen lists just this one book.
        click(main, R.id.img_tab_home_right_download_history);
        HomeDownloadHistoryActivity history = follow(HomeDownloadHistoryActivity.class);
        RecyclerView books = history.findViewById(R.id.rv_mine_download_history_book);
        Idle.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
    }

    @Test
    public void readAndPostComments() throws Exception {
        HomeCommentBookActivity comments = fromBook(R.id.ll_home_play_book_comment, HomeCommentBookActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_comment_type_data);
        Idle.until(() -> list.getAdapter() != null);
        // The comment count before posting; the tab label below must show one more.
        int before = list.getAdapter().getItemCount();

        click(comments, R.id.ll_leave_your_thoughts);
        Intent post = shadowOf(app).getNextStartedActivity();
        HomePostIdeasActivity ideas = Robolectric.buildActivity(HomePostIdeasActivity.class, post).setup().get();
        ((EditText) ideas.findViewById(R.id.et_book_comment_content)).setText("  ");
        // A text of two spaces counts as empty: the screen shows its prompt toast and stays open.
        ideas.findViewById(R.id.rightText).performClick();
        Idle.until(() -> "请输入评论内容".equals(Launcher.lastToast()));
        assertFalse(ideas.isFinishing());

        ((EditText) ideas.findViewById(R.id.et_book_comment_content)).setText("讲得很清楚");
        ideas.findViewById(R.id.rightText).performClick();
        Idle.until(ideas::isFinishing);
        // The two screens were built separately, so the post screen's result code is handed to the
        // comments screen by hand.
        shadowOf(comments).receiveResult(post, shadowOf(ideas).getResultCode(), null);
        // The label is the fixed prefix followed by the new count, for example a count of 3
        // becoming 4.
        Idle.until(() -> text(comments, R.id.tv_comment_type_data).equals("全部" + (before + 1)));
    }

    @Test
    public void takeTheQuiz() throws Exception {
        HomeStartTestBookActivity quiz = fromBook(R.id.ll_home_read_book_test, HomeStartTestBookActivity.class);
        ExpandableListView questions = quiz.findViewById(R.id.alarm_clock_expandablelist);
        // Two groups, the second with four children.
        assertEquals(2, questions.getExpandableListAdapter().getGroupCount());
        assertEquals(4, questions.getExpandableListAdapter().getChildrenCount(1));
        // Committing without choosing any answer still opens the result screen.
        click(quiz, R.id.btn_commit_question);
        assertEquals(HomeStartTestResultBookActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyTheBookStaysUnpaid() throws Exception {
        BaseFragmentActivity main = start();
        HomeStartReadBookActivity book = openBook(main);
        // The buy tap creates an order on the server before the pay screen starts, so that start
        // is awaited.
        click(book, R.id.custom_view_buy_book);
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(app).getNextStartedActivity();
        String orderNum = payIntent.getStringExtra("orderNum");
        // The pay screen is started with the order number of the new order.
        assertNotNull(orderNum);

        // The pay screen is given the storage and location grants and a known location before it
        // is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locatedHere();
        HomeStartReadBookWebViewPay pay = Robolectric.buildActivity(HomeStartReadBookWebViewPay.class, payIntent).setup().get();
        WebView page = pay.findViewById(R.id.wv_pay);
        Idle.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The pay page's address ends with the order number from the intent.
        assertTrue(url.endsWith(orderNum));

        // the user follows the page's Alipay link; the billing stand-in answers unpaid
        Matcher alipay = Pattern.compile("href=\"(ly://Alipay[^\"]*)\"").matcher(Launcher.get(url));
        assertTrue(alipay.find());
        // The link comes from an HTML attribute, where & is written as &amp;; for example
        // a=1&amp;b=2 becomes a=1&b=2.
        String link = alipay.group(1).replace("&amp;", "&");
        // The link goes to the page's own WebViewClient as a tap by the user would, with a gesture
        // and for the main frame.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap(link));
        Idle.until(pay::isFinishing);
        Intent result = shadowOf(app).getNextStartedActivity();
        // The screen started next reports the payment as finished and carries a callback URL
        // ending in cancel=1.
        assertTrue(result.getBooleanExtra("isPayFinish", false));
        assertTrue(result.getStringExtra("callBackUrl").endsWith("cancel=1"));
        // Reading the page again shows the order is still unpaid.
        assertTrue(Launcher.get(url).contains("未支付"));
    }

    @Test
    public void payPageIsNotLoadedAgainOnLaterLocationFixes() throws Exception {
        start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locatedHere();
        // Built straight from an intent with order B1 and payBook set, with no buy step before it.
        HomeStartReadBookWebViewPay pay = Robolectric.buildActivity(HomeStartReadBookWebViewPay.class,
                new Intent().putExtra("orderNum", "B1").putExtra("payBook", true)).setup().get();
        WebView page = pay.findViewById(R.id.wv_pay);
        Idle.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        String onTheWay = shadowOf(page).getLastLoadedUrl() + "#step2"; // the user goes on in the checkout
        page.loadUrl(onTheWay);
        // Runs five seconds of main-looper time, in which any later location handling that
        // reloaded the page would show in the last loaded URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The address the user moved on to is still the last one loaded, so nothing reloaded the
        // page over it.
        assertEquals(onTheWay, shadowOf(page).getLastLoadedUrl());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** Location is granted and the device knows where it is. */
    private void locatedHere() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The device gets a GPS fix at a fixed point.
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The fix carries the present time rather than none.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private BaseFragmentActivity start() throws Exception {
        // Launch, wait for the home feed, then log in, in that order: logIn expects the app to
        // have been launched first.
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        Launcher.logIn("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities(); // the first launch's phone-state permission request
        return main;
    }

    /** Taps a book's tile in the home feed's pregnancy section and opens the book screen it starts. */
    private HomeStartReadBookActivity openBook(BaseFragmentActivity main) throws Exception {
        // Opens book 5, the paid book with a quiz that most tests use.
        return openBook(main, BOOK, BOOK_NAME);
    }

    private HomeStartReadBookActivity openBook(BaseFragmentActivity main, String id, String name) throws Exception {
        RecyclerView feed = main.findViewById(R.id.rv);
        HomeRecommendAdapter adapter = (HomeRecommendAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows whose view type is 46 are searched; the cast below shows they use
            // RecommendPregnacyVH.
            if (adapter.getItemViewType(i) != 46) {
                continue;
            }
            // A holder is created and bound off-screen instead of scrolling to the row; binding
            // sets the tiles' click handlers, so a detached holder still starts the book screen.
            RecommendPregnacyVH holder = (RecommendPregnacyVH) adapter.createViewHolder(feed, 46);
            adapter.bindViewHolder(holder, i);
            // The tiles line up with the section's data list: item j is shown in tile j, so the
            // first item is in image1.
            ImageView[] tiles = {holder.image1, holder.image2, holder.image3, holder.image4,
                    holder.image5, holder.image6, holder.image7, holder.image8};
            List<HomeRecommendBean.RecommendItem.ChildItem> items = adapter.getItem(i).getDataList();
            for (int j = 0; j < items.size(); j++) {
                // A tile is tapped only when its item links to the wanted id and its type is "1".
                if (id.equals(items.get(j).getRelatedId()) && "1".equals(items.get(j).getType())) {
                    tiles[j].performClick();
                }
            }
        }
        HomeStartReadBookActivity book = follow(HomeStartReadBookActivity.class);
        // Waits until the book's name is shown, meaning its detail has arrived.
        Idle.until(() -> name.equals(text(book, R.id.tv_book_detail_name)));
        return book;
    }

    /** Picks a row of the bottom dialog the book screen shows. */
    private static void pick(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_pay_type);
        // Clicks by position with no row view; the row index doubles as the item id.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start, opens the book and taps one of its rows; answers the screen the row opens. */
    private <T extends Activity> T fromBook(int row, Class<T> screen) throws Exception {
        // Each call launches, logs in and opens book 5 before tapping the row.
        HomeStartReadBookActivity book = openBook(start());
        click(book, row);
        return follow(screen);
    }

    private <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails when the next started screen is not the expected one, before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Wraps api's checked exception so that history can be used inside the BooleanSupplier that
     * Idle.until takes.
     */
    private String history() {
        try {
            return api("book_play_list", "page=1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** POSTs to the server as the logged-in user; answers the envelope's data. */
    private String api(String name, String form) throws Exception {
        // The form gets the stored login token appended; only the envelope's data field is
        // returned, as a string.
        return new JSONObject(Launcher.post("/api/" + name, form + "&loginToken=" + Launcher.token())).get("data").toString();
    }

    /** The request a WebView hands its client when the user taps a link. */
    private static WebResourceRequest tap(String url) {
        // Answers only what a link tap has: the main frame, no redirect, a user gesture, GET and
        // no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
