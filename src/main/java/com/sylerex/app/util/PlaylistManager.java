package com.sylerex.app.util;

import android.app.Application;

import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;
import com.sylerex.app.api.AudioApi;
import com.sylerex.app.api.MediaItem;

/**
 * The app-wide audio play list (one instance, from MyApplication.getPlaylistManager()); it plays
 * its items through an AudioApi.
 */
public class PlaylistManager extends ListPlaylistManager<MediaItem> {

    public PlaylistManager(Application application) {
        super(application);
        getMediaPlayers().add(new AudioApi(application));
    }
}
