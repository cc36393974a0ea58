/*
 * Starts one GET for the config at the config_url string resource. On success it stores the raw
 * response through RealmUtils under the XmlUrlBean type, opens the main screen and finishes
 * itself, so Back does not lead to the splash.
 */
package com.sylerex.app.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;

/**
 * The launcher: fetches the config of endpoint and page URLs that every screen reads, stores it and
 * opens the main screen.
 */
public class SplashActivity extends BaseActivity implements RequestServerCallBack {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        ServerRequest request = new ServerRequest(getString(R.string.config_url), this);
        request.setInterfaceCode(this);
        request.request4Get();
    }

    @Override
    public void Success(String data) {
        // The store runs before the main screen starts, so that screen can read the config.
        RealmUtils.getInstance().updateUserInfo(XmlUrlBean.class, data);
        startActivity(new Intent(this, BaseFragmentActivity.class));
        finish();
    }

    @Override
    public void Fail(String error, String message, String result) {
        // On failure the message is only toasted: the splash stays open, and no code here sends
        // the request again.
        ToastUtils.showLong(message);
    }

    @Override
    public void Finish() {

    }
}
