/*
 * Shows the user's reading history. On start it posts the stored login token and page 1 to the
 * book play list URL taken from the stored config. The activity passes itself to ServerRequest, so
 * the reply comes back through Success or Fail. Success parses the JSON and either fills the
 * vertical list or, when the list is empty, shows an empty-state layout in its place. Tapping an
 * item opens HomeStartReadBookActivity with that item's book id, and both the back key and the
 * title bar's left button close the page.
 */
package com.sylerex.app.activity.mine.readhistory;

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
import com.sylerex.app.activity.adapter.MineBookReadHistoryListAdatper;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.MineReadHistoryInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;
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
 * 类名称：MineAccountReadHistoryActivity
 * 类描述：阅读历史
 */
public class MineAccountReadHistoryActivity extends BaseActivity implements View.OnClickListener, OnHeaderClickListener, RequestServerCallBack, RecycleViewItemControlsListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_mine_read_history_book)
    RecyclerView rvMineReadHistoryBook;
    @BindView(R.id.ll_mine_read_history_no_data)
    LinearLayout llMineReadHistoryNoData;
    MineBookReadHistoryListAdatper mineBookReadHistoryListAdatper;
    /**
     * Config loaded from Realm in initView; getMyReadHistory reads the request URL from it, so it
     * must be set before the request is built.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_read_history);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // Has to come before getMyReadHistory, which calls methods on xmlUrlBean.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvMineReadHistoryBook);
        getMyReadHistory();
    }

    private void initRecyclerView(RecyclerView rvMineReadHistoryBook) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMineReadHistoryBook.setLayoutManager(linearLayoutManager);
        rvMineReadHistoryBook.addItemDecoration(new DividerItemDecoration(0, 20));
    }

    /**
     * 获取阅读历史
     */
    private void getMyReadHistory() {
        RequestParams params = new RequestParams();
        // Requires a stored LoginUserInfoBean; without one, getLoginToken is called on null and no
        // request is sent.
        LoginUserInfoBean tokenInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken", tokenInfo.getLoginToken());
        // Only the first page is requested; nothing in this class asks for a later page.
        params.put("page", "1");
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_play_list(), this);
        // The activity is handed over as the RequestServerCallBack, so Success, Fail and Finish
        // below receive the outcome.
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void initAdapter(ArrayList<MineReadHistoryInfoBean.DataListBean> arrayList) {
        // The first result builds the adapter around the given list; on later calls the existing
        // adapter is only told to refresh, and the new list is not passed to it.
        if (mineBookReadHistoryListAdatper == null) {
            mineBookReadHistoryListAdatper = new MineBookReadHistoryListAdatper(this, arrayList);
        } else {
            mineBookReadHistoryListAdatper.notifyDataSetChanged();
        }
        // The listener and adapter are set again on every call, so each result rebinds the same
        // adapter instance to the list.
        mineBookReadHistoryListAdatper.setRecycleViewOnclickListener(this);
        rvMineReadHistoryBook.setAdapter(mineBookReadHistoryListAdatper);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, back included, so the event is not reported as handled even
        // after finish() has been called.
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:  // 返回
                finish();
                break;
        }
    }

    @Override
    public void onHeaderClick(View component, int position, int id) {

    }

    @Override
    public void onHeaderLongClick(View component, int position, int id) {

    }


    // 动态设置状态栏高度
    private void setStatusBarInfo() {
        //动态加载标题栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }


    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("阅读历史");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void Fail(String code, String error, String msg) {
        // Only the error text reaches the user, as a long toast; code and msg are not shown.
        detailErrorMessage(code, error);
    }

    private void detailErrorMessage(String code, String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public void Success(String result) {
        MineReadHistoryInfoBean mineReadHistoryInfoBean = GsonUtils.fromJson(result, MineReadHistoryInfoBean.class);
        // An empty dataList switches to the empty-state view and leaves any existing adapter as it
        // was.
        if (mineReadHistoryInfoBean.getDataList().size() == 0) {
            llMineReadHistoryNoData.setVisibility(View.VISIBLE);
            rvMineReadHistoryBook.setVisibility(View.GONE);
        } else {
            llMineReadHistoryNoData.setVisibility(View.GONE);
            rvMineReadHistoryBook.setVisibility(View.VISIBLE);
            initAdapter(mineReadHistoryInfoBean.getDataList());
        }
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onViewOnClickListener(int position) {
        // The position indexes the adapter's own list, not the latest response, and each element
        // is cast to DataListBean before its book id is sent as the "bookId" extra.
        MineReadHistoryInfoBean.DataListBean dataListBean = (MineReadHistoryInfoBean.DataListBean) mineBookReadHistoryListAdatper.getArrayList().get(position);
        Intent intent = new Intent(this, HomeStartReadBookActivity.class);
        intent.putExtra("bookId", dataListBean.getBookId());
        startActivity(intent);
    }
}
