/*
 * Lists the user's balance records from the server, sorted by time or by amount. initView loads
 * the stored URL config and user record and requests sort code 0. Each tap on the amount or time
 * header flips that header's direction, highlights it, clears the other header's flag and requests
 * again with a new code. Success refills dataListBeans, the list the adapter shares, or shows the
 * empty view if nothing came back. Fail shows the error code and message in a toast, and only the
 * first page is ever requested.
 */
package com.sylerex.app.activity.mine.account;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.sylerex.app.activity.adapter.MineAccountOrderRecordAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.MineAccountOrderRecordListInfoBean;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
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
 * 我的账户--》订单记录
 */
public class MineAccountOrderRecordActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    @BindView(R.id.tv_money_filter)
    TextView tvMoneyFilter;
    @BindView(R.id.img_filter_up_money)
    ImageView imgFilterUpMoney;
    @BindView(R.id.img_filter_down_money)
    ImageView imgFilterDownMoney;
    @BindView(R.id.tv_time_filter)
    TextView tvTimeFilter;
    @BindView(R.id.img_filter_up_time)
    ImageView imgFilterUpTime;
    @BindView(R.id.img_filter_down_time)
    ImageView imgFilterDownTime;
    @BindView(R.id.rv_order_record)
    RecyclerView rvOrderRecord;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.ll_money_filter)
    LinearLayout llMoneyFilter;
    @BindView(R.id.ll_time_filter)
    LinearLayout llTimeFilter;
    @BindView(R.id.ll_mine_account_order_record_go_recharge)
    LinearLayout llMineAccountOrderRecordGoRecharge;
    @BindView(R.id.ll_mine_account_order_record_no_data)
    LinearLayout llMineAccountOrderRecordNoData;
    /**
     * Stored URL configuration; its balance-detail API address is the target of every request.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * Created on the first non-empty reply and reused after that.
     */
    private MineAccountOrderRecordAdapter mineAccountIntegralPointsRecordAdapter;
    /**
     * True while the amount header is in its up-arrow state, so the next tap on it switches to the
     * down arrow.
     */
    private boolean isFilterMoneyUp;
    /**
     * Same as isFilterMoneyUp for the time header. It starts false even though the first request
     * already uses sort code 0.
     */
    private boolean isFilterTimeUp;
    private UserCenterInfoBean userCenterInfoBean;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<MineAccountOrderRecordListInfoBean.DataListBean> dataListBeans;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_order_record);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        dataListBeans = new ArrayList<>();
        userCenterInfoBean = RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class);
        // At first only the time header keeps its highlight, matching the default time sort.
        llMoneyFilter.setBackground(null);
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvOrderRecord);
        //默认按照时间升序
        getBalanceDetails(0);
    }

    private void initRecyclerView(RecyclerView rvDetail) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetail.setLayoutManager(linearLayoutManager);
        rvDetail.addItemDecoration(new DividerItemDecoration(0, 20));
    }

    /**
     * 充值记录，参数为排序方式
     */
    private void getBalanceDetails(int page) {
        // The argument is sent as "sort", not as the page, while "page" is always "1". Codes 0 and
        // 1 are time with the up or down arrow lit, and 2 and 3 are amount with the up or down
        // arrow lit.
        RequestParams requestParams = new RequestParams();
        // A LoginUserInfoBean must already be stored; its login token goes with every request.
        LoginUserInfoBean realmUserInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        requestParams.put("loginToken", realmUserInfo.getLoginToken());
        requestParams.put("sort", page);
        requestParams.put("page", "1");
        // This activity receives the reply through its Success, Fail and Finish callbacks.
        ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getMember_balance_detail(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.request4Post();
    }

    private void initAdapter() {
        // The first call builds the adapter on dataListBeans, and later calls only tell it the
        // shared list changed. setAdapter runs on every call.
        if (mineAccountIntegralPointsRecordAdapter == null) {
            mineAccountIntegralPointsRecordAdapter = new MineAccountOrderRecordAdapter(MineAccountOrderRecordActivity.this, dataListBeans);
        } else {
            mineAccountIntegralPointsRecordAdapter.notifyDataSetChanged();
        }
        rvOrderRecord.setAdapter(mineAccountIntegralPointsRecordAdapter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftButton) {
            finish();
        }
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("订单记录");
        topbar.OnLeftButtonClickListener(this);
    }

    @OnClick({R.id.tv_money_filter, R.id.tv_time_filter, R.id.ll_mine_account_order_record_go_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_account_order_record_go_recharge:
                startActivity(new Intent(MineAccountOrderRecordActivity.this, MineAccountRechargeDetailActivity.class));
                break;
            case R.id.tv_money_filter:
                //1.清空tvTimeFilter选中状态
                isFilterTimeUp = false;
                llMoneyFilter.setBackground(getDrawable(R.drawable.activity_layout_tag));
                llTimeFilter.setBackground(null);
                // First tap finds false, sets true, lights the up arrow and requests 2. A second
                // tap finds true, sets false, lights the down arrow and requests 3.
                if (isFilterMoneyUp) {
                    isFilterMoneyUp = false;
                    imgFilterUpMoney.setImageResource(R.drawable.icon_time_filter_up_unselected);
                    imgFilterDownMoney.setImageResource(R.drawable.icon_time_filter_down_selected);
                    getBalanceDetails(3);
                } else {
                    isFilterMoneyUp = true;
                    imgFilterUpMoney.setImageResource(R.drawable.icon_time_filter_up_selected);
                    imgFilterDownMoney.setImageResource(R.drawable.icon_time_filter_down_unselected);
                    getBalanceDetails(2);
                }

                break;
            case R.id.tv_time_filter:
                //2.清空tvMoneyFilter选中状态
                isFilterMoneyUp = false;
                llMoneyFilter.setBackground(null);
                llTimeFilter.setBackground(getDrawable(R.drawable.activity_layout_tag));
                if (isFilterTimeUp) {
                    isFilterTimeUp = false;
                    imgFilterUpTime.setImageResource(R.drawable.icon_time_filter_up_unselected);
                    imgFilterDownTime.setImageResource(R.drawable.icon_time_filter_down_selected);
                    getBalanceDetails(1);
                } else {
                    isFilterTimeUp = true;
                    imgFilterUpTime.setImageResource(R.drawable.icon_time_filter_up_selected);
                    imgFilterDownTime.setImageResource(R.drawable.icon_time_filter_down_unselected);
                    getBalanceDetails(0);
                }
                break;
        }
    }

    @Override
    public void Fail(String errorMessage, String errorCode, String requestUrl) {
        detailErrorMessage(errorMessage, errorCode);
    }

    private void detailErrorMessage(String errorMessage, String errorCode) {
        // Code and message are joined with no separator, so "1001" and "bad token" show as
        // "1001bad token".
        ToastUtils.showLong(errorCode + errorMessage);
    }

    @Override
    public void Success(String content) {
        MineAccountOrderRecordListInfoBean mineAccountIntegralPointsRecordListInfoBean = GsonUtils.fromJson(content, MineAccountOrderRecordListInfoBean.class);
        // An empty list shows the no-data view and hides the RecyclerView, leaving dataListBeans
        // as it was while the list is out of sight.
        if (mineAccountIntegralPointsRecordListInfoBean.getDataList().size() == 0) {
            llMineAccountOrderRecordNoData.setVisibility(View.VISIBLE);
            rvOrderRecord.setVisibility(View.GONE);
        } else {
            llMineAccountOrderRecordNoData.setVisibility(View.GONE);
            rvOrderRecord.setVisibility(View.VISIBLE);
            // Cleared and refilled rather than reassigned so the adapter, which holds this same
            // list, sees the new rows.
            dataListBeans.clear();
            dataListBeans.addAll(mineAccountIntegralPointsRecordListInfoBean.getDataList());
            initAdapter();
        }
    }

    /**
     * Nothing is done when a request ends.
     */
    @Override
    public void Finish() {

    }
}
