/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: the decoder a VideoView uses; here it only keeps its play flag (no decoding). */
package com.dueeeke.videoplayer.player;

/** Base of the players a {@link PlayerFactory} makes. No media is decoded. */
public abstract class AbstractPlayer {

    private boolean playing;

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
    }
}
