/*
 * Holds the wanted bar colour until setProgressBar supplies the bar, then applies it; later
 * setBarColor calls tint the bar at once. A barColor of -1 is taken to mean no colour has been
 * chosen.
 */
package com.sylerex.app.widgetview;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * The bar of a SweetAlertDialog; its colour may be set before the dialog shows.
 */
public class ProgressHelper {

    private ProgressBar progressBar;

    private int barColor = -1;

    void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        if (barColor != -1) {
            setBarColor(barColor);
        }
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        if (progressBar != null) {
            // Only the indeterminate tint is set, since this bar spins and shows no progress
            // value.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }
}
