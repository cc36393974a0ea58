/*
 * Shows the user's stored balance and a grid whose items come from MineAccountRechargeAdapter,
 * under a top bar pushed below the status bar. setContentView inflates the layout and binds the
 * views, and initView then reads the UserCenterInfoBean from Realm, fills in the balance and wires
 * up the grid. Tapping a grid item hands its position to the adapter, and either the back key or
 * the bar's left button closes the screen.
 */
package com.sylerex.app.activity.mine.account;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountRechargeAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.UserCenterInfoBean;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

public class MineAccountRechargeDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.gv_book_reading_currency)
    GridView gvBookReadingCurrency;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;


    private UserCenterInfoBean userCenterInfoBean;

    private MineAccountRechargeAdapter mineAccountRechargeAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_recharge_detail);
        //绑定整个Butterknife
        ButterKnife.bind(this);
        // The stack manager holds this activity only through a WeakReference, so registering it
        // here does not keep a finished activity in memory.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        userCenterInfoBean = RealmUtils.getInstance().selUserInfo(UserCenterInfoBean.class);
        initTopBar();
        setStatusBarInfo();
        // Concatenating with an empty string turns the balance into text; this needs a stored
        // UserCenterInfoBean, because a null bean throws at this call.
        tvUserBalance.setText(userCenterInfoBean.getBalance() + "");
        gvBookReadingCurrency.setOnItemClickListener(this);
        // The adapter is created before it is attached, and onItemClick reads this field, so the
        // field must be set before any tap can arrive.
        mineAccountRechargeAdapter = new MineAccountRechargeAdapter(this);
        gvBookReadingCurrency.setAdapter(mineAccountRechargeAdapter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; using the status bar height
        // as the top margin keeps the bar from sitting under the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(params);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("我的账户");
        topbar.OnLeftButtonClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped position is passed on; the adapter owns whatever selection state follows
        // from it.
        mineAccountRechargeAdapter.changeSet(position);
    }
}
