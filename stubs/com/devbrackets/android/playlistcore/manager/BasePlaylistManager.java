/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: in-process playlist playback (no Service): drives the registered MediaPlayerApi and reports to listeners. */
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.MediaStatusListener;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the item at the current position through the first registered {@link MediaPlayerApi} that
 * handles it, moves on to the next item when one ends, and reports item changes, playback states
 * and progress (polled about once a second while playing) to the registered listeners on the main
 * thread. Subclasses supply the items ({@link #getItemCount()}, {@link #getItem(int)}).
 */
public abstract class BasePlaylistManager<I extends PlaylistItem> {

    public static final long INVALID_ID = -1;
    public static final int INVALID_POSITION = -1;

    private static final long PROGRESS_INTERVAL_MS = 1000;

    protected final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<MediaPlayerApi<I>> mediaPlayers = new ArrayList<>();
    private final List<PlaylistListener<I>> playlistListeners = new ArrayList<>();
    private final List<ProgressListener> progressListeners = new ArrayList<>();

    private long id = INVALID_ID;
    private int currentPosition = INVALID_POSITION;

    private PlaybackState currentPlaybackState = PlaybackState.STOPPED;
    private PlaylistItemChange<I> currentItemChange;
    private MediaProgress currentProgress;

    /** The player handling the item being played, or null. */
    private MediaPlayerApi<I> currentPlayer;
    /** Seek position and start-paused flag of the play() that is still preparing. */
    private long pendingSeek;
    private boolean pendingStartPaused;
    /** Whether playback continues when the running seek completes. */
    private boolean resumeAfterSeek;
    /** Between invokeSeekStarted() and invokeSeekEnded(): progress is not reported. */
    private boolean userSeeking;
    /** Counts play() calls, so a play() started from a listener callback wins over the outer one. */
    private int playRequest;

    private final MediaStatusListener<I> statusListener = new MediaStatusListener<I>() {
        @Override
        public void onPrepared(MediaPlayerApi<I> mediaPlayer) {
            handlePrepared(mediaPlayer);
        }

        @Override
        public void onCompletion(MediaPlayerApi<I> mediaPlayer) {
            handleCompletion(mediaPlayer);
        }

        @Override
        public void onSeekComplete(MediaPlayerApi<I> mediaPlayer) {
            handleSeekComplete(mediaPlayer);
        }

        @Override
        public boolean onError(MediaPlayerApi<I> mediaPlayer) {
            if (mediaPlayer != currentPlayer) {
                return false;
            }
            stopProgressUpdates();
            setPlaybackState(PlaybackState.ERROR);
            return true;
        }
    };

    private final Runnable progressPoller = new Runnable() {
        @Override
        public void run() {
            if (currentPlaybackState != PlaybackState.PLAYING) {
                return;
            }
            if (!userSeeking) {
                publishProgress();
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public BasePlaylistManager(Application application) {
        this.application = application;
    }

    // ---- items -------------------------------------------------------------------------------

    public abstract int getItemCount();

    /** The item at the position, or null when the position is out of range. */
    public abstract I getItem(int position);

    public void setId(long id) {
        this.id = id;
    }

    /** The id given to the current play list by {@link #setId(long)}; {@link #INVALID_ID} until then. */
    public long getId() {
        return id;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The item at the current position, or null. */
    public I getCurrentItem() {
        if (currentPosition < 0 || currentPosition >= getItemCount()) {
            return null;
        }
        return getItem(currentPosition);
    }

    public boolean getHasNext() {
        return currentPosition + 1 < getItemCount();
    }

    public boolean getHasPrevious() {
        return currentPosition > 0 && getItemCount() > 0;
    }

    /** True when an item with the same id as the given one is the current item. */
    public boolean isPlayingItem(I item) {
        I current = getCurrentItem();
        return item != null && current != null && current.getId() == item.getId();
    }

    // ---- players and listeners ---------------------------------------------------------------

    /** The registered players; the list is live, add players to it (e.g. in a subclass constructor). */
    public List<MediaPlayerApi<I>> getMediaPlayers() {
        return mediaPlayers;
    }

    public void registerPlaylistListener(PlaylistListener<I> listener) {
        if (listener != null && !playlistListeners.contains(listener)) {
            playlistListeners.add(listener);
        }
    }

    public void unRegisterPlaylistListener(PlaylistListener<I> listener) {
        playlistListeners.remove(listener);
    }

    public void registerProgressListener(ProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void unRegisterProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    // ---- current status ----------------------------------------------------------------------

    /** STOPPED until something is played. */
    public PlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    /** The last progress reported, or null before anything was played. */
    public MediaProgress getCurrentProgress() {
        return currentProgress;
    }

    /** The last item change reported, or null before anything was played. */
    public PlaylistItemChange<I> getCurrentItemChange() {
        return currentItemChange;
    }

    // ---- control -----------------------------------------------------------------------------

    /**
     * Plays the item at the current position from {@code seekPosition} ms; with {@code startPaused}
     * it is only prepared and left PAUSED. Whatever was playing is replaced.
     */
    public void play(long seekPosition, boolean startPaused) {
        final int request = ++playRequest;
        I item = getCurrentItem();
        stopProgressUpdates();
        userSeeking = false;
        if (item == null) {
            stopCurrentPlayer();
            setPlaybackState(PlaybackState.STOPPED);
            return;
        }

        pendingSeek = Math.max(0, seekPosition);
        pendingStartPaused = startPaused;
        currentItemChange = new PlaylistItemChange<>(item, getHasPrevious(), getHasNext());
        currentProgress = new MediaProgress(0, 0, 0);
        notifyItemChanged(currentItemChange);
        if (request != playRequest) {
            return; // a listener already started something else
        }
        setPlaybackState(PlaybackState.RETRIEVING);
        if (request != playRequest) {
            return;
        }

        MediaPlayerApi<I> player = findPlayer(item);
        if (player != currentPlayer) {
            stopCurrentPlayer();
        }
        currentPlayer = player;
        if (player == null) {
            setPlaybackState(PlaybackState.ERROR);
            return;
        }
        setPlaybackState(PlaybackState.PREPARING);
        if (request != playRequest || currentPlaybackState != PlaybackState.PREPARING) {
            return; // a listener already changed course
        }
        player.setMediaStatusListener(statusListener);
        try {
            // Here the player is driven directly in the app's process; the library's manager
            // instead sends the request to its playback service, which also handles audio focus
            // and the notification.
            player.playItem(item);
        } catch (RuntimeException e) {
            if (request == playRequest) {
                setPlaybackState(PlaybackState.ERROR);
            }
        }
    }

    /** Pauses when playing, resumes when paused, and plays the current item again when stopped. */
    public void invokePausePlay() {
        PlaybackState state = currentPlaybackState;
        if (currentPlayer == null && (state == PlaybackState.PLAYING || state == PlaybackState.PAUSED
                || state == PlaybackState.SEEKING)) {
            state = PlaybackState.STOPPED;
        }
        switch (state) {
            case PLAYING:
                currentPlayer.pause();
                stopProgressUpdates();
                publishProgress();
                setPlaybackState(PlaybackState.PAUSED);
                break;
            case PAUSED:
                currentPlayer.play();
                startProgressUpdates();
                setPlaybackState(PlaybackState.PLAYING);
                break;
            case RETRIEVING:
            case PREPARING:
                pendingStartPaused = !pendingStartPaused;
                break;
            case SEEKING:
                if (resumeAfterSeek) {
                    currentPlayer.pause();
                } else {
                    currentPlayer.play();
                }
                resumeAfterSeek = !resumeAfterSeek;
                break;
            case STOPPED:
            case ERROR:
            default:
                if (getCurrentItem() != null) {
                    play(0, false);
                }
                break;
        }
    }

    /** The user started dragging a seek bar: progress reports pause until {@link #invokeSeekEnded(long)}. */
    public void invokeSeekStarted() {
        userSeeking = true;
    }

    /** Seeks the current item to {@code seekPosition} ms; state SEEKING until the player reports the seek done. */
    public void invokeSeekEnded(long seekPosition) {
        userSeeking = false;
        long position = Math.max(0, seekPosition);
        switch (currentPlaybackState) {
            case RETRIEVING:
            case PREPARING:
                pendingSeek = position;
                break;
            case PLAYING:
            case PAUSED:
            case SEEKING:
                if (currentPlayer == null) {
                    break;
                }
                if (currentPlaybackState != PlaybackState.SEEKING) {
                    resumeAfterSeek = currentPlaybackState == PlaybackState.PLAYING;
                }
                stopProgressUpdates();
                currentPlayer.seekTo(position);
                currentProgress = new MediaProgress(position, currentPlayer.getBufferedPercent(),
                        currentPlayer.getDuration());
                setPlaybackState(PlaybackState.SEEKING);
                break;
            default:
                break;
        }
    }

    /** Stops playback; state STOPPED. */
    public void invokeStop() {
        stopProgressUpdates();
        stopCurrentPlayer();
        setPlaybackState(PlaybackState.STOPPED);
    }

    // ---- player events -----------------------------------------------------------------------

    private void handlePrepared(MediaPlayerApi<I> player) {
        if (player != currentPlayer || currentPlaybackState != PlaybackState.PREPARING) {
            return;
        }
        if (pendingSeek > 0) {
            player.seekTo(pendingSeek);
        }
        if (pendingStartPaused) {
            currentProgress = new MediaProgress(pendingSeek, player.getBufferedPercent(), player.getDuration());
            setPlaybackState(PlaybackState.PAUSED);
        } else {
            player.play();
            currentProgress = new MediaProgress(pendingSeek, player.getBufferedPercent(), player.getDuration());
            startProgressUpdates();
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    private void handleSeekComplete(MediaPlayerApi<I> player) {
        if (player != currentPlayer || currentPlaybackState != PlaybackState.SEEKING) {
            return;
        }
        publishProgress();
        if (resumeAfterSeek) {
            if (!player.isPlaying()) {
                player.play();
            }
            startProgressUpdates();
            setPlaybackState(PlaybackState.PLAYING);
        } else {
            setPlaybackState(PlaybackState.PAUSED);
        }
    }

    private void handleCompletion(MediaPlayerApi<I> player) {
        if (player != currentPlayer) {
            return;
        }
        if (currentPlaybackState != PlaybackState.PLAYING && currentPlaybackState != PlaybackState.PAUSED
                && currentPlaybackState != PlaybackState.SEEKING) {
            return;
        }
        stopProgressUpdates();
        long duration = player.getDuration();
        currentProgress = new MediaProgress(duration, player.getBufferedPercent(), duration);
        notifyProgress(currentProgress);
        if (getHasNext()) {
            currentPosition++;
            play(0, false);
        } else {
            invokeStop();
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private MediaPlayerApi<I> findPlayer(I item) {
        for (MediaPlayerApi<I> player : new ArrayList<>(mediaPlayers)) {
            if (player != null && player.handlesItem(item)) {
                return player;
            }
        }
        return null;
    }

    private void stopCurrentPlayer() {
        MediaPlayerApi<I> player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (RuntimeException ignored) {
                // the player is left as it is
            }
        }
    }

    private void startProgressUpdates() {
        mainHandler.removeCallbacks(progressPoller);
        mainHandler.postDelayed(progressPoller, PROGRESS_INTERVAL_MS);
    }

    private void stopProgressUpdates() {
        mainHandler.removeCallbacks(progressPoller);
    }

    private void publishProgress() {
        MediaPlayerApi<I> player = currentPlayer;
        if (player == null) {
            return;
        }
        currentProgress = new MediaProgress(player.getCurrentPosition(), player.getBufferedPercent(),
                player.getDuration());
        notifyProgress(currentProgress);
    }

    private void setPlaybackState(final PlaybackState state) {
        currentPlaybackState = state;
        runOnMain(() -> {
            for (PlaylistListener<I> listener : new ArrayList<>(playlistListeners)) {
                listener.onPlaybackStateChanged(state);
            }
        });
    }

    private void notifyItemChanged(final PlaylistItemChange<I> change) {
        runOnMain(() -> {
            for (PlaylistListener<I> listener : new ArrayList<>(playlistListeners)) {
                listener.onPlaylistItemChanged(change.getCurrentItem(), change.getHasNext(), change.getHasPrevious());
            }
        });
    }

    private void notifyProgress(final MediaProgress progress) {
        runOnMain(() -> {
            for (ProgressListener listener : new ArrayList<>(progressListeners)) {
                listener.onProgressUpdated(progress);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
