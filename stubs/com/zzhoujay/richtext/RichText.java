/* Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: renders HTML into a TextView with android.text.Html, pictures through an ImageGetter. */
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One rendering: {@code RichText.from(html).type(RichType.html).imageGetter(g).autoFix(true)
 * .bind(tag).into(textView)} sets {@code Html.fromHtml(html)} on the TextView (links made
 * clickable), with each {@code <img>} drawn by the ImageGetter. {@link #clear(Object)} stops the
 * picture loads of every rendering bound to that tag.
 */
public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new IdentityHashMap<>();

    private final RichTextConfig config;
    private TextView textView;
    private boolean cleared;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(this);
            }
        }
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Releases every rendering bound to the tag: picture loads stop, the TextViews are let go. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.release();
            }
        }
    }

    void render() {
        final TextView view = textView;
        if (view == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post(this::render);
            return;
        }
        if (cleared) {
            return;
        }
        String html = config.source == null ? "" : config.source;
        Html.ImageGetter images = source -> {
            Drawable drawable = null;
            if (config.imageGetter != null && source != null) {
                drawable = config.imageGetter.getDrawable(source, config.autoFix, view);
            }
            if (drawable == null) {
                drawable = new ColorDrawable(0);
                drawable.setBounds(0, 0, 0, 0);
            }
            return drawable;
        };
        Spanned text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, images, null);
        } else {
            text = Html.fromHtml(html, images, null);
        }
        view.setText(trimTrailingNewlines(text));
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static CharSequence trimTrailingNewlines(Spanned text) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        return end == text.length() ? text : text.subSequence(0, end);
    }

    private void release() {
        cleared = true;
        if (config.imageGetter != null) {
            config.imageGetter.recycle();
        }
        textView = null;
    }
}
