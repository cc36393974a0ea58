/*
 * Shows the user's available points and a list of point records, with a link to the points mall.
 * initView loads the API config from Realm, sets up the top bar and list, and posts a first-page
 * request using the stored login token. It then shows or hides the mall row according to the
 * config's mall_status. Success parses the JSON reply, shows either the list or the no-data text
 * depending on whether any records came back, and writes the balance in both cases. Tapping the
 * mall row opens MineAccountIntegralWebviewActivity; the get-points row does nothing.
 */
package com.sylerex.app.activity.mine.integral;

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
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountIntegralPointsRecordAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.AccountCumulativeScoringBean;
import com.sylerex.app.entity.LoginUserInfoBean;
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
 * Handles top bar clicks and server replies itself; clicks on the two rows reach onViewClicked
 * through the view binding.
 */
public class MineAccountIntegralActivity extends BaseActivity implements View.OnClickListener,
        RequestServerCallBack {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_points_record)
    RecyclerView rvPointsRecord;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_points_available)
    TextView tvPointsAvailable;
    @BindView(R.id.ll_points_mall)
    LinearLayout llPointsMall;
    @BindView(R.id.ll_get_points)
    LinearLayout llGetPoints;
    /**
     * Read from Realm in initView; both the request URL and mall_status come from its config.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * Built on the first non-empty reply, and stays null while no records have arrived.
     */
    private MineAccountIntegralPointsRecordAdapter mineAccountIntegralPointsRecordAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_integral);
        ButterKnife.bind(this);
        // Registered by weak reference so the stack manager does not keep the activity alive after
        // it finishes.
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));

    }

    @Override
    protected void initView() {
        // Must run before the request and the mall check below, because both read it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvPointsRecord);
        // The reply to this request is handled in Success or Fail.
        getCurrentAccountCumulativeScoring();
        String mall_status = xmlUrlBean.getConfig().getWeburl().getMall_status();
        // Only "1" and "0" change the mall row; any other value leaves the visibility the layout
        // gave it.
        switch (mall_status){
            case  "1":
                llPointsMall.setVisibility(View.VISIBLE);
                break;
            case  "0":
                llPointsMall.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(RecyclerView rv) {
         LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
         linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
          rv.setLayoutManager(linearlayoutmanager);
          rv.addItemDecoration(new DividerItemDecoration(0,20));
    }

    /**
     * 查询当前账户积分记录
     */
    private void getCurrentAccountCumulativeScoring(){
        RequestParams requestParams = new RequestParams();
        // Precondition: a LoginUserInfoBean must be stored in Realm, since its token is read
        // directly.
        requestParams.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        // Always asks for page 1, passed as a string; no later pages are requested here.
        requestParams.put("page",1+"");
        ServerRequest serverRequest = new ServerRequest(requestParams,xmlUrlBean.getConfig().getApiurl().getMember_integral_detail(),this);
        serverRequest.setInterfaceCode(this);
        // Sent as a POST, unlike the GET used for the book-list search.
        serverRequest.request4Post();

    }
    /**
     * 积分记录适配器
     */
    private void initCumulativeScoringAdapter(ArrayList<AccountCumulativeScoringBean.DataListBean> dataListBeans){
        // Creates and attaches the adapter once; later calls only notify the existing adapter that
        // its data changed.
        if (mineAccountIntegralPointsRecordAdapter==null){
            mineAccountIntegralPointsRecordAdapter = new MineAccountIntegralPointsRecordAdapter(this,dataListBeans);
            rvPointsRecord.setAdapter(mineAccountIntegralPointsRecordAdapter);
        }else {
            mineAccountIntegralPointsRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes when the back key is released; returning false leaves the event marked as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the top bar's left button is handled here; the two rows go to onViewClicked
            // instead.
            case R.id.leftButton:
                finish();
                break;
        }
    }

    private void setStatusBarInfo() {
        // Assumes a LinearLayout parent. The top margin equals the status bar height, so the bar
        // starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("积分详情");
        // Routes the left button to onClick.
        topbar.OnLeftButtonClickListener(this);
    }
    /**
     * The code argument is not used; only the message is shown, as a long toast.
     */
    private void detailErrorMessage(String code, String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void Fail(String rc, String message, String data) {
        detailErrorMessage(rc,message);
    }

    @Override
    public void Success(String responseString) {
        AccountCumulativeScoringBean accountCumulativeScoringBean = GsonUtils.fromJson(responseString,AccountCumulativeScoringBean.class);
        // An empty record list shows the no-data text and hides the list, leaving the adapter
        // untouched. For example, zero records show the text, while three records show the list
        // and fill the adapter.
        if (accountCumulativeScoringBean.getDataList().size()==0){
            tvNoData.setVisibility(View.VISIBLE);
            rvPointsRecord.setVisibility(View.GONE);
        }else {
            tvNoData.setVisibility(View.GONE);
            rvPointsRecord.setVisibility(View.VISIBLE);
            initCumulativeScoringAdapter(accountCumulativeScoringBean.getDataList());
        }
        // The balance is written whether or not any records came back.
        tvPointsAvailable.setText(accountCumulativeScoringBean.getIntegral());
    }

    @Override
    public void Finish() {

    }

    @OnClick({R.id.ll_points_mall, R.id.ll_get_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_points_mall:
                startActivity(new Intent(this,MineAccountIntegralWebviewActivity.class));
                break;
            // No action is taken for this row.
            case R.id.ll_get_points:
                break;
        }
    }
}
