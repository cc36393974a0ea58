/*
 * Shows a grid of authors fetched from the server, lets the user reorder it by heat or by time,
 * and opens an author's book list on tap. initView loads the stored URL config and requests sort
 * code 0. The filter taps and pull-to-refresh call getBigCoffeeList with other codes, and every
 * reply comes back to Success or Fail on this activity. Success replaces the contents of the
 * shared beans list and attaches the adapter built from it, while Fail shows the server's text as
 * a toast. Both stop the refresh animation, so a pull never leaves the spinner running.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeBookListAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.BigCoffeeListBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 首页的大咖--更多的界面
 */
public class HomeBigCoffeeMoreActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack, OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.ll_heat_filter)
    LinearLayout llHeatFilter;
    @BindView(R.id.img_filter_up)
    ImageView imgFilterUp;
    @BindView(R.id.img_filter_down)
    ImageView imgFilterDown;
    @BindView(R.id.ll_time_filter)
    LinearLayout llTimeFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HomeBookListAdapter homeBookListAdapter;
    /**
     * Read once in initView; getBigCoffeeList takes the author-list URL from it, so it must be
     * loaded before the first request.
     */
    private XmlUrlBean xmlUrlBean;

    /**
     * Chooses what the next time-filter tap does: true switches to sort 2 with the down icon
     * selected, false switches to sort 1 with the up icon. It starts true, so the first time tap
     * sends 2.
     */
    private boolean isFilterTimeUp = true;
    /**
     * Holds only the rows of the latest successful reply, because Success clears it before
     * refilling, and it is the list the adapter is created with.
     */
    private ArrayList<BigCoffeeListBean.DataListBean> beans;
    @BindView(R.id.gv_book_reading_currency)
    GridView gvBookReadingCurrency;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_book_list);
        // Binding right after the layout is set fills the @BindView fields before initView or any
        // callback reads them.
        ButterKnife.bind(this);
        //将界面添加到Activity的管理Task中
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        beans = new ArrayList<>();
        // Must run before the getBigCoffeeList call at the end of this method, which reads the
        // request URL from this bean.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        llHeatFilter.setBackground(null);
        //初始化上方导航栏
        initTopBar();
        setStatusBarInfo();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
        // First load uses sort 0 and shows the progress dialog; pull-to-refresh reuses sort 0
        // without the dialog.
        getBigCoffeeList(0, true);
    }

    /**
     * Sends a GET to the author-list URL with the sort code as the only parameter, and this
     * activity receives the reply. Codes used: 0 on open and refresh, 3 for heat, 2 and 1 for the
     * two time directions.
     */
    private void getBigCoffeeList(int sort, boolean isShowProgressDailog) {
        RequestParams params = new RequestParams();
        params.put("sort", sort);
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getAuthor_list(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(isShowProgressDailog);
        serverRequest.request4Get();
    }

    private void initBigCoffeeListAdapter() {
        // The adapter is created on the first reply and only notified on later ones. The click
        // listener and adapter are set again on every reply.
        if (homeBookListAdapter == null) {
            homeBookListAdapter = new HomeBookListAdapter(this, beans);
        } else {
            homeBookListAdapter.notifyDataSetChanged();
        }
        gvBookReadingCurrency.setOnItemClickListener(this);
        gvBookReadingCurrency.setAdapter(homeBookListAdapter);
    }

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; the top margin pushes the
        // bar below the status bar by that bar's height.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        linearParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("大咖");
        //设置监听
        topbar.OnLeftButtonClickListener(this);
    }


    @Override
    public void Finish() {

    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        // Returning false leaves the key event unconsumed, even after the back key has finished
        // the activity.
        return false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.leftButton:
                finish();
                break;
        }

    }

    @Override
    public void Fail(String code, String text, String TAGID) {
        // The refresh is stopped after the toast so a failed pull-to-refresh still ends its
        // animation.
        detailErrorMessage(code, text);
        refreshLayout.finishRefresh();
    }

    private void detailErrorMessage(String code, String text) {
        ToastUtils.showLong(text);

    }

    @Override
    public void Success(String results) {
        //完成上行刷新
        refreshLayout.finishRefresh();
        // The parsed list replaces everything in beans rather than being appended, so results are
        // never paged together.
        BigCoffeeListBean bigCoffeeListBean = GsonUtils.fromJson(results, BigCoffeeListBean.class);
        beans.clear();
        beans.addAll(bigCoffeeListBean.getDataList());
        initBigCoffeeListAdapter();
    }

    /**
     * Highlights the tapped filter row and clears the other. Example from the start: time tap sets
     * isFilterTimeUp false, selects the down icon, sends 2; a second time tap flips it back,
     * selects the up icon, sends 1. A heat tap sends 3 and leaves isFilterTimeUp alone, so the
     * next time tap continues the same alternation.
     */
    @OnClick({R.id.ll_heat_filter, R.id.ll_time_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_heat_filter:
                llHeatFilter.setBackgroundResource(R.drawable.activity_layout_tag);
                llTimeFilter.setBackground(null);
                getBigCoffeeList(3, true);
                break;
            case R.id.ll_time_filter:
                llHeatFilter.setBackground(null);
                llTimeFilter.setBackgroundResource(R.drawable.activity_layout_tag);
                if (isFilterTimeUp) {
                    isFilterTimeUp = false;
                    imgFilterUp.setImageResource(R.drawable.icon_time_filter_up_unselected);
                    imgFilterDown.setImageResource(R.drawable.icon_time_filter_down_selected);
                    getBigCoffeeList(2, true);
                } else {
                    isFilterTimeUp = true;
                    imgFilterUp.setImageResource(R.drawable.icon_time_filter_up_selected);
                    imgFilterDown.setImageResource(R.drawable.icon_time_filter_down_unselected);
                    getBigCoffeeList(1, true);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always requests sort 0 without a dialog, whatever filter is highlighted, and
        // leaves the row backgrounds unchanged.
        getBigCoffeeList(0,false);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter's own list; the author's id and name become the authorId
        // and authorName extras of HomeBigCoffeeBookListActivity.
        String authorId = homeBookListAdapter.getDataListBeans().get(i).getId();
        String authorName = homeBookListAdapter.getDataListBeans().get(i).getName();
        startActivity(new Intent(this, HomeBigCoffeeBookListActivity.class)
                .putExtra("authorId", authorId)
                .putExtra("authorName", authorName));
    }
}
