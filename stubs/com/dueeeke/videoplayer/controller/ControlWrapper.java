/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: a component's handle on the player view and its controller. */
package com.dueeeke.videoplayer.controller;

/** Handed to each {@link IControlComponent} through {@code attach}. */
public class ControlWrapper {

    private final MediaPlayerControl mPlayerControl;
    private final BaseVideoController mController;

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    /** Pauses when playing, otherwise starts (or resumes) playback. */
    public void togglePlay() {
        if (mPlayerControl.isPlaying()) {
            mPlayerControl.pause();
        } else {
            mPlayerControl.start();
        }
    }

    public void start() {
        mPlayerControl.start();
    }

    public void pause() {
        mPlayerControl.pause();
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public void show() {
        mController.show();
    }

    public void hide() {
        mController.hide();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void toggleShowState() {
        mController.toggleShowState();
    }
}
