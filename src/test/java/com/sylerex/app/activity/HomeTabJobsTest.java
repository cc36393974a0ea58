/*
 * Checks the home tab from app launch against a local backend on port 8080: the recommendation
 * feed and its refresh, the mini-player, the head shortcuts, the category tabs, search, messages,
 * and the download and listening histories. Most tests launch through Launcher, wait for the feed,
 * then tap views and check the intent of the screen started next, which they often build with
 * Robolectric to look inside. Expected values come from the backend itself through get, so the
 * checks follow the server's data. holder and position find a feed section by its view type.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.newversionadapter.HomeRecommendAdapter;
import com.sylerex.app.activity.adapter.viewholder.RecommendAdvTwoVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendHeadVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendReadyVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendVideoVH;
import com.sylerex.app.activity.base.MyApplication;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeDownloadHistoryActivity;
import com.sylerex.app.activity.home.HomeMessageActivity;
import com.sylerex.app.activity.home.HomeReadHistoryActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.readhistory.MineAccountReadHistoryActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.api.MediaItem;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeRecommendBean;
import com.sylerex.app.entity.WeburlBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.fragment.HomeMarkWebviewFragment;
import com.sylerex.app.fragment.RecommendFragment;
import com.sylerex.app.fragment.home.HomeFragment;
import com.sylerex.app.util.PlaylistManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.PullToRefreshWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** Home tab jobs from the app's start: feed, shortcuts, category tabs, search, messages, download and listening history. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // A fresh backend for each test on the port that Launcher.get sends a bare path to.
        server = BackendServer.start(8080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Outstanding requests finish against the live server before it stops, so none of their
        // answers reach the next test.
        Idle.settle();
        server.stop();
    }

    @Test
    public void feedShowsEverySectionRefreshesAndScrollMovesTheMiniPlayer() throws Exception {
        // The server's sections are read before launch; the feed must show exactly these.
        JSONArray sections = get("/api/homev2?").getJSONArray("data");
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        RecyclerView feed = main.findViewById(R.id.rv);
        HomeRecommendAdapter adapter = (HomeRecommendAdapter) feed.getAdapter();
        // One feed row per server section, and for each section as many items as its DataList has.
        assertEquals(sections.length(), adapter.getItemCount());
        for (int i = 0; i < sections.length(); i++) {
            assertEquals(sections.getJSONObject(i).getJSONArray("DataList").length(), adapter.getItem(i).getDataList().size());
        }
        // Scrolls to the section whose rows use RecommendReadyVH, so that its views exist and can
        // be tapped.
        RecommendReadyVH ready = (RecommendReadyVH) holder(main, 39);
        ready.ivRightBig.performClick();
        Intent book = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeStartReadBookActivity.class.getName(), book.getComponent().getClassName());
        // The large right-hand image opens the book linked by item 5 of that section's data list.
        assertEquals(adapter.getItem(position(feed, 39)).getDataList().get(5).getRelatedId(), book.getStringExtra("bookId"));

        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        // A refresh replaces the adapter, so the wait is for a new instance; the count alone would
        // already match on the old one.
        Idle.until(() -> feed.getAdapter() != adapter && feed.getAdapter().getItemCount() == sections.length());

        // a book plays: the reader hands the play list to the home screen's bar
        PlaylistManager playlist = ((MyApplication) app).getPlaylistManager();
        // A one-item playlist of a backend audio file, as the reader would build it.
        playlist.setParameters(new ArrayList<>(Collections.singletonList(
                new MediaItem(server.getBaseUrl() + "/media/book-1.wav", "", "书", "1", true))), 0);
        // Message 2 with the playlist as its object is how the home screen is given the play list,
        // and this is what makes the bar visible.
        HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlist));
        shadowOf(Looper.getMainLooper()).idle();
        View bar = main.findViewById(R.id.ll_bottom_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Scrolling the feed 300 px down hides the bar; scrolling 100 px back up shows it again.
        feed.scrollBy(0, 300);
        assertEquals(View.GONE, bar.getVisibility());
        feed.scrollBy(0, -100);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void miniPlayerFollowsPlaybackWhileShownAndNotOnceClosed() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // Sixty seconds of audio, so that playback stays PLAYING while the test checks it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlaylistManager playlist = ((MyApplication) app).getPlaylistManager();
        playlist.setParameters(new ArrayList<>(Collections.singletonList(
                new MediaItem(server.getBaseUrl() + "/media/book-1.wav", "", "书", "1", true))), 0);
        HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlist));
        shadowOf(Looper.getMainLooper()).idle();

        // The bar's own play button starts playback through the shared PlaylistManager.
        main.findViewById(R.id.img_base_play_pause).performClick();
        Idle.until(() -> playlist.getCurrentPlaybackState() == PlaybackState.PLAYING);
        // The close icon is hidden while the audio plays.
        assertEquals(View.GONE, main.findViewById(R.id.img_base_audio_close).getVisibility());

        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // commitNow removes HomeFragment at once, so the pause below happens with no home tab
        // there to follow it.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        playlist.invokePausePlay();
        // The pause still takes effect with the home fragment gone.
        assertEquals(PlaybackState.PAUSED, playlist.getCurrentPlaybackState());
    }

    @Test
    public void headShortcutsOpenTheirWebPages() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // The web page addresses come from the config stored in Realm at startup, the same values
        // the shortcuts use.
        WeburlBean web = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class).getConfig().getWeburl();

        RecommendHeadVH head = (RecommendHeadVH) holder(main, 34);
        // The shortcuts and pages arrays line up by index: each shortcut must open the page in the
        // same position.
        View[] shortcuts = {head.ivReady, head.commentTop, head.commentSun, head.commentForum, head.llRank, head.llTime,
                head.llMove, head.llMember};
        String[] pages = {web.getReadguid(), web.getViptask(), web.getDaily_sunshine(), web.getForum(), web.getRanking_list(),
                web.getTime_capsule(), web.getRuntorun(), web.getSupper_vip()};
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeBannerWebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("url"));
            // Index 4 pairs llRank with the ranking list; only this page is also loaded and
            // checked for its heading.
            if (i == 4) {
                HomeBannerWebviewActivity ranking = Robolectric.buildActivity(HomeBannerWebviewActivity.class, page).setup().get();
                assertTrue(awaitPage(ranking.findViewById(R.id.wv_ad)).contains("<h1>排行榜</h1>"));
            }
        }
    }

    @Test
    public void categoryTabsShowTheFeedAndTheirWebPages() throws Exception {
        // The server's header icons decide how many tabs there must be and which link each one
        // shows.
        JSONArray tabs = get("/api/common_headericon?").getJSONArray("data");
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        TabLayout tabLayout = main.findViewById(R.id.tl_home_top_bar);
        ViewPager pager = main.findViewById(R.id.vp_view);
        assertEquals(tabs.length(), tabLayout.getTabCount());
        // Starts at 1 because tab 0 is the feed; every other tab must be a web fragment showing
        // its LinkUrl.
        for (int i = 1; i < tabs.length(); i++) {
            tabLayout.getTabAt(i).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(tab instanceof HomeMarkWebviewFragment);
            PullToRefreshWebView web = tab.getView().findViewById(R.id.wv_veido_web);
            awaitPage(web);
            // The page is loaded as data with a base URL, and the history URL passed with it must
            // be the tab's link.
            assertEquals(tabs.getJSONObject(i).getString("LinkUrl"),
                    shadowOf(web.getRefreshableView()).getLastLoadDataWithBaseURL().historyUrl);
        }
        // Going back to tab 0 returns the pager to the feed.
        tabLayout.getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchOpensTheBookListPageOfThatName() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        EditText search = main.findViewById(R.id.et_search_book_name);
        // The surrounding spaces are trimmed: " 晚安 " gives a URL ending in "?name=晚安".
        search.setText(" 晚安 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(RealmUtils.getInstance().selUserInfo(XmlUrlBean.class).getConfig().getWeburl().getBook_list() + "?name=晚安",
                page.getStringExtra("url"));
        HomeBannerWebviewActivity list = Robolectric.buildActivity(HomeBannerWebviewActivity.class, page).setup().get();
        String html = awaitPage(list.findViewById(R.id.wv_ad));
        assertTrue(html.contains("月亮船上的晚安故事"));
        // The count on the page must match the backend's own book_list answer for the same name.
        assertTrue(html.contains("找到 " + get("/api/book_list?name=%E6%99%9A%E5%AE%89").getJSONObject("data")
                .getJSONArray("DataList").length() + " 本"));
    }

    @Test
    public void messageIconOpensTwoTabsAndHidesTheRedDot() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        main.findViewById(R.id.img_tab_home_left_more).performClick();
        // The red dot is hidden as soon as the icon is tapped.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.img_home_red_point_more).getVisibility());
        HomeMessageActivity messages = Robolectric.buildActivity(HomeMessageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The tab strip's first child holds one view per tab title.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.tl_home_message_top_bar)).getChildAt(0);
        ViewPager2 pager = messages.findViewById(R.id.vp_message_view);
        String[] titles = {"通知", "消息"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by
            // default is the position.
            Fragment page = messages.getSupportFragmentManager().findFragmentByTag("f" + i);
            TextView empty = page.getView().findViewById(R.id.tv_no_content);
            assertEquals("暂无数据", empty.getText().toString());
            // Both tabs show the empty text and it is actually on screen.
            assertTrue(empty.isShown());
        }
    }

    @Test
    public void downloadHistoryListsDownloadedBooksAndOpensThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "appDownload");
        dir.mkdirs();
        // An empty file in appDownload, made before launch, is enough for the history to list the
        // book by its file name.
        new File(dir, "月亮船上的晚安故事.mp3").createNewFile();
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        main.findViewById(R.id.img_tab_home_right_download_history).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        HomeDownloadHistoryActivity downloads = Robolectric.buildActivity(HomeDownloadHistoryActivity.class, open).setup().get();
        RecyclerView list = downloads.findViewById(R.id.rv_mine_download_history_book);
        Idle.until(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("月亮船上的晚安故事", ((TextView) list.getChildAt(0).findViewById(R.id.tv_recent_books_recommend_title)).getText().toString());

        // As a guest, tapping the row opens the login screen instead of the book.
        list.getChildAt(0).performClick();
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Launcher.logIn("13800000001", "123456");
        list.getChildAt(0).performClick();
        Intent book = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeStartReadBookActivity.class.getName(), book.getComponent().getClassName());
        // After login, the same tap opens the book with id "1".
        assertEquals("1", book.getStringExtra("bookId"));
    }

    @Test
    public void listeningHistoryListsTheUsersBooksAndOpensThem() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        main.findViewById(R.id.img_tab_home_right_browsing_history).performClick();
        // The listening history also sends a guest to the login screen first.
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Launcher.logIn("13800000001", "123456");
        // Book 3 is played before book 5, so 5 is the newer one.
        played("3", "5");

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.img_tab_home_right_browsing_history).performClick();
        HomeReadHistoryActivity history = Robolectric.buildActivity(HomeReadHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_read_history);
        Idle.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Row 0 of the home history is book 5, the latest played, so the list runs newest first.
        list.getChildAt(0).findViewById(R.id.llout_read).performClick();
        Intent book = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeStartReadBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("5", book.getStringExtra("bookId"));

        // the mine tab's history row lists the same
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_mine_history).performClick();
        MineAccountReadHistoryActivity mine = Robolectric.buildActivity(MineAccountReadHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.rv_mine_read_history_book);
        Idle.until(() -> mineList.getAdapter() != null && mineList.getChildCount() == 2);
        // The mine tab's list has the same order: row 1 is book 3, the older one.
        mineList.getChildAt(1).findViewById(R.id.llaout_history).performClick();
        assertEquals("3", shadowOf(app).getNextStartedActivity().getStringExtra("bookId"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void feedKeepsTheKnownSectionsInTheirFixedOrder() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // Worked example with sections A, B, C: shuffled becomes C, B, A, a copy of A with Id 99,
        // C; expected is A, B, C, C. The feed must restore the server's order, leave out the
        // section with the unknown Id 99 and keep the repeated last section.
        JSONArray sections = get("/api/homev2?").getJSONArray("data");
        List<String> expected = new ArrayList<>();
        JSONArray shuffled = new JSONArray();
        for (int i = sections.length() - 1; i >= 0; i--) {
            expected.add(0, sections.getJSONObject(i).getString("Id"));
            shuffled.put(sections.getJSONObject(i));
        }
        shuffled.put(new JSONObject(sections.getJSONObject(0).toString()).put("Id", "99"));
        shuffled.put(sections.getJSONObject(sections.length() - 1));
        expected.add(expected.get(expected.size() - 1));

        // The main screen's first fragment is the home tab, whose child fragments hold the feed.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Each RecommendFragment is handed the shuffled list directly as a code-0 reply,
            // skipping the network.
            if (f instanceof RecommendFragment) {
                ((RecommendFragment) f).Success(new JSONObject().put("code", 0).put("data", shuffled).toString());
            }
        }
        HomeRecommendAdapter adapter = (HomeRecommendAdapter) ((RecyclerView) main.findViewById(R.id.rv)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown.add(adapter.getItem(i).getId());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void feedTapsRouteByTypeAndLink() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        HomeRecommendAdapter adapter = (HomeRecommendAdapter) ((RecyclerView) main.findViewById(R.id.rv)).getAdapter();
        // The section data is taken from the adapter so that the expected ids and links match what
        // is shown.
        HomeRecommendBean.RecommendItem videos = adapter.getItem(position(main.findViewById(R.id.rv), 40));
        HomeRecommendBean.RecommendItem ads = adapter.getItem(position(main.findViewById(R.id.rv), 36));

        // a guest is asked to log in for a video (type 2) and a link (type 3)
        View video = ((RecommendVideoVH) holder(main, 40)).rvVideo.getChildAt(0).findViewById(R.id.iv_image);
        // As a guest, the first video sends the user to login.
        video.performClick();
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        View ad = ((RecommendAdvTwoVH) holder(main, 36)).recycler.getChildAt(1).findViewById(R.id.image);
        // As a guest, the second ad also sends the user to login.
        ad.performClick();
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Launcher.logIn("13800000001", "123456");
        // Drops whatever the login flow started, so the next intent read is the tap's.
        shadowOf(app).clearNextStartedActivities();
        ad.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeBannerWebviewActivity.class.getName(), page.getComponent().getClassName());
        // Logged in, the ad opens its own link in the web page screen.
        assertEquals(ads.getDataList().get(1).getLinkUrl(), page.getStringExtra("url"));
        video.performClick();
        // The player's start is awaited because it does not happen within the tap.
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(FindPlayVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the video list as a serializable extra; its first entry is the tapped
        // video.
        assertEquals(videos.getDataList().get(0).getRelatedId(),
                ((FindVideoUserVideoListInfoBean.DataListBean) ((List<?>) player.getSerializableExtra("dataListBean")).get(0)).getId());
        // "more" opens the section's page
        ((ViewGroup) ((RecommendVideoVH) holder(main, 40)).itemHead).getChildAt(0).performClick();
        // The section header's first child opens the section's "more" link.
        assertEquals(videos.getMoreLink(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void listeningHistoryDeletesOneRefreshesAndClearsAll() throws Exception {
        // The history screen is built directly, so the feed need not be awaited.
        Launcher.launch();
        Launcher.logIn("13800000001", "123456");
        played("3", "5");
        HomeReadHistoryActivity history = Robolectric.buildActivity(HomeReadHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_read_history);
        Idle.until(() -> list.getAdapter() != null && list.getChildCount() == 2);

        // Trashing row 0 removes book 5, the newest, both from the list and on the server.
        list.getChildAt(0).findViewById(R.id.trash).performClick();
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, historyOnServer().length());
        assertEquals("3", historyOnServer().getJSONObject(0).getString("BookId"));

        // Book 7 is played after book 3, so a refresh must find two books again.
        played("7");
        ((SmartRefreshLayout) history.findViewById(R.id.refresh_layout)).autoRefresh();
        Idle.until(() -> list.getAdapter().getItemCount() == 2);

        // The right-hand title button clears the whole history: the empty notice shows, the list
        // hides and the server keeps none.
        history.findViewById(R.id.rightText).performClick();
        Idle.until(() -> history.findViewById(R.id.tv_not_read).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, historyOnServer().length());
    }

    // ------------------------------------------------------------------ helpers

    /** The feed row of that section, scrolled into view. */
    private static RecyclerView.ViewHolder holder(BaseFragmentActivity main, int sectionId) {
        RecyclerView feed = main.findViewById(R.id.rv);
        int position = position(feed, sectionId);
        // The row must be scrolled to and laid out before RecyclerView hands out its holder;
        // otherwise the lookup gives null.
        feed.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return feed.findViewHolderForAdapterPosition(position);
    }

    private static int position(RecyclerView feed, int sectionId) {
        // Returns the first position whose view type equals the section id.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            if (feed.getAdapter().getItemViewType(i) == sectionId) {
                return i;
            }
        }
        // A missing section fails the test right here rather than later with an index error.
        throw new AssertionError("no section " + sectionId);
    }

    /** Waits for the page's HTML to be put into the web view; returns it. */
    private static String awaitPage(PullToRefreshWebView view) throws InterruptedException {
        WebView web = view.getRefreshableView();
        // Waits until the page has been loaded as data with a base URL, then returns that HTML.
        Idle.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static JSONObject get(String pathAndQuery) throws Exception {
        // A bare path goes to the backend on port 8080.
        return new JSONObject(Launcher.get(pathAndQuery));
    }

    private static JSONArray historyOnServer() throws Exception {
        // The logged-in user's history as the server keeps it, first page only.
        return get("/api/book_play_list?page=1&loginToken=" + Launcher.token()).getJSONObject("data").getJSONArray("DataList");
    }

    /** The logged-in user has listened to those books (what the reader reports while playing), oldest first. */
    private static void played(String... bookIds) throws Exception {
        for (String id : bookIds) {
            // Each report must be answered with code 0; the ids are played in the order given,
            // oldest first.
            assertEquals(0, get("/api/book_play?over=2&schedule=0&id=" + id + "&loginToken=" + Launcher.token()).getInt("code"));
        }
    }
}
