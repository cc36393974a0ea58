/*
 * Plays audio items for the playlist library through one MediaPlayer. playItem resets the player,
 * loads the item's URL and prepares it asynchronously. The player reports back through the
 * listeners set in the constructor, and onPrepared sets the prepared flag that gates stop, seek,
 * position and duration. The requested speed is kept in a field and pushed to the player on each
 * start.
 */
package com.sylerex.app.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.devbrackets.android.playlistcore.api.BaseMediaApi;

import java.io.IOException;

/**
 * The audio player the PlaylistManager drives, over android.media.MediaPlayer.
 */
public class AudioApi extends BaseMediaApi<MediaItem> {

    private final MediaPlayer mediaPlayer;
    /**
     * MediaPlayer only answers position, duration, seek and stop once an item is prepared.
     */
    private boolean prepared;
    private float speed = 1f;

    public AudioApi(Context context) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // This object takes every MediaPlayer callback; only onPrepared is overridden here, the
        // rest go to BaseMediaApi.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void play() {
        mediaPlayer.start();
        // Applied after start, since setting a speed on a paused player would start it.
        applySpeed();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
        }
        // Cleared even if nothing was prepared, so position and duration read 0 until the next
        // onPrepared.
        prepared = false;
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        prepared = false;
    }

    @Override
    public void release() {
        mediaPlayer.release();
        prepared = false;
    }

    @Override
    public void seekTo(long milliseconds) {
        if (prepared) {
            // A seek made before the item is prepared is dropped, not queued.
            mediaPlayer.seekTo((int) milliseconds);
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean handlesItem(MediaItem item) {
        return item.isAudio();
    }

    @Override
    public void playItem(MediaItem item) {
        // setDataSource needs an idle player, so the previous item is reset first; this also
        // clears prepared.
        reset();
        bufferPercent = 0;
        try {
            mediaPlayer.setDataSource(item.getMediaUrl());
        } catch (IOException e) {
            // A source that can't be opened takes the error path, and no prepare is started.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before super, so whatever super.onPrepared triggers already sees the item as
        // prepared.
        prepared = true;
        super.onPrepared(mp);
    }

    /**
     * Playback speed (e.g. 0.75 to 2.0). Applied at once while playing, else when playback starts:
     * setting a speed on a paused MediaPlayer would start it.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M the speed is stored but never applied.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }
}
