/*
 * Inflates the message-list layout, binds its views through ButterKnife, and shows the empty-state
 * panel in place of the list when created with the noData argument set. newInstance stores the
 * flag in the arguments bundle, onCreate reads it back into a field, and onViewCreated applies it
 * to the bound views. When the flag is false, nothing is changed and the layout's own visibility
 * stands.
 */
package com.sylerex.app.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeMessageAdapter;
import com.sylerex.app.fragment.BaseFragment;

public class HomeMessageNewsFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind; calling unbind on it clears the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.ll_go_listen_book)
    LinearLayout llGoListenBook;
    @BindView(R.id.rv_audio_download_completed)
    RecyclerView rvAudioDownloadCompleted;
    @BindView(R.id.ll_downloading_no_data)
    LinearLayout llDownloadingNoData;

    private HomeMessageAdapter homeMessageAdapter;
    /**
     * Copy of the "noData" argument; stays false when the fragment has no arguments.
     */
    private boolean noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_home_message_notice, container, false);
        // Binding has to happen here, before onViewCreated runs initView, which dereferences the
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Passing the flag through setArguments rather than a field keeps it available when the system
     * re-creates the fragment.
     */
    public static HomeMessageNewsFragment newInstance(boolean noData) {
        Bundle args = new Bundle();
        args.putBoolean("noData", noData);
        HomeMessageNewsFragment fragment = new HomeMessageNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Only the true case changes visibility: the no-data panel is shown and the list is
        // removed from layout.
        if (noData) {
            llDownloadingNoData.setVisibility(View.VISIBLE);
            rvAudioDownloadCompleted.setVisibility(View.GONE);
        }
    }

}
