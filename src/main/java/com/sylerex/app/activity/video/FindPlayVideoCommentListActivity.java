/*
 * Shows the comment list for one video and opens a detail screen for any row tapped. initView
 * reads the stored API config and the "id" extra, then sets up the top bar, list and refresh
 * layout, and then calls getCommentList. getCommentList sends a GET with the login token and video
 * id, and Success parses the reply into VideoCommentListBean. initTopRecycleViewAdapter then
 * refills dataListBeans in place, and the adapter holds that same list. A pull-to-refresh reloads
 * without a dialog. The bottom bar opens the post screen under request code 1, and
 * onActivityResult reloads the list when that screen returns RESULT_OK.
 */
package com.sylerex.app.activity.video;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.FindVideoCommentListAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.VideoCommentListBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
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
 * 评论列表
 */
public class FindPlayVideoCommentListActivity extends BaseActivity implements View.OnClickListener,
        RequestServerCallBack, OnRefreshLoadMoreListener, RecycleViewOnclickListener {


    /**
     * The BindView fields are filled by ButterKnife.bind in setContentView, so they stay null
     * until that call has run.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_no_comment_data)
    TextView tvNoCommentData;
    @BindView(R.id.rv_comment_type_data)
    RecyclerView rvCommentTypeData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_leave_your_thoughts)
    LinearLayout llLeaveYourThoughts;

    /**
     * Read once in initView; getCommentList takes the comment-list URL from it, so it must be set
     * before the first request.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * The adapter is built on this exact list instance, so later loads must clear and refill it
     * rather than replace the reference, or the adapter would keep showing stale rows.
     */
    private ArrayList<VideoCommentListBean.DataListBean> dataListBeans;
    private FindVideoCommentListAdapter findVideoCommentListAdapter;

    /**
     * Sent to the server as "vedioId" and passed on under "id" to both the detail screen and the
     * post screen.
     */
    private String videoId;

    @Override
    protected void setContentView() {
        // The layout must be inflated before ButterKnife.bind, which looks up every bound view
        // inside it.
        setContentView(R.layout.activity_find_play_video_commtent_list);
        ButterKnife.bind(this);
        //添加Activity 堆栈
        ActivityStackManager.getInstance().addActivity(new WeakReference(FindPlayVideoCommentListActivity.this));

    }

    @Override
    protected void initView() {
        //xml接口地址对象
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // Created before the first request so that initTopRecycleViewAdapter always has a list to
        // fill.
        dataListBeans = new ArrayList<>();

        // getStringExtra gives null if the caller supplied no "id" extra.
        videoId = getIntent().getStringExtra("id");
        //设置标题
        initTopBar();
        // Must run after binding because it edits the top bar's layout params.
        setStatusBarInfo();
        //初始化recycleview
        initRecycleView();
        //初始化刷新footer,header
        initRefreshHeader();
        //请求评论列表
        getCommentList(true);

    }


    //评论列表
    private void getCommentList(boolean showDialog) {
        //请求参数
        RequestParams params = new RequestParams();
        // The login record is read again on every call, so a refresh sends whatever token is
        // stored at that moment.
        LoginUserInfoBean infoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken", infoBean.getLoginToken());
        params.put("vedioId", videoId);
        //请求服务器异步
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getVedio_comment_list(), this);
        serverRequest.setInterfaceCode(this);
        // This is true for the first load and after posting, and false for pull-to-refresh, where
        // the refresh header already shows progress.
        serverRequest.setShowDialog(showDialog);
        serverRequest.request4Get();
    }

    //初始化Adapter
    private void initTopRecycleViewAdapter(VideoCommentListBean videoListBean) {
        // Clearing first makes each response replace the list instead of appending to it; for
        // example, 5 shown rows plus a reply with 3 items leaves 3 rows. This matches load-more
        // being disabled.
        dataListBeans.clear();
        dataListBeans.addAll(videoListBean.getDataList());
        // The first response builds the adapter around the shared list; later responses only tell
        // it the contents changed.
        if (findVideoCommentListAdapter == null) {
            findVideoCommentListAdapter = new FindVideoCommentListAdapter(this, dataListBeans);
        } else {
            findVideoCommentListAdapter.notifyDataSetChanged();
        }
        // The listener and setAdapter run on every response, which reattaches the same adapter
        // each time.
        findVideoCommentListAdapter.setRecycleViewOnclickListener(FindPlayVideoCommentListActivity.this);
        rvCommentTypeData.setAdapter(findVideoCommentListAdapter);
    }


    //初始化RecycleView
    private void initRecycleView() {
        // This runs once, because each call to addItemDecoration adds another decoration.
        rvCommentTypeData.setLayoutManager(new LinearLayoutManager(this));
        rvCommentTypeData.addItemDecoration(new DividerItemDecoration(10, 10));
    }

    //初始化刷新文件
    private void initRefreshHeader() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more off, onLoadMore is never reached and the whole list comes from one
        // request.
        refreshLayout.setEnableLoadMore(false);
    }

    //设置StatusBar
    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams boxParams =
                (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the bar from drawing under the status
        // bar.
        boxParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(boxParams);
    }

    //初始化TopTitle
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("评论列表");
        // Routes the back-arrow tap to onClick, which matches R.id.leftButton.
        topbar.OnLeftButtonClickListener(this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity; other keys fall through and return false.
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

    //统一处理错误
    private void detailErrorMessage(String code, String text) {
        // The code is ignored; only the server text is shown.
        ToastUtils.showLong(text);
    }


    //请求服务器失败返回
    @Override
    public void Fail(String code, String text, String url) {
        // Both indicators are stopped because the failed request may have come from the first
        // load, a refresh or a post.
        detailErrorMessage(code, text);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void Finish() {

    }

    //请求服务器成功返回
    @Override
    public void Success(String response) {
        // The indicators stop before parsing, so they end whatever the reply holds.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // The reply is parsed with Gson; getDataList supplies the rows.
        VideoCommentListBean videoCommentListBean = GsonUtils.fromJson(response, VideoCommentListBean.class);
        initTopRecycleViewAdapter(videoCommentListBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the whole list without the blocking dialog.
        getCommentList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(View view) {
        // Maps the tapped row view to its index in the adapter's data.
        int position = rvCommentTypeData.getChildAdapterPosition(view);
        // The row comes from the adapter's own list, which is the same list as dataListBeans.
        VideoCommentListBean.DataListBean dataListBean = (VideoCommentListBean.DataListBean) findVideoCommentListAdapter.getArrayList().get(position);
        // The detail screen reads the row with getParcelableExtra under the same key, and reuses
        // "id" when it opens the post screen.
        startActivity(new Intent(FindPlayVideoCommentListActivity.this, FindPlayVideoCommentListDetailActivity.class)
                .putExtra("VideoCommentListBean", dataListBean)
                .putExtra("id", videoId));
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onItemLongClick(View view) {

    }

    @OnClick(R.id.ll_leave_your_thoughts)
    public void onViewClicked() {
        //进入发表评论页面
        Intent intent = new Intent(FindPlayVideoCommentListActivity.this, FindVideoPostIdeasActivity.class)
                .putExtra("commentId","")
                .putExtra("id", videoId);
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when code 1 returns RESULT_OK; a cancelled post leaves it
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Refresh is re-enabled before the reload shows the dialog.
            refreshLayout.setEnableRefresh(true);
            getCommentList(true);
        }
    }

}
