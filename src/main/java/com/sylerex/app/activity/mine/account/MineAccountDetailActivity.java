/*
 * Shows the user's reading-coin balance from the locally stored user-centre record, with a top bar
 * pushed below the status bar. It also shows two rows that open the order-record screen and the
 * recharge web page. Each row makes itself unclickable once it launches its screen, and onResume
 * makes both clickable again, so a row starts at most one screen per visit.
 */
package com.sylerex.app.activity.mine.account;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 我的账户Activity
 */
public class MineAccountDetailActivity extends BaseActivity implements View.OnClickListener {
    private UserCenterInfoBean userCenterInfoBean;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.ll_order_detail_recharge)
    LinearLayout llOrderDetailRecharge;
    @BindView(R.id.ll_mine_account_recharge)
    LinearLayout llMineAccountRecharge;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_detail);
        ButterKnife.bind(this);
        // Registers this screen in the shared activity stack through a weak reference, so the
        // stack does not keep it alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // A UserCenterInfoBean must already be stored in Realm. The balance is appended to "" only
        // to turn the number into text.
        userCenterInfoBean = RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class);
        tvUserBalance.setText(userCenterInfoBean.getReadingCoin() + "");
        initTopBar();
        setStatusBarInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        llMineAccountRecharge.setClickable(true);
        llOrderDetailRecharge.setClickable(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the screen when the key is released; false is returned whether or not
        // finish() ran.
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
        // The cast assumes the top bar's parent is a LinearLayout. Setting the top margin to the
        // status-bar height keeps the bar clear of the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 设置topbar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("我的账户");
        // The back arrow reports to onClick, which finishes the screen when the clicked id is
        // leftButton.
        topbar.OnLeftButtonClickListener(this);
    }

    @OnClick({R.id.ll_order_detail_recharge, R.id.ll_mine_account_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_detail_recharge:
                startActivity(new Intent(MineAccountDetailActivity.this, MineAccountOrderRecordActivity.class));
                // Disabled right after starting the screen so a second tap cannot launch it twice;
                // onResume re-enables it on return.
                llOrderDetailRecharge.setClickable(false);
                break;
            case R.id.ll_mine_account_recharge:
                startActivity(new Intent(MineAccountDetailActivity.this, MineAccountRechargeDetailWebViewActivity.class));
                llMineAccountRecharge.setClickable(false);
                break;
        }
    }
}
