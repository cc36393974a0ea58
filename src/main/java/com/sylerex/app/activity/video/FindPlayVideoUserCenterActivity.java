/*
 * Shows another user's video profile, whose id comes from the "userId" extra. The screen shows
 * follow, like and fan counts, mood, nickname, a round avatar, a follow toggle and a grid of that
 * user's videos. All requests share one callback, and requestCode tells it which reply arrived.
 * Loading the profile (0) chains into loading the video list (2), and toggling follow (1) chains
 * into reloading the profile and then the list. requestPending is set by each request and cleared
 * on any reply, so pull-to-refresh cannot overwrite requestCode while a chain is running. Tapping
 * a grid item opens the video player with the whole list and the tapped position.
 */
package com.sylerex.app.activity.video;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.FindVideoUserCenterVideoListAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.FindVideoUserInfoBean;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FindPlayVideoUserCenterActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack, AdapterView.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_video_user_fan)
    AppCompatImageView imgVideoUserFan;
    @BindView(R.id.tv_video_user_nick_name)
    TextView tvVideoUserNickName;
    @BindView(R.id.tv_video_user_attention)
    TextView tvVideoUserAttention;
    @BindView(R.id.tv_video_user_like)
    TextView tvVideoUserLike;
    @BindView(R.id.tv_video_user_fan)
    TextView tvVideoUserFan;
    @BindView(R.id.tv_video_user_mood)
    TextView tvVideoUserMood;
    @BindView(R.id.tv_video_user_attention_title)
    TextView tvVideoUserAttentionTitle;
    @BindView(R.id.ll_video_user_attention_title)
    LinearLayout llVideoUserAttentionTitle;
    @BindView(R.id.gv_my_video)
    GridView gvMyVideo;
    @BindView(R.id.tv_video_user_list_null)
    TextView tvVideoUserListNull;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_video_user_attention_title)
    ImageView imgVideoUserAttentionTitle;

    //用户ID
    private String userId;
    /**
     * 0 is the profile, 1 is follow toggling, 2 is the video list. A refresh is not started while
     * another request is pending, so this value still matches the reply.
     */
    private int requestCode;
    /**
     * True from when a request is sent until Success or Fail runs. Only onRefresh reads it.
     */
    private boolean requestPending;
    private FindVideoUserCenterVideoListAdapter findVideoUserCenterVideoListAdapter;
    /**
     * One list instance, filled in place and handed to each new adapter.
     */
    private ArrayList<FindVideoUserVideoListInfoBean.DataListBean> findVideoUserVideoListInfoBeans;
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_play_video_user_center);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        // Created before any request, so the list-reply step can clear and refill it.
        findVideoUserVideoListInfoBeans = new ArrayList<>();

        userId = getIntent().getStringExtra("userId");

        //为SmartRefreshLayout设置刷新头
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //刷新
        refreshLayout.setOnRefreshListener(this);

        initTopBar();

        setStatusBarInfo();

        getVideoUserInfo();
    }

    @OnClick(R.id.ll_video_user_attention_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video_user_attention_title:
                // The action depends on the shown label: "加关注" sends type 1 and "已关注" sends type
                // 2. Any other text, such as before the profile loads, sends nothing.
                if ("加关注".equals(tvVideoUserAttentionTitle.getText().toString().trim())) {
                    setAttentionOrNot(1);
                } else if ("已关注".equals(tvVideoUserAttentionTitle.getText().toString().trim())) {
                    setAttentionOrNot(2);
                }
                break;

        }
    }

    /**
     * 得到用户信息
     */
    private void getVideoUserInfo() {
        requestCode = 0;
        // Set together with requestCode, so a refresh that arrives during this request is refused.
        requestPending = true;

        RequestParams params = new RequestParams();
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("id", userId);

        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getVedio_user_home(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    /**
     * 设置用户是否关注
     */
    private void setAttentionOrNot(int type) {
        requestCode = 1;
        requestPending = true;

        RequestParams params = new RequestParams();
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("id", userId);
        params.put("type", type);

        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getUser_follow(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    /**
     * 视频列表
     */
    private void getCurrentUserVideoList() {
        requestCode = 2;
        requestPending = true;

        RequestParams params = new RequestParams();
        params.put("id", userId);
        // Always asks for page 1 only. Refresh reloads that page and does no paging.
        params.put("page", 1);

        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getUser_vedio_list(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    /** 视频列表加载 */
    private void initGridViewVideoListAdapter() {
        // A new adapter is built on every list reply. notifyDataSetChanged runs before it is
        // attached to the grid.
        findVideoUserCenterVideoListAdapter = new FindVideoUserCenterVideoListAdapter(this, findVideoUserVideoListInfoBeans);

        findVideoUserCenterVideoListAdapter.notifyDataSetChanged();

        gvMyVideo.setAdapter(findVideoUserCenterVideoListAdapter);
        gvMyVideo.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeans = findVideoUserCenterVideoListAdapter.getDataListBeans();
        startActivity(new Intent(FindPlayVideoUserCenterActivity.this, FindPlayVideoActivity.class).putExtra("dataListBean", dataListBeans).putExtra("position", position));
    }

    private void setStatusBarInfo() {
        // Here the top bar's parent must be a FrameLayout, unlike the LinearLayout cast on the
        // upload screen.
        FrameLayout.LayoutParams paramTopBar = (FrameLayout.LayoutParams) topbar.getLayoutParams();
        paramTopBar.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(paramTopBar);
    }

    /** 初始化标题 */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_white);

        // The bar is made transparent with white title and back icon, so the header content behind
        // it stays visible.
        topbar.getLlTopbarRoot().setBackgroundColor(Color.TRANSPARENT);

        topbar.getTitleButton().setText("用户主页");
        topbar.getTitleButton().setTextColor(Color.WHITE);

        topbar.OnLeftButtonClickListener(this);
    }

    /** 监听返回键 */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.leftButton){
            finish();
        }
    }

    @Override
    public void Success(String string) {
        // Ends the refresh animation on every reply, including replies that no pull started.
        refreshLayout.finishRefresh();
        requestPending = false;
        switch (requestCode) {
            case 0:
                FindVideoUserInfoBean findVideoUserInfoBean = GsonUtils.fromJson(string, FindVideoUserInfoBean.class);

                tvVideoUserAttention.setText(findVideoUserInfoBean.getFollowNum());
                tvVideoUserLike.setText(findVideoUserInfoBean.getLikedNum());
                tvVideoUserFan.setText(findVideoUserInfoBean.getFansNum());
                tvVideoUserMood.setText(findVideoUserInfoBean.getMood());
                tvVideoUserNickName.setText(findVideoUserInfoBean.getNickName());

                Glide.with(this).load(findVideoUserInfoBean.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.corner_img_bg)
                        .error(R.drawable.corner_img_bg)
                        .fallback(R.drawable.corner_img_bg)
                        .thumbnail(0.1f)
                        .into(imgVideoUserFan);

                // Sets the label from the server state. A followed value other than 0 or 1 leaves
                // the label and icon unchanged.
                switch (findVideoUserInfoBean.getFollowed()) {
                    case 0:
                        tvVideoUserAttentionTitle.setText("加关注");
                        imgVideoUserAttentionTitle.setImageResource(R.drawable.icon_video_user_add_attention);
                        break;

                    case 1:
                        tvVideoUserAttentionTitle.setText("已关注");
                        imgVideoUserAttentionTitle.setImageResource(R.drawable.icon_video_user_add_followed);
                        break;
                }

                // Loading the profile continues into the list request, so requestPending becomes
                // true again before this reply is done.
                getCurrentUserVideoList();
                break;

            case 1:
                // Flips the label and icon at once. The profile reload started below then sets
                // them again from the server.
                if ("加关注".equals(tvVideoUserAttentionTitle.getText().toString().trim())) {
                    tvVideoUserAttentionTitle.setText("已关注");
                    imgVideoUserAttentionTitle.setImageResource(R.drawable.icon_video_user_add_followed);
                } else if ("已关注".equals(tvVideoUserAttentionTitle.getText().toString().trim())) {
                    tvVideoUserAttentionTitle.setText("加关注");
                    imgVideoUserAttentionTitle.setImageResource(R.drawable.icon_video_user_add_attention);
                }

                getVideoUserInfo();
                break;

            case 2:
                // Cleared before addAll, so a refresh replaces the grid contents instead of
                // appending to them.
                findVideoUserVideoListInfoBeans.clear();
                FindVideoUserVideoListInfoBean findVideoUserVideoListInfoBean = GsonUtils.fromJson(string, FindVideoUserVideoListInfoBean.class);

                findVideoUserVideoListInfoBeans.addAll(findVideoUserVideoListInfoBean.getDataList());
                initGridViewVideoListAdapter();
                break;

        }
    }

    @Override
    public void Fail(String retcode, String reason, String data) {
        refreshLayout.finishRefresh();
        // On failure no further request is started, so a failed profile load also leaves the video
        // grid unloaded.
        requestPending = false;
        ToastUtils.showLong(reason);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // If a request is in flight, the pull ends at once, so the reply is still matched to the
        // right requestCode. Otherwise only the video list reloads, not the profile.
        if (requestPending) {
            refreshLayout.finishRefresh();
            return;
        }
        getCurrentUserVideoList();
    }
}
