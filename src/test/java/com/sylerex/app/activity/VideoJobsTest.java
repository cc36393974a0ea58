/*
 * Runs the app's video features end to end under Robolectric against a replacement backend server.
 * Each test starts from the app's launch, usually logged in, and drives the video tab's web page,
 * the full-screen player, comments, likes, shares and uploads, then checks both the screens and
 * the server's record through its HTTP API. The helpers chain as startLoggedIn, then openVideoTab,
 * then openPlayerFromVideoTab, then openPlayer, and the third one stores videoId and views for the
 * test's later checks. Robolectric only records the activities the app starts, so the tests build
 * each started screen themselves and hand its result back with receiveResult. galleryVideo
 * registers a media-store provider and fake metadata so that a video picked from the gallery
 * resolves to a real file.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.activity.video.FindPlayVideoCommentListActivity;
import com.sylerex.app.activity.video.FindPlayVideoCommentListDetailActivity;
import com.sylerex.app.activity.video.FindPlayVideoUploadActivity;
import com.sylerex.app.activity.video.FindVideoPostIdeasActivity;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.fragment.HomeVedioWebviewFragment;
import com.sylerex.app.widgetview.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** The video jobs, each from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Started anew before each test and stopped after it; its base URL is what the app's page
     * links are compared against.
     */
    private BackendServer server;
    private Application app;
    /** The video the player was opened on, and its server view count before. */
    private String videoId;
    /**
     * Both fields are set only by openPlayerFromVideoTab, before the player opens. Tests that open
     * the player another way leave them at null and 0.
     */
    private int views;

    @Before
    public void setUp() {
        server = BackendServer.start(8080, 443); // 443: the upload's fixed https addresses
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is run down first, so requests the app still has in flight reach a live
        // server and not a stopped one.
        Idle.settle();
        server.stop();
    }

    @Test
    public void j16VideoTabListsVideosOpensPlayerMyVideosAndUpload() throws Exception {
        BaseFragmentActivity main = startLoggedIn();
        View tab = openVideoTab(main);
        WebView web = ((PullToRefreshWebView) tab.findViewById(R.id.wv_veido_web)).getRefreshableView();
        ShadowWebView page = shadowOf(web);
        // The tab loads its page with loadDataWithBaseURL, so the HTML is read from the WebView's
        // shadow and not fetched from a URL.
        String html = page.getLastLoadDataWithBaseURL().data;

        // The chrome client turns the WebView parent's enabled state on or off according to the
        // title it receives. "视频" leaves it off, and the page's own title turns it back on.
        page.getWebChromeClient().onReceivedTitle(web, "视频");
        assertTrue(!((View) web.getParent()).isEnabled());
        page.getWebChromeClient().onReceivedTitle(web, match(html, "<title>(.*?)</title>")); // the page asks: isRefresh=1
        assertTrue(((View) web.getParent()).isEnabled());

        // Passing the page's first detail link to shouldOverrideUrlLoading stands in for a tap on
        // it. The player is started from the application context, so its intent is read from the
        // application's shadow.
        String id = match(html, "ly://OpenWeiVedioDetail\\?id=(\\w+)");
        page.getWebViewClient().shouldOverrideUrlLoading(web, "ly://OpenWeiVedioDetail?id=" + id);
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(FindPlayVideoActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<FindVideoUserVideoListInfoBean.DataListBean> list = player.getParcelableArrayListExtra("dataListBean");
        // The list handed to the player must begin with the tapped video.
        assertEquals(id, list.get(0).getId());

        // The left icon opens the user's own video page as a URL on the replacement server.
        tab.findViewById(R.id.img_tab_vedio_left_mine).performClick();
        Intent mine = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeBannerWebviewActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/web/my_vedio", mine.getStringExtra("url"));

        // Permissions are granted up front so the upload button goes straight to the picker
        // dialog. The looper is idled so tasks still pending from earlier clicks run before the
        // next one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.img_tab_vedio_right_input).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_gallery).performClick();
        // The gallery pick is started for a result from the main activity. The chosen uri is
        // delivered back by hand, and the app answers by starting the upload screen for a result,
        // with the uri as a string extra. Only the uri string is compared here, so no provider is
        // needed.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/video/media/7");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent upload = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FindPlayVideoUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(picked.toString(), upload.getStringExtra("uri"));
    }

    @Test
    public void j17WatchLikeShareAndBack() throws Exception {
        FindPlayVideoActivity player = openPlayerFromVideoTab();
        String id = videoId;
        // Opening the player adds one view on the server. views was read before opening, so a
        // count of 12 must become 13.
        Idle.until(() -> video(id).optInt("ViewNum") == views + 1);
        Idle.settle();
        // After the pending work settles, the shared VideoView in the current page must be
        // playing.
        assertTrue(videoView(player).isPlaying());

        View page = playingPage(player);
        TextView likes = page.findViewById(R.id.tv_find_video_zan);
        // Liking and unliking round-trip through both the label and the server. With a label of 5,
        // the first click selects the heart, shows 6 and sets Liked to 1; the second click shows 5
        // again, sets Liked to 0 and leaves LikeNum at "5".
        int before = Integer.parseInt(likes.getText().toString());
        page.findViewById(R.id.ll_find_video_zan).performClick();
        Idle.until(() -> page.findViewById(R.id.img_find_video_zan).isSelected());
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        assertEquals(1, video(id).optInt("Liked"));
        // Pending main-thread tasks from the first click run before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_find_video_zan).performClick();
        Idle.until(() -> !page.findViewById(R.id.img_find_video_zan).isSelected());
        assertEquals(String.valueOf(before), likes.getText().toString());
        assertEquals(0, video(id).optInt("Liked"));
        assertEquals(String.valueOf(before), video(id).optString("LikeNum"));

        // A share target is registered for plain-text ACTION_SEND in the default category, so the
        // share dialog has an item to pick. Picking item 0 must be counted on the server.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("share.app", "share.app.Send"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("share.app", "share.app.Send"), send);
        page.findViewById(R.id.ll_find_video_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Idle.until(() -> video(id).optInt("ShareNum") == 1);

        // Both the down and the up of the back key are dispatched; the player must finish and
        // report RESULT_OK to its caller.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void j18CommentsRepliesAndPosting() throws Exception {
        FindPlayVideoActivity player = openPlayerFromVideoTab();
        // The comment icon sits inside the pager's page. It starts the comment list with the
        // video's id, and the test builds that activity from the recorded intent.
        player.findViewById(R.id.rv_video_view).findViewById(R.id.ll_find_video_pinglun).performClick();
        Intent listIntent = shadowOf(player).getNextStartedActivity();
        assertEquals(videoId, listIntent.getStringExtra("id"));
        FindPlayVideoCommentListActivity list = Robolectric.buildActivity(FindPlayVideoCommentListActivity.class, listIntent)
                .setup().get();
        RecyclerView comments = list.findViewById(R.id.rv_comment_type_data);
        // The list's adapter is set only once the comments have loaded.
        Idle.until(() -> comments.getAdapter() != null);

        // The button starts the post screen for a result, and post() fills it in and returns its
        // result to the list.
        list.findViewById(R.id.ll_leave_your_thoughts).performClick();
        post(list, "第一条测试评论");
        Idle.until(() -> texts(comments).contains("第一条测试评论"));

        // Comments are listed newest first, so the one just posted is the first child.
        View mine = comments.getChildAt(0); // newest first
        assertTrue(texts(mine).contains("第一条测试评论"));
        // Tapping a comment opens its detail screen, and replies go through the same post screen.
        mine.performClick();
        FindPlayVideoCommentListDetailActivity detail = Robolectric.buildActivity(FindPlayVideoCommentListDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.ll_leave_your_thoughts).performClick();
        post(detail, "测试回复");
        RecyclerView replies = detail.findViewById(R.id.rv_comment_list_detail);
        Idle.until(() -> texts(replies).contains("测试回复"));
    }

    @Test
    public void j19UploadFromPlayerAddsVideoAndReloadsList() throws Exception {
        FindPlayVideoActivity player = openPlayerFromVideoTab();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.findViewById(R.id.img_upload_video).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_gallery).performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A sample video is fetched from the server and becomes the picked file's bytes, so the
        // uploaded copy can be compared byte for byte.
        byte[] picked;
        try (InputStream in = new URL(server.getBaseUrl() + "/media/video-1.mp4").openStream()) {
            picked = in.readAllBytes();
        }
        // galleryVideo makes the returned content uri resolve to a file holding those bytes and a
        // 64x48 frame.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryVideo(picked)));

        Intent uploadIntent = shadowOf(player).getNextStartedActivityForResult().intent;
        FindPlayVideoUploadActivity upload = Robolectric.buildActivity(FindPlayVideoUploadActivity.class, uploadIntent).setup().get();
        // The preview shows the frame read from the picked video.
        assertTrue(((ImageView) upload.findViewById(R.id.img_video_pic)).getDrawable() != null);
        ((EditText) upload.findViewById(R.id.et_feed_back_content)).setText("我的测试视频");
        upload.findViewById(R.id.btn_commit).performClick();
        Idle.until(upload::isFinishing);
        // The new video must head the unfiltered list. Its Vedio URL must serve the same bytes,
        // and its Image must be the 64-wide frame.
        JSONObject added = api("index_vedio_list", "").getJSONArray("DataList").getJSONObject(0);
        assertEquals("我的测试视频", added.getString("Intro"));
        try (InputStream in = new URL(added.getString("Vedio")).openStream()) {
            assertArrayEquals(picked, in.readAllBytes());
        }
        try (InputStream in = new URL(added.getString("Image")).openStream()) {
            assertEquals(64, BitmapFactory.decodeStream(in).getWidth());
        }

        // The upload's result code is handed back to the player, which must then reload its list
        // and show the new intro.
        shadowOf(player).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), null);
        Idle.until(() -> texts(player.findViewById(R.id.rv_video_view)).contains("我的测试视频"));
    }

    @Test
    public void j20AuthorAvatarOpensAuthorsVideoPage() throws Exception {
        FindPlayVideoActivity player = openPlayerFromVideoTab();
        // The author is read from the server's record of the video, not from the page.
        String author = video(videoId).getString("UserId");
        player.findViewById(R.id.rv_video_view).findViewById(R.id.img_profile_header).performClick();
        Intent page = shadowOf(player).getNextStartedActivity();
        assertEquals(HomeBannerWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The avatar opens the same web page as the user's own videos, narrowed by the author's
        // uid.
        assertEquals(server.getBaseUrl() + "/web/my_vedio?uid=" + author, page.getStringExtra("url"));

        HomeBannerWebviewActivity authorPage = Robolectric.buildActivity(HomeBannerWebviewActivity.class, page).setup().get();
        WebView web = ((PullToRefreshWebView) authorPage.findViewById(R.id.wv_ad)).getRefreshableView();
        // The author page also loads its HTML with loadDataWithBaseURL, and that HTML must carry
        // the author's nickname followed by "的视频".
        Idle.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(video(videoId).optString("NickName") + "的视频"));
    }

    @Test
    public void playerListIsTheGivenListAtItsPositionTheAdVideoOrTheServerList() throws Exception {
        startLoggedIn();
        // An empty query gives the unfiltered feed, which is used both as a given list and as the
        // expected server list.
        JSONObject feed = api("index_vedio_list", "");
        ArrayList<FindVideoUserVideoListInfoBean.DataListBean> given =
                GsonUtils.fromJson(feed.toString(), FindVideoUserVideoListInfoBean.class).getDataList();
        // A local count shadows the field. Given a list and position 1, the player must show item
        // 1 and add one view to that item.
        int views = video(given.get(1).getId()).optInt("ViewNum");
        FindPlayVideoActivity fromList = openPlayer(new Intent().putExtra("dataListBean", given).putExtra("position", 1));
        assertTrue(texts(playingPage(fromList)).contains(given.get(1).getIntro()));
        Idle.until(() -> video(given.get(1).getId()).optInt("ViewNum") == views + 1);

        // The feed's third item, parsed as an ad bean, is opened with ad set to true. The pager
        // must then hold that one page and hide the share button.
        HomeAdVideoDetailInfoBean ad = GsonUtils.fromJson(feed.getJSONArray("DataList").getJSONObject(2).toString(),
                HomeAdVideoDetailInfoBean.class);
        FindPlayVideoActivity adPlayer = openPlayer(new Intent().putExtra("homeAdVideoDetailInfoBean", ad).putExtra("ad", true));
        assertEquals(1, ((RecyclerView) adPlayer.findViewById(R.id.rv_video_view)).getAdapter().getItemCount());
        assertTrue(texts(playingPage(adPlayer)).contains(ad.getIntro()));
        assertEquals(View.GONE, playingPage(adPlayer).findViewById(R.id.ll_find_video_share).getVisibility());

        // With no extras, the player must load the server list itself, hold as many pages as the
        // feed has items and play the first one.
        FindPlayVideoActivity fromServer = openPlayer(new Intent());
        assertEquals(feed.getJSONArray("DataList").length(),
                ((RecyclerView) fromServer.findViewById(R.id.rv_video_view)).getAdapter().getItemCount());
        assertTrue(texts(playingPage(fromServer)).contains(given.get(0).getIntro()));
    }

    @Test
    public void likeReplyAnimatesAfterTheNextPageAsksForItsDetail() throws Exception {
        startLoggedIn();
        FindPlayVideoActivity player = openPlayer(new Intent());
        Idle.settle();
        View page = playingPage(player);
        // The like is clicked and the pager moves to position 1 before the like's reply arrives.
        page.findViewById(R.id.ll_find_video_zan).performClick();
        // the user swipes on before the like's reply: the next page asks for its detail
        RecyclerView pager = player.findViewById(R.id.rv_video_view);
        // scrollToPosition only asks for a layout. Measuring and laying the pager out at its
        // current size applies the move, and the idle scroll state is what the layout manager then
        // reacts to.
        pager.scrollToPosition(1);
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        pager.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The player must have moved to another page, yet the first page's heart must still end up
        // selected once the like's reply comes in.
        assertTrue(playingPage(player) != page);
        Idle.until(() -> page.findViewById(R.id.img_find_video_zan).isSelected());
    }

    @Test
    public void guestLikeOpensLoginAndRegisterBadgeKeepsAuthorAsInviter() throws Exception {
        // Launched without logging in, so the player sees a guest.
        Launcher.awaitHome(Launcher.launch());
        JSONObject feed = api("index_vedio_list", "");
        // every entry to the player asks a guest to log in first, so the guest's player is opened directly
        FindPlayVideoActivity player = openPlayer(new Intent().putExtra("dataListBean",
                GsonUtils.fromJson(feed.toString(), FindVideoUserVideoListInfoBean.class).getDataList()));
        View page = playingPage(player);
        // A guest's page shows the register badge.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_find_video_register).getVisibility());

        // A guest's like opens the login screen and leaves the heart unselected.
        page.findViewById(R.id.ll_find_video_zan).performClick();
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!page.findViewById(R.id.img_find_video_zan).isSelected());

        // Pending main-thread tasks from the like click run before the badge is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_find_video_register).performClick();
        // The badge stores the first video's author id under "pid" before it opens the login
        // screen.
        assertEquals(feed.getJSONArray("DataList").getJSONObject(0).getString("UserId"), SPUtils.getInstance().getString("pid"));
        assertEquals(AppLogin4InputMobilePhoneNumberActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadRefusesAnEmptyIntroAndStopsAtAFailedStep() throws Exception {
        startLoggedIn();
        // The list length before the upload, to show that a failed upload adds nothing.
        int before = api("index_vedio_list", "").getJSONArray("DataList").length();
        // The uri points at an empty file, so the upload has nothing to send.
        FindPlayVideoUploadActivity upload = Robolectric.buildActivity(FindPlayVideoUploadActivity.class,
                new Intent().putExtra("uri", galleryVideo(new byte[0]).toString())).setup().get();
        EditText intro = upload.findViewById(R.id.et_feed_back_content);
        // An intro of spaces alone must keep the commit button disabled.
        intro.setText("   ");
        assertTrue(!upload.findViewById(R.id.btn_commit).isEnabled());

        intro.setText("空文件");
        upload.findViewById(R.id.btn_commit).performClick();
        // The empty file must stop the upload with the "上传内容为空" toast, leave the screen open and
        // leave the server list unchanged.
        Idle.until(() -> "上传内容为空".equals(Launcher.lastToast()));
        assertTrue(!upload.isFinishing());
        assertEquals(before, api("index_vedio_list", "").getJSONArray("DataList").length());

        // no video was handed over, so there is no picture to send
        FindPlayVideoUploadActivity none = Robolectric.buildActivity(FindPlayVideoUploadActivity.class, new Intent()).setup().get();
        ((EditText) none.findViewById(R.id.et_feed_back_content)).setText("没有视频");
        none.findViewById(R.id.btn_commit).performClick();
        // With no uri, the "视频读取失败" toast is already shown when the click returns, without
        // waiting.
        assertEquals("视频读取失败", Launcher.lastToast());
    }

    // ------------------------------------------------------------------ helpers

    /** A video in the device's media store, as the gallery answers it: a content uri with its file and a frame. */
    private Uri galleryVideo(byte[] content) throws Exception {
        // Writes the bytes to picked.mp4 in the app's external movies folder. A second call
        // overwrites the same file and path.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "picked.mp4");
        Files.write(file.toPath(), content);
        // The shadow retriever reports 64 by 48 and 1000 ms for this path, and gives a 64x48 frame
        // at 500000 µs, because MediaMetadataRetriever frame times are in microseconds.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 500_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        MediaStoreVideos.path = file.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreVideos.class, "media");
        // The id 7 matches the _ID in the provider's only row.
        return Uri.parse("content://media/external/video/media/7");
    }

    /** The device's media store: every video row is the one file. */
    public static class MediaStoreVideos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; galleryVideo sets it and query
         * reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any query, whatever its uri, projection or selection, returns one row with _ID 7 and
            // the file's path in DATA. Code that reads the DATA column therefore always gets the
            // picked file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{7, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as an MP4 video.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes text in the post screen the activity started for a result, submits it and hands the result back. */
    private static void post(Activity from, String text) throws InterruptedException {
        // Takes the newest started-for-result intent from the activity, so it must be called right
        // after the click that opened the post screen.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        FindVideoPostIdeasActivity ideas = Robolectric.buildActivity(FindVideoPostIdeasActivity.class, intent).setup().get();
        ((EditText) ideas.findViewById(R.id.et_video_comment_content)).setText(text);
        // The title bar's right text submits; once the screen finishes, its result code and data
        // are handed back to the caller.
        ideas.findViewById(R.id.rightText).performClick();
        Idle.until(ideas::isFinishing);
        shadowOf(from).receiveResult(intent, shadowOf(ideas).getResultCode(), shadowOf(ideas).getResultIntent());
    }

    /** All texts shown in the view and its children. */
    private static String texts(View view) {
        // A TextView gives its text and a newline, a ViewGroup gives its children's texts in child
        // order, and any other view gives "". A layout holding "a" and "b" gives "a\nb\n", and
        // callers test it with contains.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** From the start, logged in: the video tab's first video link opens the player. */
    private FindPlayVideoActivity openPlayerFromVideoTab() throws Exception {
        View tab = openVideoTab(startLoggedIn());
        WebView web = ((PullToRefreshWebView) tab.findViewById(R.id.wv_veido_web)).getRefreshableView();
        // The id and the view count are taken before the tap, so later checks compare against the
        // count from before the player opened.
        videoId = match(shadowOf(web).getLastLoadDataWithBaseURL().data, "ly://OpenWeiVedioDetail\\?id=(\\w+)");
        views = video(videoId).optInt("ViewNum");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ly://OpenWeiVedioDetail?id=" + videoId);
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return openPlayer(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the player with that intent and waits until a page plays. */
    private static FindPlayVideoActivity openPlayer(Intent intent) throws InterruptedException {
        FindPlayVideoActivity player = Robolectric.buildActivity(FindPlayVideoActivity.class, intent).setup().get();
        // Waits until some page in the pager holds the VideoView, then runs the queued main-thread
        // tasks.
        Idle.until(() -> videoView(player) != null);
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) { // Robolectric's network is mobile data: the user plays on
            // Each showing alert whose positive button reads "继续播放" is confirmed, and the looper
            // is idled after each click.
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null
                    && "继续播放".contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return player;
    }

    /** The shared player, in the page it plays, or null. */
    private static VideoView videoView(Activity player) {
        View page = playingPage(player);
        // The page's container holds the VideoView as its first child; playingPage only returns
        // pages where that holds.
        return page == null ? null : (VideoView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
    }

    /** The pager's page holding the player, or null. */
    private static View playingPage(Activity player) {
        RecyclerView pager = player.findViewById(R.id.rv_video_view);
        // Scans only the pager's attached children and returns the first whose container starts
        // with a VideoView. Every child must have a container view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup container = pager.getChildAt(i).findViewById(R.id.container);
            if (container.getChildCount() > 0 && container.getChildAt(0) instanceof VideoView) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The server's item of that video, as the logged-in user sees it. */
    private static JSONObject video(String id) {
        // Filtering by vedioId with the login token returns just that video, with per-user fields
        // such as Liked. The first entry is returned, or null when the list is empty.
        return api("index_vedio_list", "vedioId=" + id + "&loginToken=" + Launcher.token()).optJSONArray("DataList").optJSONObject(0);
    }

    private BaseFragmentActivity startLoggedIn() throws Exception {
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);
        // Logs in with the fixed test account, then clears the recorded activity starts so the
        // test sees only the starts it causes.
        Launcher.logIn("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** Selects the video tab and waits until its page is shown; returns the tab's view. */
    private View openVideoTab(BaseFragmentActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_main_vedio).performClick();
        // Runs the tab switch, finds the video fragment's view and waits until its WebView has
        // loaded HTML.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeVedioWebviewFragment).findFirst().get().getView();
        WebView web = ((PullToRefreshWebView) tab.findViewById(R.id.wv_veido_web)).getRefreshableView();
        Idle.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return tab;
    }

    private static String match(String text, String regex) {
        // Returns group 1 of the first match. If there is no match, the test fails with the
        // pattern as its message.
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /** The server's data of GET /api/key?query. */
    private static JSONObject api(String key, String query) {
        try {
            // Reads the "data" object of the reply. An empty query leaves a trailing "?", and bad
            // JSON becomes an AssertionError so callers need not declare JSONException.
            return new JSONObject(Launcher.get("/api/" + key + "?" + query)).getJSONObject("data");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
