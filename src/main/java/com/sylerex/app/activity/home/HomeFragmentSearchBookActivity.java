/*
 * Shows the results of a book search for the name passed in the intent extra "bookName". initView
 * sends one book-list GET request for that name with a loading dialog. Pulling down on the refresh
 * layout sends the same request again without a dialog. Each successful reply replaces the list
 * shown, and both success and failure end the pull-down refresh. Tapping a result opens the reader
 * for that book if a logged-in user is stored in Realm, and the login screen otherwise.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeFragmentSearchBookAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.HomeFragmentSearchBookInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 搜索详情页
 */
public class HomeFragmentSearchBookActivity extends BaseActivity implements View.OnClickListener,
        RecycleViewOnclickListener, OnRefreshListener, RequestServerCallBack {

    //region XML标签

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //endregion

    // 绑定搜索结果
    HomeFragmentSearchBookAdapter homeFragmentSearchBookAdapter;

    //存储实例源
    private XmlUrlBean xmlUrlBean;

    //书籍名称
    private String bookName;

    /**
     * Binding must come before initView, which uses the top bar, the result list and the refresh
     * layout.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_fragment_search_book);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // The stored URL configuration supplies the book list endpoint. bookName is kept in a
        // field so a refresh can repeat the same query.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        bookName = getIntent().getStringExtra("bookName");
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvSearchResult, RecyclerView.VERTICAL);
        // The classic header shows the pull-down progress, and this activity's onRefresh runs when
        // a pull is released.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
        // The first load shows the dialog; refreshes pass false.
        getListData4CategoryListBeanId(bookName,true);
    }

    /**
     * 根据书名获取书籍列表
     */
    private void getListData4CategoryListBeanId(String categoryListBeanID,boolean isShowDialog) {
        // The name goes in the query parameter "name". This activity is both the context and the
        // callback, so the result arrives in Success or Fail.
        RequestParams params = new RequestParams();
        params.put("name", categoryListBeanID);
        ServerRequest sr = new ServerRequest(params,xmlUrlBean.getConfig().getApiurl().getBook_list(), this);
        sr.setInterfaceCode(this);
        sr.setShowDialog(isShowDialog);
        sr.request4Get();
    }

    /**
     * Gives the list a linear layout in the given direction plus a divider decoration. Each call
     * adds one more decoration, so it runs once, from initView.
     */
    private void initRecyclerView(RecyclerView rv, int recyclerViewTyp) {
        // 线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置方向
        linearLayoutManager.setOrientation(recyclerViewTyp);
        // 给RecyclerView设置布局管理器
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new DividerItemDecoration(10, 20));
    }

    /**
     * 初始化搜索结果
     */
    private void initSearchResultAdapter(HomeFragmentSearchBookInfoBean searchBookInfoBean) {

        // Each reply gives a fresh list.
        ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataListBeans = searchBookInfoBean.getDataList();

        // Later replies put their list in place of the one the existing adapter holds.
        if (homeFragmentSearchBookAdapter == null) {
            // The first reply's list is handed straight to the adapter.
            homeFragmentSearchBookAdapter = new HomeFragmentSearchBookAdapter(HomeFragmentSearchBookActivity.this, dataListBeans);
        } else {
            // Clearing before adding keeps a refresh from stacking results. With 5 books shown and
            // a refresh that returns 3, the list then holds 3.
            homeFragmentSearchBookAdapter.getArrayList().clear();
            homeFragmentSearchBookAdapter.getArrayList().addAll(dataListBeans);
            homeFragmentSearchBookAdapter.notifyDataSetChanged();
        }
        // The listener and adapter are set again on every reply.
        homeFragmentSearchBookAdapter.setRecycleViewOnclickListener(this);
        rvSearchResult.setAdapter(homeFragmentSearchBookAdapter);
    }

    /**
     * 设置标题栏
     */
    private void setStatusBarInfo() {
        //设置vertical布局的layout_margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Moves the top bar below the status bar. The cast requires the top bar's parent to be a
        // LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化上部TopBar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("搜索记录");
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * Releasing the back key finishes the activity. false is returned in every case, so the event
     * is not reported as handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's left button, registered in initTopBar, closes the screen.
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onItemClick(View v) {
        // The row position indexes the adapter's list, which after a refresh holds the latest
        // reply's books. Login is checked at tap time.
        int pos = rvSearchResult.getChildAdapterPosition(v);
        HomeFragmentSearchBookInfoBean.DataListBean mDateBean = (HomeFragmentSearchBookInfoBean.DataListBean) homeFragmentSearchBookAdapter.getArrayList().get(pos);
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (userInfo == null) {
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
            startActivity(new Intent(this, HomeStartReadBookActivity.class)
                    .putExtra("bookId", mDateBean.getId())
                    .putExtra("bookName", mDateBean.getName()));
        }
    }

    @Override
    public void onItemClick(Object object) {

    }

    @Override
    public void onItemLongClick(View v) {

    }

    /**
     * Repeats the original query. No dialog is shown because the refresh header already shows
     * progress.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getListData4CategoryListBeanId(bookName,false);
    }

    /**
     * 错误提示
     *
     * @param errorCode    错误码
     * @param errorMessage 简短错误描述
     */
    private void detailErrorMessage(String errorCode, String errorMessage) {
        // Only the short message is shown to the user.
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void Fail(String code, String errorMessage, String detailedErrorMessage) {
        // On failure the previous results stay on screen, and the header is stopped so the user
        // can pull to refresh again.
        detailErrorMessage(code, errorMessage);
        //结束下拉刷新
        refreshLayout.finishRefresh();
    }

    @Override
    public void Success(String msg) {
        // Parses the reply and replaces the shown list; the header is stopped only after the list
        // has been updated.
        HomeFragmentSearchBookInfoBean searchBookInfoBean = GsonUtils.fromJson(msg, HomeFragmentSearchBookInfoBean.class);
        initSearchResultAdapter(searchBookInfoBean);
        //结束下拉刷新
        refreshLayout.finishRefresh();
    }
}
