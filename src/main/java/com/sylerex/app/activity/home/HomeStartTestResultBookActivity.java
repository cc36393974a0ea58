/*
 * Shows quiz results. The top bar is placed below the status bar, and a vertical RecyclerView with
 * a divider decoration gets an adapter built from the context alone. A radio group offering all
 * questions or only the wrong ones reports its changes to onCheckedChanged. The back key and the
 * top bar's back button both finish the screen.
 */
package com.sylerex.app.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeStartTestResultBookAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;

public class HomeStartTestResultBookActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rg_question_all_or_error)
    RadioGroup rgQuestionAllOrError;
    @BindView(R.id.rv_question_result)
    RecyclerView rvQuestionResult;
    @BindView(R.id.rb_question_all)
    RadioButton rbQuestionAll;
    @BindView(R.id.rb_question_error)
    RadioButton rbQuestionError;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_start_test_result_book);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        setStatusBarInfo();

        // The layout manager must be set before any items can be laid out; LinearLayoutManager
        // defaults to a vertical list.
        rvQuestionResult.setLayoutManager(new LinearLayoutManager(this));
        rvQuestionResult.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, true, 10));
        homeStartTestResultBookAdapter = new HomeStartTestResultBookAdapter(this);
        rvQuestionResult.setAdapter(homeStartTestResultBookAdapter);

        // Selection changes in the all/error group are delivered to onCheckedChanged.
        rgQuestionAllOrError.setOnCheckedChangeListener(this);

    }

    private HomeStartTestResultBookAdapter homeStartTestResultBookAdapter;

    /**
     * Back finishes the screen; returning false leaves the key event unconsumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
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
     * Offsets the top bar by the status bar height; the cast requires the top bar's parent to be a
     * LinearLayout.
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("烟波云祥");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
