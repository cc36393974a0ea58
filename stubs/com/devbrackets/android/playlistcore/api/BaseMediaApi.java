/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: a helper base for a MediaPlayerApi built on android.media.MediaPlayer. */
package com.devbrackets.android.playlistcore.api;

import android.media.MediaPlayer;

import com.devbrackets.android.playlistcore.listener.MediaStatusListener;

/**
 * Keeps the status listener and the buffered percentage, and forwards android.media.MediaPlayer's
 * callbacks to the manager. A subclass registers itself on its MediaPlayer:
 * <pre>
 *   mediaPlayer.setOnPreparedListener(this);
 *   mediaPlayer.setOnCompletionListener(this);
 *   mediaPlayer.setOnSeekCompleteListener(this);
 *   mediaPlayer.setOnErrorListener(this);
 *   mediaPlayer.setOnBufferingUpdateListener(this);
 * </pre>
 */
public abstract class BaseMediaApi<I extends PlaylistItem> implements MediaPlayerApi<I>,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {

    protected MediaStatusListener<I> statusListener;
    protected int bufferPercent;

    @Override
    public void setMediaStatusListener(MediaStatusListener<I> listener) {
        statusListener = listener;
    }

    @Override
    public int getBufferedPercent() {
        return bufferPercent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (statusListener != null) {
            statusListener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (statusListener != null) {
            statusListener.onCompletion(this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (statusListener != null) {
            statusListener.onSeekComplete(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return statusListener != null && statusListener.onError(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }
}
