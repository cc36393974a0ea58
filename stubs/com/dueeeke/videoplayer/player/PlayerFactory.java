/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: makes the player a VideoView uses. */
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
