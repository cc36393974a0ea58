/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: a component's handle on the player view. */
package com.dueeeke.videoplayer.controller;

/** Handed to each {@link IControlComponent} through {@code attach}. */
public class ControlWrapper {

    private final MediaPlayerControl mPlayerControl;

    public ControlWrapper(MediaPlayerControl playerControl) {
        mPlayerControl = playerControl;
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
}
