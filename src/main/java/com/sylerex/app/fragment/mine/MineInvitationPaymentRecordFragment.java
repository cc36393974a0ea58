/*
 * Shows a paged list of invitation records fetched with request type 2, using a SmartRefreshLayout
 * for pull-to-refresh and load-more. initView reads the stored URL config, wires the listeners and
 * the list, and requests page 1 with a dialog. Each reply arrives in Success, which records
 * maxPage and either shows the empty panel or merges the page into dataListBeans. Fail rolls the
 * page counter back. currentPageNo is shared by the request, the merge and the load-more guard, so
 * onRefresh and onLoadMore set it before each request.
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

public class MineInvitationPaymentRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, RequestServerCallBack, RecycleViewOnclickListener {

    private Unbinder unbinder;
    /**
     * Read in initView; appGetInvitationRecordList takes the endpoint from it, so it must be
     * loaded before the first request.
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
     * Page count from the last Success. It is 0 before any reply, so an early load-more makes page
     * 2 > 0 and takes the no-more-data branch.
     */
    private int refreshMaxPage;
    /**
     * 1-based page sent with the next request; the value 1 also tells the merge step to replace
     * the list.
     */
    private int currentPageNo = 1;
    /**
     * Records of every page loaded so far, the list the adapter shows.
     */
    private ArrayList<InvitationRecordListBean.DataListBean> dataListBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine_invitation_payment_record, container, false);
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
        // Must come before the request at the end of this method, which dereferences this config.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())); //设置下拉刷新头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())); //设置刷新底部
        refreshLayout.setOnRefreshLoadMoreListener(this);

        rvInvitationRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvitationRecord.addItemDecoration(new DividerItemDecoration(10, 10));
        // Reattaches an adapter kept by this fragment instance from an earlier view, so rows
        // loaded before show again at once.
        if (mineInvitationRecordAdapter != null) {
            rvInvitationRecord.setAdapter(mineInvitationRecordAdapter);
        }
        // true shows the request dialog for the first load only; refresh and load-more pass false
        // because the header and footer show progress.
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
        // Only the first non-empty page builds the adapter; after that, the list is changed in
        // place and a full change notice is sent.
        if (mineInvitationRecordAdapter == null) {
            mineInvitationRecordAdapter = new MineInvitationRecordAdapter(getActivity(), dataListBeans);
            mineInvitationRecordAdapter.setRecycleViewOnclickListener(this);
            rvInvitationRecord.setAdapter(mineInvitationRecordAdapter);
        } else {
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
        // Type 2 tells this list apart from the registration fragment, which posts type 1 to the
        // same endpoint.
        params.put("type", 2);
        params.put("page", currentPageNo);
        ServerRequest objectServerRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_invite_user_list(), getActivity());
        objectServerRequest.setInterfaceCode(this);
        objectServerRequest.setShowDialog(isShow);
        // The reply comes back later through Success or Fail on this fragment, registered as the
        // callback above.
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
        // detailErrorMessage toasts its second argument, which here is errorCode.
        detailErrorMessage(method, errorCode);
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again. Example: a failed page 3 leaves currentPageNo at 2. Page 1 is never lowered.
        if (currentPageNo > 1) {
            --currentPageNo;
        }
        // Both spinners are closed because the fragment does not record whether a refresh or a
        // load-more started the request.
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
        // Updated on every reply, so the load-more guard uses the latest server page count.
        refreshMaxPage = invitationRecordListBean.getMaxPage();
        // An empty page switches to the no-data panel and leaves dataListBeans as it was.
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
        // Example: with maxPage 3 and page 3 shown, the counter becomes 4, which is > 3, so the
        // footer closes with a toast and no request is sent.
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
        // Resetting to 1 makes the merge step clear the old rows when the reply arrives.
        currentPageNo = 1;
        appGetInvitationRecordList(false);
    }
}
