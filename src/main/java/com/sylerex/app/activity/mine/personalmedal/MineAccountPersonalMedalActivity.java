/*
 * Shows the medal page: a dark title bar with a white back arrow above a vertical list backed by
 * MineAccountPersonalMedalAdapter. setContentView inflates the layout, binds the annotated views
 * through ButterKnife and registers the activity with ActivityStackManager through a weak
 * reference. initView then styles the bar, moves it below the status bar and wires up the list.
 * Both the back key and the bar's left button close the page.
 */
package com.sylerex.app.activity.mine.personalmedal;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountPersonalMedalAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

/**
 * 类名称：MineAccountPersonalMedalActivity
 * 类描述：我的勋章页面
 */
public class MineAccountPersonalMedalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_personal_medal)
    RecyclerView rvPersonalMedal;
    private MineAccountPersonalMedalAdapter mineAccountPersonalMedalAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_personal_medal);
        // Fills topbar and rvPersonalMedal; initView reads both fields, so it depends on this bind
        // having already run.
        ButterKnife.bind(this);

        // A weak reference lets the stack manager's entry point at this activity without keeping
        // it from being garbage collected once it is finished.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        setStatusBarInfo();
        rvPersonalMedal.setLayoutManager(new LinearLayoutManager(this));
        rvPersonalMedal.addItemDecoration(new DividerItemDecoration(this, 1, false, 30));
        // The adapter is given only the context; no item list is passed to it here.
        mineAccountPersonalMedalAdapter = new MineAccountPersonalMedalAdapter(this);
        rvPersonalMedal.setAdapter(mineAccountPersonalMedalAdapter);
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

    // 动态设置状态栏高度
    private void setStatusBarInfo() {
        //动态加载标题栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // The top margin equals the status bar height, so the bar starts just under the status
        // bar; the cast requires topbar's parent to be a LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLlTopbarRoot().setBackgroundColor(Color.parseColor("#383838"));
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_white);
        topbar.getTitleButton().setText("我的勋章");
        topbar.getTitleButton().setTextColor(Color.WHITE);
        // The click arrives in onClick, which closes the page when the view id is R.id.leftButton.
        topbar.getLeftButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton: // 返回
                finish();
                break;
        }
    }
}
