/*
 * An AppCompatSeekBar whose thumb is a 90×18 dp pink pill made by a GradientDrawable, with the
 * text "start/end" painted centred on it in onDraw. The two setters only store strings and
 * invalidate; the caller formats the times and the view redraws.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 播放进度条 whose thumb is a pill showing "played / total", e.g. "01:05/12:30".
 */
public class CustomSeekBar extends AppCompatSeekBar {

    private String mStartTime = "00:00";
    private String mEndTime = "00:00";
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes scale by density; e.g. at 3.0 the text is 30 px and the pill is 270×54 px.
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setColor(Color.parseColor("#FE4967"));
        thumb.setCornerRadius(9 * density);
        thumb.setSize((int) (90 * density), (int) (18 * density));
        setThumb(thumb);
        // Keeps the whole pill on the track at both ends.
        setThumbOffset(0);
    }

    public void setmStartTime(String startTime) {
        mStartTime = startTime;
        invalidate();
    }

    public void setmEndTime(String endTime) {
        mEndTime = endTime;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // super draws the track and thumb first, so the text lands on top of the pill.
        super.onDraw(canvas);
        // The thumb's bounds are relative to the padding corner, less the thumb offset.
        Rect bounds = getThumb().getBounds();
        // The font metrics are used to centre the text vertically.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        // Subtracting half of ascent plus descent centres the glyphs; e.g. ascent -28 and descent
        // 7 put the baseline 10.5 px below the centre.
        float y = getPaddingTop() + bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mStartTime + "/" + mEndTime, x, y, textPaint);
    }
}
