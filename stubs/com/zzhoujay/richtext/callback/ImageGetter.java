/* Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: supplies the drawables of <img> tags. */
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Gives the drawable shown for one {@code <img src=...>}. It may return at once a drawable whose
 * picture arrives later; then it calls {@code textView.setText(textView.getText())} (on the main
 * thread) once the drawable's bounds changed, so the text is laid out again.
 */
public interface ImageGetter {

    /**
     * @param source   the img tag's src
     * @param autoFix  scale the picture to the width of the TextView
     * @param textView the TextView the text is shown in
     */
    Drawable getDrawable(String source, boolean autoFix, TextView textView);

    /** Stops loading and lets go of every drawable handed out. */
    void recycle();
}
