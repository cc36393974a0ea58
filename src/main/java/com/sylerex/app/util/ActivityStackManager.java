/*
 * Keeps weak references to the open activities in one shared list, so a flow can finish screens it
 * did not open. References whose activity has been collected are dropped as the list is walked.
 */
package com.sylerex.app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities, so a flow can close them (after a payment, or a finished poster).
 */
public class ActivityStackManager {

    private static ActivityStackManager activityStackManager;

    /**
     * Weak references, so this list does not keep a closed activity alive.
     */
    private final List<WeakReference<? extends Activity>> activities = new ArrayList<>();

    private ActivityStackManager() {

    }

    public static synchronized ActivityStackManager getInstance() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    public void addActivity(WeakReference<? extends Activity> activity) {
        // There is no duplicate check: the same activity added twice is listed twice.
        activities.add(activity);
    }

    /**
     * Finishes the open screens of that class.
     */
    public void killActivity(Class<? extends Activity> clazz) {
        Iterator<WeakReference<? extends Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            // An exact class match, so subclasses of clazz are kept; cleared references are
            // removed here too.
            if (activity == null || activity.getClass() == clazz) {
                if (activity != null) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }

    /**
     * Finishes every open screen.
     */
    public void killAllActivity() {
        for (WeakReference<? extends Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Emptied after the loop, because removing entries inside a for-each loop would throw.
        activities.clear();
    }
}
