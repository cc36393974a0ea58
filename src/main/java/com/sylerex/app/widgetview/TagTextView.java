/*
 * Draws the tag as a bitmap, a rounded fill with white text centered on it, and lays that bitmap
 * over the tag's own characters with an image span. The label therefore moves and wraps with the
 * text as one unit ahead of the content.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带标签的文本: the content led by a small rounded label (e.g. "精选") drawn in line with the text.
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#FE4967");

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty tag shows the content alone.
     */
    public void setSingleTagAndContent(String tag, String content) {
        if (TextUtils.isEmpty(tag)) {
            setText(content);
            return;
        }
        // The tag's characters stay in the text and the span draws over them; the space keeps the
        // label apart from the content.
        SpannableString text = new SpannableString(tag + " " + content);
        text.setSpan(new CenterImageSpan(createTagDrawable(tag)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private BitmapDrawable createTagDrawable(String tag) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The label text is three quarters of the view's text size and the padding a third of
        // that, so the label scales with the view: at 40px the text is 30px and the padding 10px
        // on each side.
        paint.setTextSize(getTextSize() * 0.75f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float padding = paint.getTextSize() / 3;
        int width = (int) (paint.measureText(tag) + padding * 2);
        int height = (int) (fm.descent - fm.ascent + padding);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(TAG_COLOR);
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 4f, height / 4f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Places the glyphs' vertical middle at the bitmap's middle: ascent is negative, so
        // subtracting (ascent + descent) / 2 moves the baseline down from the center.
        canvas.drawText(tag, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, paint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // An image span measures the drawable by its bounds, so they must match the bitmap's size.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
