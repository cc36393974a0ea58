/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: what a controller may ask of the player view. */
package com.dueeeke.videoplayer.controller;

/** Implemented by {@code VideoView}; reached by controller components through {@link ControlWrapper}. */
public interface MediaPlayerControl {

    void start();

    void pause();

    boolean isPlaying();
}
