/*
 * Runs once per process, before any activity starts. It initialises the utility library and Realm,
 * sets up the file downloader, creates the shared play list and maps bus tags to their receiver
 * methods.
 */
package com.sylerex.app.activity.base;

import android.app.Application;

import com.blankj.utilcode.util.BusRegister;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.fragment.BaseFragmentActivity;
import com.sylerex.app.fragment.home.HomeFragment;
import com.sylerex.app.fragment.mine.MinesFragment;
import com.sylerex.app.util.PlaylistManager;

import io.realm.Realm;

/**
 * App-wide set-up.
 */
public class MyApplication extends Application {

    private PlaylistManager playlistManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Realm must be initialised before any screen opens a Realm instance.
        Realm.init(this);
        // Downloads keep their records in memory: no SQLite database
        FileDownloader.setupOnApplicationOnCreate(this).database(NoDatabaseImpl.createMaker()).commit();
        // Built with the application context, so it outlives every screen.
        playlistManager = new PlaylistManager(this);
        // The receivers of BusUtils posts (@BusUtils.Bus), registered as the bus plugin would
        BusRegister.register("BOOKINFO", BaseFragmentActivity.class, "getBookInfo");
        BusRegister.register("ISPLAY", BaseFragmentActivity.class, "CheckPlay");
        // One tag may have several receivers: loginSuccess reaches both MinesFragment and
        // HomeBannerWebviewActivity.
        BusRegister.register("loginSuccess", MinesFragment.class, "refreshHome");
        BusRegister.register("loginSuccess", HomeBannerWebviewActivity.class, "refreshHome");
        BusRegister.register("position", HomeFragment.class, "getPositionMore");
    }

    /**
     * The one audio play list of the app, shared by the book screens and the mini player.
     */
    public PlaylistManager getPlaylistManager() {
        return playlistManager;
    }
}
