/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: the manager's playback states. */
package com.devbrackets.android.playlistcore.data;

/**
 * RETRIEVING: the item is being looked up; PREPARING: the player is loading it; PLAYING; PAUSED;
 * SEEKING: a seek is in progress; STOPPED: nothing is playing (the initial state, and after the
 * last item ended); ERROR: the player failed.
 */
public enum PlaybackState {
    RETRIEVING,
    PREPARING,
    PLAYING,
    PAUSED,
    SEEKING,
    STOPPED,
    ERROR
}
