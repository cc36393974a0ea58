/*
 * Shows the signed-in user's collected books as a vertical list, or an empty view when there are
 * none. initView runs in a fixed order: it loads the stored URL config from Realm, sets up the top
 * bar, list and status-bar offset, then posts a request for page 1 with the login token. The
 * activity is also the request callback. Success parses the JSON into BookCollectionInfoBean and
 * switches between the empty view and the count-plus-list views, while Fail shows the server's
 * message in a long toast. The back key and the top bar's left button both close the page.
 */
package com.sylerex.app.activity.mine.collection;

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
import com.sylerex.app.activity.adapter.MineBookCollectionListAdatper;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.BookCollectionInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 我的收藏
 */

public class MineAccountCollectionActivity extends BaseActivity implements View.OnClickListener, OnHeaderClickListener, RequestServerCallBack {
    /**
     * Filled by id in ButterKnife.bind during setContentView, so these views are null before that
     * call.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_mine_collection_book)
    RecyclerView rvMineCollectionBook;//我的收藏
    @BindView(R.id.tv_mine_collection)
    TextView tvMineCollection;// 共多少本
    @BindView(R.id.ll_mine_collection_no_data)
    LinearLayout llMineCollectionNoData;// 无数据
    @BindView(R.id.ll_mine_collection_book_count)
    LinearLayout llMineCollectionBookCount;
    MineBookCollectionListAdatper mineBookCollectionListAdatper;

    /**
     * Must be loaded in initView before getMyCollectionList runs, because the request URL is read
     * from it.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_collection);
        // Binding must come after the layout is set, so that the views it looks up by id exist.
        ButterKnife.bind(this);
        // Registered through a WeakReference, so the stack manager's entry alone does not keep
        // this activity alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        initTopBar();
        initRecyclerView(rvMineCollectionBook);
        setStatusBarInfo();

        // The request is sent last so the top bar and list are already configured when Success or
        // Fail updates them.
        getMyCollectionList();
    }

    /**
     * 初始化我的收藏的Recycler
     *
     * @param rvMineCollectionBook
     */
    private void initRecyclerView(RecyclerView rvMineCollectionBook) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMineCollectionBook.setLayoutManager(linearLayoutManager);
        rvMineCollectionBook.addItemDecoration(new DividerItemDecoration(0, 20));
    }

    /**
     * 请求收藏数据
     */
    private void getMyCollectionList() {
        RequestParams params = new RequestParams();
        // Only page 1 is requested, so the list and the count shown come from that single page.
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("page", "1");
        // The activity is passed here and set again through setInterfaceCode, so the response
        // comes back to Success, Fail and Finish below.
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_book_collection_list(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.request4Post();
    }

    /**
     * 设置我的收藏的数据
     *
     * @param dataList
     */
    private void initAdapter(ArrayList<BookCollectionInfoBean.DataListBean> dataList) {
        // The first call builds the adapter around the given list. Later calls keep the same
        // adapter and only notify it. Both paths set it on the RecyclerView.
        if (mineBookCollectionListAdatper == null) {
            mineBookCollectionListAdatper = new MineBookCollectionListAdatper(this, dataList);
        } else {
            mineBookCollectionListAdatper.notifyDataSetChanged();
        }
        rvMineCollectionBook.setAdapter(mineBookCollectionListAdatper);

    }

    /**
     * 返回键关闭页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key other than back falls through. The method always returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    @Override
    public void onHeaderClick(View header, int sectionPosition, int id) {
    }

    @Override
    public void onHeaderLongClick(View v, int sectionPosition, int id) {
    }

    /**
     * 修改状态栏的布局
     */
    private void setStatusBarInfo() {
        // The cast assumes the top bar's parent is a LinearLayout. The top margin equal to the
        // status-bar height pushes the bar below the system status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("收藏");
        // The left-button click reaches onClick with id R.id.leftButton, which finishes the
        // activity.
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 错误处理
     *
     * @param errorCode
     * @param errorMSG
     */
    private void detailErrorMessage(String errorCode, String errorMSG) {
        // errorCode is not used; only the message text is shown.
        ToastUtils.showLong(errorMSG);
    }

    @Override
    public void Fail(String errorCode, String errorMSG, String cookies) {
        detailErrorMessage(errorCode, errorMSG);
    }

    @Override
    public void Finish() {
    }

    @Override
    public void Success(String resultCode) {
        // The list's size decides the layout. A size of 0 shows only the no-data view. For
        // example, 12 entries show the count row as "共12本" along with the list.
        BookCollectionInfoBean bookCollectionInfoBean = GsonUtils.fromJson(resultCode, BookCollectionInfoBean.class);
        if (bookCollectionInfoBean.getDataList().size() == 0) {
            llMineCollectionNoData.setVisibility(View.VISIBLE);
            rvMineCollectionBook.setVisibility(View.GONE);
            llMineCollectionBookCount.setVisibility(View.GONE);
        } else {
            llMineCollectionBookCount.setVisibility(View.VISIBLE);
            tvMineCollection.setText("共" + bookCollectionInfoBean.getDataList().size() + "本");
            llMineCollectionNoData.setVisibility(View.GONE);
            rvMineCollectionBook.setVisibility(View.VISIBLE);
            initAdapter(bookCollectionInfoBean.getDataList());
        }

    }
}
