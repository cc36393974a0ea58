/*
 * Checks the sleep timer that PlaylistManager reads from the timing value in the readBook
 * preferences while playing. The media player shadow reports every source as 20 minutes long, and
 * main-looper time is advanced in whole minutes, so the playback state can be asserted at exact
 * points. One two-item playlist is reused through three settings in order, each starting from the
 * state the previous one left.
 */
package com.sylerex.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.sylerex.app.activity.base.MyApplication;
import com.sylerex.app.api.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {

    @Test
    public void sleepTimerCodes() {
        // Every source reports 20 * 60_000 ms, i.e. 20 minutes, of duration and no preparation
        // delay, so an item ends after 20 simulated minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20 * 60_000, 0));
        PlaylistManager playlist = ((MyApplication) RuntimeEnvironment.getApplication()).getPlaylistManager();
        playlist.setParameters(Arrays.asList(new MediaItem("http://media.example/1.wav", "", "one", "1", true),
                new MediaItem("http://media.example/2.wav", "", "two", "2", true)), 0);
        SPUtils timer = SPUtils.getInstance("readBook");

        // minutes: playback pauses after that many minutes of playing
        timer.put("timing", 10f);
        playlist.play(0, false);
        // At 9 minutes of a 10-minute timer playback still runs; one more minute pauses it.
        idleFor(9);
        assertEquals(PlaybackState.PLAYING, playlist.getCurrentPlaybackState());
        idleFor(1);
        assertEquals(PlaybackState.PAUSED, playlist.getCurrentPlaybackState());

        // 2 is off: playing goes on into the next audio
        timer.put("timing", 2f);
        playlist.invokePausePlay();
        // Resuming from minute 10 of item 1, 11 more minutes pass its 20-minute end, so item 2
        // must be playing.
        idleFor(11);
        assertEquals(PlaybackState.PLAYING, playlist.getCurrentPlaybackState());
        assertEquals("2", playlist.getCurrentItem().getBookId());

        // 1: playback stops when the current audio ends
        timer.put("timing", 1f);
        playlist.setCurrentPosition(0);
        playlist.play(0, false);
        // From the start of item 1, 21 minutes pass its end; with code 1 playback stops on item 1
        // instead of moving on.
        idleFor(21);
        assertEquals(PlaybackState.STOPPED, playlist.getCurrentPlaybackState());
        assertEquals("1", playlist.getCurrentItem().getBookId());
    }

    private static void idleFor(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }
}
