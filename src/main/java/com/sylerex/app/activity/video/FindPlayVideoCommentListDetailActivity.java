/*
 * Shows one comment in the header views and the replies to it in a list below. initView takes the
 * tapped row (a parcelable under "VideoCommentListBean") and the video id from the intent. It
 * draws the avatar, name, time, like count and text, then calls getCommentListDetail. That request
 * sends the login token and the comment's id, and Success refills the list that the adapter
 * shares. Pull-to-refresh reloads without a dialog. The bottom bar opens the post screen with this
 * comment's id under request code 1, and the replies reload on RESULT_OK.
 */
package com.sylerex.app.activity.video;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sylerex.app.activity.adapter.FindVideoCommentListDetailAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.VideoCommentListBean;
import com.sylerex.app.entity.VideoCommentListDetailBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 评论列表详情
 */
public class FindPlayVideoCommentListDetailActivity extends BaseActivity implements View.OnClickListener,
        RequestServerCallBack, OnRefreshLoadMoreListener {

    /**
     * The header views are filled once in initView from dataListBean and are not updated by later
     * responses.
     */
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_with_tags)
    TextView tvWithTags;
    @BindView(R.id.tv_comment_like_num)
    TextView tvCommentLikeNum;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_comment_list_detail)
    RecyclerView rvCommentListDetail;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_leave_your_thoughts)
    LinearLayout llLeaveYourThoughts;

    /**
     * Both initView and every request read this value, so the caller must supply the
     * "VideoCommentListBean" extra.
     */
    private VideoCommentListBean.DataListBean dataListBean;
    /**
     * Read once in initView; the detail URL comes from it.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * The adapter holds this same instance, so responses clear and refill it rather than replace
     * it.
     */
    private ArrayList<VideoCommentListDetailBean.DataListBean> dataListBeans;
    private FindVideoCommentListDetailAdapter findVideoCommentListDetailAdapter;
    /**
     * This is the video id; it is only passed on to the post screen and is not sent in the detail
     * request.
     */
    private String id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_play_video_comment_list_detail);
        ButterKnife.bind(this);
        //添加Activity 堆栈
        ActivityStackManager.getInstance().addActivity(new WeakReference(FindPlayVideoCommentListDetailActivity.this));

    }

    @Override
    protected void initView() {
        //xml接口地址对象
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        dataListBeans = new ArrayList<>();
        //获取上一页面中下来列表中的数据实体并且根据数据实体来初始化UI布局
        dataListBean = getIntent().getParcelableExtra("VideoCommentListBean");
        id = getIntent().getStringExtra("id");
        //设置StatusBar
        setStatusBarInfo();
        //初始化recycleview
        initRecycleView();
        //初始化刷新footer,header
        initRefreshHeader();
        //根据数据实体初始化UI布局
        Glide.with(this).load(dataListBean.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_mine_not_logged_in)
                .error(R.drawable.icon_mine_not_logged_in)
                .fallback(R.drawable.icon_mine_not_logged_in)
                .into(profileImage);
        tvCommentUserName.setText(dataListBean.getNickName());
        tvCommentTime.setText(dataListBean.getAddTime());
        tvCommentLikeNum.setText(dataListBean.getLikeNum());
        tvWithTags.setText(dataListBean.getContent());
        //请求评论详情
        getCommentListDetail(true);
    }

    //初始化RecycleView
    private void initRecycleView() {
        rvCommentListDetail.setLayoutManager(new LinearLayoutManager(this));
        rvCommentListDetail.addItemDecoration(new DividerItemDecoration(10, 10));
    }

    //初始化刷新文件
    private void initRefreshHeader() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    //讨论回复详情
    private void getCommentListDetail(boolean showDialog) {
        //请求参数
        RequestParams params = new RequestParams();
        // The token is read again on each request, as on the list screen.
        LoginUserInfoBean infoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken", infoBean.getLoginToken());
        //评论id
        params.put("commentId", dataListBean.getId());
        //请求服务器异步
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getVedio_comment_detail(), this);
        // Replies arrive in Success or Fail below.
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(showDialog);
        serverRequest.request4Get();
    }

    //初始化Adapter
    private void initTopRecycleViewAdapter(VideoCommentListDetailBean videoCommentListDetailBean) {
        // Each response replaces all replies; for example, 4 shown plus a reply with 6 items
        // leaves 6 rows.
        dataListBeans.clear();
        dataListBeans.addAll(videoCommentListDetailBean.getDataList());

        // The first response builds the adapter; later responses only tell it the shared list
        // changed.
        if (findVideoCommentListDetailAdapter == null) {
            findVideoCommentListDetailAdapter = new FindVideoCommentListDetailAdapter(this, dataListBeans);
        } else {
            findVideoCommentListDetailAdapter.notifyDataSetChanged();
        }

        // No item click listener is set, so reply rows do not react to taps.
        rvCommentListDetail.setAdapter(findVideoCommentListDetailAdapter);
    }

    //设置StatusBar
    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams boxParams =
                (LinearLayout.LayoutParams) topbar.getLayoutParams();
        boxParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(boxParams);

        // The back arrow's tap goes to onClick.
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("评论详情");
        topbar.OnLeftButtonClickListener(this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity; other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton://返回
                finish();
                break;
        }
    }

    @Override
    public void Fail(String code, String text, String url) {
        // Only the server text is shown; code and url are ignored.
        ToastUtils.showLong(text);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void Finish() {

    }

    @Override
    public void Success(String response) {
        // Both indicators are stopped before parsing the reply.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // The reply is parsed with Gson; getDataList supplies the reply rows.
        VideoCommentListDetailBean videoCommentLisDetailtBean = GsonUtils.fromJson(response, VideoCommentListDetailBean.class);

        initTopRecycleViewAdapter(videoCommentLisDetailtBean);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the replies without the blocking dialog.
        getCommentListDetail(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @OnClick(R.id.ll_leave_your_thoughts)
    public void onViewClicked() {
        //进入回复评论页面
        Intent intent = new Intent(FindPlayVideoCommentListDetailActivity.this, FindVideoPostIdeasActivity.class)
                .putExtra("commentId", dataListBean.getId())
                .putExtra("id", id);
        // Request code 1 is the value onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from code 1 reloads the replies; refresh is re-enabled first.
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshLayout.setEnableRefresh(true);
            getCommentListDetail(true);
        }
    }
}
