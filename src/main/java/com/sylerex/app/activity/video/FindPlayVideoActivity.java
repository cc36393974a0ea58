/*
 * Shows a vertically paged, looping video feed from one of three sources chosen at start: a list
 * passed in the intent, a single ad video, or a list fetched from the server. initRecyclerView
 * picks the source by a type code and registers a page listener. Each page that becomes current
 * goes to startPlay, which moves the one shared VideoView into that page's holder, starts playback
 * and requests the video's detail. Server replies pass through callbackFor, which writes a code
 * into the shared requestCode field before Success branches on it. Like, comment, user-page and
 * upload actions need a stored login and otherwise open the phone login screen; upload runs
 * through a storage permission check, a bottom dialog, the system video picker and the upload
 * screen, whose OK result reloads the list from the server.
 */
package com.sylerex.app.activity.video;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.FindPlayVideoAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.PlayVideoInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecyclerViewOnScollListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.listener.VideoSendRequest;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.AllUtils;
import com.sylerex.app.util.AnimationUtils;
import com.sylerex.app.util.NetWorkWarningController;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.cache.PreloadManager;
import com.sylerex.app.util.cache.ProxyVideoCacheManager;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.RecyclerViewLayoutManager;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名：FindPlayVideoActivity.java
 * 功能：首页广告&视频列表
 */
public class FindPlayVideoActivity extends BaseActivity implements RequestServerCallBack, VideoSendRequest, View.OnClickListener {

