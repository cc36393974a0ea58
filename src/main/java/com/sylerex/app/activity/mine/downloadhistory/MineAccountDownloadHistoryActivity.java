/*
 * Shows a vertical list of books under a top bar and opens the reader when a row is tapped.
 * setContentView inflates the layout, binds the views and registers the activity with
 * ActivityStackManager. initView then reads the API config from Realm and the book name from the
 * launching intent, styles the top bar and prepares the list. getListData4CategoryListBeanId sends
 * a GET request, and its JSON reply comes back to Success, which parses it and fills or refreshes
 * the adapter. A row tap sends a user with no stored login record to the phone-login screen
 * instead of the reader.
 */
package com.sylerex.app.activity.mine.downloadhistory;

import android.app.Activity;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeFragmentSearchBookAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as its own top bar click listener, ServerRequest callback and adapter row listener, so
 * button presses, server replies and row taps all end up in this instance.
 */
public class MineAccountDownloadHistoryActivity extends BaseActivity implements View.OnClickListener,
        RequestServerCallBack, RecycleViewOnclickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_mine_download_history_book)
    RecyclerView rvMineDownloadHistoryBook;
    /**
     * Fixed folder under the external storage root; initView logs how many files FileUtils lists
     * in it.
     */
    private String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/appDownload/";
    /**
     * Read from Realm in initView. Request URLs come from its config, so it must be loaded before
     * any request is built.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * Value of the "bookName" intent extra; it is null when the launching intent did not set it.
     */
    private String bookName;
    /**
     * Stays null until the first successful reply creates it, and is reused after that;
     * onItemClick relies on it being set.
     */
    HomeFragmentSearchBookAdapter homeFragmentSearchBookAdapter;

    @Override
    protected void setContentView() {
        // The layout must be inflated before ButterKnife.bind, because bind looks the bound views
        // up in it and fails on a missing required view.
        setContentView(R.layout.activity_mine_acccount_download_history);
        ButterKnife.bind(this);
        // A weak reference lets the stack manager track this activity without keeping it alive
        // after it finishes.
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
    }

    @Override
    protected void initView() {
        // Loaded first because getListData4CategoryListBeanId reads the book-list URL from it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        bookName = getIntent().getStringExtra("bookName");
        initTopBar();
        setStatusBarInfo();
        // Called once here. Each call adds another divider decoration, so calling it again would
        // stack the spacing.
        initRecyclerView(rvMineDownloadHistoryBook,LinearLayoutManager.VERTICAL);
        LogUtils.e(FileUtils.listFilesInDir(dirPath).size());

    }

    /**
     * 检索书籍列表
     */
    private void getListData4CategoryListBeanId(String bookName,boolean isDialog) {
        // The book name is the only parameter sent with the request.
        RequestParams requestParams = new RequestParams();
        requestParams.put("name",bookName);
        ServerRequest serverRequest = new ServerRequest(requestParams,xmlUrlBean.getConfig().getApiurl().getBook_list(),this);
        // This instance is passed to both the constructor and setInterfaceCode; it implements
        // RequestServerCallBack, whose Success and Fail below take the reply.
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(isDialog);
        serverRequest.request4Get();
    }

    /**
     * 检索书籍列表适配器
     */
    private void initSearchResultAdapter(HomeFragmentSearchBookInfoBean homeFragmentSearchBookInfoBean){
        ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataListBeans = homeFragmentSearchBookInfoBean.getDataList();
        // The first reply builds the adapter from its data list. Later replies reuse that adapter
        // and only call notifyDataSetChanged.
        if (homeFragmentSearchBookAdapter==null){
            homeFragmentSearchBookAdapter = new HomeFragmentSearchBookAdapter(this,dataListBeans);
        }else {
            homeFragmentSearchBookAdapter.notifyDataSetChanged();
        }
        // The listener and adapter are set on every reply, so the first reply is what attaches the
        // list to the RecyclerView.
        homeFragmentSearchBookAdapter.setRecycleViewOnclickListener(this);
        rvMineDownloadHistoryBook.setAdapter(homeFragmentSearchBookAdapter);

    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(RecyclerView rv,int orientation) {
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(orientation);
        rv.setLayoutManager(linearlayoutmanager);
        rv.addItemDecoration(new DividerItemDecoration(10,20));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes when the back key is released. Returning false still reports every key event,
        // the back key included, as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the top bar's left button, wired in initTopBar, is handled; other ids fall
            // through with no effect.
            case R.id.leftButton:
                finish();
                break;
        }
    }

    private void setStatusBarInfo() {
        // The cast assumes the top bar sits in a LinearLayout, and any other parent throws
        // ClassCastException. The top margin is set to the status bar height, so a 24 px status
        // bar gives a 24 px margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("下载记录");
        // Routes the left button to onClick on this activity.
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void Fail(String rc, String message, String data) {
        // Shows the server message as a long toast; rc and data are not used.
        ToastUtils.showLong(message);
    }

    @Override
    public void Success(String responseString) {
        // Parses the whole reply into HomeFragmentSearchBookInfoBean with Gson before handing it
        // to the adapter setup.
        HomeFragmentSearchBookInfoBean homeFragmentSearchBookInfoBean = GsonUtils.fromJson(responseString,HomeFragmentSearchBookInfoBean.class);
        initSearchResultAdapter(homeFragmentSearchBookInfoBean);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onItemClick(View v) {
        // Maps the tapped row view back to its adapter position, which then indexes the adapter's
        // list.
        int position = rvMineDownloadHistoryBook.getChildAdapterPosition(v);
        HomeFragmentSearchBookInfoBean.DataListBean dataListBean = (HomeFragmentSearchBookInfoBean.DataListBean) homeFragmentSearchBookAdapter.getArrayList().get(position);
        // No LoginUserInfoBean stored in Realm counts as logged out.
        boolean b = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class)==null;
        if (b){
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        }else {
            // The reader receives the book's id and name as the "bookId" and "bookName" extras.
            startActivity(new Intent(this,HomeStartReadBookActivity.class).putExtra("bookId",dataListBean.getId())
                    .putExtra("bookName",dataListBean.getName())
            );
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View v) {

    }

    /**
     * Entity clicks are ignored; rows are handled through the View overload above.
     */
    @Override
    public void onItemClick(Object entity) {

    }
}
