/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: receives playback progress from the manager. */
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.data.MediaProgress;

/** Registered through {@code registerProgressListener}; called on the main thread about once a second while playing. */
public interface ProgressListener {

    /** The return value is not used by the manager. */
    boolean onProgressUpdated(MediaProgress mediaProgress);
}
