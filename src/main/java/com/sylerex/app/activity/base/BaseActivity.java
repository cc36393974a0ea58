package com.sylerex.app.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Template of the screens: setContentView() sets the layout and binds it, initView() does the rest.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initView();
    }

    protected abstract void setContentView();

    protected abstract void initView();
}
