package com.sylerex.app.activity.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;

import io.realm.Realm;

/**
 * App-wide set-up.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Realm.init(this);
        FileDownloader.setup(this);
    }
}
