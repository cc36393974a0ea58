/*
 * Shows a message screen with a top bar and two swipeable pages under a tab bar. initView builds
 * two notice fragments, the first with false and the second with true. It gives them to a pager
 * adapter on the ViewPager2, then links the tab bar to the pager with the titles in the same
 * order. The back arrow and the back key both close the screen.
 */
package com.sylerex.app.activity.home;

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
import com.sylerex.app.fragment.message.HomeMessageNoticeFragment;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.SlidingTabLayout;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 消息
 */
public class HomeMessageActivity extends BaseActivity implements View.OnClickListener,
        OnTabSelectListener {

    //region XML标签

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.tl_home_message_top_bar)
    SlidingTabLayout tlHomeMessageTopBar;

    @BindView(R.id.vp_message_view)
    ViewPager2 vpMessageView;

    //endregion

    private HomeFragmentPagerAdapter homeFragmentPagerAdapter;

    /**
     * Titles pair with fragments by index: the first title with the false instance, the second
     * with the true one. Both lists must keep the same length and order.
     */
    private final String[] titles = {"通知", "消息"};

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_message);
        // The views must be bound here, because initView uses them.
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        fragments.add(HomeMessageNoticeFragment.newInstance(false));
        fragments.add(HomeMessageNoticeFragment.newInstance(true));
        tlHomeMessageTopBar.setOnTabSelectListener(this);
        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(HomeMessageActivity.this, fragments);
        // The pager gets its adapter before setViewPager links the tab bar to it.
        vpMessageView.setAdapter(homeFragmentPagerAdapter);
        tlHomeMessageTopBar.setViewPager(vpMessageView, titles);
        setStatusBarInfo();
    }

    /**
     * 设置标题栏
     */
    private void setStatusBarInfo() {
        //设置vertical布局的layout_margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar below the status bar. The cast requires the top bar's parent to be a
        // LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化上部TopBar
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("消息");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity. false is returned in every case, so the
        // event is not reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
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

    /**
     * Selecting or reselecting a tab needs no extra work in this activity.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

}
