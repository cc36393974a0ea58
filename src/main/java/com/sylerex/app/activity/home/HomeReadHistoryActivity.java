/*
 * Shows the signed-in user's reading history as a pull-to-refresh list and lets the user delete
 * one entry, clear everything, or open a book. Three POST requests (list, delete one, clear all)
 * share this activity as their callback. The requestCode field records which one was sent last,
 * and Success uses it to decide how to handle the reply. Both delete paths reload the list after
 * they succeed. Tapping an item's delete control and tapping the item itself reach different
 * adapter callbacks.
 */
package com.sylerex.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeReadHistoryAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.MineReadHistoryInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeReadHistoryActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack,
        HomeReadHistoryAdapter.RecycleViewOnclickListenerAdapter, OnRefreshListener, RecycleViewItemControlsListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_read_history)
    RecyclerView rvReadHistory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_not_read)
    TextView tvNotRead;
    /**
     * Created on the first non-empty list reply and reused after that; it stays null until then.
     */
    HomeReadHistoryAdapter homeReadHistoryAdapter;
    /**
     * The same list instance is handed to the adapter, so refilling it in place and notifying the
     * adapter updates the rows.
     */
    private ArrayList<MineReadHistoryInfoBean.DataListBean> dataListBeanXXES;
    /**
     * Cached URL config loaded in initView and read by every request method for its endpoint.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_read_history);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        dataListBeanXXES = new ArrayList<>();
        initTopBar();
        setStatusBarInfo();

        // Pulling down triggers onRefresh, which reloads the list. The indicator is stopped in
        // both Fail and Success.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);

        initRecyclerView(rvReadHistory, RecyclerView.VERTICAL);

        // The first load starts as soon as the views are ready.
        getReadHistoryList();
    }

    /**
     * 初始化RecyclerView，并按方向添加间距
     */
    private void initRecyclerView(RecyclerView rvDeviceList, int vertical) {
        // The orientation picks one of two divider settings; any value other than VERTICAL or
        // HORIZONTAL adds no divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeReadHistoryActivity.this);
        linearLayoutManager.setOrientation(vertical);
        rvDeviceList.setLayoutManager(linearLayoutManager);
        if (vertical == RecyclerView.VERTICAL) {
            rvDeviceList.addItemDecoration(new DividerItemDecoration(0, 20));
        } else if (vertical == RecyclerView.HORIZONTAL) {
            rvDeviceList.addItemDecoration(new DividerItemDecoration(20, 0));
        }
    }

    //当前请求类型：0 列表，1 删除单条，2 清空
    private int requestCode;

    private void getReadHistoryList() {
        // Marks the reply as a list reply. Only page 1 is ever requested, and a loading dialog is
        // shown while the request runs.
        requestCode = 0;
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        String loginToken = loginUserInfoBean.getLoginToken();

        RequestParams params = new RequestParams();
        params.put("loginToken", loginToken);
        params.put("page", 1);
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBook_play_list(),
                this);
        request.setInterfaceCode(this);
        request.setShowDialog(true);
        request.request4Post();
    }

    private void deleteOne(String id) {
        // Marks the reply as a single delete; the server receives the entry's own id, not the book
        // id.
        requestCode = 1;
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        String loginToken = loginUserInfoBean.getLoginToken();

        RequestParams params = new RequestParams();
        params.put("loginToken", loginToken);
        params.put("id", id);
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBook_play_delete(),
                this);
        request.setInterfaceCode(this);
        request.setShowDialog(true);
        request.request4Post();
    }

    private void deleteAll() {
        // Marks the reply as clear-all; only the login token is sent.
        requestCode = 2;
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        String loginToken = loginUserInfoBean.getLoginToken();

        RequestParams params = new RequestParams();
        params.put("loginToken", loginToken);
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBook_play_clear(),
                this);
        request.setInterfaceCode(this);
        request.setShowDialog(true);
        request.request4Post();
    }

    private void initFreeReadBookAdapter(MineReadHistoryInfoBean homeRecommendBookBean) {
        // Replaces the contents rather than appending, so a reload after a delete shows only what
        // the server now returns.
        dataListBeanXXES.clear();
        dataListBeanXXES.addAll(homeRecommendBookBean.getDataList());

        if (homeReadHistoryAdapter == null) {
            homeReadHistoryAdapter = new HomeReadHistoryAdapter(this, dataListBeanXXES);
        } else {
            homeReadHistoryAdapter.notifyDataSetChanged();
        }
        // The listeners and the adapter are set on every refill, not only when the adapter is
        // first created.
        homeReadHistoryAdapter.setRecycleViewOnclickListener(this);
        homeReadHistoryAdapter.setRecycleViewItemControlsListener(this);
        rvReadHistory.setAdapter(homeReadHistoryAdapter);
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        // Colour 0 is fully transparent in ARGB, so the layout's own background shows through the
        // bar.
        topbar.getLlTopbarRoot().setBackgroundColor(0);
        topbar.getTitleButton().setText("阅读历史");
        topbar.getRightButton().setVisibility(View.GONE);
        topbar.getRightText().setText("清空");

        topbar.OnLeftButtonClickListener(this);
        topbar.OnRightTextClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // leftButton closes the screen; rightText ("清空", clear) calls deleteAll straight away,
        // with no confirmation step.
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.rightText:
                deleteAll();
                break;
        }
    }

    @Override
    public void Fail(String ErrorCode, String ErrorMessage, String ErrorDetail) {
        ToastUtils.showLong(ErrorMessage);
        // Every request kind ends up here on failure, so the refresh indicator is stopped
        // whichever request failed.
        refreshLayout.finishRefresh();
    }

    @Override
    public void Success(String response) {
        // This runs before the switch so that the pull-to-refresh indicator ends whatever kind of
        // reply arrives.
        refreshLayout.finishRefresh();
        // Example: deleteOne sets requestCode to 1, its success shows a toast and calls
        // getReadHistoryList, which sets it back to 0, so the next reply is parsed as a list.
        switch (requestCode) {
            case 0:
                MineReadHistoryInfoBean homeReadHistoryBean = GsonUtils.fromJson(response, MineReadHistoryInfoBean.class);
                // An empty data list shows the tvNotRead placeholder and hides the RecyclerView. A
                // non-empty list reverses that and refills the adapter.
                if (homeReadHistoryBean.getDataList().size() == 0) {
                    tvNotRead.setVisibility(View.VISIBLE);
                    rvReadHistory.setVisibility(View.GONE);
                } else {
                    tvNotRead.setVisibility(View.GONE);
                    rvReadHistory.setVisibility(View.VISIBLE);
                    initFreeReadBookAdapter(homeReadHistoryBean);
                }
                break;
            case 1:
                ToastUtils.showLong("删除成功");
                getReadHistoryList();
                break;
            case 2:
                ToastUtils.showLong("清空成功");
                getReadHistoryList();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's list, which is the same list as dataListBeanXXES; the
        // entry's id is used to delete that single record.
        MineReadHistoryInfoBean.DataListBean dataListBean = (MineReadHistoryInfoBean.DataListBean) homeReadHistoryAdapter.getArrayList().get(position);
        deleteOne(dataListBean.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getReadHistoryList();
    }

    @Override
    public void onViewOnClickListener(int position) {
        // Tapping an item body opens the reading screen for that entry's book id, passed under the
        // "bookId" extra.
        MineReadHistoryInfoBean.DataListBean dataListBean = (MineReadHistoryInfoBean.DataListBean) homeReadHistoryAdapter.getArrayList().get(position);

        Intent intent = new Intent(this, HomeStartReadBookActivity.class);
        intent.putExtra("bookId", dataListBean.getBookId());
        startActivity(intent);
    }

    @Override
    public void Finish() {

    }
}
