/*
 * Inflates its layout straight into itself and looks up the six child views once in the
 * constructor. Screens customise the bar through the getters, which return those live views, and
 * attach click handlers with the three On... methods. The title and the right button have no
 * handler setter here and are reached through their getters.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.app.R;

/**
 * 功能描述: 页面顶部标题栏<br>
 * Back button and text on the left, the title in the middle, text and a button on the right. The
 * inner views keep the ids leftButton, leftText, rightText and rightButton, which the screens
 * switch on in their click listeners.
 */
public class TopBar extends FrameLayout {

    private LinearLayout llTopbarRoot;
    private ImageView leftButton;
    private TextView leftText;
    private TextView titleButton;
    private TextView rightText;
    private ImageView rightButton;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this FrameLayout, and the findViewById
        // calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.widget_top_bar, this, true);
        llTopbarRoot = findViewById(R.id.ll_topbar_root);
        leftButton = findViewById(R.id.leftButton);
        leftText = findViewById(R.id.leftText);
        titleButton = findViewById(R.id.titleButton);
        rightText = findViewById(R.id.rightText);
        rightButton = findViewById(R.id.rightButton);
    }

    public LinearLayout getLlTopbarRoot() {
        return llTopbarRoot;
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getTitleButton() {
        return titleButton;
    }

    public TextView getRightText() {
        return rightText;
    }

    public ImageView getRightButton() {
        return rightButton;
    }

    public void OnLeftButtonClickListener(View.OnClickListener listener) {
        // Each of these setters replaces the view's single click listener, so a later call
        // overrides an earlier one.
        leftButton.setOnClickListener(listener);
    }

    public void OnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void OnRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
