/*
 * Shows the VIP payment result page below a TopBar titled "支付详情". After the views are bound,
 * initView sets the bar's back icon, title and listener, then shifts the bar below the status bar.
 * The left button and the hardware back key both finish the screen.
 */
package com.sylerex.app.activity.mine.openvip;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

public class MineAccountOpenVipPayResultActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.btn_open_read_book)
    Button btnOpenReadBook;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_open_vip_pay_result);
        ButterKnife.bind(this);
        // Tracked through a WeakReference, so the stack manager does not keep this activity
        // reachable after it finishes.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        setStatusBarInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reacts only to the TopBar's left button, the one button initTopBar registers this
            // activity on.
            case R.id.leftButton:
                //返回上一视图
                finish();
                break;
        }
    }


    /**
     * 初始化TOPBAR
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("支付详情");
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 设置状态栏的状态
     */
    private void setStatusBarInfo(){
        //重新设置状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Moves the TopBar down by the status-bar height; the cast requires a LinearLayout parent.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        // Returns false after finishing, so the key event is reported as not consumed.
        return false;
    }



    @OnClick(R.id.btn_open_read_book)
    public void onViewClicked() {
    }
}
