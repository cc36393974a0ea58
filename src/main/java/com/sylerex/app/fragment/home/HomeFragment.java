/*
 * Runs the home screen: once the view is bound it reads a URL config from Realm, requests the tab
 * list from the server and, in Success, builds one recommendation page plus one web page per
 * further tab inside a pager with icon tabs. It also drives a mini audio player bar. Other code
 * sends a PlaylistManager through the static handler as message 2, and the fragment listens to
 * that manager while resumed. Playback state changes switch the play icon, post ISPLAY events and
 * hide the bar on stop. Messages 0 and 1 show red dots that are cleared when their icons are
 * tapped, and the search key opens a web book list.
 */
package com.sylerex.app.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.util.TimeFormatUtil;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.FragmentPushAdapter;
import com.sylerex.app.activity.adapter.HomeFragmentPagerAdapter;
import com.sylerex.app.activity.base.MyApplication;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeDownloadHistoryActivity;
import com.sylerex.app.activity.home.HomeMessageActivity;
import com.sylerex.app.activity.home.HomeReadHistoryActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.api.MediaItem;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.TabDataBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragment;
import com.sylerex.app.fragment.HomeMarkWebviewFragment;
import com.sylerex.app.fragment.RecommendFragment;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.listener.ShowHideBottomView;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.PlaylistManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.BaseViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * @description：首页
 **/


public class HomeFragment extends BaseFragment implements OnTabSelectListener, Handler.Callback, RequestServerCallBack, TextView.OnEditorActionListener, ShowHideBottomView, PlaylistListener<MediaItem> {

