/*
 * Shows a paged list of books for the category passed in the launching intent, fetched from one of
 * two endpoints chosen by the "type" extra. initView reads the stored URL config and the intent
 * extras, sets up the list and refresh layout, then requests page 1. Success parses each response,
 * records maxPage and appends that page to dataListBeans, the list the adapter is built on.
 * onLoadMore advances currentPage before requesting, onRefresh resets it to 1 and empties the
 * list, and Fail steps it back after a failed later page. Tapping a row opens the reading screen
 * for that book when a stored login record exists, and the login screen when none does.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeMoreBookListAdapter;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
 * 首页杀出来的更多
 *
 */
public class HomeBookParentsMoreActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, RequestServerCallBack, RecycleViewOnclickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_more_list)
    RecyclerView rvMoreList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Loaded from Realm in initView; its config supplies every endpoint URL used here, so it has
     * to be present before the first request.
     */
    private XmlUrlBean xmlUrlBean;
    private String categoryId;
    private String titleName;
    /**
     * From the "type" extra, defaulting to 1 when absent: 1 picks the book-list URL and 2 the
     * recommended-book-list URL, in initView, onLoadMore and onRefresh alike; any other value
     * matches no case, so no request is sent.
     */
    private int type;
    private int currentPage = 1;    //书籍列表当前页
    /**
     * Zero until the first Success. A load-more before then makes currentPage 2, which is greater
     * than 0, so it ends with no more data and sends no request.
     */
    private int maxPage;    //书籍列表最大页数
    /**
     * The same list object is passed to the adapter constructor; each page is appended here and
     * onRefresh clears it.
     */
    private ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataListBeans;
    HomeMoreBookListAdapter homeFragmentSearchBookAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_book_list2);
        ButterKnife.bind(this);
        // Held through a WeakReference, so this registration does not by itself keep the activity
        // from being garbage collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        categoryId = getIntent().getStringExtra("categoryId");
        titleName = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",1);
        dataListBeans = new ArrayList<>();
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvMoreList,LinearLayoutManager.VERTICAL);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Content stays disabled while a load or refresh is pending, so rows cannot be tapped in
        // the middle of a request.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only this first request passes true to show the loading dialog; refresh and load-more
        // pass false and rely on the header or footer instead.
        switch (type){
            case 1:
                getBookList4categoryId(categoryId,true,xmlUrlBean.getConfig().getApiurl().getBook_list());
                break;
            case 2:
                getBookList4categoryId(categoryId,true,xmlUrlBean.getConfig().getApiurl().getRecommend_book_list());
                break;
        }
    }

    /**
     * The name parameter carries the category id. currentPage is read when the call is made, so
     * callers change it first.
     */
    private void getBookList4categoryId(String name, boolean isShowDialog,String url) {
        RequestParams params = new RequestParams();
        params.put("categoryId", name);
        params.put("page", currentPage);
        ServerRequest request = new ServerRequest(params, url, this);
        request.setInterfaceCode(this);
        request.setShowDialog(isShowDialog);
        request.request4Get();
    }

    /**
     * 搜索书籍列表数据适配
     *
     * @param bean object
     */
    private void initSearchResultAdapter(HomeFragmentSearchBookInfoBean bean) {
        // Appends rather than replaces: after pages 1 and 2 the list holds both, and page 3 is
        // added after them.
        ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataList = bean.getDataList();
        dataListBeans.addAll(dataList);
        if (homeFragmentSearchBookAdapter == null) {
            homeFragmentSearchBookAdapter = new HomeMoreBookListAdapter(this, dataListBeans);
            homeFragmentSearchBookAdapter.setRecycleViewOnclickListener(this);
            // Attached once, on the first response, together with the click listener.
            rvMoreList.setAdapter(homeFragmentSearchBookAdapter);
        } else {
            homeFragmentSearchBookAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Called once from initView, so the divider decoration is added a single time.
     */
    private void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(20, 20));
    }

    /**
     * 设置topBar,防止topBar上移至statusBar
     */
    private void setStatusBarInfo() {
        // The cast requires the top bar's layout params to be LinearLayout.LayoutParams; other
        // params throw ClassCastException here.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        llp.topMargin = BarUtils.getStatusBarHeight();  //状态栏
        topbar.setLayoutParams(llp);
    }

    /**
     * 初始化topBar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText(titleName);
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the activity when the key is released; returning false leaves the event
        // unmarked as handled.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the check. With maxPage 3 and currentPage 3, it becomes
            // 4, which is greater than 3, so the footer shows no more data and no request goes
            // out.
            currentPage += 1;
            if (currentPage > maxPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                switch (type) {
                    case 1:
                        getBookList4categoryId(categoryId, false, xmlUrlBean.getConfig().getApiurl().getBook_list());
                        break;
                    case 2:
                        getBookList4categoryId(categoryId, false, xmlUrlBean.getConfig().getApiurl().getRecommend_book_list());
                        break;
                }
            }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request because getBookList4categoryId reads currentPage; the list is
        // emptied so page 1 is not appended after older pages.
        currentPage = 1;
        dataListBeans.clear();
        if (homeFragmentSearchBookAdapter != null) {
            homeFragmentSearchBookAdapter.notifyDataSetChanged();
        }
        switch (type) {
            case 1:
                getBookList4categoryId(categoryId, false, xmlUrlBean.getConfig().getApiurl().getBook_list());
                break;
            case 2:
                getBookList4categoryId(categoryId, false, xmlUrlBean.getConfig().getApiurl().getRecommend_book_list());
                break;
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
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
        // Both are ended because this callback does not know whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void Success(String data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The whole response is parsed as one bean; a body that does not fit
        // HomeFragmentSearchBookInfoBean fails here.
        HomeFragmentSearchBookInfoBean bean = GsonUtils.fromJson(data, HomeFragmentSearchBookInfoBean.class);
        // Refreshed on every response, so onLoadMore checks against the latest page count from the
        // server.
        maxPage = bean.getMaxPage();
        initSearchResultAdapter(bean);
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onItemLongClick(View data) {

    }

    @Override
    public void onItemClick(View view) {
        // Opening a book needs a stored login record; without one the login screen opens instead.
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (userInfo == null) {
            startActivity(new Intent(HomeBookParentsMoreActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
                // Maps the tapped row to its index in the adapter's list, whose entry supplies the
                // id and name passed to the reading screen.
                int childAdapterPosition = rvMoreList.getChildAdapterPosition(view);
                HomeFragmentSearchBookInfoBean.DataListBean homeMoreBookListBean = (HomeFragmentSearchBookInfoBean.DataListBean) homeFragmentSearchBookAdapter.getArrayList().get(childAdapterPosition);
                startActivity(new Intent(this, HomeStartReadBookActivity.class).putExtra("bookId", homeMoreBookListBean.getId()).putExtra("bookName", homeMoreBookListBean.getName()));
        }
    }
}
