/*
 * Shows a book quiz. Questions are parsed from a JSON string built by RegexContent.testJson and
 * fill an ExpandableListView, with one group per question and its answers as children. initData
 * must run before initRecycleData, which hands the parsed list to the adapter and expands every
 * group. Group clicks are consumed so groups stay open, child clicks are only logged, and the
 * submit button opens the result screen.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeBookTestQuestionAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.contancet.RegexContent;
import com.sylerex.app.entity.HomeBookTestQuestionTestBean;
import com.sylerex.app.entity.HomeBookTestQuestionTestBeanContent;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeStartTestBookActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.alarm_clock_expandablelist)
    ExpandableListView alarmClockExpandablelist;
    @BindView(R.id.btn_commit_question)
    Button btnCommitQuestion;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_start_test_book);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        initTopBar();
        setStatusBarInfo();
        // A JSONException is only printed; the list created at the start of initData keeps the
        // questions parsed before the error, and those are still shown.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initRecycleData();
    }

    private ArrayList<HomeBookTestQuestionTestBean> homeBookTestQuestionTestBeans;

    /**
     * Each array element becomes one question with an id, a single-choice flag and a title, and
     * each string in answerList.answerListConten becomes one answer child of that question.
     */
    private void initData() throws JSONException {
        homeBookTestQuestionTestBeans = new ArrayList<>();
        String testJson = RegexContent.testJson();
        JSONArray bookquestionList = JsonUtils.getJSONArray(testJson, "bookquestionList", null);
        for (int i = 0; i < bookquestionList.length(); i++) {
            JSONObject jsonObject = bookquestionList.getJSONObject(i);
            HomeBookTestQuestionTestBean homeBookTestQuestionTestBean = new HomeBookTestQuestionTestBean();
            homeBookTestQuestionTestBean.setQuestionId(jsonObject.optString("bookid"));
            homeBookTestQuestionTestBean.setSingleChoice(jsonObject.optBoolean("isSingleChoice"));
            homeBookTestQuestionTestBean.setQuestionTitle(jsonObject.optString("bookQuestionTitle"));
            JSONObject answerListContent = jsonObject.getJSONObject("answerList");
            JSONArray answerListConten = answerListContent.getJSONArray("answerListConten");
            for (int j = 0; j < answerListConten.length(); j++) {
                HomeBookTestQuestionTestBeanContent content = new HomeBookTestQuestionTestBeanContent();
                // The answer id is read from the answerList object, not from the answer entry, so
                // all answers of one question share the same id.
                content.setAnswerId(answerListContent.optInt("answerId"));
                content.setAnswerContent(answerListConten.optString(j));
                homeBookTestQuestionTestBean.addChildrenItem(content);
            }
            homeBookTestQuestionTestBeans.add(homeBookTestQuestionTestBean);
        }
    }

    private HomeBookTestQuestionAdapter homeBookTestQuestionAdapter;

    private void initRecycleData() {
        if (homeBookTestQuestionAdapter == null) {
            homeBookTestQuestionAdapter = new HomeBookTestQuestionAdapter(this, homeBookTestQuestionTestBeans);
            alarmClockExpandablelist.setAdapter(homeBookTestQuestionAdapter);
        } else {
            homeBookTestQuestionAdapter.notifyDataSetChanged();
        }
        alarmClockExpandablelist.setOnGroupClickListener(this);
        alarmClockExpandablelist.setOnChildClickListener(this);
        // The count is read once before the loop; on the first call every group is still
        // collapsed, so it equals the number of groups and each group gets expanded.
        for (int i = 0, count = alarmClockExpandablelist.getCount(); i < count; i++) {
            alarmClockExpandablelist.expandGroup(i);
        }
    }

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
     * Returning true consumes the click, so tapping a group header never collapses it.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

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
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks the child click as handled; nothing happens beyond the log line.
        Log.e("~~~", "groupPosition:" + groupPosition + " childPosition:" + childPosition);
        return true;
    }

    /**
     * Submit only opens the result screen; no answers are passed along.
     */
    @OnClick({R.id.btn_commit_question})
    public void onViewClicked() {
        startActivity(new Intent(this, HomeStartTestResultBookActivity.class));
    }
}
