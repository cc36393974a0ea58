/*
 * Registers the fragment on the BusUtils event bus and as a network status listener when it is
 * created, and removes both registrations when it is destroyed. Subclasses can receive tagged bus
 * events and can override the empty connect and disconnect callbacks.
 */
package com.sylerex.app.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;

public class BaseFragment extends Fragment implements NetworkUtils.OnNetworkStatusChangedListener{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Remove utils listener.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType) {
    }

    @Override
    public void onDisconnected() {
    }
}
