/* Stand-in for DKVideoPlayer 3.2.x ijk module (com.github.dueeeke.dkplayer:player-ijk:3.2.6), which no registry serves: makes IjkPlayer instances. */
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public IjkPlayer createPlayer(Context context) {
        return new IjkPlayer(context);
    }
}
