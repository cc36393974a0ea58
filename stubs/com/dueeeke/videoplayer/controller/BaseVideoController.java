/* Stand-in for DKVideoPlayer 3.2.x (com.github.dueeeke.dkplayer:dkplayer-java:3.2.6), which no registry serves: the controller layer over a VideoView that relays play states to its components. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A view laid over the video. It keeps its components ({@link IControlComponent}), gives them a
 * {@link ControlWrapper} once attached to a VideoView, and tells them every play state. A subclass
 * supplies {@link #getLayoutId()} (0 for none) and may override {@link #showNetWarning()} and
 * {@link #onBackPressed()}.
 * <p>
 * Private components (added with {@code isPrivate = true}) keep their view where it is (e.g. in a
 * list page); they are dropped when the VideoView is released, non-private ones are kept.
 */
public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    public BaseVideoController(Context context) {
        super(context);
        initView();
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** The layout inflated into this controller, or 0 for none. Called from the constructor. */
    protected abstract int getLayoutId();

    protected void initView() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    /** Called by VideoView.setVideoController: wraps the player for the components. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer);
        for (IControlComponent component : components()) {
            component.attach(mControlWrapper);
        }
    }

    /** Adds non-private components; their views are added to this controller. */
    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * Adds a component. A private component's view is not added to this controller (it lives
     * elsewhere, e.g. in a list page).
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate && view.getParent() == null) {
            addView(view, 0);
        }
    }

    public void removeAllPrivateComponents() {
        for (Map.Entry<IControlComponent, Boolean> entry : new ArrayList<>(mControlComponents.entrySet())) {
            if (entry.getValue()) {
                mControlComponents.remove(entry.getKey());
            }
        }
    }

    /** Called by the VideoView with one of its {@code STATE_*} values. */
    public void setPlayState(int playState) {
        for (IControlComponent component : components()) {
            component.onPlayStateChanged(playState);
        }
    }

    /**
     * Asked by the VideoView before it starts playing; returning true stops the start (state
     * {@code STATE_START_ABORT}), e.g. to warn about playing on a mobile network. A later
     * {@code start()} asks again.
     */
    public boolean showNetWarning() {
        // This stub always returns false, so a start is never aborted unless a subclass overrides
        // it. The library's controller returns true when the device is on a mobile network and
        // playing on mobile networks has not been allowed.
        return false;
    }

    /** Asked by VideoView.onBackPressed(); true when the controller consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    private List<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }
}
