/*
 * Uses the same layout as the news tab, but hides the go-listen panel and sets its own empty-state
 * text each time its view is created. The noData flag travels through newInstance and onCreate
 * into a field in the same way as the news fragment. Bindings are released in onDestroy, and the
 * list-click callbacks are implemented with empty bodies.
 */
package com.sylerex.app.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeMessageAdapter;
import com.sylerex.app.fragment.BaseFragment;
import com.sylerex.app.listener.RecycleViewOnclickListener;

public class HomeMessageNoticeFragment extends BaseFragment implements RecycleViewOnclickListener {

    /**
     * Set in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_audio_download_completed)
    RecyclerView rvAudioDownloadCompleted;
    @BindView(R.id.ll_downloading_no_data)
    LinearLayout llDownloadingNoData;
    @BindView(R.id.ll_go_listen_book)
    LinearLayout llGoListenBook;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private HomeMessageAdapter homeMessageAdapter;
    /**
     * Copy of the "noData" argument; false when no arguments were set.
     */
    private boolean noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_home_message_notice, container, false);
        // Must run before initView, which uses tvNoContent and llGoListenBook.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent.
            noData = bundle.getBoolean("noData");
        }
    }

    /**
     * Storing the flag in the arguments bundle lets it survive system re-creation of the fragment.
     */
    public static HomeMessageNoticeFragment newInstance(boolean noData) {
        Bundle args = new Bundle();
        args.putBoolean("noData", noData);
        HomeMessageNoticeFragment fragment = new HomeMessageNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Both changes are unconditional and do not depend on noData.
        llGoListenBook.setVisibility(View.GONE);
        tvNoContent.setText("暂无数据");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, so each bind must be matched by exactly one call here.
        unbinder.unbind();
    }

    /**
     * All three click callbacks from RecycleViewOnclickListener do nothing in this fragment.
     */
    @Override
    public void onItemClick(View v) {

    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemLongClick(View v) {

    }
}
