/*
 * Sets the creation order for every screen: register on the BusUtils bus, then setContentView,
 * then initView.
 */
package com.sylerex.app.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;

/**
 * Template of the screens: setContentView() sets the layout and binds it, initView() does the rest.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the subclass hooks run and unregistered in onDestroy, so bus posts
        // reach the screen for its whole life.
        BusUtils.register(this);
        setContentView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    protected abstract void setContentView();

    protected abstract void initView();
}