    @BindView(R.id.et_search_book_name)
    EditText etSearchBookName;
    @BindView(R.id.img_tab_home_left_more)
    ImageView imgTabHomeLeftMore;
    @BindView(R.id.tl_home_top_bar)
    TabLayout tlHomeTopBar;
    @BindView(R.id.img_tab_home_right_download_history)
    ImageView imgTabHomeRightDownloadHistory;
    @BindView(R.id.img_tab_home_right_browsing_history)
    ImageView imgTabHomeRightBrowsingHistory;
    @BindView(R.id.vp_view)
    BaseViewPager vpView;
    @BindView(R.id.ll_home_top_bar)
    LinearLayout llHomeTopBar;
    @BindView(R.id.img_base_audio_book_pic)
    ImageView imgBaseAudioBookPic;
    @BindView(R.id.img_base_audio_close)
    ImageView imgBaseAudioClose;
    @BindView(R.id.img_base_play_pause)
    ImageView imgBasePlayPause;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_time_start)
    TextView tvBookTimeStart;
    @BindView(R.id.tv_book_time_end)
    TextView tvBookTimeEnd;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.img_home_red_point_download)
    ImageView imgHomeRedPointDownload;
    @BindView(R.id.img_home_red_point_browsing)
    ImageView imgHomeRedPointBrowsing;
    @BindView(R.id.img_home_red_point_more)
    ImageView imgHomeRedPointMore;

    /**
     * Tab entries from the last server response; entry i gives the title and both icon URLs of tab
     * i.
     */
    private List<TabDataBean.DataBean> dataBeans;
    private HomeFragmentPagerAdapter homeFragmentPagerAdapter;
    private Unbinder unbinder;
    /**
     * Pages in tab order: index 0 is always the recommendation page and later indexes are web
     * pages.
     */
    private ArrayList<Fragment> fragments;
    private XmlUrlBean xmlUrlBean;
    /**
     * Id and name of the book now loaded in the player, taken in message 2 and passed on when the
     * bottom bar is tapped.
     */
    private String bookId,bookName,listerTime;
    /**
     * Static so code outside this fragment can post messages 0, 1 and 2 to it; it is replaced by a
     * new Handler each time initView runs.
     */
    public static Handler handler;
    private Animation mHiddenAction,mShowAction;
    /**
     * Set from message 2 and reset to null on close or stop; show() and onResume act only while it
     * is non-null.
     */
    private PlaylistManager playlistManager;
    /**
     * Raised by each item change and cleared by updateCurrentPlaybackInformation once the progress
     * reports a positive duration.
     */
    private boolean shouldSetDuration;
    /**
     * timeIndex picks the format in secondsToTime: 1 gives minutes and seconds, and any other
     * value gives hours, minutes and seconds.
     */
    private int allTime,timeIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_home, null);
        // The Unbinder is kept so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound views are released when the fragment itself is destroyed.
        unbinder.unbind();
    }

    @Override
    public void Finish() {

    }

    /**
     * Fetches the tab list again, which rebuilds every page and tab in Success.
     */
    public void onConnectedNetWork() {
        getIndexInfo();
    }

    private void initView() {
        // Read first because getIndexInfo and the search action both build their URLs from this
        // config.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        etSearchBookName.setOnEditorActionListener(this);
        vpView.setScrollable(false);
        setStatusBarInfo();
        handler = new Handler(this);
        getIndexInfo();
        mShowAction = AnimationUtils.loadAnimation(getActivity(), R.anim.in_bottom);
        mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.out_bottom);
    }

    /**
     * 展示隐藏的回调
     *
     * @param hidden tag
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar margin and colour are applied again each time the fragment comes back into
        // view.
        if (!hidden) {
            setStatusBarInfo();
        }
    }

    private void getIndexInfo() {
        // Fetches the tab list without a progress dialog; the answer comes back to this fragment
        // through Success or Fail.
        ServerRequest request = new ServerRequest(null, xmlUrlBean.getConfig().getApiurl().getCommon_headericon(), getActivity());
        request.setInterfaceCode(this);
        request.setShowDialog(false);
        request.request4GetNoParams();
    }

    /**
     * @description 标题栏适配刘海屏
     */
    private void setStatusBarInfo() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llHomeTopBar.getLayoutParams();
        // Pushes the top bar down by the status bar height so that it starts below the status bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llHomeTopBar.setLayoutParams(layoutParams);
        BarUtils.setStatusBarColor(getActivity(), Color.parseColor("#FE4967"));
    }

    /**
     * Icon URLs per tab position, filled in Success and read by the tab listener.
     */
    private String[] mIconUnselectIds = null;
    private String[] mIconSelectIds = null;

    FragmentPushAdapter adapter;

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * One handler for every clickable view in the top bar and the player bar, chosen by view id.
     */
    @OnClick({R.id.ll_bottom_view, R.id.img_base_play_pause, R.id.img_base_audio_close, R.id.img_tab_home_left_more, R.id.img_tab_home_right_download_history, R.id.img_tab_home_right_browsing_history, R.id.et_search_book_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_view:
                startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class)
                        .putExtra("bookId", bookId)
                        .putExtra("bookName", bookName));
                break;
            case R.id.img_base_play_pause:
                // A stopped playlist restarts from its first item; in any other state the tap
                // toggles pause and play.
                if (playlistManager.getCurrentPlaybackState() == PlaybackState.STOPPED) {
                    startPlayback();
                } else {
                    playlistManager.invokePausePlay();
                }
                break;
            case R.id.img_base_audio_close:
                // Clearing the field first keeps show() from bringing the bar back until message 2
                // supplies a manager again.
                playlistManager = null;
                hide();
                break;
            case R.id.img_tab_home_left_more:
                // Tapping an icon clears its red dot before the screen opens.
                imgHomeRedPointMore.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getActivity(), HomeMessageActivity.class));
                break;
            case R.id.img_tab_home_right_download_history:
                imgHomeRedPointDownload.setVisibility(View.INVISIBLE);
                /**
                 * 下载历史
                 */
                startActivity(new Intent(getActivity(), HomeDownloadHistoryActivity.class));
                break;
            case R.id.img_tab_home_right_browsing_history:
                imgHomeRedPointBrowsing.setVisibility(View.INVISIBLE);
                // With no stored login user, the login screen opens in place of the reading
                // history.
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    /**
                     * 登录页面
                     */
                    startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                } else {
                    /**
                     * 浏览历史
                     */
                    startActivity(new Intent(getActivity(), HomeReadHistoryActivity.class));
                }
                break;
            case R.id.et_search_book_name:
                etSearchBookName.setCursorVisible(true);
                KeyboardUtils.showSoftInput();
                break;
            default:
                break;
        }
    }

    private void startPlayback() {
        // Moves to item 0 and then starts it at position zero without pausing, so playback always
        // begins from the first item.
        playlistManager.setCurrentPosition(0);
        playlistManager.play(0, false);
    }

    /**
     * 切换到指定标签页
     * @param position 标签位置
     */
    @BusUtils.Bus(tag = "position")
    public void getPositionMore(int position) {
        // Selecting the tab also moves the pager, because the tab layout was linked to it in
        // Success; this relies on Success having built the tabs already.
        tlHomeTopBar.getTabAt(position).select();
        onTabSelect(position);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages come in through the static handler; any other what value is ignored but still
        // reported as handled.
        switch (msg.what) {
            /**
             * 开启下载标签
             */
            case 0:
                imgHomeRedPointDownload.setVisibility(View.VISIBLE);
                break;
            /**
             * 开启重温标签
             */
            case 1:
                imgHomeRedPointBrowsing.setVisibility(View.VISIBLE);
                break;
            /**
             * 开启音频播放
             */
            case 2:
                // Message 2 must carry the PlaylistManager as its obj.
                playlistManager = (PlaylistManager) msg.obj;
                // While the fragment is shown it listens at once; otherwise onResume registers it.
                if (isResumed()) {
                    playlistManager.registerPlaylistListener(this);
                }
                // Thumbnail, name and id all come from the manager's current item, so the manager
                // must have one when the message arrives.
                String thumbnailUrl=playlistManager.getCurrentItem().getThumbnailUrl();
                bookName=playlistManager.getCurrentItem().getBookName();
                bookId=playlistManager.getCurrentItem().getBookId();
                /**
                 * 音频播放数据传到播放页面
                 */
                BusUtils.post("BOOKINFO",playlistManager);
                tvBookName.setText(bookName);
                Glide.with(getActivity()).load(thumbnailUrl).into(imgBaseAudioBookPic);
                // Replays the manager's present item and state into the listener callbacks, so the
                // bar matches playback that began before this fragment listened.
                updateCurrentPlaybackInformation(playlistManager);
                show();
                break;
        }
        return true;
    }

    private void updateCurrentPlaybackInformation(PlaylistManager playlistManager) {
        //Updates the information with the current item, if there is one
        PlaylistItemChange<MediaItem> itemChange = playlistManager.getCurrentItemChange();
        if (itemChange != null) {
            onPlaylistItemChanged(itemChange.getCurrentItem(), itemChange.getHasNext(), itemChange.getHasPrevious());
        }

        //Updates the information with the current playback state, if it has changed
        PlaybackState playbackState = playlistManager.getCurrentPlaybackState();
        // A stopped state is not replayed, because onPlaybackStateChanged would then null the
        // manager and hide the bar.
        if (playbackState != PlaybackState.STOPPED) {
            onPlaybackStateChanged(playbackState);
        }

        //Clears the duration flag once the current item reports a duration
        MediaProgress progress = playlistManager.getCurrentProgress();
        // Once a positive duration has been seen, later calls skip this check until the next item
        // change raises the flag again.
        if (progress != null && shouldSetDuration) {
            long duration = progress.getDuration();
            if (duration > 0) {
                shouldSetDuration = false;
            }
        }
    }

    private String secondsToTime(int time) {
        try {

            // 秒数转时间，70秒，直接转时间就是1970.1.1 00:01:10，正好对应上，直接*1000就变成毫秒值
            Date date = new Date(time * 1000);

            //处理跨时区，这里如果不设置时区就是当前时区的时间，也就是东八区 +8
            SimpleDateFormat sdf = null;
            // Example: 70 seconds becomes 00:01:10, or 01:10 when timeIndex is 1; the GMT zone
            // keeps the local offset out of the result.
            if (timeIndex == 1) {
                sdf = new SimpleDateFormat("mm:ss");
            } else {
                sdf = new SimpleDateFormat("HH:mm:ss");
            }
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
            return sdf.format(date);

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        // Null is returned when formatting throws, after the message has been printed.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a manager received through message 2 and not cleared since is listened to and
        // synced here.
        if (playlistManager != null) {
            playlistManager.registerPlaylistListener(this);
            updateCurrentPlaybackInformation(playlistManager);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Taken off the application's manager, which is the one message 2 brings, also when a
        // close or stop has cleared the field since.
        ((MyApplication) getActivity().getApplication()).getPlaylistManager().unRegisterPlaylistListener(this);
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        switch (playbackState) {
            // Transitional states leave the bar as it is.
            case RETRIEVING:
            case PREPARING:
            case SEEKING:
                break;
            case PLAYING:
                // The close button is offered only while paused and is hidden while playing.
                imgBaseAudioClose.setVisibility(View.GONE);
                doneLoading(true);
                // ISPLAY events tell other subscribers whether audio is playing.
                BusUtils.post("ISPLAY",true);
                break;
            case PAUSED:
                imgBaseAudioClose.setVisibility(View.VISIBLE);
                doneLoading(false);
                BusUtils.post("ISPLAY",false);
                break;
            case STOPPED:
                // Stop drops the manager and hides the bar, so a new message 2 is needed to show
                // the bar again.
                playlistManager = null;
                hide();
                doneLoading(false);
                BusUtils.post("ISPLAY",false);
                break;
        }

        return true;
    }

    private void doneLoading(boolean isPlaying) {
        // While playing, the button shows the pause icon; otherwise it shows the start icon.
        int drawableRes = isPlaying ? R.drawable.icon_paused_read_book : R.drawable.icon_start_read_book;
        imgBasePlayPause.setImageResource(drawableRes);
    }

    @Override
    public boolean onPlaylistItemChanged(MediaItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Only marks that the new item's duration is still unknown;
        // updateCurrentPlaybackInformation checks the flag.
        shouldSetDuration = true;

        return true;
    }

    /**
     * Sets the duration to the total playtime of the item currently being retrieved
     *
     * @param value The total time in milliseconds
     */
    private void setDuration(long value) {
        // formatMs takes milliseconds, so a value in seconds must be multiplied by 1000 first.
        tvBookTimeEnd.setText(TimeFormatUtil.formatMs(value));
    }

    private void detailErrorMessage(String code, String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void Fail(String code, String msg, String jsonObject) {
        // A failed tab request only shows a long toast with the message, and the pager stays as it
        // was.
        detailErrorMessage(code, msg);
    }

    @Override
    public void Success(String json) {
        // Builds one title and two icon URLs per data entry, then the pages: the recommendation
        // page for index 0 and a web page from each later entry's link. With four entries this
        // gives four titles and four pages, and the first entry's link is not used.
        TabDataBean bean = GsonUtils.fromJson(json, TabDataBean.class);
        dataBeans = bean.getData();
        String[] mTitles = new String[dataBeans.size()];
        mIconUnselectIds = new String[dataBeans.size()];
        mIconSelectIds = new String[dataBeans.size()];
        fragments = new ArrayList<>();
        fragments.add(RecommendFragment.newInstance(this));
        for (int i = 0; i < dataBeans.size(); i++) {
            mTitles[i] = dataBeans.get(i).getName();
            mIconUnselectIds[i] = dataBeans.get(i).getAndroidImg();
            mIconSelectIds[i] = dataBeans.get(i).getAndroidImgSelected();
        }
        for (int i = 1; i < mTitles.length; i++) {
            fragments.add(HomeMarkWebviewFragment.newInstance(bean.getData().get(i).getLinkUrl(), this));
        }
        // The adapter gets the same arrays, so tab i, its icons and page i stay aligned.
        adapter = new FragmentPushAdapter(
                mIconUnselectIds,
                mIconSelectIds,
                mTitles,
                getChildFragmentManager(),
                fragments,
                getActivity());
        vpView.setAdapter(adapter);
        tlHomeTopBar.setupWithViewPager(vpView);
        // Each tab gets a custom view from the adapter; the listener below looks up page_image and
        // page_tv inside it.
        for (int i = 0; i < tlHomeTopBar.getTabCount(); i++) {
            TabLayout.Tab tab = tlHomeTopBar.getTabAt(i);
            //设置每个Tab默认的布局；
            tab.setCustomView(adapter.getTabView(i));
        }
        // Icons are swapped by tab position from the arrays filled above, so they follow the tab
        // order of the response.
        tlHomeTopBar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setUnSelectStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            /**
             * 高亮效果
             * @param tab 选中的标签
             */
            private void setSelectStatus(TabLayout.Tab tab) {
                ImageView customViewSelect = tab.getCustomView().findViewById(R.id.page_image);
                // Loads the selected icon URL for this position and switches the title to the
                // highlight colour.
                Glide.with(getActivity()).load(mIconSelectIds[tab.getPosition()]).into(customViewSelect);
                TextView customViewSelect1 = tab.getCustomView().findViewById(R.id.page_tv);
                customViewSelect1.setTextColor(getResources().getColor(R.color.transaction_failed));
            }

            /**
             * 设置未选中时的图标和字体样式
             */
            private void setUnSelectStatus(TabLayout.Tab tab) {
                ImageView customViewUnSelect = tab.getCustomView().findViewById(R.id.page_image);
                // Restores the unselected icon URL and black title text for the tab that lost
                // selection.
                Glide.with(getActivity()).load(mIconUnselectIds[tab.getPosition()]).into(customViewUnSelect);
                TextView customViewUnSelect1 = tab.getCustomView().findViewById(R.id.page_tv);
                customViewUnSelect1.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is handled; other actions return false so that the default
        // handling runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //搜索功能在此实现
            KeyboardUtils.hideSoftInput(textView);
            // Trimmed text is appended as the name query, so input "  abc " gives the book list
            // URL followed by ?name=abc.
            startActivity(new Intent(getActivity(), HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getBook_list() + ("?name=") + etSearchBookName.getText().toString().trim()));
            return true;
        }
        return false;
    }


    @Override
    public void show() {
        // The bar appears only when it is gone and a manager is present, so repeated calls do not
        // replay the animation.
        if (llBottomView.getVisibility() == View.GONE&&playlistManager!=null) {
            llBottomView.setVisibility(View.VISIBLE);
            llBottomView.startAnimation(mShowAction);
        }
    }

    @Override
    public void hide() {
        if (llBottomView.getVisibility() == View.VISIBLE) {
            // The slide-out animation starts before the bar is set to gone; calls while the bar is
            // already gone do nothing.
            llBottomView.startAnimation(mHiddenAction);
            llBottomView.setVisibility(View.GONE);
        }
    }

    ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    };
}
