/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: the player the manager drives (the app implements it, e.g. over android.media.MediaPlayer). */
package com.devbrackets.android.playlistcore.api;

import com.devbrackets.android.playlistcore.listener.MediaStatusListener;

/**
 * A media player registered in {@code BasePlaylistManager.getMediaPlayers()}. The manager picks the
 * first registered player whose {@link #handlesItem} accepts the current item, calls
 * {@link #playItem}, and waits for {@link MediaStatusListener#onPrepared} before starting it.
 * <p>
 * Contract: {@link #playItem} resets whatever was loaded before and prepares the new item
 * (asynchronously is fine); the player then reports prepared, completion, seek completion and errors
 * to the listener given in {@link #setMediaStatusListener}. {@link #stop()}, {@link #reset()} and
 * {@link #release()} must be safe to call in any state.
 */
public interface MediaPlayerApi<I extends PlaylistItem> {

    boolean isPlaying();

    /** Starts or resumes playback of the prepared item. */
    void play();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long milliseconds);

    /** Position in the current item, in milliseconds. */
    long getCurrentPosition();

    /** Length of the current item in milliseconds, or 0 when not known yet. */
    long getDuration();

    /** How much of the current item is buffered, 0..100. */
    int getBufferedPercent();

    /** Whether this player can play the item. */
    boolean handlesItem(I item);

    /** Resets the player and prepares the item; reports {@code onPrepared} when ready. */
    void playItem(I item);

    /** Where the player reports prepared, completion, seek completion and errors. */
    void setMediaStatusListener(MediaStatusListener<I> listener);
}
