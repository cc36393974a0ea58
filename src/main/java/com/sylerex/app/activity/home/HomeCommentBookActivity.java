/*
 * Shows a book's comments in two lists, a selected "精选" list and an all-comments list, loaded from
 * the comment-list endpoint for the bookId in the launching intent. initView reads the extras and
 * stored config, sets up both lists and the refresh layout, then requests page 1 with a loading
 * dialog. Success parses the response and refills both lists, replacing what they held before.
 * Pull-to-refresh repeats the same request without the dialog, and load-more is switched off.
 * Tapping the llLeaveYourThoughts row opens the posting screen, and a RESULT_OK return from it
 * reloads the comments.
 */
package com.sylerex.app.activity.home;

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
import com.sylerex.app.activity.adapter.HomeRecommendFragmentBookCommentListDataListAdapter;
import com.sylerex.app.activity.adapter.HomeRecommendFragmentBookCommentListTopListAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.HomeBookCommentListBean;
import com.sylerex.app.entity.LoginUserInfoBean;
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

public class HomeCommentBookActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack, OnRefreshLoadMoreListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.ll_leave_your_thoughts)
    LinearLayout llLeaveYourThoughts;
    @BindView(R.id.tv_comment_type_top)
    TextView tvCommentTypeTop;
    @BindView(R.id.rv_comment_type_top)
    RecyclerView rvCommentTypeTop;
    @BindView(R.id.tv_comment_type_data)
    TextView tvCommentTypeData;
    @BindView(R.id.rv_comment_type_data)
    RecyclerView rvCommentTypeData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private XmlUrlBean xmlUrlBean;
    private ArrayList<HomeBookCommentListBean.TopListBean> topListBeans;
    private ArrayList<HomeBookCommentListBean.DataListBean> dataListBeans;
    private HomeRecommendFragmentBookCommentListTopListAdapter homeRecommendFragmentBookCommentListTopListAdapter;
    private HomeRecommendFragmentBookCommentListDataListAdapter homeRecommendFragmentBookCommentListDataListAdapter;
    private String bookId;
    private String bookName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_comment_book);
        ButterKnife.bind(this);
        // Registered through a WeakReference, which on its own does not keep the activity
        // reachable.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // initData comes first: initTopBar reads bookName, and getCommentList reads bookId and
        // xmlUrlBean.
        initData();
        initTopBar();
        setStatusBarInfo();
        initRecycleView();
        initRefreshHeader();
        getCommentList(true);
    }

    private void initRefreshHeader() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is off and onLoadMore is empty, so each request covers only page 1.
        refreshLayout.setEnableLoadMore(false);
    }


    private void initRecycleView() {
        rvCommentTypeTop.setLayoutManager(new LinearLayoutManager(this));
        rvCommentTypeData.setLayoutManager(new LinearLayoutManager(this));
        rvCommentTypeTop.addItemDecoration(new DividerItemDecoration(10, 10));
        rvCommentTypeData.addItemDecoration(new DividerItemDecoration(10, 10));
    }

    private void initData() {
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        topListBeans = new ArrayList<>();
        dataListBeans = new ArrayList<>();
    }

    private void getCommentList(boolean isShowDialog) {
        RequestParams params = new RequestParams();
        // The stored login record supplies loginToken, so this request needs one to exist.
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken", userInfo.getLoginToken());
        params.put("bookId", bookId);
        // Fixed at page 1, and each response replaces both lists in full.
        params.put("page", 1);
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_comment_list(), this);
        request.setInterfaceCode(this);
        request.setShowDialog(isShowDialog);
        request.request4Get();
    }

    private void initTopRecycleViewAdapter(HomeBookCommentListBean beans) {
        // The "精选" header is hidden when the response has no top comments; the empty list is still
        // set below.
        if (beans.getTopList().size() == 0)
            tvCommentTypeTop.setVisibility(View.GONE);
        // Clearing before addAll keeps a reload, such as after posting a comment, from listing
        // entries twice.
        topListBeans.clear();
        topListBeans.addAll(beans.getTopList());
        tvCommentTypeTop.setText("精选");
        if (homeRecommendFragmentBookCommentListTopListAdapter == null) {
            homeRecommendFragmentBookCommentListTopListAdapter = new HomeRecommendFragmentBookCommentListTopListAdapter(this, topListBeans);
        } else {
            homeRecommendFragmentBookCommentListTopListAdapter.notifyDataSetChanged();
        }
        // Runs on every response, so the list is bound to this adapter whether it was just created
        // or only notified.
        rvCommentTypeTop.setAdapter(homeRecommendFragmentBookCommentListTopListAdapter);
        // The all-comments list is filled from the same parsed bean, after the top list.
        initDataRecycleViewAdapter(beans);
    }

    private void initDataRecycleViewAdapter(HomeBookCommentListBean beans) {
        dataListBeans.clear();
        dataListBeans.addAll(beans.getDataList());
        // The header counts the entries in this response: 12 entries give "全部12".
        tvCommentTypeData.setText("全部" + dataListBeans.size());
        if (homeRecommendFragmentBookCommentListDataListAdapter == null) {
            homeRecommendFragmentBookCommentListDataListAdapter = new HomeRecommendFragmentBookCommentListDataListAdapter(this, dataListBeans);
        } else {
            homeRecommendFragmentBookCommentListDataListAdapter.notifyDataSetChanged();
        }
        rvCommentTypeData.setAdapter(homeRecommendFragmentBookCommentListDataListAdapter);
    }

    /**
     * 设置topBar,防止topBar上移至statusBar
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        llp.topMargin = BarUtils.getStatusBarHeight();  //状态栏
        topbar.setLayoutParams(llp);
    }

    /**
     * 初始化topBar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText(bookName);
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    @OnClick(R.id.ll_leave_your_thoughts)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_leave_your_thoughts:
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, HomePostIdeasActivity.class).putExtra("bookId",bookId),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the posting screen returns RESULT_OK for request code 1;
        // pull-to-refresh is enabled again first.
        if (resultCode == RESULT_OK && requestCode == 1){
            refreshLayout.setEnableRefresh(true);
            getCommentList(true);
        }
    }

    /**
     * 服务器错误信息返回
     */
    private void detailErrorMessage(String code, String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void Fail(String code, String message, String data) {
        detailErrorMessage(code, message);
        // Both are ended because a failure can answer either the initial load or a
        // pull-to-refresh.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void Success(String data) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The whole body is parsed as one HomeBookCommentListBean, which carries both the top list
        // and the data list.
        HomeBookCommentListBean beans = GsonUtils.fromJson(data, HomeBookCommentListBean.class);
        initTopRecycleViewAdapter(beans);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCommentList(false);
    }
}
