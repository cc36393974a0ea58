/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: one entry of a play list as the manager sees it. */
package com.devbrackets.android.playlistcore.api;

/**
 * An item the playlist manager can play. The manager only needs to tell items apart (by id) and hand
 * them to a {@link MediaPlayerApi}, which reads the media location from them.
 */
public interface PlaylistItem {

    /** Identifies the item; {@code isPlayingItem} compares items by this id. */
    long getId();

    /** Address of the media to play (a URL or a local path). */
    String getMediaUrl();
}
