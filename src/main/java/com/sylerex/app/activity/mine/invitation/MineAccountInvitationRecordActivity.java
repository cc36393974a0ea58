/*
 * Shows the user's invitation records on two tabbed pages: registration records first and payment
 * records second. The pages are fragments held in a ViewPager2 and linked to a SlidingTabLayout.
 * The "tab" intent extra picks the starting page, and the back key or the top-bar back button
 * closes the screen.
 */
package com.sylerex.app.activity.mine.invitation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeFragmentPagerAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.fragment.mine.MineInvitationPaymentRecordFragment;
import com.sylerex.app.fragment.mine.MineInvitationRegistrationRecordFragment;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.SlidingTabLayout;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MineAccountInvitationRecordActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tl_mine_invitation_record_top_bar)
    SlidingTabLayout tlMineInvitationRecordTopBar;
    @BindView(R.id.vp_invitation_record_view)
    ViewPager2 vpInvitationRecordView;

    /**
     * Tab labels by index; they must stay in the same order as the fragments added in initView.
     */
    private String[] titles = {"邀请注册记录", "邀请付费记录"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragmentPagerAdapter homeFragmentPagerAdapter;
    private int tabPosition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_invitation_record);
        //绑定控件
        ButterKnife.bind(this);
        //添加Activity到堆栈
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    /**
     * 初始化当前页面所有控件
     */
    @Override
    protected void initView() {
        // Starting page index, 0 when the extra is absent; only 0 and 1 have pages.
        tabPosition = getIntent().getIntExtra("tab", 0);
        initTopBar();
        // Add order sets the page index: registration is page 0 and payment is page 1, matching
        // titles.
        fragments.add(new MineInvitationRegistrationRecordFragment());
        fragments.add(new MineInvitationPaymentRecordFragment());
        tlMineInvitationRecordTopBar.setOnTabSelectListener(this);
        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(this, fragments);
        vpInvitationRecordView.setAdapter(homeFragmentPagerAdapter);
        // Runs after setAdapter, so the pager already has both pages when the tabs are attached to
        // it.
        tlMineInvitationRecordTopBar.setViewPager(vpInvitationRecordView, titles);
        // Chooses the starting tab only after the tabs are linked to the pager.
        tlMineInvitationRecordTopBar.setCurrentTab4ViewPager2(tabPosition);
        setStatusBarInfo();
    }

    /**
     * 设置状态栏的间隔
     */
    private void setStatusBarInfo() {
        //修改布局控件占用的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar below the status bar by that bar's height.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化头部导航
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("邀请记录");
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 重写keyUp方法实现点击返回键关闭页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key closes the screen; the method returns false in every case.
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

    /**
     * Switching pages is left to the tab-pager link, so selecting or reselecting a tab needs no
     * extra work here.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
