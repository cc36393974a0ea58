/*
 * Shows a paged list of invitation records fetched with request type 1, with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. initView loads the URL config, wires the listeners,
 * and requests page 1 with a dialog. Success records the server's maxPage and either shows the
 * empty panel or merges the page into dataListBeans through initInvitationRecordAdapter, which
 * also reattaches a kept adapter to a rebuilt list. Fail steps the page counter back.
 * currentPageNo links the request, the merge and the load-more guard, so it is set before each
 * request.
 */
package com.sylerex.app.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineInvitationRecordAdapter;
import com.sylerex.app.entity.InvitationRecordListBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragment;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineInvitationRegistrationRecordFragment extends BaseFragment implements RequestServerCallBack, OnRefreshLoadMoreListener, RecycleViewOnclickListener {

    private Unbinder unbinder;
    /**
     * Loaded in initView; the request reads its endpoint from this object.
     */
    private XmlUrlBean xmlUrlBean;
    private MineInvitationRecordAdapter mineInvitationRecordAdapter;

    @BindView(R.id.ll_invitation_record_no_data)
    LinearLayout llInvitationRecordNoData;
    @BindView(R.id.rv_invitation_record)
    RecyclerView rvInvitationRecord;
    @BindView(R.id.ll_go_listen_book)
    LinearLayout llGoListenBook;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page count from the latest Success. It stays 0 before any reply, so an early load-more gives
     * 2 > 0 and shows the no-more-data toast.
     */
    private int refreshMaxPage;
    /**
     * 1-based page for the next request; when it is 1, the merge step replaces rather than
     * appends.
     */
    private int currentPageNo = 1;
    /**
     * Records of every page loaded so far, the list the adapter shows.
     */
    private ArrayList<InvitationRecordListBean.DataListBean> dataListBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine_invitation_registration_record, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Loaded first because the request at the end of initView dereferences it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())); //设置下拉刷新头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())); //设置刷新底部
        refreshLayout.setOnRefreshLoadMoreListener(this);

        rvInvitationRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvitationRecord.addItemDecoration(new DividerItemDecoration(10, 10));
        // true shows a dialog for the initial load; refresh and load-more pass false because the
        // layout shows its own progress.
        appGetInvitationRecordList(true);
    }

    /**
     * First call creates and attaches the adapter over the shown list; later calls notify it.
     */
    private void initInvitationRecordAdapter(ArrayList<InvitationRecordListBean.DataListBean> dataList) {
        // A refresh (page 1) starts the list again; later pages are added below the shown ones.
        if (currentPageNo == 1) {
            dataListBeans.clear();
        }
        dataListBeans.addAll(dataList);
        // The first non-empty page creates the adapter over dataListBeans and registers this
        // fragment for its clicks.
        if (mineInvitationRecordAdapter == null) {
            mineInvitationRecordAdapter = new MineInvitationRecordAdapter(getActivity(), dataListBeans);
            mineInvitationRecordAdapter.setRecycleViewOnclickListener(this);
            rvInvitationRecord.setAdapter(mineInvitationRecordAdapter);
        } else if (rvInvitationRecord.getAdapter() != mineInvitationRecordAdapter) {
            rvInvitationRecord.setAdapter(mineInvitationRecordAdapter);
        } else {
            // Same list and adapter, changed in place above, so a full change notice is enough.
            mineInvitationRecordAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 我的 - 邀请记录
     */
    private void appGetInvitationRecordList(boolean isShow) {
        LoginUserInfoBean userInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        final RequestParams params = new RequestParams();
        params.put("loginToken", userInfoBean.getLoginToken());
        // Type 1 separates this list from the payment fragment, which posts type 2 to the same
        // endpoint.
        params.put("type", 1);
        params.put("page", currentPageNo);

        ServerRequest objectServerRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_invite_user_list(), getActivity());
        objectServerRequest.setInterfaceCode(this);
        objectServerRequest.setShowDialog(isShow);
        // The result arrives later in Success or Fail on this fragment.
        objectServerRequest.request4Post();
    }


    private void detailErrorMessage(String errorCode, String Msg) {
        ToastUtils.showLong(Msg);
    }

    @Override
    public void onItemClick(View v) {

    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemLongClick(View v) {

    }

    @Override
    public void Fail(String method, String errorCode, String msg) {
        // detailErrorMessage toasts its second argument, here errorCode.
        detailErrorMessage(method, errorCode);
        // Reverts the increment made by onLoadMore so the failed page is asked for again next
        // time. Example: a failed page 2 returns the counter to 1.
        if (currentPageNo > 1) {
            currentPageNo--;
        }
        // Both are closed because either a refresh or a load-more may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void Finish() {

    }

    @Override
    public void Success(String json) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        InvitationRecordListBean invitationRecordListBean = GsonUtils.fromJson(json, InvitationRecordListBean.class);
        // Refreshed on every reply so the load-more guard follows the server's current count.
        refreshMaxPage = invitationRecordListBean.getMaxPage();
        // An empty page shows the no-data panel and keeps dataListBeans unchanged.
        if (invitationRecordListBean.getDataList().size() == 0) {
            llInvitationRecordNoData.setVisibility(View.VISIBLE);
            rvInvitationRecord.setVisibility(View.GONE);
        } else {
            llInvitationRecordNoData.setVisibility(View.GONE);
            rvInvitationRecord.setVisibility(View.VISIBLE);
            initInvitationRecordAdapter(invitationRecordListBean.getDataList());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxPage 2 and page 2 loaded, the counter becomes 3, which is > 2, so the
        // footer closes with a toast and no request is made.
        ++currentPageNo;
        if (currentPageNo > refreshMaxPage) {
            refreshLayout.finishLoadMore();
            ToastUtils.showLong("没有更多数据");
        } else {
            appGetInvitationRecordList(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page 1 makes the merge step clear the shown rows once the reply arrives.
        currentPageNo = 1;
        appGetInvitationRecordList(false);
    }
}
