/*
 * Shows the books behind the files in the app's download folder on external storage. At start it
 * lists that folder. With no files it shows the empty view; otherwise it takes each file name up
 * to its first dot and sends one book-list GET request per name. Each successful reply is parsed
 * and its books are appended to one list, after which the adapter is built or refreshed. Tapping a
 * row opens the reader for that book when a logged-in user is stored in Realm, or the login screen
 * when none is.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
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

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载书籍记录
 */
public class HomeDownloadHistoryActivity extends BaseActivity implements View.OnClickListener,
        RecycleViewOnclickListener, RequestServerCallBack {

    //region XML标签

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.rv_mine_download_history_book)
    RecyclerView rvMineDownloadHistoryBook;

    //数据为空页面
    @BindView(R.id.ll_not_data)
    LinearLayout llNotData;

    //endregion

    // 绑定搜索结果
    HomeFragmentSearchBookAdapter homeFragmentSearchBookAdapter;

    //搜索结果
    private ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataListBeans;

    //存储实例源
    private XmlUrlBean xmlUrlBean;

    //书籍名称
    private String bookName;

    //下载书籍记录文件地址
    private String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "appDownload" + "/";


    /**
     * Sets the layout and binds the annotated views. initView reads the top bar, the list and the
     * empty view, so this binding must run first. The activity is also added by weak reference to
     * the shared activity stack.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_download_history);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // Starts empty. Every successful reply appends to it, and the adapter is built on this
        // same list.
        dataListBeans = new ArrayList<>();
        // Stored URL configuration; every request below reads the book list endpoint from it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        bookName = getIntent().getStringExtra("bookName");
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvMineDownloadHistoryBook, RecyclerView.VERTICAL);

        // Entries of the download folder; the path is the external storage root plus
        // "appDownload/".
        List<File> children = FileUtils.listFilesInDir(dirPath);
        // With no files nothing is requested, and the empty view takes the list's place.
        if (children.size() == 0) {
            llNotData.setVisibility(View.VISIBLE);
            rvMineDownloadHistoryBook.setVisibility(View.GONE);
        } else {
            llNotData.setVisibility(View.GONE);
            rvMineDownloadHistoryBook.setVisibility(View.VISIBLE);

            // 按文件名（去掉扩展名）查询书籍，只在第一次请求时显示加载框
            for (int i = 0; i < children.size(); i++) {
                // split takes a regex, so the dot is escaped. split[0] is the text before the
                // first dot, e.g. "novel.v2.txt" gives "novel".
                String[] split = children.get(i).getName().split("\\.");
                String bookName = split[0];
                // Only the request for i == 0 shows a loading dialog: three files send three
                // requests but show one dialog.
                getListData4CategoryListBeanId(bookName,i == 0 ? true : false);
            }
        }
    }

    /**
     * 根据书名获取书籍列表
     */
    private void getListData4CategoryListBeanId(String categoryListBeanID,boolean isShowDialog) {
        // The name goes in the query parameter "name". This activity is both the context and the
        // callback, so the result arrives in Success or Fail.
        RequestParams params = new RequestParams();
        params.put("name", categoryListBeanID);
        ServerRequest sr = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_list(), this);
        sr.setInterfaceCode(this);
        sr.setShowDialog(isShowDialog);
        sr.request4Get();
    }

    /**
     * 初始化搜索结果
     */
    private void initSearchResultAdapter() {
        // The adapter is created once, on the activity's list. Later replies have already appended
        // to that list before this runs, so only a change notice is sent. The listener and adapter
        // are set again on every call.
        if (homeFragmentSearchBookAdapter == null) {
            homeFragmentSearchBookAdapter = new HomeFragmentSearchBookAdapter(HomeDownloadHistoryActivity.this, dataListBeans);
        } else {
            homeFragmentSearchBookAdapter.notifyDataSetChanged();
        }
        homeFragmentSearchBookAdapter.setRecycleViewOnclickListener(this);
        rvMineDownloadHistoryBook.setAdapter(homeFragmentSearchBookAdapter);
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

    /**
     * Only the top bar's left button, registered in initTopBar, closes the screen; other ids do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    /**
     * 设置标题栏
     */
    private void setStatusBarInfo() {
        //设置vertical布局的layout_margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar below the status bar. The cast requires the top bar's parent to be a
        // LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化上部TopBar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("下载记录");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void Fail(String code, String errorMessage, String detailedErrorMessage) {
        // A failed request only shows its short message; books added by earlier replies stay in
        // the list.
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void Success(String msg) {
        // Parses the reply JSON and appends its books to those already held, so after two answered
        // files the list holds the books of both replies.
        HomeFragmentSearchBookInfoBean searchBookInfoBean = GsonUtils.fromJson(msg, HomeFragmentSearchBookInfoBean.class);
        dataListBeans.addAll(searchBookInfoBean.getDataList());
        initSearchResultAdapter();
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onItemClick(View v) {
        // The tapped row's adapter position indexes the adapter's list. The login state is read at
        // tap time, not at start.
        int pos = rvMineDownloadHistoryBook.getChildAdapterPosition(v);
        HomeFragmentSearchBookInfoBean.DataListBean mDateBean = (HomeFragmentSearchBookInfoBean.DataListBean) homeFragmentSearchBookAdapter.getArrayList().get(pos);
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (userInfo == null) {
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
            // The reader gets the book's id and name as extras.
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
}
