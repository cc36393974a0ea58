/*
 * An ImageSpan whose draw override centres its drawable vertically on the middle of the line's
 * ascent-to-descent box instead of on the baseline, by translating the canvas to x and a computed
 * offset before drawing.
 */
package com.sylerex.app.widgetview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Center the drawable vertically on the middle of the text line
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 -
                drawable.getBounds().bottom / 2;
        // Example: y=100, ascent=-40, descent=10, bounds bottom 20 gives 85-10=75. The
        // save/restore pair keeps this translation out of later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
