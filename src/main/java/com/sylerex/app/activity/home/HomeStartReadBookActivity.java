/*
 * Shows one book's detail page and controls its audio. On start the screen requests the book
 * detail from the server, fills the page from the reply, and prepares a one-item MediaItem for the
 * shared PlaylistManager held by MyApplication. Every server request goes through callbackFor,
 * which records the kind of request in requestCode before Success branches on it, so detail,
 * collect, like, play-report and order replies each get their own handling. Playback events reach
 * the screen through the playlist and progress listeners, which are registered in onResume and
 * removed in onPause, and they drive the play icon, the seek bar and the play report. Speed and
 * timer choices persist in the "readBook" SPUtils store, the local play list lives in Realm, and
 * downloads go through AudioFileDownloadManager, whose callbacks update the download label.
 */
package com.sylerex.app.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.util.TimeFormatUtil;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.StartReadBookPlayListAdapter;
import com.sylerex.app.activity.adapter.StartReadBookSpeedTimingListAdapter;
import com.sylerex.app.activity.adapter.StartReadBookTimingListAdapter;
import com.sylerex.app.activity.base.AppConstants;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.base.MyApplication;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.mine.openvip.MineAccountOpenVipDetailActivity;
import com.sylerex.app.api.AudioApi;
import com.sylerex.app.api.MediaItem;
import com.sylerex.app.contancet.RegexContent;
import com.sylerex.app.entity.BookDetailInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.SpeedInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.home.HomeFragment;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.AnimationUtils;
import com.sylerex.app.util.AudioFileDownloadManager;
import com.sylerex.app.util.PlaylistManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.CustomSeekBar;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.TopBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.loopj.android.http.RequestParams;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity implements the click, playlist, progress, seek bar, download and server callback
 * interfaces itself, so one instance is the listener for all of them and each callback reads and
 * writes the same fields.
 */
