/* Stand-in for DKVideoPlayer 3.2.x ijk module (com.github.dueeeke.dkplayer:player-ijk:3.2.6), which no registry serves: the ijkplayer-based player (native), here a plain AbstractPlayer. */
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {

    protected final Context mAppContext;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }
}
