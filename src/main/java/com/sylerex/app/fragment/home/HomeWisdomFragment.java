/*
 * Shows one category's books in a pull-to-refresh list, fetching page 1 from the server again
 * whenever the sort or read filter changes, and opens the reader or the login screen when a row is
 * tapped. Filter taps and pull-to-refresh set the sort and read fields and call
 * getListData4CategoryListBeanId; the server answers through Success or Fail, and Success refills
 * the list shared with the adapter before creating or notifying it. The category id travels in the
 * arguments Bundle, while the bottom-view callback sits in a static field shared by every
 * instance. initView needs the ButterKnife-bound views, so it runs from onViewCreated after
 * onCreateView binds them.
 */
package com.sylerex.app.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeWisdomFragmentRecycleViewAdapter;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.HomeRecommendRecommendListBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.listener.ShowHideBottomView;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeWisdomFragment extends Fragment implements RecycleViewOnclickListener, OnRefreshListener, RequestServerCallBack {
    /**
     * Static, so each newInstance call replaces it for every instance; it is not in the arguments
     * Bundle, and a fragment made without newInstance sees whatever was set last, or null.
     */
    static ShowHideBottomView showHideBottomViews;
    @BindView(R.id.ll_video_user_attention_title)
    LinearLayout llTimeFilter;
    @BindView(R.id.ll_home_read_book_test)
    LinearLayout llHeatFilter;
    @BindView(R.id.ll_time_filter)
    LinearLayout llRealFilter;
    @BindView(R.id.img_filter_up_time)
    ImageView imgFilterUpTime;
    @BindView(R.id.img_filter_down_time)
    ImageView imgFilterDownTime;
    @BindView(R.id.ll_city_train)
    LinearLayout llBookFilter;
    @BindView(R.id.ll_clear_download)
    LinearLayout llBookFilterAll;
    @BindView(R.id.tv_book_time_start)
    TextView tvBookFilterAll;
    @BindView(R.id.ll_current_position)
    LinearLayout llBookFilterHaveRead;
    @BindView(R.id.tv_book_value)
    TextView tvBookFilterHaveRead;
    @BindView(R.id.ll_dot)
    LinearLayout llBookFilterUnread;
    @BindView(R.id.tv_cancel)
    TextView tvBookFilterUnread;
    @BindView(R.id.rightText)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    RecyclerView rvWisdomView;
    /**
     * Null after each initView until the first Success creates the adapter for the current
     * RecyclerView.
     */
    HomeWisdomFragmentRecycleViewAdapter wisdomFragmentRecycleViewAdapter;
    private String categoryListBeanId;
    private XmlUrlBean xmlUrlBean;
    /**
     * Chooses the time sort for the next tap on the time button; starting true makes the first tap
     * send sort 2.
     */
    private boolean isFilterTimeUp = true;
    /**
     * Read filter sent to the server: 0 for the all button and after refresh, 1 and 2 for the
     * HaveRead and Unread buttons.
     */
    private int read = 0;
    /**
     * Sort key sent to the server: empty at first and after refresh, 3 for the heat button, 1 or 2
     * for the time button.
     */
    private String sort = "";

    /**
     * The single list instance handed to the adapter; Success clears and refills it in place so
     * the adapter's reference stays valid.
     */
    private ArrayList<HomeRecommendRecommendListBean.DataListBean> dataListBeans;

    private ArrayList<HomeRecommendRecommendListBean> homeRecommendParentsReadsTestBeans;

    public HomeWisdomFragment() {
    }


    public static HomeWisdomFragment newInstance(String categoryListBeanId, ShowHideBottomView showHideBottomViewCallBack) {
        HomeWisdomFragment fragment = new HomeWisdomFragment();
        Bundle args = new Bundle();
        // The id goes in the arguments, which the framework keeps across recreation, while the
        // callback goes in the static field.
        args.putString("categoryListBeanId", categoryListBeanId);
        showHideBottomViews = showHideBottomViewCallBack;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryListBeanId = getArguments().getString("categoryListBeanId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_mine_account_sign_in_data_item, container, false);
        // Binding before returning the view lets onViewCreated and initView use the annotated
        // fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // A fresh list and a null adapter on each view build make the first Success afterwards
        // create a new adapter for the new RecyclerView instead of notifying one tied to the old
        // view.
        dataListBeans = new ArrayList<>();
        wisdomFragmentRecycleViewAdapter = null;
        llHeatFilter.setBackground(null);
        // Loads the stored config whose book-list URL every request reads, so it must exist before
        // the first request below.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        initRecyclerView(rvWisdomView, LinearLayoutManager.VERTICAL);

        //设置 Header 为经典样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        rvWisdomView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down hides the bottom view; scrolling up or a zero dy shows it.
                // Does nothing if showHideBottomViews was not set via newInstance.
                if (showHideBottomViews == null) {
                    return;
                }
                if (dy > 0) {
                    showHideBottomViews.hide();
                } else {
                    showHideBottomViews.show();
                }
            }
        });
        // The initial load uses the default filters and shows the request dialog.
        getListData4CategoryListBeanId(sort, read, true);
    }

    /**
     * Repeats the request with whatever sort and read filters are current.
     */
    public void onConnectedNetWork() {
        getListData4CategoryListBeanId(sort, read, true);
    }

    /**
     * 读书，列表查询
     *
     * @param showDialog
     */
    private void getListData4CategoryListBeanId(String sort, int read, boolean showDialog) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("categoryId", categoryListBeanId);
        // Always page 1: Success replaces the whole list, so no later pages are fetched or
        // appended.
        requestParams.put("page", "1");
        requestParams.put("sort", sort);
        requestParams.put("read", read);
        ServerRequest serverRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getBook_list(), getActivity());
        serverRequest.setInterfaceCode(this);
        // Filter taps and the first load pass true; pull-to-refresh passes false, while its header
        // shows the progress.
        serverRequest.setShowDialog(showDialog);
        serverRequest.request4Get();
    }

    /**
     * 通知适配器更新内容，为不同的点击状态更新选中项内容
     */
    private void initCategoryListAdapter() {
        // Builds the adapter on the first call after each view build; later calls notify the same
        // adapter about the refilled shared list.
        if (wisdomFragmentRecycleViewAdapter == null) {
            wisdomFragmentRecycleViewAdapter = new HomeWisdomFragmentRecycleViewAdapter(dataListBeans, getActivity());
        } else {
            wisdomFragmentRecycleViewAdapter.notifyDataSetChanged();
        }
        wisdomFragmentRecycleViewAdapter.setRecycleViewOnclickListener(this);
        rvWisdomView.setAdapter(wisdomFragmentRecycleViewAdapter);
    }


    private void initRecyclerView(RecyclerView recyclerView, int vertical) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(vertical);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(10, 20);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void onItemClick(View childView) {
        // Maps the tapped row view to its current adapter position, then reads the item from the
        // adapter's list, the same list this fragment refills.
        int position = rvWisdomView.getChildAdapterPosition(childView);
        HomeRecommendRecommendListBean.DataListBean dataBean = wisdomFragmentRecycleViewAdapter.getDataListBeans().get(position);
        // No stored login record sends the user to the login screen; otherwise the reader opens
        // with the item's id and name as the bookId and bookName extras.
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
            startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
            startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class).putExtra("bookId", dataBean.getId()).putExtra("bookName", dataBean.getName()));
        }
    }

    @Override
    public void onItemLongClick(View view) {
    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears every highlight and read-filter selection back to grey and resets sort and read,
        // then refetches without the dialog; isFilterTimeUp and the arrow icons keep their state,
        // so the next time tap continues the alternation.
        llHeatFilter.setBackground(null);
        llTimeFilter.setBackground(null);
        imgFilterUpTime.setBackground(null);
        imgFilterDownTime.setBackground(null);
        llBookFilterAll.setSelected(false);
        llBookFilterHaveRead.setSelected(false);
        llBookFilterUnread.setSelected(false);
        tvBookFilterAll.setTextColor(Color.parseColor("#888888"));
        tvBookFilterHaveRead.setTextColor(Color.parseColor("#888888"));
        tvBookFilterUnread.setTextColor(Color.parseColor("#888888"));
        sort = "";
        read = 0;
        getListData4CategoryListBeanId(sort, read, false);
    }

    @OnClick({R.id.ll_time_filter, R.id.ll_clear_download, R.id.ll_current_position, R.id.ll_dot, R.id.ll_home_read_book_test, R.id.ll_video_user_attention_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_filter:
                // This button only toggles llBookFilter's visibility and llRealFilter's highlight;
                // it sends no request.
                if (llBookFilter.getVisibility() == View.VISIBLE) {
                    llRealFilter.setBackground(null);
                    llBookFilter.setVisibility(View.GONE);
                } else {
                    llRealFilter.setBackground(getActivity().getDrawable(R.drawable.activity_layout_tag));
                    llBookFilter.setVisibility(View.VISIBLE);
                }
                break;
            // Each of the three read-filter buttons selects itself with text colour #FF2C4B, greys
            // the other two, sets read to 0, 1 or 2 and refetches with the current sort.
            case R.id.ll_clear_download:
                llBookFilterAll.setSelected(true);
                llBookFilterHaveRead.setSelected(false);
                llBookFilterUnread.setSelected(false);
                tvBookFilterAll.setTextColor(Color.parseColor("#FF2C4B"));
                tvBookFilterHaveRead.setTextColor(Color.parseColor("#888888"));
                tvBookFilterUnread.setTextColor(Color.parseColor("#888888"));
                read = 0;
                getListData4CategoryListBeanId(sort, read, true);
                break;
            case R.id.ll_current_position:
                llBookFilterAll.setSelected(false);
                llBookFilterHaveRead.setSelected(true);
                llBookFilterUnread.setSelected(false);
                tvBookFilterHaveRead.setTextColor(Color.parseColor("#FF2C4B"));
                tvBookFilterAll.setTextColor(Color.parseColor("#888888"));
                tvBookFilterUnread.setTextColor(Color.parseColor("#888888"));
                read = 1;
                getListData4CategoryListBeanId(sort, read, true);
                break;
            case R.id.ll_dot:
                llBookFilterAll.setSelected(false);
                llBookFilterHaveRead.setSelected(false);
                llBookFilterUnread.setSelected(true);
                tvBookFilterUnread.setTextColor(Color.parseColor("#FF2C4B"));
                tvBookFilterAll.setTextColor(Color.parseColor("#888888"));
                tvBookFilterHaveRead.setTextColor(Color.parseColor("#888888"));
                read = 2;
                getListData4CategoryListBeanId(sort, read, true);
                break;
            case R.id.ll_home_read_book_test:
                // Heat sort sets sort to 3 and moves the highlight off the time button, keeping
                // the read filter.
                llHeatFilter.setBackground(getActivity().getDrawable(R.drawable.activity_layout_tag));
                llTimeFilter.setBackground(null);
                sort = "3";
                getListData4CategoryListBeanId(sort, read, true);
                break;
            case R.id.ll_video_user_attention_title:
                llHeatFilter.setBackground(null);
                llTimeFilter.setBackground(getActivity().getDrawable(R.drawable.activity_layout_tag));
                // Alternates on each tap: with the flag true the first tap sends sort 2 and clears
                // the flag, the second sends 1 and sets it again, with the arrow icons swapped to
                // match.
                if (isFilterTimeUp) {
                    isFilterTimeUp = false;
                    imgFilterUpTime.setImageResource(R.drawable.icon_time_filter_up_unselected);
                    imgFilterDownTime.setImageResource(R.drawable.icon_time_filter_down_selected);
                    sort = "2";
                    getListData4CategoryListBeanId(sort, read, true);
                } else {
                    isFilterTimeUp = true;
                    imgFilterUpTime.setImageResource(R.drawable.icon_time_filter_up_selected);
                    imgFilterDownTime.setImageResource(R.drawable.icon_time_filter_down_unselected);
                    sort = "1";
                    getListData4CategoryListBeanId(sort, read, true);
                }
                break;
        }
    }

    /**
     * Shows the server's error text as a long toast.
     */
    private void detailErrorMessage(String statusCode, String error) {
//        尽可能多的用服务器端返回的错误提示
        ToastUtils.showLong(error);
    }

    @Override
    public void Fail(String statusCode, String error, String content) {
        detailErrorMessage(statusCode, error);
        // Stops the refresh header on failure too, otherwise a pull-to-refresh would keep
        // spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    public void Success(String data) {
        refreshLayout.finishRefresh();
        HomeRecommendRecommendListBean homeRecommendRecommendListBean = GsonUtils.fromJson(data, HomeRecommendRecommendListBean.class);
        // Clears and refills the shared list instead of replacing it, because the adapter holds
        // this same instance; initCategoryListAdapter then creates or notifies the adapter.
        dataListBeans.clear();
        dataListBeans.addAll(homeRecommendRecommendListBean.getDataList());
        initCategoryListAdapter();
    }

    @Override
    public void Finish() {

    }
}