public class HomeStartReadBookActivity extends BaseActivity
        implements View.OnClickListener, PlaylistListener<MediaItem>, ProgressListener,
        SeekBar.OnSeekBarChangeListener, AudioFileDownloadManager.AudioDownloadListener, RequestServerCallBack {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_book_detail_bg)
    ImageView imgBookDetailBg;
    @BindView(R.id.img_home_play_book_start_or_pause)
    ImageView imgHomePlayBookStartOrPause;
    @BindView(R.id.tv_book_detail_play_number)
    TextView tvBookDetailPlayNumber;
    @BindView(R.id.img_home_play_book_favorite)
    ImageView imgHomePlayBookFavorite;
    @BindView(R.id.tv_favorite_number)
    TextView tvFavoriteNumber;
    @BindView(R.id.ll_home_play_book_favorite)
    LinearLayout llHomePlayBookFavorite;
    @BindView(R.id.img_home_play_book_comment)
    ImageView imgHomePlayBookComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ll_home_play_book_comment)
    LinearLayout llHomePlayBookComment;
    @BindView(R.id.img_home_play_book_awesome)
    ImageView imgHomePlayBookAwesome;
    @BindView(R.id.tv_awesome_number)
    TextView tvAwesomeNumber;
    @BindView(R.id.ll_home_play_book_awesome)
    LinearLayout llHomePlayBookAwesome;
    @BindView(R.id.sb_play_book)
    CustomSeekBar sbPlayBook;
    @BindView(R.id.img_rewind_15)
    ImageView imgRewind15;
    @BindView(R.id.img_fast_forward_15)
    ImageView imgFastForward15;
    @BindView(R.id.tv_book_detail_name)
    TextView tvBookDetailName;
    @BindView(R.id.ll_author_root)
    LinearLayout llAuthorRoot;
    @BindView(R.id.tv_book_detail_content)
    TextView tvBookDetailContent;
    @BindView(R.id.tv_book_finish_content)
    TextView tvBookFinishContent;
    @BindView(R.id.custom_view_buy_book)
    ImageView customViewBuyBook;
    @BindView(R.id.tv_book_value)
    TextView tvBookValue;
    @BindView(R.id.tv_you_will_get)
    TextView tvYouWillGet;
    @BindView(R.id.tv_open_vip_title)
    TextView tvOpenVipTitle;
    @BindView(R.id.ll_play_list_audio)
    TextView llPlayListAudio;
    @BindView(R.id.ll_double_speed_audio)
    TextView llDoubleSpeedAudio;
    @BindView(R.id.ll_download_audio)
    TextView llDownloadAudio;
    @BindView(R.id.ll_timing_audio)
    TextView llTimingAudio;
    @BindView(R.id.ll_show_open_vip_layout)
    LinearLayout llShowOpenVipLayout;
    @BindView(R.id.btn_open_vip_right_now)
    Button btnOpenVipRightNow;
    @BindView(R.id.ll_home_read_book_test)
    LinearLayout llHomeReadBookTest;

    @BindView(R.id.ll_home_read_book_mind_mapping)
    LinearLayout llHomeReadBookMindMapping;
    @BindView(R.id.tv_book_detail_price)
    TextView tvBookDetailPrice;
    /**
     * Fetched from MyApplication in onResume and again in setupPlaylistManagers; onPause
     * dereferences it, so it relies on onResume having run first.
     */
    private PlaylistManager playlistManager;
    /**
     * Holds the result of the last setupPlaylistManagers call; startPlayback sets it back to false
     * after it has started a freshly built list.
     */
    boolean generatedPlaylist;
    /**
     * Last state delivered to onPlaybackStateChanged; the detail reply reads it to fix the play
     * icon when the reply arrives after playback has already started.
     */
    PlaybackState playbackStates;
    /**
     * Refilled from every MediaItem row in Realm each time the play list dialog opens; the
     * dialog's click handler indexes into it by row position.
     */
    private ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Set when a new item starts or the item changes. It is used up by the first progress update
     * with a positive duration, which sizes the seek bar once per item.
     */
    private boolean shouldSetDuration;
    /**
     * True while the finger is on the seek bar, so progress updates stop overwriting the thumb and
     * the start-time label during a drag.
     */
    private boolean userInteracting;
    private int requestCode; // 接口ID
    /**
     * Book id from the launching intent; every request made by this screen sends it.
     */
    private String bookId;
    /**
     * Starts as the intent's title for the top bar and is replaced by the server's name when the
     * detail reply arrives; the download file name is built from it.
     */
    private String bookName;
    /**
     * Null until the detail reply is parsed; click handlers that need the audio URL or the book id
     * return early while it is null.
     */
    private BookDetailInfoBean bookDetailInfoBean;
    /**
     * Read from Realm in initView; every request builder takes its endpoint URL from this bean's
     * config, so it must be loaded before getBookDetail runs.
     */
    private XmlUrlBean xmlUrlBean;

    /**
     * Position passed to the playlist manager; every assignment in this class sets it to 0, which
     * matches the one-item lists built here.
     */
    private int selectedPosition = 0;
    /**
     * Last position, in milliseconds, that the user dragged to; restartLoading plays from it, and
     * -1 means no drag has happened yet.
     */
    private int seekPostion = -1;
    /**
     * Becomes 1 when progress reaches the end or playback stops. restartLoading acts only on 1 and
     * resets it to 0, so one finished playback allows one restart from the seek bar.
     */
    private int indexTime = 0;
    /**
     * Set by the STOPPED state and cleared by PLAYING; bookPlay sends it as over, "1" when true
     * and "2" otherwise.
     */
    private boolean isPlayDone = false;
    /**
     * Stays 0 until the first SEEKING state and then remains 1; onStopTrackingTouch restarts
     * playback itself only while it is 0.
     */
    private int playState = 0;
    /**
     * The one open bottom dialog, shared by the play list, speed and timer pickers; dismissDialog
     * sets it to null.
     */
    private Dialog dialog;
    private StartReadBookPlayListAdapter startReadBookPlayListAdapter;
    private StartReadBookSpeedTimingListAdapter startReadBookSpeedTimingListAdapter;
    private StartReadBookTimingListAdapter startReadBookTimingListAdapter;
    /**
     * Playback speed factor loaded from "readBook"/"speed". It is applied to the first media
     * player whenever playback enters PLAYING or a speed is picked.
     */
    private float speedSP;
    /**
     * Value of the chosen timer row, stored under "readBook"/"timing": 10 to 90 for the minute
     * rows, 1.0 for the first row and 2.0 for the last row.
     */
    private float timingSP;
    /**
     * Id stamped on the shared playlist manager when this screen loads a list into it;
     * setupPlaylistManagers compares against it to tell whether the manager already holds this
     * screen's list.
     */
    public static final int PLAYLIST_ID = 4;
    /**
     * The item built for this book, first by setupPlaylistManager after the detail reply and again
     * whenever a new list is loaded. The play list button stores it, and the PLAYING state
     * compares the playing item with it.
     */
    MediaItem mediaItem;
    /**
     * Reused, and cleared before each fill, to hand a one-item list to
     * playlistManager.setParameters.
     */
    private LinkedList linkedList;
    /**
     * Download target on external storage; it stays empty until the detail reply builds it from
     * the book name.
     */
    private String filePath = "";
    /**
     * Whether this book is already in the local play list; it decides whether the play list button
     * adds the item or opens the list.
     */
    boolean isHave;

    /**
     * Binds the views and registers the activity with ActivityStackManager through a weak
     * reference; FileDownloader is set up here so that downloads started later from this screen
     * have it initialised.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_start_read_book);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference(this));
        FileDownloader.setup(this);
        // The background image spans the full width and takes getScreenHeight's return as its
        // height; that return is the display width, so the image comes out square.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.height = getScreenHeight(this);
        imgBookDetailBg.setLayoutParams(linearParams);
    }

    /**
     * Order matters here: saved settings and Realm data load first, and the intent extras are read
     * before initTopBar shows bookName. getBookDetail runs last because it needs both bookId and
     * xmlUrlBean.
     */
    @Override
    protected void initView() {
        linkedList = new LinkedList();
        // The "readBook" store is read with -1 treated as no saved value, which falls back to
        // normal speed 1.0; the timer below works the same way.
        if (SPUtils.getInstance("readBook").getFloat("speed") == -1) {
            speedSP = 1.0f;
        } else {
            speedSP = SPUtils.getInstance("readBook").getFloat("speed");
        }
        if (SPUtils.getInstance("readBook").getFloat("timing") == -1) {
            timingSP = 1.0f;
        } else {
            timingSP = SPUtils.getInstance("readBook").getFloat("timing");
        }
        // The open-VIP panel shows only when a user-center record exists with isVip 0; with no
        // record, the layout keeps its default visibility.
        if (RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class) != null) {
            if (((RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class).getIsVip()) == 0)) {
                llShowOpenVipLayout.setVisibility(View.VISIBLE);
            } else {
                llShowOpenVipLayout.setVisibility(View.GONE);
            }
        }
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        initTopBar();

        setStatusBarInfo();
        sbPlayBook.setOnSeekBarChangeListener(this);
        getBookDetail();
    }

    /**
     * Removes both listeners added in onResume, so this screen gets no playback callbacks while it
     * is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unRegisterProgressListener(this);
    }

    /**
     * The manager is fetched on every resume rather than once. Its current item, state and
     * progress are then replayed, so the screen catches up on changes it missed while paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        playlistManager = ((MyApplication) getApplicationContext()).getPlaylistManager();
        playlistManager.registerPlaylistListener(this);
        playlistManager.registerProgressListener(this);
        updateCurrentPlaybackInformation();
    }

    /**
     * Pushes the manager's current item, state and progress through the same listener methods that
     * live callbacks use.
     */
    private void updateCurrentPlaybackInformation() {
        // Retrieves the information for the currently playing item
        PlaylistItemChange<MediaItem> itemChange = playlistManager.getCurrentItemChange();
        if (itemChange != null) {
            onPlaylistItemChanged(itemChange.getCurrentItem(), itemChange.getHasNext(), itemChange.getHasPrevious());
        }

        // Retrieves the current state of playback
        PlaybackState playbackState = playlistManager.getCurrentPlaybackState();
        // A STOPPED state is not replayed, so resuming neither marks the book as finished in
        // isPlayDone nor resets the icon.
        if (playbackState != PlaybackState.STOPPED) {
            onPlaybackStateChanged(playbackState);
        }

        // Retrieves the current progress of the playing item.  This includes buffered progress
        MediaProgress progress = playlistManager.getCurrentProgress();
        if (progress != null) {
            onProgressUpdated(progress);
        }
    }

    /**
     * Routes every bound button. The play, download and purchase paths depend on the detail reply
     * or on a login record, and each one checks its own precondition before acting.
     */
    @OnClick({R.id.ll_download_audio, R.id.ll_timing_audio, R.id.ll_double_speed_audio, R.id.ll_play_list_audio, R.id.ll_home_play_book_favorite, R.id.ll_home_play_book_comment, R.id.ll_home_play_book_awesome
    , R.id.img_rewind_15, R.id.img_fast_forward_15, R.id.img_home_play_book_start_or_pause, R.id.custom_view_buy_book, R.id.ll_home_read_book_test,R.id.btn_open_vip_right_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_rewind_15:
                rewindAndFastForward(false);
                break;
            case R.id.img_fast_forward_15:
                rewindAndFastForward(true);
                break;
            case R.id.img_home_play_book_start_or_pause:
                // Nothing can play before the detail reply supplies the audio URL.
                if (bookDetailInfoBean == null) {
                    break;
                }
                // setupPlaylistManagers returns true when it has loaded a new list, and
                // startPlayback then starts that list from the beginning; on false, startPlayback
                // toggles pause and play instead.
                generatedPlaylist = setupPlaylistManagers(bookDetailInfoBean.getAudio(), bookName, bookDetailInfoBean.getImage3(), bookDetailInfoBean.getId());
                startPlayback(generatedPlaylist);
                break;
            case R.id.ll_home_play_book_favorite:
                // The request sends the opposite of the current state: a selected icon sends "0"
                // and an unselected one sends "1". The icon itself changes only in the Success
                // branch.
                if (imgHomePlayBookFavorite.isSelected()) {
                    bookCollection("0");
                } else {
                    bookCollection("1");
                }
                break;
            case R.id.ll_home_play_book_comment:
                // Commenting requires a login record; without one, the login screen opens instead.
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(HomeStartReadBookActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(HomeStartReadBookActivity.this, HomeCommentBookActivity.class).putExtra("bookId", bookId).putExtra("bookName", bookName));
                }
                break;
            case R.id.ll_home_play_book_awesome:
                if (imgHomePlayBookAwesome.isSelected()) {
                    bookAwesome("0");
                } else {
                    bookAwesome("1");
                }
                break;
            // The first tap stores the current item in Realm and marks it present. Later taps, or
            // a first tap for a book that isHaveAudio already found stored, open the list dialog.
            case R.id.ll_play_list_audio:
                // 先保存到本地数据库,再传到播放列表適配器
                if (isHave) {
                    showPlayListDialog();
                } else {
                    ToastUtils.showLong("已添加至播放列表");
                    addPlayList(mediaItem);
                    isHave = true;
                }
                break;
            case R.id.ll_double_speed_audio:
                showDoubleSpeedPickerView();
                break;
            case R.id.ll_timing_audio:
                showTimingPickerView();
                break;
            case R.id.ll_download_audio:
                if (bookDetailInfoBean == null) {
                    break;
                }
                // From Android 6.0 onward the storage permission is requested at run time first,
                // and getPhoneStatus starts the same download once it is granted.
                if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
                    getPhoneStatus();
                } else {
                    AudioFileDownloadManager.getInstance().setAudioDownloadListener(this).startDownload(bookDetailInfoBean.getAudio(), filePath);
                }
                break;
            case R.id.ll_home_read_book_test:
                startActivity(new Intent(HomeStartReadBookActivity.this, HomeStartTestBookActivity.class));
                break;
            case R.id.custom_view_buy_book:
                // Ordering needs a login token, so getOrderNum is reached only when a login record
                // exists.
                if(RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null){
                    startActivity(new Intent(HomeStartReadBookActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
                }else{
                    getOrderNum();
                }
                break;
            case R.id.btn_open_vip_right_now:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null){
                    startActivity(new Intent(HomeStartReadBookActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
                }else{
                startActivity(new Intent(HomeStartReadBookActivity.this, MineAccountOpenVipDetailActivity.class));}
                break;
        }
    }

    /**
     * Reads the display metrics through WindowManager and returns widthPixels; setContentView uses
     * the result as the background image height.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Posts the book id and login token to the book order endpoint, and the reply reaches Success
     * as code 4. The token is read without a null check, so callers must confirm login first, as
     * onViewClicked does.
     */
    private void getOrderNum() {
        RequestParams params = new RequestParams();
        params.put("id", bookId);
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_order(), this);
        request.setInterfaceCode(callbackFor(4));
        request.request4Post();
    }

    /**
     * Rebuilds mediaItems from every stored MediaItem row and shows them in a bottom dialog 400dp
     * tall. Tapping row i replaces the manager's list with that one item, plays it from 0, saves i
     * as PlayListPosition and closes the dialog.
     */
    private void showPlayListDialog() {
        mediaItems.clear();
        RealmResults mRealmResults = RealmUtils.getInstance().selAllInfo(MediaItem.class);
        for (int i = 0; i < mRealmResults.size(); i++) {
            mediaItems.add((MediaItem) mRealmResults.get(i));
        }

        View diaView = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView mLvPayType = (ListView) diaView
                .findViewById(R.id.list_view_pay_type);
        TextView tvColsePayDia = diaView.findViewById(R.id.tv_close_dialog);
        startReadBookPlayListAdapter = new StartReadBookPlayListAdapter(this, mediaItems);
        mLvPayType.setAdapter(startReadBookPlayListAdapter);
        TextView tv = diaView.findViewById(R.id.tv_dialog_title);
        tv.setText("播放列表");
        tvColsePayDia.setOnClickListener(this);
        // Because the new list holds one item, startPlayback() plays index selectedPosition, which
        // is 0.
        mLvPayType.setOnItemClickListener((adapterView, view, i, l) -> {
            MediaItem mediaItem = mediaItems.get(i);
            linkedList.clear();
            linkedList.add(mediaItem);
            playlistManager.setParameters(linkedList, 0);
            startPlayback();
            SPUtils.getInstance("readBook").put("PlayListPosition", i);
            dismissDialog();
        });
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(diaView);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = SizeUtils.dp2px(400);
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Checks the first MediaItem record that Realm returns. With no record, it inserts one for
     * this book id and returns false; otherwise it returns true only when that record's id equals
     * the item's id, so only one stored record is compared.
     */
    private boolean isHaveAudio(MediaItem mediaItem) {
        if (RealmUtils.getInstance().selUserInfo(MediaItem.class) == null) {
            RealmUtils.getInstance().insertMediaItem(MediaItem.class, mediaItem.getBookId());
            return false;
        } else {
            if (RealmUtils.getInstance().selUserInfo(MediaItem.class).getId() == mediaItem.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serialises the item to JSON with Gson and hands the string to RealmUtils.updateUserInfo for
     * storage.
     */
    private void addPlayList(MediaItem mediaItem) {
        String data = GsonUtils.toJson(mediaItem);
        RealmUtils.getInstance().updateUserInfo(MediaItem.class, data);
    }

    /**
     * Lists the five speeds from initSpeed. Picking row i sets speedSP and applies it to the first
     * media player when one exists. It saves the row as SpeedPosition and the factor as speed in
     * the "readBook" store, then closes the dialog; for example, row 3 stores 1.5.
     */
    private void showDoubleSpeedPickerView() {
        ArrayList<SpeedInfoBean> speedInfoBeans = initSpeed();
        View diaView = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView mLvPayType = (ListView) diaView
                .findViewById(R.id.list_view_pay_type);
        TextView tvColsePayDia = diaView.findViewById(R.id.tv_close_dialog);
        startReadBookSpeedTimingListAdapter = new StartReadBookSpeedTimingListAdapter(this, speedInfoBeans);
        mLvPayType.setAdapter(startReadBookSpeedTimingListAdapter);
        TextView tv = diaView.findViewById(R.id.tv_dialog_title);
        tv.setText("倍速播放");
        tvColsePayDia.setOnClickListener(this);
        mLvPayType.setOnItemClickListener((adapterView, view, i, l) -> {
            speedSP = speedInfoBeans.get(i).getSpeedContent();
            // When no media player exists yet, the speed is only saved, and onPlaybackStateChanged
            // applies it once playback reaches PLAYING.
            if (playlistManager.getMediaPlayers().size() > 0) {
                AudioApi mediaPlayer = (AudioApi) playlistManager.getMediaPlayers().get(0);
                mediaPlayer.setSpeed(speedSP);
                playlistManager.getMediaPlayers().add(mediaPlayer);
            }
            SPUtils.getInstance("readBook").put("SpeedPosition", i);
            SPUtils.getInstance("readBook").put("speed", speedSP);
            startReadBookSpeedTimingListAdapter.changeSet();
            dismissDialog();
        });
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(diaView);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Does nothing when no dialog is open. Otherwise it dismisses the dialog and clears the field,
     * so the next picker starts with a new one.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Uses the same bottom dialog as the speed picker and lists initTiming's seven rows. A pick
     * updates timingSP and saves the row index as TimingPosition and its value as timing in the
     * "readBook" store; this method does not touch the player.
     */
    private void showTimingPickerView() {
        ArrayList<SpeedInfoBean> mediaItems = initTiming();
        View diaView = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView mLvPayType = (ListView) diaView
                .findViewById(R.id.list_view_pay_type);
        TextView tv = diaView.findViewById(R.id.tv_dialog_title);
        tv.setText("定时关闭");
        TextView tvColsePayDia = diaView.findViewById(R.id.tv_close_dialog);
        tvColsePayDia.setOnClickListener(this);
        startReadBookTimingListAdapter = new StartReadBookTimingListAdapter(this, mediaItems);
        mLvPayType.setAdapter(startReadBookTimingListAdapter);
        mLvPayType.setOnItemClickListener((adapterView, view, i, l) -> {
            timingSP = mediaItems.get(i).getSpeedContent();
            SPUtils.getInstance("readBook").put("TimingPosition", i);
            SPUtils.getInstance("readBook").put("timing", timingSP);
            startReadBookTimingListAdapter.changeSet();
            dismissDialog();
        });
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(diaView);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Pairs labels with speed factors. The dialog shows the labels, and the click handler reads
     * the factor through getSpeedContent.
     */
    private ArrayList<SpeedInfoBean> initSpeed() {
        ArrayList<SpeedInfoBean> speedInfoBeans = new ArrayList<>();
        speedInfoBeans.add(new SpeedInfoBean("0.75倍速", 0.75f));
        speedInfoBeans.add(new SpeedInfoBean("正常倍速", 1.0f));
        speedInfoBeans.add(new SpeedInfoBean("1.25倍速", 1.25f));
        speedInfoBeans.add(new SpeedInfoBean("1.5倍速", 1.5f));
        speedInfoBeans.add(new SpeedInfoBean("2.0倍速", 2.0f));
        return speedInfoBeans;
    }

    /**
     * Reuses SpeedInfoBean for timer rows: the minute rows carry their minute count from 10 to 90,
     * the first row carries 1.0 and the last row 2.0.
     */
    private ArrayList<SpeedInfoBean> initTiming() {
        ArrayList<SpeedInfoBean> timingInfoBeans = new ArrayList<>();
        timingInfoBeans.add(new SpeedInfoBean("播完当前音频再关闭", 1.0f));
        timingInfoBeans.add(new SpeedInfoBean("10分钟", 10.0f));
        timingInfoBeans.add(new SpeedInfoBean("20分钟", 20.0f));
        timingInfoBeans.add(new SpeedInfoBean("30分钟", 30.0f));
        timingInfoBeans.add(new SpeedInfoBean("60分钟", 60.0f));
        timingInfoBeans.add(new SpeedInfoBean("90分钟", 90.0f));
        timingInfoBeans.add(new SpeedInfoBean("不开启", 2.0f));
        return timingInfoBeans;
    }

    /**
     * Requests this book's details with the login token, or with an empty token when nobody is
     * logged in. Success handles the reply as code 0 and fills the whole page from it.
     */
    private void getBookDetail() {
        RequestParams params = new RequestParams();
        params.put("id", bookId);
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_detail(), this);
        request.setInterfaceCode(callbackFor(0));
        request.request4Post();
    }

    /**
     * Returns early until the detail reply has arrived. The type is "1" or "0" as chosen in
     * onViewClicked; the request runs without a loading dialog, and Success handles its reply as
     * code 1.
     */
    private void bookCollection(String type) {
        if (bookDetailInfoBean == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", bookId);
        params.put("type", type);
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_collection(), this);
        request.setInterfaceCode(callbackFor(1));
        request.setShowDialog(false);
        request.request4Post();
    }

    /**
     * Has the same shape as bookCollection, but uses the like endpoint and success code 2.
     */
    private void bookAwesome(String type) {
        if (bookDetailInfoBean == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", bookId);
        params.put("type", type);
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_like(), this);
        request.setInterfaceCode(callbackFor(2));
        request.setShowDialog(false);
        request.request4Post();
    }

    /**
     * Requests the storage permission group through PermissionUtils and shows a rationale dialog
     * when the system asks for one. Granting starts the download to filePath with this activity as
     * listener. Denying only shows a toast, whose text differs when any permission was denied
     * permanently.
     */
    private void getPhoneStatus() {
        PermissionUtils
                .permission(PermissionConstants.getPermissions("STORAGE"))
                .rationale((activity, shouldRequest) -> {
                    /*
                     *  询问是否打开权限
                     */
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        AudioFileDownloadManager.getInstance().setAudioDownloadListener(HomeStartReadBookActivity.this).startDownload(bookDetailInfoBean.getAudio(), filePath);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                })
                .request();
    }

    /**
     * Moves playback 15 seconds, only while playing, clamped to the seek bar range from 0 to max.
     * For example, at 100000 ms with max 110000, forward leaves 10000 ms, which is not more than
     * 15000, so it seeks to 110000; at 9000 ms, rewind gives -6000, which is clamped to 0.
     */
    private void rewindAndFastForward(boolean isFastFor) {
        if (playlistManager != null) {
            if (playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING) {
                long currentTime = playlistManager.getCurrentProgress().getPosition();
                // The seek bar max holds the duration, which setDuration sets from the first
                // progress update that reports one.
                long duration = sbPlayBook.getMax();
                if (isFastFor) {
                    if ((duration - currentTime) > 15000L) {
                        currentTime = currentTime + 15000L;
                        playlistManager.invokeSeekEnded(currentTime);
                    } else {
                        currentTime = duration;
                        playlistManager.invokeSeekEnded(currentTime);
                    }
                } else {
                    currentTime = currentTime - 15000L;
                    if (currentTime < 0) {
                        currentTime = 0;
                    }
                    playlistManager.invokeSeekEnded(currentTime);
                }
                // The bar and the time label are updated right away instead of waiting for the
                // next progress update.
                sbPlayBook.setProgress((int) currentTime);
                sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(currentTime));
                sbPlayBook.invalidate();
            }
        }
    }

    /**
     * Besides moving the top bar below the status bar, this sets the status bar color for this
     * screen.
     */
    private void setStatusBarInfo() {
        // 标题栏下移出状态栏的高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);
        BarUtils.setStatusBarColor(this, Color.parseColor("#FE4967"));
    }

    /**
     * Called from initView with the intent's name and again from the detail reply with the
     * server's name. The left button click reaches onClick, which finishes the activity.
     */
    private void initTopBar() {
        topbar.getLlTopbarRoot().setBackgroundColor(getResources().getColor(R.color.com_bg));
        Glide.with(this).load(R.mipmap.icon_back).into(topbar.getLeftButton());
        topbar.getTitleButton().setText(bookName);
        topbar.getTitleButton().setTextColor(getResources().getColor(R.color.white));
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * Sets the play button drawable: true shows icon_paused_read_book and false shows
     * icon_start_read_book.
     */
    private void doneLoading(boolean isEnabled) {
        int imgId = isEnabled ? R.drawable.icon_paused_read_book : R.drawable.icon_start_read_book;
        imgHomePlayBookStartOrPause.setImageResource(imgId);
    }

    /**
     * Replays from seekPostion only after a finished or stopped playback, when indexTime is 1,
     * then clears the flag so later calls do nothing until the next end. For example, after
     * playback ends and the user drags to 30000 ms, this plays from 30000.
     */
    public void restartLoading() {
        if (indexTime == 1) {
            indexTime = 0;
            playlistManager.setCurrentPosition(selectedPosition);
            playlistManager.play(seekPostion, false);
        }
    }

    /**
     * The duration in milliseconds becomes both the seek bar max and the end-time label; the int
     * cast holds durations of up to about 24 days.
     */
    private void setDuration(long duration) {
        sbPlayBook.setMax((int) duration);
        sbPlayBook.setmEndTime(TimeFormatUtil.formatMs(duration));
    }

    /**
     * Returns false only when the manager already carries PLAYLIST_ID and AppConstants.bookId
     * matches this book, which means the list is already loaded. Otherwise it builds a new
     * MediaItem as the only entry of linkedList, records the book id in AppConstants, loads the
     * list at position 0, stamps PLAYLIST_ID and returns true. Both isReadBook branches set the
     * same position.
     */
    private boolean setupPlaylistManagers(String url, String mediaName, String coverUrl, String bookId) {
        linkedList.clear();
        playlistManager = ((MyApplication) getApplicationContext()).getPlaylistManager();
        if (playlistManager.getId() == PLAYLIST_ID) {
            if (AppConstants.bookId.equals(bookId)) { // 本地数据和正在播放的一样（id相同）
                selectedPosition = 0;
                return false;
            } else { // 本地数据和正在播放的不一样（id不同）
                selectedPosition = 0;
                mediaItem = new MediaItem(url, coverUrl, mediaName, bookId, true);
                linkedList.add(mediaItem);
                AppConstants.bookId = bookId;
                playlistManager.setParameters(linkedList, selectedPosition);
                playlistManager.setId(PLAYLIST_ID);
                return true;
            }
        } else { // 播放不同ID的媒体组
            if (AppConstants.isReadBook) {
                selectedPosition = 0;
            } else {
                selectedPosition = 0;
                AppConstants.isReadBook = false;
            }
            mediaItem = new MediaItem(url, coverUrl, mediaName, bookId, true);
            linkedList.add(mediaItem);
            AppConstants.bookId = bookId;
            playlistManager.setParameters(linkedList, selectedPosition);
            playlistManager.setId(PLAYLIST_ID);
            return true;
        }
    }

    /**
     * A new list, or a manager whose position differs from selectedPosition, starts at 0 ms, shows
     * the pausing icon, sends message 2 with the manager to HomeFragment's handler, and asks the
     * next progress update to size the seek bar. Otherwise the same item is toggled, with the icon
     * chosen from the state before invokePausePlay, so a PAUSED item shows icon_paused_read_book
     * as it resumes.
     */
    private void startPlayback(boolean generatedPlaylist) {
        if (generatedPlaylist || playlistManager.getCurrentPosition() != selectedPosition) { // 列表发生变化
            playlistManager.setCurrentPosition(selectedPosition);
            playlistManager.play(0, false);
            this.generatedPlaylist = false;
            doneLoading(true);
            HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlistManager));
            shouldSetDuration = true;
        } else { // 列表没有发生变化
            if (playlistManager.getCurrentPlaybackState() == PlaybackState.PAUSED) {
                doneLoading(true);
            } else {
                doneLoading(false);
            }
            playlistManager.invokePausePlay();
        }
    }


    /**
     * Builds this book's MediaItem after the detail reply and sets isHave from isHaveAudio, which
     * may insert a Realm record. Unlike setupPlaylistManagers, it loads nothing into the manager.
     */
    private void setupPlaylistManager(String url, String mediaName, String coverUrl, String bookId) {
        mediaItem = new MediaItem(url, coverUrl, mediaName, bookId, true);
        if (isHaveAudio(mediaItem)) { // 本地播放列表存在该数据
            isHave = true;
        } else {// 本地播放列表不存在该数据
            isHave = false;
        }
    }

    /**
     * Plays the manager's list from 0 ms at selectedPosition without changing the icon or
     * re-arming the seek bar sizing; the play list dialog calls it after replacing the list.
     */
    private void startPlayback() {
        playlistManager.setCurrentPosition(selectedPosition);
        playlistManager.play(0, false);
    }

    /**
     * Reports a play to the server. The over field comes from isPlayDone, and schedule is
     * seekPosition, or 0 when it is -1 outside a drag. The request shows a loading dialog, and
     * Success handles its reply as code 3.
     */
    private void bookPlay() {
        RequestParams params = new RequestParams();
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("over", isPlayDone ? "1" : "2");
        params.put("schedule", seekPosition == -1 ? 0 : seekPosition);
        params.put("id", bookId);
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_play(), this);
        request.setInterfaceCode(callbackFor(3));
        request.setShowDialog(true);
        request.request4Post();
    }

    /**
     * Back finishes the activity when the key is released; false is returned for every key,
     * including back.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    /**
     * Drag position in milliseconds, shared by the seek bar callbacks and bookPlay, and -1 outside
     * a drag; seekPostion keeps a copy that outlives the drag.
     */
    private int seekPosition = -1;

    /**
     * Handles the top bar's left button and the close button of whichever picker dialog is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.tv_close_dialog:
                dismissDialog();
                break;
        }
    }

    /**
     * Only user drags count here. The position is kept in both seekPosition and seekPostion and
     * shown in the start-time label, but the player does not move until the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        seekPosition = progress;
        seekPostion = seekPosition;
        sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(seekPostion));
    }

    /**
     * Marks the start of the drag so progress updates leave the bar alone, and tells the manager
     * that a seek is starting.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracting = true;
        seekPosition = seekBar.getProgress();
        playlistManager.invokeSeekStarted();
    }

    /**
     * Seeks the player to the dragged position and clears seekPosition. While playState is still
     * 0, a finished playback is restarted from seekPostion, and the pausing icon is set even when
     * restartLoading does nothing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        userInteracting = false;
        playlistManager.invokeSeekEnded(seekPosition);
        seekPosition = -1;
        if (playState == 0) {
            restartLoading();
            doneLoading(true);
        }
    }

    /**
     * Releases the RichText resources bound to this activity and clears the default SPUtils store.
     * The "readBook" store, which holds the speed and timer choices, is a separate store and is
     * not cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        SPUtils.getInstance().clear();
    }


    /**
     * startTime holds the item's duration and endTime holds the last reported position;
     * onProgressUpdated compares the two to detect the end.
     */
    private long startTime;
    private long endTime;

    /**
     * After shouldSetDuration is set, the first update with a positive duration sizes the seek
     * bar. Outside a drag, the buffered part is the duration times the buffer fraction: 200000 ms
     * at 0.5 gives 100000. Reaching the duration, or a STOPPED state, switches the icon to start
     * and sets indexTime to 1.
     */
    @Override
    public boolean onProgressUpdated(MediaProgress progress) {
        if (shouldSetDuration && progress.getDuration() > 0) {
            shouldSetDuration = false;
            setDuration(progress.getDuration());
            startTime = progress.getDuration();
        }

        if (!userInteracting) {
            sbPlayBook.setSecondaryProgress((int) (progress.getDuration() * progress.getBufferPercentFloat()));
            sbPlayBook.setProgress((int) progress.getPosition());
            sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(progress.getPosition()));
            endTime = progress.getPosition();
        }
        // The condition startTime > 0 keeps this check off until a duration has been seen, because
        // endTime also starts at 0.
        if ((startTime > 0 && endTime >= startTime) || playlistManager.getCurrentPlaybackState() == PlaybackState.STOPPED) {
            doneLoading(false);
            indexTime = 1;
        }
        return true;
    }

    /**
     * Keeps the last state for the detail reply and updates the icon and flags for each state.
     */
    @Override
    public boolean onPlaybackStateChanged(PlaybackState state) {
        this.playbackStates = state;
        switch (state) {
            case STOPPED:
                doneLoading(false);
                isPlayDone = true;
                break;
            case PAUSED:
                doneLoading(false);
                break;
            // Seeking sets playState to 1 for the rest of the screen's life and may restart a
            // finished playback from seekPostion.
            case SEEKING:
                playState = 1;
                restartLoading();
                break;
            case PLAYING:
                isPlayDone = false;
                // The pausing icon shows only when the playing book, recorded in
                // AppConstants.bookId, is this screen's book.
                if (bookDetailInfoBean != null) {
                    doneLoading((AppConstants.bookId.equals(bookDetailInfoBean.getId())));
                }
                // Each time playback enters PLAYING, the saved speed is applied to the first media
                // player. A play report is sent when the playing item is this screen's item, and
                // HomeFragment's handler receives message 2 with the manager.
                if (playlistManager.getCurrentItem() != null) {
                    AudioApi mediaPlayer = (AudioApi) playlistManager.getMediaPlayers().get(0);
                    mediaPlayer.setSpeed(speedSP);
                    playlistManager.getMediaPlayers().add(mediaPlayer);
                    if (playlistManager.isPlayingItem(mediaItem)) { // 播放列表正在播放
                        bookPlay();
                    }
                    HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlistManager));
                }
                break;
        }
        return true;
    }

    /**
     * Any item change re-arms the seek bar sizing for the next progress update.
     */
    @Override
    public boolean onPlaylistItemChanged(MediaItem currentItem, boolean hasNext, boolean hasPrevious) {
        shouldSetDuration = true;
        return true;
    }

    /**
     * AudioFileDownloadManager calls this when a download begins, and it resets the download label
     * to its start text.
     */
    @Override
    public void startDownload() {
        llDownloadAudio.setText("开始下载");

    }

    /**
     * Turns progress into a whole percent by truncation: 512 of 2048 is 0.25 and shows 25%, and
     * 2047 of 2048 shows 99% until the completion callback sets the label.
     */
    @Override
    public void downloading(int progress, int max) {
        double pro = (double) progress / max;
        int i = (int) (pro * 100);
        llDownloadAudio.setText("下载中 " + i + "%");
    }

    /**
     * A reused old file means the target already existed, so the user is pointed to the download
     * history; a fresh download sends empty message 0 to HomeFragment's handler instead. In both
     * cases the label then reads downloaded.
     */
    @Override
    public void downloadCompleted(BaseDownloadTask task) {
        if (task.isReusedOldFile()) {
            ToastUtils.showLong("该音频文件已下载，请前往下载历史进行查看");
        } else {
            HomeFragment.handler.sendEmptyMessage(0);
        }
        llDownloadAudio.setText("已下载");
    }

    /**
     * On failure the label returns to its start text, so it reads as it did before the attempt.
     */
    @Override
    public void downloadFailed() {
        ToastUtils.showLong("下载失败");
        llDownloadAudio.setText("开始下载");
    }

    /**
     * 请求失败
     *
     * @param code
     * @param msg
     */
    private void detailErrorMessage(String code, String msg) {
        // The code is ignored; only the server message is shown, as a long toast.
        ToastUtils.showLong(msg);
    }

    /**
     * Branches on requestCode: 0 is the detail reply, 1 collect, 2 like, 3 the play report and 4
     * the order.
     */
    @Override
    public void Success(String json) {
        // requestCode is set by the callback of the request this reply answers, so overlapping
        // requests are each handled as their own kind.
        switch (requestCode) {
            case 0:
                // The detail reply drives everything else on the page: the book name, download
                // path, top bar, images, counts, author list, HTML description and which optional
                // sections show.
                bookDetailInfoBean = GsonUtils.fromJson(json, BookDetailInfoBean.class);
                bookName = bookDetailInfoBean.getName();
                // The download path joins the external storage directory, "/appDownload/", the
                // book name and ".mp3".
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/appDownload/" + bookName + ".mp3";
                initTopBar();
                Glide.with(this).load(bookDetailInfoBean.getImage3()).
                        placeholder(R.drawable.corner_img_bg).
                        error(R.drawable.corner_img_bg).
                        fallback(R.drawable.corner_img_bg).
                        thumbnail(0.1f).
                        into(imgBookDetailBg);
                tvBookDetailPrice.setText("￥"+bookDetailInfoBean.getPrice());
                tvBookDetailName.setText(bookName);
                StringBuffer authors = new StringBuffer();
                ArrayList<BookDetailInfoBean.AuthorListBean> authorListBeans = bookDetailInfoBean.getAuthorList();
                for (int i = 0; i < authorListBeans.size(); i++) {
                    BookDetailInfoBean.AuthorListBean authorListBeans1 = authorListBeans.get(i);
                    if (i == 0) {
                        authors.append(authorListBeans1.getName());
                    } else {
                        authors.append("/" + authorListBeans1.getName());
                    }
                }
                tvBookDetailPlayNumber.setText(bookDetailInfoBean.getPlayNum() + "播放");
                tvFavoriteNumber.setText(bookDetailInfoBean.getCollectionNum());
                tvAwesomeNumber.setText(bookDetailInfoBean.getLikeNum());
                tvCommentNumber.setText(bookDetailInfoBean.getCommentNum());
                // isLike and isCollection values other than 0 or 1 leave the icons as they were.
                if (bookDetailInfoBean.getIsLike() == 0) {
                    imgHomePlayBookAwesome.setSelected(false);
                } else if (bookDetailInfoBean.getIsLike() == 1) {
                    imgHomePlayBookAwesome.setSelected(true);
                }
                if (bookDetailInfoBean.getIsCollection() == 0) {
                    imgHomePlayBookFavorite.setSelected(false);
                } else if (bookDetailInfoBean.getIsCollection() == 1) {
                    imgHomePlayBookFavorite.setSelected(true);
                }
                // Existing author rows are removed before one row is inflated per author, so a
                // repeated reply does not duplicate them.
                llAuthorRoot.removeAllViews();
                for (int i = 0; i < authorListBeans.size(); i++) {
                    View view = LayoutInflater.from(HomeStartReadBookActivity.this).inflate(R.layout.activity_home_start_read_book_author_list_public_layout, null);
                    TextView tvAuthorDetail = view.findViewById(R.id.tv_author_detail);
                    tvAuthorDetail.setText(authorListBeans.get(i).getIntro());
                    ImageView imgAuthorHeader = view.findViewById(R.id.img_author_header);
                    Glide.with(this).load(authorListBeans.get(i).getImage()).
                            placeholder(R.drawable.corner_img_bg).
                            error(R.drawable.corner_img_bg).
                            fallback(R.drawable.corner_img_bg).
                            thumbnail(0.1f).
                            into(imgAuthorHeader);
                    llAuthorRoot.addView(view);
                }
                // The description is rendered as HTML with images fetched by DefaultImageGetter,
                // and RichText.clear in onDestroy releases what is bound here.
                RichText.from(bookDetailInfoBean.getContent()).type(RichType.html).imageGetter(new DefaultImageGetter()).autoFix(true).bind(this).into(tvBookDetailContent);
                tvOpenVipTitle.setText(bookDetailInfoBean.getBookVipTitle());
                tvBookFinishContent.setText(bookDetailInfoBean.getConclusion());
                tvBookValue.setText(bookDetailInfoBean.getWorth());
                tvYouWillGet.setText(bookDetailInfoBean.getReceive());
                // A needBuy of 1 shows the buy button and any other value hides it. The test and
                // mind-map sections follow hasTopic and a non-empty mindMapping in the same way.
                if (bookDetailInfoBean.getNeedBuy() == 1) {
                    customViewBuyBook.setVisibility(View.VISIBLE);
                } else {
                    customViewBuyBook.setVisibility(View.GONE);
                }
                if (bookDetailInfoBean.getHasTopic() == 1) {
                    llHomeReadBookTest.setVisibility(View.VISIBLE);
                } else {
                    llHomeReadBookTest.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(bookDetailInfoBean.getMindMapping())){
                    llHomeReadBookMindMapping.setVisibility(View.GONE);
                }else{
                    llHomeReadBookMindMapping.setVisibility(View.VISIBLE);
                }
                RegexContent.bookName = bookName;
                // If playback reached PLAYING before this reply arrived, the icon is corrected
                // here now that the book id is known.
                if (playbackStates != null) {
                    if (playbackStates == PlaybackState.PLAYING) {
                        doneLoading((AppConstants.bookId.equals(bookDetailInfoBean.getId())));
                    }
                }
                // Builds this book's MediaItem and sets isHave; it must follow the parse above
                // because it uses the reply's audio URL and id.
                setupPlaylistManager(bookDetailInfoBean.getAudio(), bookName, bookDetailInfoBean.getImage3(), bookDetailInfoBean.getId());
                // Any file already at filePath marks the download label as done, without checking
                // its content.
                if (FileUtils.isFileExists(filePath)) {
                    llDownloadAudio.setText("已下载");
                }

                break;
            case 1:
                // Collect and like replies only run the selector animation on the icon and its
                // counter text; the type that was sent is not consulted here.
                AnimationUtils.setSelectorAnimation(imgHomePlayBookFavorite, "收藏", this, tvFavoriteNumber);
                break;
            case 2:
                AnimationUtils.setSelectorAnimation(imgHomePlayBookAwesome, "点赞", this, tvAwesomeNumber);
                break;
            case 3:
                // A play report reply only notifies HomeFragment with empty message 1.
                HomeFragment.handler.sendEmptyMessage(1);
                break;
            case 4:
                // The OrderNum from the reply is passed to the web payment page, with payBook set
                // to true.
                String orderNumber = JsonUtils.getString(json, "OrderNum");
                startActivity(new Intent(HomeStartReadBookActivity.this, HomeStartReadBookWebViewPay.class).putExtra("orderNum",orderNumber).putExtra("payBook",true));
                break;
        }
    }

    /**
     * Every failed request, whatever its kind, ends in the same toast.
     */
    @Override
    public void Fail(String requestCodes, String requestMsg, String failJSONObject) {
        detailErrorMessage(requestCodes, requestMsg);
    }

    /**
     * Returns a callback that routes a response to the Success branch of the request it answers.
     */
    private RequestServerCallBack callbackFor(final int code) {
        // Each request gets its own wrapper that captures its code and writes requestCode right
        // before calling Success. Fail and Finish pass straight to the activity without touching
        // requestCode.
        return new RequestServerCallBack() {
            @Override
            public void Fail(String failCode, String failMessage, String failNote) {
                HomeStartReadBookActivity.this.Fail(failCode, failMessage, failNote);
            }

            @Override
            public void Success(String result) {
                requestCode = code;
                HomeStartReadBookActivity.this.Success(result);
            }

            @Override
            public void Finish() {
                HomeStartReadBookActivity.this.Finish();
            }
        };
    }

    /**
     * Nothing needs doing when a request finishes; success and failure are handled in their own
     * callbacks.
     */
    @Override
    public void Finish() {

    }
}
