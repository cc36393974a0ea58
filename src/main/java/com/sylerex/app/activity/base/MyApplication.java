package com.sylerex.app.activity.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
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
        Realm.init(this);
        FileDownloader.setup(this);
        playlistManager = new PlaylistManager(this);
    }

    /**
     * The one audio play list of the app, shared by the book screens and the mini player.
     */
    public PlaylistManager getPlaylistManager() {
        return playlistManager;
    }
}
