/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: how a MediaPlayerApi reports back to the manager. */
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;

/** Events a {@link MediaPlayerApi} reports to the playlist manager. */
public interface MediaStatusListener<I extends PlaylistItem> {

    /** The item given to {@code playItem} is ready to play. */
    void onPrepared(MediaPlayerApi<I> mediaPlayer);

    /** The item played to its end. */
    void onCompletion(MediaPlayerApi<I> mediaPlayer);

    /** A {@code seekTo} has finished. */
    void onSeekComplete(MediaPlayerApi<I> mediaPlayer);

    /** Playback failed; returns true when the error was handled. */
    boolean onError(MediaPlayerApi<I> mediaPlayer);
}
