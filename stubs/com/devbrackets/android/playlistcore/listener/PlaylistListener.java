/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: receives item changes and playback states from the manager. */
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.data.PlaybackState;

/** Registered through {@code registerPlaylistListener}; called on the main thread. */
public interface PlaylistListener<T extends PlaylistItem> {

    /** A new item is about to play. The return value is not used by the manager. */
    boolean onPlaylistItemChanged(T currentItem, boolean hasNext, boolean hasPrevious);

    /** The playback state changed. The return value is not used by the manager. */
    boolean onPlaybackStateChanged(PlaybackState playbackState);
}
