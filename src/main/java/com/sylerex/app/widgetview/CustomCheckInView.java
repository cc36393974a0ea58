/*
 * An empty ViewGroup: the constructors only forward to the superclass, and onLayout positions
 * nothing.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 功能描述: 自定义签到控件<br>
 */
public class CustomCheckInView extends ViewGroup {

    public CustomCheckInView(Context context) {
        super(context);
    }

    public CustomCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so any child views added here are never given layout bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
