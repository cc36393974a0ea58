/*
 * Shows a pull-to-refresh list of home recommendation items fetched from the server. initView sets
 * up a vertical list, the refresh header and a scroll listener, then makes the first request with
 * a loading dialog; a pull-down repeats it without the dialog. Success parses the JSON, keeps only
 * items whose ids appear in a fixed order list and hands them to a new adapter. Failure shows the
 * server text, and both paths end the refresh animation. Scrolling up shows the bottom bar passed
 * to newInstance, and any other scroll hides it.
 */
package com.sylerex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.newversionadapter.HomeRecommendAdapter;
import com.sylerex.app.entity.HomeRecommendBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.listener.ShowHideBottomView;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements RequestServerCallBack, OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private LayoutInflater inflater;
    private XmlUrlBean xmlUrlBean;
    private int requestCode;

    /**
     * Static copy shared by all instances; the scroll listener reads only the instance field
     * below.
     */
    static ShowHideBottomView showHideBottomViews;

    private ShowHideBottomView showHideBottomView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The instance field is set only here, so a fragment created any other way has no listener and
     * the scroll handler returns early.
     */
    public static RecommendFragment newInstance(ShowHideBottomView showHideBottomView) {
        RecommendFragment fragment = new RecommendFragment();
        showHideBottomViews = showHideBottomView;
        fragment.showHideBottomView = showHideBottomView;
        return fragment;
    }

    public void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // Items without their own layout params get full width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        // The first load shows the request dialog; onRefresh reloads without it.
        getIndexInfo(true);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        if (showHideBottomView == null) {
                            return;
                        }
                        // A negative dy means the list moved toward its top, so the bar is shown;
                        // 0 or more hides it.
                        if (dy < 0) {
                            //上滑
                            showHideBottomView.show();
                        } else {
                            //下滑
                            showHideBottomView.hide();
                        }
                    }
                }
            }
        });
    }

    private void getIndexInfo(boolean isShowDialog) {
        requestCode = 0;
        // The endpoint is the homev2 API URL from the stored config; no parameters are sent, and
        // the result comes back to Success or Fail through setInterfaceCode(this).
        ServerRequest serverRequest = new ServerRequest(null, xmlUrlBean.getConfig().getApiurl().getHomev2(), getActivity());
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(isShowDialog);
        serverRequest.requestTabGetNoParams();
    }

    @Override
    public void Fail(String requestCodes, String requestResult, String msg) {
        detailErrorMessage(requestCodes, requestResult);
        // Ending the refresh on failure as well stops the header from spinning after a failed
        // pull.
        refreshLayout.finishRefresh();
    }

    private void detailErrorMessage(String requestCodes, String requestResult) {
        ToastUtils.showLong(requestResult);
    }

    @Override
    public void Success(String requestResult) {
        refreshLayout.finishRefresh();
        Gson gson = new Gson();
        HomeRecommendBean homeRecommendBean = gson.fromJson(requestResult, HomeRecommendBean.class);
        List<HomeRecommendBean.RecommendItem> data = homeRecommendBean.getData();
        List<HomeRecommendBean.RecommendItem> list = new ArrayList<>();

        // Fixed item ids in display order; items with any other id are not shown.
        String[] mm = {"34", "35", "36", "37", "38", "39", "40", "41", "42", "121", "43", "44", "45", "122", "46", "47", "48", "49", "123", "50", "51", "52", "53"};

        // The outer loop runs over the order list, so the result follows it and not the server
        // order. For example, data with ids 36, 34 and 99 gives 34 then 36, and 99 is dropped. An
        // id repeated in data keeps every copy in server order.
        for (int k = 0; k < mm.length; k++) {
            for (int l = 0; l < data.size(); l++) {
                if (mm[k].equals(data.get(l).getId())) {
                    list.add(data.get(l));
                }
            }
        }
        // Each response gets a new adapter, which replaces the old one, so a refresh shows only
        // the latest list.
        HomeRecommendAdapter homeRecommendAdapter = new HomeRecommendAdapter(getActivity());
        rv.setAdapter(homeRecommendAdapter);
        homeRecommendAdapter.setData(list);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getIndexInfo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
