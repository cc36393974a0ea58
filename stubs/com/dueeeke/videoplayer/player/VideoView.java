/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: the video view; here it keeps its URL and play state and reports state changes (no rendering). */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

/**
 * A FrameLayout that plays one URL. No video is decoded or drawn: the view moves through the play
 * states as a player would (start: PREPARING, PREPARED, PLAYING; pause: PAUSED; resume: PLAYING;
 * release: IDLE; no URL: ERROR) and tells its controller (and so the controller's components) about
 * each change.
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    /** The start was stopped by the controller ({@code BaseVideoController.showNetWarning()}). */
    public static final int STATE_START_ABORT = 8;

    protected P mMediaPlayer;
    protected PlayerFactory<P> mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected String mUrl;
    protected int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Nothing is decoded, so a video never ends and looping changes nothing. */
    public void setLooping(boolean looping) {
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    /** Puts the controller over the video and hands it this view; null removes the controller. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null && mVideoController.getParent() == this) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller == null) {
            return;
        }
        controller.setMediaPlayer(this);
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setPlayState(mCurrentPlayState);
    }

    /** Starts playing the URL, or resumes when paused or prepared. */
    @Override
    public void start() {
        switch (mCurrentPlayState) {
            case STATE_IDLE:
            case STATE_START_ABORT:
            case STATE_ERROR:
                startPlay();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
            case STATE_BUFFERED:
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    private void startPlay() {
        if (mVideoController != null && mVideoController.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mMediaPlayer == null && mPlayerFactory != null) {
            mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        }
        // The library's VideoView prepares asynchronously and reports PREPARED and PLAYING later,
        // from the player's callbacks. This stub reports all three states before startPlay
        // returns.
        setPlayState(STATE_PREPARING);
        if (mCurrentPlayState != STATE_PREPARING) {
            return; // a listener changed course
        }
        setPlayState(STATE_PREPARED);
        if (mCurrentPlayState != STATE_PREPARED) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        setPlayState(STATE_PLAYING);
    }

    /** Pauses while playing. */
    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
            setPlayState(STATE_PAUSED);
        }
    }

    /** Continues after {@link #pause()}. */
    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Stops playback and frees the player: state IDLE. The controller then drops its private
     * components (they belong to the page that was playing). The URL is kept.
     */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        setPlayState(STATE_IDLE);
        if (mVideoController != null) {
            mVideoController.removeAllPrivateComponents();
        }
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    /** True when the controller consumed the back press (there is no full screen mode here). */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
