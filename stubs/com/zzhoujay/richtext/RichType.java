/* Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: the kind of source text. */
package com.zzhoujay.richtext;

/** The kind of source text; the stand-in renders HTML. */
public enum RichType {
    html
}
