/*
 * Lists the books of the author given by the "authorId" and "authorName" extras, one page at a
 * time. Every request goes through getBookList4AuthorId with the current page, and the replies
 * arrive in Success or Fail, which both stop the refresh and load-more animations. Success appends
 * the page to one list that the adapter shares; pull-to-refresh clears it and restarts at page 1,
 * and load-more moves on page by page until maxPage. Tapping a book opens the reading screen, or
 * the login screen when no user is stored.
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
import com.sylerex.app.activity.adapter.HomeBigCoffeeBookListAdatper;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.HomeBigCoffeeBookListInfoBean;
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

/**
 * 首页大咖好书
 */
public class HomeBigCoffeeBookListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, RequestServerCallBack, RecycleViewOnclickListener {

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private XmlUrlBean xmlUrlBean;

    private String authorId;
    private String authorName;

    @BindView(R.id.rv_big_coffee_book_list)
    RecyclerView rvBigCoffeeBookList;

    HomeBigCoffeeBookListAdatper homeBigCoffeeBookListAdatper;

    /**
     * The page to request next; it starts at 1.
     */
    private int currentPage = 1;
    /**
     * The last page reported by the latest Success; it is 0 until the first reply.
     */
    private int maxPage;

    /**
     * The same list instance is handed to the adapter, so changing it here and notifying the
     * adapter is how the view updates.
     */
    private ArrayList<HomeBigCoffeeBookListInfoBean.DataListBean> dataListBeans;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_big_coffee_book_list);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        authorId = getIntent().getStringExtra("authorId");
        authorName = getIntent().getStringExtra("authorName");

        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        dataListBeans = new ArrayList<>();

        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvBigCoffeeBookList, LinearLayoutManager.VERTICAL);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Blocks touches on the list while a refresh or load-more is running, since the list may
        // be cleared or grown at that time.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first page shows the request dialog; later refreshes and load-mores pass false.
        getBookList4AuthorId(authorId, true);
    }

    private void getBookList4AuthorId(String id, boolean isShowDialog) {
        RequestParams params = new RequestParams();
        params.put("authorId", id);
        params.put("page", currentPage);
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_list(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(isShowDialog);
        serverRequest.request4Get();
    }

    private void initSearchResultAdapter(HomeBigCoffeeBookListInfoBean beanHomeBigCoffeeBookListInfo) {
        ArrayList<HomeBigCoffeeBookListInfoBean.DataListBean> dataList = beanHomeBigCoffeeBookListInfo.getDataList();
        // Pages are appended; the adapter is built on the first reply and only notified after
        // that.
        dataListBeans.addAll(dataList);
        if (homeBigCoffeeBookListAdatper == null) {
            homeBigCoffeeBookListAdatper = new HomeBigCoffeeBookListAdatper(this, dataListBeans);
            homeBigCoffeeBookListAdatper.setRecycleViewOnclickListener(this);
            rvBigCoffeeBookList.setAdapter(homeBigCoffeeBookListAdatper);
        } else {
            homeBigCoffeeBookListAdatper.notifyDataSetChanged();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(orientation);//设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(layoutManger);
        DividerItemDecoration divider = new DividerItemDecoration(20, 20);
        recyclerView.addItemDecoration(divider);
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {

        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText(authorName);
        topbar.OnLeftButtonClickListener(this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //设备的返回键
        if (keyCode == 4) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxPage 3 and currentPage 3, the page becomes 4, no request is sent and
        // the footer shows no more data; the counter stays at 4.
        currentPage = currentPage + 1;
        if (currentPage > maxPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getBookList4AuthorId(authorId, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        // The list is cleared and the adapter notified before the request, so rows from old pages
        // disappear even if the reload fails.
        dataListBeans.clear();
        if (homeBigCoffeeBookListAdatper != null) {
            homeBigCoffeeBookListAdatper.notifyDataSetChanged();
        }
        getBookList4AuthorId(authorId, false);
    }

    /**
     * 显示错误信息
     */
    private void detailErrorMessage(String error, String msg) {
        // Shows only the server's message text.
        ToastUtils.showLong(msg);
    }

    @Override
    public void Fail(String error, String msg, String url) {
        detailErrorMessage(error, msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
        // Both animations are stopped, since the reply may belong to either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void Success(String result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HomeBigCoffeeBookListInfoBean beanHomeBigCoffeeBookListInfo = GsonUtils.fromJson(result, HomeBigCoffeeBookListInfoBean.class);
        // maxPage is updated on every reply, so onLoadMore checks against the latest count.
        maxPage = beanHomeBigCoffeeBookListInfo.getMaxPage();
        initSearchResultAdapter(beanHomeBigCoffeeBookListInfo);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onItemClick(View view) {
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // With no stored user, the tap goes to login instead of opening the book.
        if (userInfo == null) {
            startActivity(new Intent(HomeBigCoffeeBookListActivity.this, AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
            // The position comes from the tapped row view and indexes the adapter's list, which is
            // the same list that initSearchResultAdapter fills.
            int position = rvBigCoffeeBookList.getChildAdapterPosition(view);
            HomeBigCoffeeBookListInfoBean.DataListBean dataListBean = homeBigCoffeeBookListAdatper.getArrayList().get(position);
            startActivity(new Intent(HomeBigCoffeeBookListActivity.this, HomeStartReadBookActivity.class).putExtra("bookId", dataListBean.getId()).putExtra("bookName", dataListBean.getName()));
        }
    }

    @Override
    public void onItemClick(Object object) {

    }

    @Override
    public void onItemLongClick(View view) {

    }
}
