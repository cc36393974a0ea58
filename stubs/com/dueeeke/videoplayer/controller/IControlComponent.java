/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: a view that belongs to a video controller and follows the player's states. */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/** Added with {@code BaseVideoController.addControlComponent}; told about every state change. */
public interface IControlComponent {

    /** Gives the component its handle on the player and controller. */
    void attach(ControlWrapper controlWrapper);

    /** The component's view (added to the controller unless the component is private), or null. */
    View getView();

    /** The controller was shown or hidden. {@code anim} may be null. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of the {@code VideoView.STATE_*} values. */
    void onPlayStateChanged(int playState);

    /** One of the {@code VideoView.PLAYER_*} values. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
