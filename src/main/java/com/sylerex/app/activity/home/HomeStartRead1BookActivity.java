/*
 * Shows one book's detail page and drives playback of its audio through the application-wide
 * PlaylistManager. On each resume the activity registers itself as playlist and progress listener
 * and replays the manager's current item, state and progress into the seek bar and play button. It
 * then asks the server for the book detail, and that reply fills the page and sets the book name
 * and download path that play and download rely on. A play press rebuilds a one-item playlist for
 * this book and compares it with the MediaItem stored in Realm to decide whether to start, restart
 * or toggle playback. Each request's callback sets the shared requestCode before calling Success,
 * which dispatches on it. Speed and timed-stop picks are kept in the "readBook" SPUtils store and
 * read back in initView.
 */
package com.sylerex.app.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.LogUtils;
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

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 开始阅读一本书
 */
public class HomeStartRead1BookActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlaylistListener<MediaItem>, ProgressListener, AudioFileDownloadManager.AudioDownloadListener, RequestServerCallBack {


    @BindView(R.id.sb_play_book)
    CustomSeekBar sbPlayBook;
    @BindView(R.id.img_rewind_15)
    ImageView imgRewind15;
    @BindView(R.id.img_home_play_book_start_or_pause)
    ImageView imgHomePlayBookStartOrPause;
    @BindView(R.id.img_fast_forward_15)
    ImageView imgFastForward15;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_book_detail_bg)
    ImageView imgBookDetailBg;
    @BindView(R.id.tv_book_detail_price)
    TextView tvBookDetailPrice;
    @BindView(R.id.tv_book_detail_name)
    TextView tvBookDetailName;
    @BindView(R.id.tv_book_detail_play_number)
    TextView tvBookDetailPlayNumber;
    @BindView(R.id.tv_favorite_number)
    TextView tvFavoriteNumber;
    @BindView(R.id.tv_awesome_number)
    TextView tvAwesomeNumber;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_book_detail_content)
    TextView tvBookDetailContent;
    @BindView(R.id.ll_author_root)
    LinearLayout llAuthorRoot;
    /**
     * Filled by the book-detail reply in Success case 0. A play press is ignored while this is
     * still null.
     */
    private BookDetailInfoBean bookDetailInfoBean;
    /**
     * bookId comes from the launching intent and is sent as "id" in every request. bookName starts
     * as the intent extra, is replaced by the server's name, and is copied to
     * RegexContent.bookName, which the PLAYING branch compares against.
     */
    private String bookId, bookName;
    @BindView(R.id.tv_open_vip_title)
    TextView tvOpenVipTitle;
    @BindView(R.id.tv_book_finish_content)
    TextView tvBookFinishContent;
    @BindView(R.id.tv_book_value)
    TextView tvBookValue;
    @BindView(R.id.tv_you_will_get)
    TextView tvYouWillGet;
    @BindView(R.id.custom_view_buy_book)
    ImageView customViewBuyBook;
    @BindView(R.id.btn_open_vip_right_now)
    Button btnOpenVipRightNow;
    @BindView(R.id.ll_show_open_vip_layout)
    LinearLayout llShowOpenVipLayout;
    @BindView(R.id.ll_double_speed_audio)
    TextView llDoubleSpeedAudio;
    @BindView(R.id.ll_timing_audio)
    TextView llTimingAudio;
    @BindView(R.id.ll_download_audio)
    TextView llDownloadAudio;
    @BindView(R.id.ll_play_list_audio)
    TextView llPlayListAudio;
    @BindView(R.id.ll_home_play_book_favorite)
    LinearLayout llHomePlayBookFavorite;
    @BindView(R.id.img_home_play_book_favorite)
    ImageView imgHomePlayBookFavorite;
    @BindView(R.id.ll_home_play_book_awesome)
    LinearLayout llHomePlayBookAwesome;
    @BindView(R.id.img_home_play_book_awesome)
    ImageView imgHomePlayBookAwesome;
    @BindView(R.id.ll_home_play_book_comment)
    LinearLayout llHomePlayBookComment;
    @BindView(R.id.img_home_play_book_comment)
    ImageView imgHomePlayBookComment;
    @BindView(R.id.ll_home_read_book_mind_mapping)
    LinearLayout llHomeReadBookMindMapping;
    @BindView(R.id.ll_home_read_book_test)
    LinearLayout llHomeReadBookTest;
    private StartReadBookTimingListAdapter startReadBookTimingListAdapter;
    private StartReadBookSpeedTimingListAdapter startReadBookSpeedTimingListAdapter;
    private StartReadBookPlayListAdapter startReadBookPlayListAdapter;
    /**
     * Shared by all requests. The callback built by callbackFor writes its code here just before
     * Success reads it.
     */
    private int requestCode;
    /**
     * Both values default to 1.0 when the stored float reads back as -1. speedSP is applied to the
     * first media player whenever playback starts or a new speed is picked.
     */
    private float timingSP, speedSP;
    /**
     * Holds whichever bottom dialog was opened last. Each show method replaces it, and
     * dismissDialog clears it.
     */
    private Dialog dialog;
    private XmlUrlBean xmlUrlBean;
    /**
     * Set to -1 when no drag is in progress. bookPlay sends 0 in that case. During a drag it holds
     * the thumb position in milliseconds.
     */
    private int seekPosition = -1;
    /**
     * Stays true while the seek bar is being dragged, so progress callbacks do not move the thumb
     * under the user's finger.
     */
    private boolean userInteracting;
    private PlaylistManager playlistManager;
    /**
     * Raised when the playlist item changes, so the next progress update with a positive duration
     * sets the seek bar range once.
     */
    private boolean shouldSetDuration;
    private PlaybackState playbackStates;
    /**
     * Stays empty until the detail reply builds the mp3 path from the book name.
     */
    private String filePath = "";
    /**
     * Set by isHaveAudio. 0 means no MediaItem row was stored yet, 1 means the stored row is for a
     * different item, and 2 means it matches this one. Only 1 changes the play-press branch.
     */
    private int intType = 0;
    /**
     * Raw list passed to setParameters as the playlist. It is cleared before each use, so it holds
     * one item when handed over.
     */
    private LinkedList linkedList;
    /**
     * Copy of the stored MediaItem rows that backs the play-list dialog. It is cleared and
     * refilled each time the dialog opens.
     */
    private ArrayList<MediaItem> mediaItems = new ArrayList<>();

    /**
     * Built by setupPlaylistManager on the first play press. While it is null, the play-list
     * button does nothing.
     */
    MediaItem mediaItem;
    /**
     * Set from isHaveAudio on every play press, and set to true once the item is added through the
     * play-list button.
     */
    boolean isHave;//播放列表中是否存在book

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_start_read_book);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
        FileDownloader.setup(this);
        //初始化宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = getScreenHeight(this);
        imgBookDetailBg.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        // Without a default argument, SPUtils.getFloat returns -1f for a missing key. On a first
        // launch with no "speed" key stored, the value reads -1 and speedSP becomes 1.0.
        linkedList = new LinkedList();
        if (SPUtils.getInstance("readBook").getFloat("speed") == -1f) {
            speedSP = 1.0f;
        } else {
            speedSP = SPUtils.getInstance("readBook").getFloat("speed");
        }
        if (SPUtils.getInstance("readBook").getFloat("timing") == -1f) {
            timingSP = 1.0f;
        } else {
            timingSP = SPUtils.getInstance("readBook").getFloat("timing");
        }
        // The open-VIP panel is shown when isVip is 0 and hidden otherwise. With no stored
        // user-center record, the panel keeps its layout default.
        if (RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class) != null) {
            int isVip = RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class).getIsVip();
            if (isVip == 0) {//等于0时显示开通会员
                llShowOpenVipLayout.setVisibility(View.VISIBLE);
            } else {
                llShowOpenVipLayout.setVisibility(View.GONE);
            }
        }

        // Every request method reads its endpoint URL from this stored config record.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        initTopBar();
        setStatusBarInfo();
        // The activity itself handles drags on the seek bar. See onStartTrackingTouch and
        // onStopTrackingTouch.
        sbPlayBook.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Uses the manager fetched in onResume, which always runs before onPause, so the field is
        // set here.
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unRegisterProgressListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is fetched from the application on every resume, so this screen always talks
        // to the shared instance.
        playlistManager = ((MyApplication) getApplicationContext()).getPlaylistManager();

        playlistManager.registerPlaylistListener(this);
        playlistManager.registerProgressListener(this);

        // The listeners are registered first, and then the current state is pushed through them by
        // hand, because the manager may already be playing from another screen.
        updateCurrentPlaybackInformation();
        // The detail is fetched again on every resume, so counts and favorite/like marks refresh
        // after returning from the login or comment screens.
        getBookDetail();
    }


    /**
     * Feeds the manager's current item, state and progress through the same listener methods used
     * for live updates. STOPPED is skipped, because passing it on would set isPlayDone and could
     * post a finished play record just for opening the screen.
     */
    private void updateCurrentPlaybackInformation() {
        PlaylistItemChange<MediaItem> currentItem = playlistManager.getCurrentItemChange();
        if (currentItem != null) {
            onPlaylistItemChanged(currentItem.getCurrentItem(), currentItem.getHasNext(), currentItem.getHasPrevious());
        }

        PlaybackState currentState = playlistManager.getCurrentPlaybackState();
        if (currentState != PlaybackState.STOPPED) {
            onPlaybackStateChanged(currentState);
        }

        MediaProgress currentProgress = playlistManager.getCurrentProgress();
        if (currentProgress != null) {
            onProgressUpdated(currentProgress);
        }
    }

    @OnClick({R.id.img_home_play_book_start_or_pause, R.id.img_rewind_15, R.id.img_fast_forward_15, R.id.ll_home_play_book_favorite, R.id.ll_double_speed_audio, R.id.ll_download_audio, R.id.ll_home_play_book_awesome, R.id.btn_open_vip_right_now, R.id.ll_home_play_book_comment, R.id.ll_home_read_book_test, R.id.ll_play_list_audio, R.id.custom_view_buy_book, R.id.ll_timing_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_rewind_15:
                rewindAndFastForward(false);
                break;
            case R.id.img_fast_forward_15:
                rewindAndFastForward(true);
                break;
            case R.id.img_home_play_book_start_or_pause:
                // The audio URL and cover come from the detail reply, so a press made before that
                // reply arrives is ignored.
                if (bookDetailInfoBean == null) {
                    break;
                }
                // The playlist is rebuilt for this book on every press. isHaveAudio runs inside
                // this call and sets intType, which the branches below test.
                setupPlaylistManager(bookDetailInfoBean.getAudio(), bookName, bookDetailInfoBean.getImage3(), bookDetailInfoBean.getId());
                Log.e("TAG", playlistManager.getCurrentPlaybackState() + "~~~~");
                // The manager reports STOPPED when nothing has been played yet, so playback starts
                // from the beginning of item 0.
                if (playlistManager.getCurrentPlaybackState() == PlaybackState.STOPPED) {//点击第一次上次是空闲状态的时候表示没播放
                    startPlayback();
                } else if (intType == 1) {
                    startPlayback();
                    doneLoading(true);
                    AudioApi audioApi = (AudioApi) playlistManager.getMediaPlayers().get(0);
                    audioApi.setSpeed(speedSP);
                    playlistManager.getMediaPlayers().add(audioApi);
                    if (playlistManager.isPlayingItem(mediaItem)) {//点击开始播放后如果正在播放则调用读书接口
                        bookPlay();
                    }
                    HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlistManager));
                } else {
                    playlistManager.invokePausePlay();
                }
                break;
            case R.id.ll_double_speed_audio:
                showDoubleSpeedPickerView();
                break;
            case R.id.ll_timing_audio:
                showTimingPickerView();
                break;
            case R.id.ll_download_audio:
                // From Android M onward, storage permission is requested first and the download
                // starts from onGranted. On older versions it starts right away into filePath.
                if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
                    getPhoneStatus();
                } else {
                    AudioFileDownloadManager.getInstance().setAudioDownloadListener(this).startDownload(bookDetailInfoBean.getAudio(), filePath);
                }
                break;
            case R.id.ll_play_list_audio:
                // The first press after play has set up this book stores it as the playlist entry
                // and flips isHave. Later presses open the stored list instead.
                if (isHave) {
                    showPlayListDialog();
                } else if (mediaItem != null) {
                    ToastUtils.showLong("已添加至播放列表");
                    addPlayList(mediaItem);
                    isHave = true;
                }
                break;
            // A selected icon sends "0" to remove the favorite, and an unselected one sends "1" to
            // add it. The icon only changes after the server replies, in Success case 1.
            case R.id.ll_home_play_book_favorite:
                if (imgHomePlayBookFavorite.isSelected()) {
                    bookCollection("0");
                } else {
                    bookCollection("1");
                }
                break;
            case R.id.ll_home_play_book_awesome:
                if (imgHomePlayBookAwesome.isSelected()) {
                    bookAwesome("0");
                } else {
                    bookAwesome("1");
                }
                break;
            case R.id.ll_home_play_book_comment:
                // Commenting needs a stored login record. Without one, the login screen opens
                // instead.
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(this, HomeCommentBookActivity.class).putExtra("bookId", bookId).putExtra("bookName", bookName));
                }
                break;
            case R.id.btn_open_vip_right_now:
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(this, MineAccountOpenVipDetailActivity.class));
                }
                break;
            case R.id.custom_view_buy_book:
                // Buying needs a stored login record, because getOrderNum reads the login token
                // without a null check.
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    getOrderNum();
                }
                break;
            case R.id.ll_home_read_book_test:
                startActivity(new Intent(this, HomeStartTestBookActivity.class));
                break;
        }
    }

    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取订单号
     */
    private void getOrderNum() {
        // The reply is handled in Success case 4, which reads "OrderNum" and opens the payment web
        // page with it.
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", bookId);
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_order(), this);
        request.setInterfaceCode(callbackFor(4));
        request.request4Post();
    }

    /**
     * 展示播放列表
     */
    private void showPlayListDialog() {
        // The list is rebuilt from every stored MediaItem row each time, so it reflects rows saved
        // by addPlayList.
        mediaItems.clear();
        RealmResults<? extends RealmObject> mediaItems1 = RealmUtils.getInstance().selAllInfo(MediaItem.class);
        for (int i = 0; i < mediaItems1.size(); i++) {
            mediaItems.add((MediaItem) mediaItems1.get(i));
        }
        View inflate = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView listView = inflate.findViewById(R.id.list_view_pay_type);
        TextView tvClose = inflate.findViewById(R.id.tv_close_dialog);
        startReadBookPlayListAdapter = new StartReadBookPlayListAdapter(this, mediaItems);
        listView.setAdapter(startReadBookPlayListAdapter);
        TextView tvTitle = inflate.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("播放列表");
        tvClose.setOnClickListener(this);
        // Picking a row replaces the playlist with just that item and plays it from 0 ms. The row
        // index is saved as "PlayListPosition" before the dialog closes.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MediaItem mediaItem = mediaItems.get(position);
            linkedList.clear();
            linkedList.add(mediaItem);
            playlistManager.setParameters(linkedList, 0);
            startPlayback();
            SPUtils.getInstance("readBook").put("PlayListPosition", position);
            dismissDialog();
        });
        // The same dialog layout is shared with the speed and timing pickers, and only the title
        // and adapter differ. This one is anchored to the bottom at full width and 400dp high.
        this.dialog = new Dialog(this, R.style.dialog);
        this.dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
        // The window attributes are read and changed after show(), on the window the dialog is
        // actually displayed in.
        dialogWindow = this.dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = SizeUtils.dp2px(400);
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 是否存在播放列表中
     *
     * @param mediaItem1
     */
    private boolean isHaveAudio(MediaItem mediaItem1) {
        // Trace: with no stored row, a row keyed by the book id is inserted and intType becomes 0
        // (result false). When the stored row's id equals the new item's id, intType becomes 2
        // (result true). Any other id gives intType 1 (result false).
        MediaItem o = RealmUtils.getInstance().selUserInfo(MediaItem.class);
        if (o == null) {
            RealmUtils.getInstance().insertMediaItem(MediaItem.class, mediaItem1.getBookId());
            intType = 0;
            return false;
        } else {
            MediaItem mediaItem = RealmUtils.getInstance().selUserInfo(MediaItem.class);
            Log.e("TAG", mediaItem.getId() + "");
            if (mediaItem.getId() == mediaItem1.getId()) {
                intType = 2;//表示存在但不是第一次
                return true;
            } else {
                RealmUtils.getInstance().selAllInfo(MediaItem.class);
                intType = 1;
                return false;
            }
        }
    }

    /**
     * 添加到播放列表
     */
    private void addPlayList(MediaItem mediaItem) {
        // Serialises the item to JSON with Gson and hands the string to RealmUtils to store as the
        // MediaItem record.
        String s = GsonUtils.toJson(mediaItem);
        RealmUtils.getInstance().updateUserInfo(MediaItem.class, s);
    }

    /**
     * 展示倍速播放
     */
    private void showDoubleSpeedPickerView() {
        // Offers five speeds from 0.75 to 2.0. The saved "SpeedPosition" is the index into the
        // list built by initSpeed, so the order there must not change.
        ArrayList<SpeedInfoBean> strings = initSpeed();
        View inflate = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView listView = inflate.findViewById(R.id.list_view_pay_type);
        TextView tvClose = inflate.findViewById(R.id.tv_close_dialog);
        startReadBookSpeedTimingListAdapter = new StartReadBookSpeedTimingListAdapter(this, strings);
        listView.setAdapter(startReadBookSpeedTimingListAdapter);
        TextView tvTitle = inflate.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("倍速播放");
        tvClose.setOnClickListener(this);
        // A pick applies the speed at once when a media player exists. It always saves both the
        // index and the value, so initView restores the value on the next visit.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            speedSP = strings.get(position).getSpeedContent();
            if (playlistManager.getMediaPlayers().size() > 0) {
                AudioApi audioApi = (AudioApi) playlistManager.getMediaPlayers().get(0);
                audioApi.setSpeed(speedSP);
                playlistManager.getMediaPlayers().add(audioApi);
            }
            SPUtils.getInstance("readBook").put("SpeedPosition", position);
            SPUtils.getInstance("readBook").put("speed", speedSP);
            startReadBookSpeedTimingListAdapter.changeSet();
            dismissDialog();
        });
        this.dialog = new Dialog(this, R.style.dialog);
        this.dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
        dialogWindow = this.dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // Clearing the field makes a second call a no-op, and a dialog closed by the user never
        // blocks a later show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 展示定时关闭
     */
    private void showTimingPickerView() {
        // Offers seven timed-stop choices. The pick is saved as "TimingPosition" and "timing", and
        // timingSP is updated.
        ArrayList<SpeedInfoBean> strings = initTiming();
        View inflate = View.inflate(this, R.layout.layout_timing_or_double_speed_dialog, null);
        ListView listView = inflate.findViewById(R.id.list_view_pay_type);
        TextView tvTitle = inflate.findViewById(R.id.tv_dialog_title);
        TextView tvClose = inflate.findViewById(R.id.tv_close_dialog);
        tvTitle.setText("定时关闭");
        tvClose.setOnClickListener(this);
        startReadBookTimingListAdapter = new StartReadBookTimingListAdapter(this, strings);
        listView.setAdapter(startReadBookTimingListAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            timingSP = strings.get(position).getSpeedContent();
            SPUtils.getInstance("readBook").put("TimingPosition", position);
            SPUtils.getInstance("readBook").put("timing", timingSP);
            startReadBookTimingListAdapter.changeSet();
            dismissDialog();
        });
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化倍速
     */
    private ArrayList<SpeedInfoBean> initSpeed() {
        // The index of each entry is what gets saved as "SpeedPosition". The float is the playback
        // rate passed to AudioApi.setSpeed.
        ArrayList<SpeedInfoBean> strings = new ArrayList<>();
        strings.add(new SpeedInfoBean("0.75倍速", 0.75f));
        strings.add(new SpeedInfoBean("正常倍速", 1.0f));
        strings.add(new SpeedInfoBean("1.25倍速", 1.25f));
        strings.add(new SpeedInfoBean("1.5倍速", 1.5f));
        strings.add(new SpeedInfoBean("2.0倍速", 2.00f));
        return strings;
    }

    /**
     * 初始化定时
     */
    private ArrayList<SpeedInfoBean> initTiming() {
        // The entries of 10 to 90 carry minutes. The first and last labels, which are not lengths
        // of time, carry the markers 1 and 2 instead.
        ArrayList<SpeedInfoBean> strings = new ArrayList<>();
        strings.add(new SpeedInfoBean("播完当前音频再关闭", 1));
        strings.add(new SpeedInfoBean("10分钟", 10));
        strings.add(new SpeedInfoBean("20分钟", 20));
        strings.add(new SpeedInfoBean("30分钟", 30));
        strings.add(new SpeedInfoBean("60分钟", 60));
        strings.add(new SpeedInfoBean("90分钟", 90));
        strings.add(new SpeedInfoBean("不开启", 2));
        return strings;
    }

    /**
     * 获取书籍详情
     */
    private void getBookDetail() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", bookId);
        // A guest sends an empty login token, so the detail still loads without login. The reply
        // is handled in Success case 0.
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_detail(), this);
        request.setInterfaceCode(callbackFor(0));
        request.request4Post();
    }

    /**
     * 收藏与取消收藏
     *
     * @param type 传1表示收藏，取消收藏传0
     */
    private void bookCollection(String type) {
        // Posts without the loading dialog, so toggling feels instant. type is "1" to add the
        // favorite and "0" to remove it, and the reply is handled in case 1.
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", bookId);
        requestParams.put("type", type);
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_collection(), this);
        request.setInterfaceCode(callbackFor(1));
        request.setShowDialog(false);
        request.request4Post();
    }

    /**
     * 点赞
     */
    private void bookAwesome(String type) {
        // Same shape as bookCollection but against the like endpoint. type is "1" to like and "0"
        // to unlike, and the reply is handled in case 2.
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", bookId);
        requestParams.put("type", type);
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_like(), this);
        request.setInterfaceCode(callbackFor(2));
        request.setShowDialog(false);
        request.request4Post();
    }

    private void getPhoneStatus() {
        // Asks for the storage permission group and shows a rationale dialog when the system asks
        // for one. A grant starts the download into filePath.
        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                .rationale((activity, shouldRequest) -> DialogHelper.showRationaleDialog(shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        AudioFileDownloadManager.getInstance().setAudioDownloadListener(HomeStartRead1BookActivity.this).startDownload(bookDetailInfoBean.getAudio(), filePath);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty permanently-denied list gets a different toast from a plain
                        // denial, because the system will not show the request again.
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                }).request();
    }

    /**
     * 快进快退15s,true代表快进
     */
    private void rewindAndFastForward(boolean isTrue) {
        // Seeking only happens while the manager reports PLAYING. Example: with max 300000 ms and
        // position 290000 ms, only 10000 ms remain, so fast-forward goes to 300000. Rewinding from
        // 9000 ms clamps to 0.
        if (playlistManager != null && playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING) {
            long nowPlayTime = playlistManager.getCurrentProgress().getPosition();
            long maxPlayTime = sbPlayBook.getMax();
            long seekToPosition = 0;
            if (isTrue) {
                if (maxPlayTime - nowPlayTime > 15000) {
                    seekToPosition = nowPlayTime + 15000;
                    playlistManager.invokeSeekEnded(seekToPosition);
                } else {
                    seekToPosition = maxPlayTime;
                    playlistManager.invokeSeekEnded(maxPlayTime);
                }
            } else {
                seekToPosition = nowPlayTime - 15000 >= 0 ? nowPlayTime - 15000 : 0;
                playlistManager.invokeSeekEnded(seekToPosition);
            }
            // The thumb and start-time label are moved at once instead of waiting for the next
            // progress callback.
            sbPlayBook.setProgress((int) seekToPosition);
            sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(seekToPosition));
            sbPlayBook.invalidate();
        }
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // The top bar is pushed down by the status bar height, so it does not sit under the status
        // bar.
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);

        //设置状态栏背景颜色
        BarUtils.setStatusBarColor(this, Color.parseColor("#FE4967"));
    }

    /**
     * initTopBar
     */
    private void initTopBar() {
        // Runs again after the detail reply, so the title switches from the intent's name to the
        // server's name. The back button's clicks go to onClick, which finishes the activity.
        topbar.getLlTopbarRoot().setBackgroundColor(getResources().getColor(R.color.com_bg));
        Glide.with(this).load(R.mipmap.icon_back).into(topbar.getLeftButton());
        topbar.getTitleButton().setText(bookName);
        topbar.getTitleButton().setTextColor(getResources().getColor(R.color.white));
        topbar.OnLeftButtonClickListener(this);
    }

    private void doneLoading(boolean isPlaying) {
        // true shows the pause icon, meaning audio is playing, and false shows the start icon.
        int imageResource = isPlaying ? R.drawable.icon_paused_read_book : R.drawable.icon_start_read_book;
        imgHomePlayBookStartOrPause.setImageResource(imageResource);
    }

    private void setDuration(long duration) {
        // The range is in milliseconds, matching the positions passed to setProgress and
        // invokeSeekEnded.
        sbPlayBook.setMax((int) duration);
        sbPlayBook.setmEndTime(TimeFormatUtil.formatMs(duration));
    }

    private void setupPlaylistManager(String downloadUrl, String title, String albumArtUrl, String bookId) {
        // Clearing first keeps the playlist at exactly this one book, whatever was queued before.
        linkedList.clear();
        playlistManager = ((MyApplication) getApplicationContext()).getPlaylistManager();
        mediaItem = new MediaItem(downloadUrl, albumArtUrl, title, bookId, true);
        linkedList.add(mediaItem);
        playlistManager.setParameters(linkedList, 0);
        boolean haveAudio = isHaveAudio(mediaItem);
        if (haveAudio) {
            isHave = true;
        } else {
            isHave = false;
        }
    }

    private void startPlayback() {
        // Jumps to item 0, then plays from 0 ms with startPaused false, so playback begins at
        // once.
        playlistManager.setCurrentPosition(0);
        playlistManager.play(0, false);
    }

    /**
     * 阅读记录
     */
    private void bookPlay() {
        // Reports a play record. "over" is "1" after a STOPPED state and "2" otherwise. "schedule"
        // is the dragged position, or 0 when no drag is in progress. The reply is handled in case
        // 3, which sends empty message 1 to HomeFragment.
        LogUtils.e("bookPlay");
        RequestParams requestParams = new RequestParams();
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null ? "" : RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        requestParams.put("over", isPlayDone ? "1" : "2");
        requestParams.put("schedule", seekPosition != -1 ? seekPosition : 0);//播放进度
        requestParams.put("id", bookId);
        ServerRequest request = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_play(), this);
        request.setInterfaceCode(callbackFor(3));
        request.setShowDialog(true);
        request.request4Post();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case KeyEvent.KEYCODE_E:
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                break;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.tv_close_dialog:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            //We're not interested in programmatically generated changes to the progress
            return;
        }
        seekPosition = progress;
        sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracting = true;
        seekPosition = seekBar.getProgress();
        playlistManager.invokeSeekStarted();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        userInteracting = false;
        playlistManager.invokeSeekEnded(seekPosition);
        seekPosition = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity in Success case 0.
        RichText.clear(this);
        // This clears the default SPUtils store, not the "readBook" store, so speed and timing
        // picks survive.
        SPUtils.getInstance().clear();
    }

    /**
     * Set true on STOPPED and false on PLAYING. bookPlay turns it into the "over" field.
     */
    private boolean isPlayDone = false;

    @Override
    public boolean onProgressUpdated(MediaProgress mediaProgress) {
        // The duration is set once per item, because shouldSetDuration drops after the first
        // positive value.
        if (shouldSetDuration && mediaProgress.getDuration() > 0) {
            shouldSetDuration = false;
            setDuration(mediaProgress.getDuration());
        }

        if (!userInteracting) {
            long duration = mediaProgress.getDuration();

            // Buffered progress is the duration times the buffer fraction. Example: 600000 ms ×
            // 0.5 puts the secondary bar at 300000.
            sbPlayBook.setSecondaryProgress((int) (duration * mediaProgress.getBufferPercentFloat()));
            sbPlayBook.setProgress((int) mediaProgress.getPosition());
            sbPlayBook.setmStartTime(TimeFormatUtil.formatMs(mediaProgress.getPosition()));
        }
        return true;
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        playbackStates = playbackState;
        Log.e("TAG", playbackState + "--playbackState");

        switch (playbackState) {
            case STOPPED:
                doneLoading(false);//设置播放图标为停止
                isPlayDone = true;
                if (playlistManager.isPlayingItem(mediaItem)) {
                    bookPlay();
                }
                break;
            case PAUSED:
                doneLoading(false);//设置播放图标为停止
                break;
            case PLAYING:
                isPlayDone = false;
                // The pause icon only appears when the playing book's name matches
                // RegexContent.bookName, which Success case 0 sets from this screen's book.
                // Otherwise the start icon stays.
                doneLoading(RegexContent.bookName.equals(bookName) ? true : false);
                // The saved speed is reapplied each time playback starts, so a pick made earlier
                // takes effect.
                AudioApi audioApi = (AudioApi) playlistManager.getMediaPlayers().get(0);
                audioApi.setSpeed(speedSP);
                playlistManager.getMediaPlayers().add(audioApi);
                if (playlistManager.isPlayingItem(mediaItem)) {//点击开始播放后如果正在播放则调用读书接口
                    bookPlay();
                }
                // Message 2 carries the manager to HomeFragment's handler, matching the play-press
                // branch.
                HomeFragment.handler.sendMessage(Message.obtain(HomeFragment.handler, 2, playlistManager));
                break;
        }
        return true;
    }

    @Override
    public boolean onPlaylistItemChanged(MediaItem mediaItem, boolean hasNext, boolean hasPrevious) {
        // The seek bar range is set on the next progress update instead of here, because the new
        // item's duration may not be known yet.
        shouldSetDuration = true;
        return true;
    }

    @Override
    public void startDownload() {
        llDownloadAudio.setText("开始下载");
    }

    @Override
    public void downloading(int downloadProgress, int downloadFileSize) {
        // Converts bytes to a whole percent. Example: 512 of 2048 bytes gives 25.0, shown as 25%.
        double downloadSize = (((double) downloadProgress) / downloadFileSize) * 100;
        llDownloadAudio.setText("下载中 " + (int) downloadSize + "%");
    }

    @Override
    public void downloadCompleted(BaseDownloadTask task) {
        // A reused old file means the mp3 already existed, so the user is sent to download
        // history. A fresh file sends empty message 0 to HomeFragment.
        if (task.isReusedOldFile()) {
            ToastUtils.showLong("该音频文件已下载，请前往下载历史进行查看");
        } else {
            HomeFragment.handler.sendEmptyMessage(0);
        }
        llDownloadAudio.setText("已下载");
    }

    @Override
    public void downloadFailed() {
        ToastUtils.showLong("下载失败");
        // Resets the label so the user can start the download again.
        llDownloadAudio.setText("开始下载");
    }


    /**
     * 网络请求中的错误信息
     *
     * @param code
     * @param msg
     */
    private void detailErrorMessage(String code, String msg) {
        // Shows the server's failure message as a long toast.
        ToastUtils.showLong(msg);
    }

    /**
     * Returns a callback that routes a response to the Success branch of the request it answers.
     */
    private RequestServerCallBack callbackFor(final int code) {
        return new RequestServerCallBack() {
            @Override
            public void Fail(String failCode, String failMessage, String failNote) {
                // Failures do not touch requestCode, and every request ends in the same toast.
                HomeStartRead1BookActivity.this.Fail(failCode, failMessage, failNote);
            }

            @Override
            public void Success(String result) {
                requestCode = code;
                HomeStartRead1BookActivity.this.Success(result);
            }

            @Override
            public void Finish() {
                HomeStartRead1BookActivity.this.Finish();
            }
        };
    }

    @Override
    public void Fail(String failCode, String failMessage, String failNote) {
        // Shows the failure message through detailErrorMessage.
        detailErrorMessage(failCode, failMessage);
    }

    @Override
    public void Success(String result) {
        // Success is routed by requestCode, which each request's callback sets just before
        // delivering its response: 0 book detail, 1 favorite, 2 like, 3 play record, 4 order
        // number. The branch taken is the one for the request that this response answers.
        switch (requestCode) {
            case 0:
                bookDetailInfoBean = GsonUtils.fromJson(result, BookDetailInfoBean.class);
                bookName = bookDetailInfoBean.getName();
                // Example: a book named "X" is saved as <external storage>/appDownload/X.mp3. The
                // same path is checked below to mark the audio as downloaded.
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/appDownload/" + bookName + ".mp3";
                initTopBar();
                Glide.with(this).load(bookDetailInfoBean.getImage3()).placeholder(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).thumbnail(0.1f).into(imgBookDetailBg);
                tvBookDetailPrice.setText("￥" + bookDetailInfoBean.getPrice());
                tvBookDetailName.setText(bookName);
                StringBuffer stringBuffer = new StringBuffer();
                ArrayList<BookDetailInfoBean.AuthorListBean> authorList = bookDetailInfoBean.getAuthorList();
                for (int i = 0; i < authorList.size(); i++) {
                    BookDetailInfoBean.AuthorListBean authorListBean = authorList.get(i);
                    if (i == 0) {
                        stringBuffer.append(authorListBean.getName());
                    } else {
                        stringBuffer.append("/" + authorListBean.getName());
                    }
                }
                tvBookDetailPlayNumber.setText(bookDetailInfoBean.getPlayNum() + "播放");
                tvFavoriteNumber.setText(bookDetailInfoBean.getCollectionNum());
                tvAwesomeNumber.setText(bookDetailInfoBean.getLikeNum());
                tvCommentNumber.setText(bookDetailInfoBean.getCommentNum());
                // Only 0 and 1 change the selection. Any other value leaves the icon as it was.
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
                // Old rows are removed first, because this reply arrives again on every resume and
                // would otherwise stack duplicate author rows.
                llAuthorRoot.removeAllViews();
                for (int i = 0; i < authorList.size(); i++) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.activity_home_start_read_book_author_list_public_layout, null);
                    TextView tvAuthorDetail = inflate.findViewById(R.id.tv_author_detail);
                    tvAuthorDetail.setText(authorList.get(i).getIntro());
                    ImageView imgAuthorHeader = inflate.findViewById(R.id.img_author_header);
                    Glide.with(this).load(authorList.get(i).getImage()).placeholder(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).thumbnail(0.1f).into(imgAuthorHeader);
                    llAuthorRoot.addView(inflate);
                }
                // The book content is rendered as HTML with images, and the work is bound to this
                // activity so onDestroy can clear it.
                RichText.from(bookDetailInfoBean.getContent())
                        .type(RichType.html)
                        .imageGetter(new DefaultImageGetter())
                        .autoFix(true)
                        .bind(this)
                        .into(tvBookDetailContent);
                tvOpenVipTitle.setText(bookDetailInfoBean.getBookVipTitle());
                tvBookFinishContent.setText(bookDetailInfoBean.getConclusion());
                tvBookValue.setText(bookDetailInfoBean.getWorth());
                tvYouWillGet.setText(bookDetailInfoBean.getReceive());
                // The buy button only shows when needBuy is 1.
                if (bookDetailInfoBean.getNeedBuy() == 1) {//需要购买显示
                    customViewBuyBook.setVisibility(View.VISIBLE);
                } else {
                    customViewBuyBook.setVisibility(View.GONE);
                }
                if (bookDetailInfoBean.getHasTopic() == 1) {//需要测试题显示
                    llHomeReadBookTest.setVisibility(View.VISIBLE);
                } else {
                    llHomeReadBookTest.setVisibility(View.GONE);
                }
                // The mind-map entry is hidden when the server sends no mind-map value and shown
                // otherwise.
                if (TextUtils.isEmpty(bookDetailInfoBean.getMindMapping())) {//需要脑图显示
                    llHomeReadBookMindMapping.setVisibility(View.GONE);
                } else {
                    llHomeReadBookMindMapping.setVisibility(View.VISIBLE);
                }
                // Recorded so onPlaybackStateChanged can tell whether the playing audio belongs to
                // this screen's book.
                RegexContent.bookName = bookName;
                // A file already present at filePath marks the audio as downloaded without
                // starting a new task.
                if (FileUtils.isFileExists(filePath)) {
                    llDownloadAudio.setText("已下载");
                }
                break;
            case 1:
                // AnimationUtils updates the favorite icon and count once the server confirms.
                AnimationUtils.setSelectorAnimation(imgHomePlayBookFavorite, "收藏", this, tvFavoriteNumber);
                break;
            case 2:
                AnimationUtils.setSelectorAnimation(imgHomePlayBookAwesome, "点赞", this, tvAwesomeNumber);
                break;
            case 3:
                // Tells HomeFragment that a play record was accepted.
                HomeFragment.handler.sendEmptyMessage(1);
                break;
            case 4:
                // Opens the payment web page with the order number and payBook set to true.
                String orderNum = JsonUtils.getString(result, "OrderNum");
                startActivity(new Intent(this, HomeStartReadBookWebViewPay.class).putExtra("orderNum", orderNum).putExtra("payBook", true));
                break;
        }
    }

    @Override
    public void Finish() {

    }
}
