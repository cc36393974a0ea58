/* Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: the settings of one rendering and their builder. */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageGetter;

/** Settings of one rendering, made by {@link RichTextConfigBuild} (got from {@link RichText#from(String)}). */
public final class RichTextConfig {

    final String source;
    final RichType type;
    final ImageGetter imageGetter;
    final boolean autoFix;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.type = build.type;
        this.imageGetter = build.imageGetter;
        this.autoFix = build.autoFix;
        this.tag = build.tag;
    }

    /** Chaining builder; {@link #into(TextView)} renders. */
    public static final class RichTextConfigBuild {
        private final String source;
        private RichType type = RichType.html;
        private ImageGetter imageGetter;
        private boolean autoFix = true;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild type(RichType type) {
            // The type is kept but never read, because rendering always parses HTML; the real
            // library renders Markdown when given RichType.markdown.
            if (type != null) {
                this.type = type;
            }
            return this;
        }

        /** Loads the pictures of img tags; without one, img tags show nothing. */
        public RichTextConfigBuild imageGetter(ImageGetter imageGetter) {
            this.imageGetter = imageGetter;
            return this;
        }

        /** Scale pictures to the width of the TextView (default on). */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        /** Ties the rendering to a tag, so {@link RichText#clear(Object)} with that tag releases it. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Renders the source into the TextView (now when on the main thread, else posted to it). */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.render();
            return richText;
        }
    }
}
