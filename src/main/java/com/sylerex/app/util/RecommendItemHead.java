/*
 * A horizontal LinearLayout that builds its own content: a single grey 13 sp "更多 >" text, placed
 * at the end and centred vertically. All three constructors run init, so the header works whether
 * it is created in code or inflated from XML. setMoreClick sets the click on that text only, not
 * on the whole header.
 */
package com.sylerex.app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of a home recommend section: its "更多" (more) link.
 */
public class RecommendItemHead extends LinearLayout {

    private TextView tvMore;

    public RecommendItemHead(Context context) {
        super(context);
        init(context);
    }

    public RecommendItemHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendItemHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvMore = new TextView(context);
        tvMore.setText("更多 >");
        tvMore.setTextColor(Color.parseColor("#999999"));
        // setTextSize with one argument uses sp, so the size follows the user's font scale.
        tvMore.setTextSize(13);
        addView(tvMore);
    }

    /**
     * What the section's "more" link opens.
     */
    public void setMoreClick(View.OnClickListener onClickListener) {
        tvMore.setOnClickListener(onClickListener);
    }
}