    /**
     * The four view fields are filled by ButterKnife.bind in setContentView. Each page of this
     * list receives the shared player while it is current.
     */
    @BindView(R.id.rv_video_view)
    RecyclerView rvVideoView;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.img_close_video)
    ImageView imgCloseVideo;
    @BindView(R.id.img_upload_video)
    ImageView imgUploadVideo;

    /**
     * Source for type 1, taken from the intent; it stays null when the caller passes no list, and
     * initVideo treats that as a signal to fetch.
     */
    private ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeanArrayList;
    private FindPlayVideoAdapter findPlayVideoAdapter;
    /**
     * Source for type 2: the server list, which is cleared and refilled on each list reply.
     */
    private ArrayList<PlayVideoInfoBean.DataListBean> dataListBeans;
    /**
     * Source for type 3: holds the single ad video from the intent, or nothing.
     */
    private ArrayList<HomeAdVideoDetailInfoBean> homeAdVideoDetailInfoBeans;
    private HomeAdVideoDetailInfoBean homeAdVideoDetailInfoBean;
    private XmlUrlBean xmlUrlBean;
    /**
     * One player for the whole feed; startPlay detaches it from the old page and attaches it to
     * the new one.
     */
    private VideoView mVideoView;
    /**
     * Position now playing. It starts at 0, and the page listener compares against it.
     */
    private int mCurPos;
    private NetWorkWarningController mController;
    private RecyclerViewLayoutManager layoutManager;
    /**
     * Written by the callbackFor wrapper just before Success runs, so Success sees the code of the
     * request being answered.
     */
    private int requestCode;
    /**
     * 1, 2 or 3; selects which list startPlay reads.
     */
    private int types;
    private boolean ad;
    /**
     * vedioId is set for every type; the share fields are set only on type 1 pages and are read
     * later by Share and shareDetail.
     */
    private String vedioId, shareUrl, shareImg, shareTitle, shareDes, shareMsg;
    /**
     * These three views are saved by sendZan so that the like reply can animate them.
     */
    private ImageView imageView;
    private String typeContent;
    private TextView textView;
    /**
     * Saved by sendRegister and hidden again in onResume.
     */
    private LinearLayout linearLayoutResult;
    /**
     * Upload dialog; null whenever it is not showing.
     */
    private Dialog dialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_play_video);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Registers this screen with the app's activity stack through a weak reference.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // All request and web URLs used by this class are read from this stored config.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        dataListBeanArrayList = new ArrayList<>();
        homeAdVideoDetailInfoBeans = new ArrayList<>();
        // Replaces the empty list created just above. The call returns null when the extra is
        // absent.
        dataListBeanArrayList = getIntent().getParcelableArrayListExtra("dataListBean");
        homeAdVideoDetailInfoBean = getIntent().getParcelableExtra("homeAdVideoDetailInfoBean");
        LogUtils.e(homeAdVideoDetailInfoBean);
        // When true, this flag takes precedence over any passed list in initVideo.
        ad = getIntent().getBooleanExtra("ad", false);
        if (homeAdVideoDetailInfoBean != null)
            homeAdVideoDetailInfoBeans.add(homeAdVideoDetailInfoBean);
        dataListBeans = new ArrayList<>();
        mVideoView = new VideoView<>(this);
        // Looping makes each page's video repeat until the user swipes.
        mVideoView.setLooping(true);
        mController = new NetWorkWarningController(this);
        mVideoView.setVideoController(mController);
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
        // Vertical paging layout manager; its scroll listener, set in initRecyclerView, drives all
        // playback.
        layoutManager = new RecyclerViewLayoutManager(this, OrientationHelper.VERTICAL);
        rvVideoView.setLayoutManager(layoutManager);
        // Moves the top bar below the status bar. The cast expects the bar's parent to be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTopBar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llTopBar.setLayoutParams(layoutParams);

        // Starts the feed at once, without asking for storage permission.
        initVideo();
    }

    /**
     * 获取SD卡读取权限
     */
    private void getPhoneStatsCamera() {
        // Asks for both storage permissions and shows a rationale dialog when needed. If they are
        // granted it loads the feed through initVideo.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").rationale((activity, shouldRequest) -> {
            DialogHelper.showRationaleDialog(shouldRequest);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                initVideo();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // A non-empty deniedForever list chooses the toast for permanent denial; otherwise
                // the toast for an ordinary denial is shown.
                if (!deniedForever.isEmpty())
                    ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                else
                    ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
            }
        }).request();
    }

    /**
     * 展示视频
     */
    private void initVideo() {
        // Source order: the ad flag starts type 3 at 0; a passed list starts type 1 at the
        // intent's "position" (default 0); otherwise the list is fetched, and its reply starts
        // type 2 at 0.
        if (ad) {
            initRecyclerView(0, 3);
        } else {
            if (dataListBeanArrayList == null) {
                getVideoInfo();
            } else {
                initRecyclerView(getIntent().getIntExtra("position", 0), 1);
            }
        }
    }

    /**
     * 视频列表
     */
    private void getVideoInfo() {
        RequestParams requestParams = new RequestParams();
        // POST with a progress dialog; the reply reaches Success with requestCode 0.
        ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getIndex_vedio_list(), this);
        serverRequest.setInterfaceCode(callbackFor(0));
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    /**
     * 视频详情
     */
    private void getVideoDetail(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // Reached on every page change, whether or not the user is logged in; a guest sends no token.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean != null)
            requestParams.put("loginToken", loginUserInfoBean.getLoginToken());
        // GET with no dialog, so swiping pages does not block the screen.
        ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getVedio_detail(), this);
        serverRequest.setInterfaceCode(callbackFor(3));
        serverRequest.setShowDialog(false);
        serverRequest.request4Get();
    }

    /**
     * 视频分享
     */
    private void shareDetail() {
        RequestParams requestParams = new RequestParams();
        // Reports the share message of the video last played on a type 1 page; called only after a
        // share succeeds.
        requestParams.put("sharemsg", shareMsg);
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean != null)
            requestParams.put("loginToken", loginUserInfoBean.getLoginToken());
        ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getShare_notice(), this);
        serverRequest.setInterfaceCode(callbackFor(2));
        serverRequest.setShowDialog(false);
        serverRequest.request4Get();
    }

    /**
     * Each call builds a new adapter over the chosen list and replaces the scroll listener, so
     * reloading the list resets the feed to the given position.
     */
    private void initRecyclerView(int position, int types) {
        this.types = types;
        if (types == 1)
            findPlayVideoAdapter = new FindPlayVideoAdapter(dataListBeanArrayList, this);
        else if (types == 2)
            findPlayVideoAdapter = new FindPlayVideoAdapter(dataListBeans, this);
        else if (types == 3)
            findPlayVideoAdapter = new FindPlayVideoAdapter(homeAdVideoDetailInfoBeans, this);
        findPlayVideoAdapter.setVideoSendRequest(this);
        rvVideoView.setAdapter(findPlayVideoAdapter);
        // The listener's position parameters shadow the method's position; only onInitComplete
        // uses the start position.
        layoutManager.setRecyclerViewOnScollListener(new RecyclerViewOnScollListener() {
            @Override
            public void onInitComplete() {
                startPlay(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases only when the page leaving is the one playing, so releasing a
                // neighbouring page does not stop current playback.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Repeated selection of the same page is ignored, so the video does not restart.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
        // Scrolls to the start page so that it is the page showing when onInitComplete fires.
        rvVideoView.scrollToPosition(position);
    }

    private void startPlay(int position) {
        // Takes the holder from the tag of the first attached child, which the pager treats as the
        // page now showing.
        FindPlayVideoAdapter.ViewHolder viewHolder = (FindPlayVideoAdapter.ViewHolder) rvVideoView.getChildAt(0).getTag();
        // Releases the player and detaches it before reattaching, because a view can belong to
        // only one parent and addView would throw otherwise.
        mVideoView.release();
        AllUtils.removeViewFormParent(mVideoView);
        String playUrl = "";
        if (types == 1) {
            FindVideoUserVideoListInfoBean.DataListBean dataBean = dataListBeanArrayList.get(position);
            // PreloadManager maps the raw video address to the address actually played.
            playUrl = PreloadManager.getInstance(this).getPlayUrl(dataBean.getVedio());
            vedioId = dataBean.getId();
            shareUrl = dataBean.getWebUrl();
            shareImg = dataBean.getImage();
            shareTitle = dataBean.getIntro();
            shareDes = dataBean.getDes();
            // The share message is the video id plus ",1", for example "42,1". Only type 1 fills
            // the share fields; the pages of types 2 and 3 hide the share entry.
            shareMsg = dataBean.getId() + "," + "1";
        } else if (types == 2) {
            PlayVideoInfoBean.DataListBean dataBean = dataListBeans.get(position);
            playUrl = PreloadManager.getInstance(this).getPlayUrl(dataBean.getVedio());
            vedioId = dataBean.getId();
        } else if (types == 3) {
            HomeAdVideoDetailInfoBean dataBean = homeAdVideoDetailInfoBeans.get(position);
            playUrl = PreloadManager.getInstance(this).getPlayUrl(dataBean.getVedio());
            vedioId = dataBean.getId();
        }
        ProxyVideoCacheManager.getProxy(this).getProxyUrl(playUrl);
        mVideoView.setUrl(playUrl);
        // The new page's overlay view becomes the controller component for this playback.
        mController.addControlComponent(viewHolder.mTikTokView, true);
        // Index 0 places the video under the page's other children.
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // Updated only after playback starts; the page listener's checks read this value.
        mCurPos = position;
        // Each page change sends a detail request; its reply is told apart by its own callback.
        getVideoDetail(vedioId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity: it pauses here, resumes in onResume and is released in
        // onDestroy.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
        // Hides the layout handed over by sendRegister when the user comes back, for example from
        // login.
        if (linearLayoutResult != null)
            linearLayoutResult.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only if the player does
        // not.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key sets RESULT_OK for the caller and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    public void Fail(String infCode, String message, String type) {
        // Every failed request shows the server message as a toast.
        ToastUtils.showLong(message);
    }

    @Override
    public void Success(String result) {
        switch (requestCode) {
            case 0://视频列表
                // Clearing first keeps a reload after an upload from duplicating entries.
                dataListBeans.clear();
                PlayVideoInfoBean playVideoInfoBean = GsonUtils.fromJson(result, PlayVideoInfoBean.class);
                dataListBeans.addAll(playVideoInfoBean.getDataList());
                initRecyclerView(0, 2);
                break;
            case 1:
                // Like reply: animates the icon and text saved by sendZan, using the content type
                // it passed.
                AnimationUtils.setSelectorAnimation(imageView, typeContent, this, textView);
                break;
        }
    }

    @Override
    public void Finish() {

    }

    /**
     * Returns a callback that routes a response to the Success branch of the request it answers.
     */
    private RequestServerCallBack callbackFor(final int code) {
        return new RequestServerCallBack() {
            @Override
            public void Fail(String failCode, String failMessage, String failNote) {
                FindPlayVideoActivity.this.Fail(failCode, failMessage, failNote);
            }

            @Override
            public void Success(String result) {
                // The shared code is set right before delegating, so the branch taken in Success
                // matches this request.
                requestCode = code;
                FindPlayVideoActivity.this.Success(result);
            }

            @Override
            public void Finish() {
                FindPlayVideoActivity.this.Finish();
            }
        };
    }

    @Override
    public void sendZan(String contentId, String zanType, ImageView imageView, String typeContent, TextView textView) {
        // The views are saved before the login check, so a later like reply can animate them.
        this.imageView = imageView;
        this.typeContent = typeContent;
        this.textView = textView;
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // Without a stored login no request is sent; the login screen opens instead.
        if (loginUserInfoBean == null)
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        else {
            RequestParams requestParams = new RequestParams();
            requestParams.put("loginToken", loginUserInfoBean.getLoginToken());
            requestParams.put("id", contentId);
            requestParams.put("type", zanType);
            // POST with token, content id and like type, with a progress dialog; the reply arrives
            // as requestCode 1.
            ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getVedio_like(), this);
            serverRequest.setInterfaceCode(callbackFor(1));
            serverRequest.setShowDialog(true);
            serverRequest.request4Post();
        }
    }

    @Override
    public void sendComment(String pid) {
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean == null)
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        else
            startActivity(new Intent(FindPlayVideoActivity.this, FindPlayVideoCommentListActivity.class).putExtra("id", pid));
    }

    @Override
    public void jumpToUserCenter(String uid) {
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (loginUserInfoBean == null)
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        else
            startActivity(new Intent(this, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getMy_vedio() + "?uid=" + uid));
    }

    @Override
    public void sendRegister(String pid, LinearLayout linearLayoutResult) {
        // Stores pid in shared preferences under "pid" and opens login without checking for an
        // existing login.
        this.linearLayoutResult = linearLayoutResult;
        SPUtils.getInstance().put("pid", pid);
        startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
    }

    @Override
    public void Share() {
        // Builds a web card from the share fields set by startPlay and opens a board limited to
        // WeChat, WeChat Moments and QQ.
        UMImage urlImage = new UMImage(this, shareImg);
        umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(urlImage);
        umWeb.setDescription(shareDes);
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN
                , SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.QQ)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    /**
     * Set by Share before the board opens and read by the board listener when a platform is
     * chosen.
     */
    UMWeb umWeb;

    private ShareBoardlistener shareBoardlistener = (snsPlatform, share_media) -> {
        // A null platform choice does nothing.
        if (share_media != null) {
            new ShareAction(this).setPlatform(share_media).withMedia(umWeb)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showLong("分享成功");
                            // After a successful share, reports it to the server through
                            // shareDetail.
                            shareDetail();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showLong(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showLong("取消分享");
                        }

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act: code 2 is the picked video, passed as a URI string to the upload
        // screen as request 3; code 3, after an upload, reloads the list, which switches the feed
        // to type 2.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Uri uri = data.getData();
                LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
                if (loginUserInfoBean == null)
                    startActivity(new Intent(FindPlayVideoActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
                else
                    startActivityForResult(new Intent(FindPlayVideoActivity.this, FindPlayVideoUploadActivity.class).putExtra("uri", uri.toString()), 3);
            } else if (requestCode == 3) {
                getVideoInfo();
            }
        }
        // The share SDK receives every result whatever its code, so its callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_close_video, R.id.img_upload_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_video:
                finish();
                break;
            // Upload needs a login. On Android 6 and later it asks for storage permission at
            // runtime first; below that the dialog opens directly.
            case R.id.img_upload_video:
                LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
                if (loginUserInfoBean == null)
                    startActivity(new Intent(FindPlayVideoActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
                else {
                    if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
                        getPhoneStatus();
                    } else {
                        showUploadVideoDialog();
                    }
                }
                break;
        }
    }

    private void getPhoneStatus() {
        // Same permission flow as getPhoneStatsCamera, but a grant opens the upload dialog.
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").rationale((activity, shouldRequest) -> {
            DialogHelper.showRationaleDialog(shouldRequest);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                showUploadVideoDialog();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (!deniedForever.isEmpty())
                    ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                else
                    ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
            }
        }).request();
    }

    private void showUploadVideoDialog() {
        // Both dialog buttons are handled by this activity's onClick.
        View view = View.inflate(this, R.layout.layout_find_upload_video_dialog, null);
        TextView tvOpenGallery = view.findViewById(R.id.tv_open_gallery);
        TextView tvCloseDialog = view.findViewById(R.id.tv_close_dialog);
        tvCloseDialog.setOnClickListener(this);
        tvOpenGallery.setOnClickListener(this);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Bottom-anchored and transparent; the dialog can be dismissed by the back key or an
        // outside touch.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window padding and attributes are set after show(); a width of -1 is MATCH_PARENT, so
        // the sheet spans the full width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.tv_open_gallery:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("oneshot", 0);
                intent.putExtra("configchange", 0);
                intent.setDataAndType(Uri.parse(PathUtils.getExternalMoviesPath()), "video/*");
                startActivityForResult(intent, 2);
                // Dismisses the dialog right after the picker starts.
                dismissDialogs();
                break;
            case R.id.tv_close_dialog:
                dismissDialogs();
                break;
        }
    }

    private void dismissDialogs() {
        // Safe to call with no dialog, and the field is cleared so a new dialog is built next
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
