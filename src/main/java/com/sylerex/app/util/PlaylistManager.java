/*
 * Extends the playlistcore list manager with a single AudioApi player and a sleep timer whose
 * choice is read from SPUtils each time it is needed. A state listener starts the timer when
 * playback becomes PLAYING and cancels it on any other state except SEEKING, so only unbroken
 * playing time counts. A progress listener restarts the count when the saved choice changes. When
 * the delay runs out, sleep calls invokePausePlay, and getHasNext hides the next item while
 * end-of-audio is chosen.
 */
package com.sylerex.app.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;
import com.sylerex.app.api.AudioApi;
import com.sylerex.app.api.MediaItem;

/**
 * The app-wide audio play list (one instance, from MyApplication.getPlaylistManager()); it plays
 * its items through an AudioApi and applies the sleep timer the book screen saves.
 */
public class PlaylistManager extends ListPlaylistManager<MediaItem> {

    /**
     * The sleep timer's choice (SPUtils "readBook", key "timing"): 1 stops after the current
     * audio, 2 is off, other values are minutes of playing before playback is paused.
     */
    private static final String TIMER_STORE = "readBook";
    private static final String TIMER_KEY = "timing";
    private static final float TIMER_END_OF_AUDIO = 1f;
    private static final float TIMER_OFF = 2f;

    /**
     * Bound to the main looper, so invokePausePlay always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sleep = this::invokePausePlay;
    /**
     * Stops a repeated PLAYING state from posting a second pending pause on top of the first.
     */
    private boolean timerRunning;
    /** The choice the timer was last started with. */
    private float timerChoice;

    public PlaylistManager(Application application) {
        super(application);
        // The AudioApi is the only player, so every item is played through it.
        getMediaPlayers().add(new AudioApi(application));
        // The minutes count while playing: a pause, stop or new item ends the count
        registerPlaylistListener(new PlaylistListener<MediaItem>() {
            @Override
            public boolean onPlaylistItemChanged(MediaItem currentItem, boolean hasNext, boolean hasPrevious) {
                return false;
            }

            @Override
            public boolean onPlaybackStateChanged(PlaybackState playbackState) {
                if (playbackState == PlaybackState.PLAYING) {
                    if (!timerRunning) {
                        startTimer();
                    }
                } else if (playbackState != PlaybackState.SEEKING) {
                    stopTimer();
                }
                return false;
            }
        });
        // A choice made while playing is seen with the next progress report and counts from then
        registerProgressListener(progress -> {
            // Compares against the choice saved when the timer last started; e.g. a switch from 30
            // to 60 cancels the pending pause and posts 60 minutes counted from this report.
            if (timing() != timerChoice) {
                stopTimer();
                startTimer();
            }
            return false;
        });
    }

    /**
     * With the timer set to the end of the current audio, playback stops when it ends.
     */
    @Override
    public boolean getHasNext() {
        // With choice 1 no next item is reported, so the list does not advance and playback ends
        // with the current audio.
        return timing() != TIMER_END_OF_AUDIO && super.getHasNext();
    }

    private void startTimer() {
        // The choice is remembered even when nothing is posted, so the progress check does not
        // restart on every report; e.g. 30 posts a pause after 1800000 ms.
        float minutes = timing();
        timerChoice = minutes;
        // Values of zero or less, as well as 1 and 2, post nothing, so timerRunning stays false.
        if (minutes > 0 && minutes != TIMER_END_OF_AUDIO && minutes != TIMER_OFF) {
            handler.postDelayed(sleep, (long) (minutes * 60_000));
            timerRunning = true;
        }
    }

    private void stopTimer() {
        // Removing a callback that was never posted does nothing, so this is called on every stop.
        handler.removeCallbacks(sleep);
        timerRunning = false;
    }

    private float timing() {
        return SPUtils.getInstance(TIMER_STORE).getFloat(TIMER_KEY);
    }
}
