/*
 * Moves a view out of its parent so it can be attached somewhere else.
 */
package com.sylerex.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers.
 */
public class AllUtils {

    /**
     * Takes the view out of its parent, so it can be added to another one.
     */
    public static void removeViewFormParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
