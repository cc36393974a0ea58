/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: hands picking to Android's image picker and camera apps and returns file paths to the config's IHandlerCallBack. */
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;

import com.yancy.gallerypick.inter.IHandlerCallBack;

/**
 * Opens Android's image picker ({@code ACTION_GET_CONTENT image/*}, multiple when the config is
 * multi-select) or camera ({@code MediaStore.ACTION_IMAGE_CAPTURE}) for the given Activity, and
 * reports to the config's {@link IHandlerCallBack} (see there for the order of calls).
 *
 * <p>Results come back through a UI-less platform fragment, {@link GalleryPickFragment}, that the
 * stand-in adds to the Activity and removes again (no manifest entry and no onActivityResult
 * forwarding are needed). Picked content is copied to files under the app's external Pictures
 * folder plus the config's filePath, so the callback always gets plain file paths; with crop on
 * and a single picture, that picture is cut centrally to the crop aspect and scaled down to at most
 * the crop size (JPEG). The config's ImageLoader is not used (Android's picker draws its own
 * thumbnails) and neither is isShowCamera (Android's picker shows no camera cell).
 */
public class GalleryPick {

    private static final String TAG = "GalleryPick";
    private static GalleryPick instance;

    private GalleryConfig galleryConfig;

    private GalleryPick() {
    }

    public static synchronized GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    /** Opens the picker, or the camera when the config's isOpenCamera is on. */
    public void open(Activity activity) {
        // The real GalleryPick opens its own thumbnail grid screen, drawn through the config's
        // ImageLoader; this stub hands off to Android's system picker instead.
        launch(activity, galleryConfig != null && galleryConfig.isOpenCamera);
    }

    /** Opens the camera; the photo's path is passed to onSuccess. */
    public void openCamera(Activity activity) {
        launch(activity, true);
    }

    private void launch(Activity activity, boolean camera) {
        if (galleryConfig == null) {
            Log.e(TAG, "setGalleryConfig(...) was not called");
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            IHandlerCallBack cb = galleryConfig.iHandlerCallBack;
            if (cb != null) {
                cb.onError();
                cb.onFinish();
            }
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        android.app.Fragment old = manager.findFragmentByTag(GalleryPickFragment.TAG);
        if (old != null) {
            transaction.remove(old);
        }
        GalleryPickFragment fragment = new GalleryPickFragment();
        Bundle args = new Bundle();
        args.putBoolean(GalleryPickFragment.ARG_CAMERA, camera);
        fragment.setArguments(args);
        transaction.add(fragment, GalleryPickFragment.TAG);
        transaction.commitAllowingStateLoss();
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // called from inside another transaction: the fragment is added when that one ends
        }
    }
}
