/*
 * Builds one TextView per title in a horizontal LinearLayout and draws the indicator itself in
 * onDraw, along the bottom edge. State comes from the pager. onPageScrolled stores the page and
 * its fractional offset and redraws, so the line slides between tab centers during a swipe.
 * onPageSelected recolours the tabs and scrolls the strip to center the chosen one. setViewPager
 * must run before setCurrentTab4ViewPager2, which uses the stored pager.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 滑动标签栏 for a ViewPager2: one tab per title, the current one bold and underlined, the line
 * following the pages as they are swiped. Tapping a tab turns the pager to it and reports
 * onTabSelect, tapping the current one again reports onTabReselect.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#FE4967");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private OnTabSelectListener onTabSelectListener;
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int indicatorWidth;

    private int currentTab;
    private float currentPositionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs for this view; the indicator is drawn nowhere else.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = dp2px(2);
        indicatorWidth = dp2px(20);
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Clearing first lets setViewPager be called again with a new set of titles.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp2px(10), 0, dp2px(10), 0);
            // Copied to a final local so each tab's listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the onPageSelected callback then restyles the tabs, so
                    // no styling happens here.
                    if (SlidingTabLayout.this.viewPager.getCurrentItem() != position) {
                        SlidingTabLayout.this.viewPager.setCurrentItem(position);
                        if (onTabSelectListener != null) {
                            onTabSelectListener.onTabSelect(position);
                        }
                    } else if (onTabSelectListener != null) {
                        onTabSelectListener.onTabReselect(position);
                    }
                }
            });
            // Weight 1 with WRAP_CONTENT shares any spare width among the tabs when their texts
            // are narrower than the strip, since fillViewport stretches the container; wider sets
            // of tabs scroll instead.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        // No callback fires for the page already showing, so the tabs are styled for it directly.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    public void setCurrentTab4ViewPager2(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // The scroll x puts the tab's center at the strip's center: a tab at left 400, 100
            // wide, in a 360-wide strip gives 400 - 130 = 270; HorizontalScrollView clamps values
            // below 0 or past the end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before any titles are added, or with an index past the tabs, getChildAt returns null and
        // no line is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View nextTab = tabsContainer.getChildAt(currentTab + 1);
        if (nextTab != null) {
            float nextCenter = (nextTab.getLeft() + nextTab.getRight()) / 2f;
            // Moves the center toward the next tab by the swipe fraction: centers 60 and 180 at
            // offset 0.25 give 90. On the last tab there is no next child and the line stays under
            // it.
            center += (nextCenter - center) * currentPositionOffset;
        }
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2dp at density 2.75 is 5.5,
        // which gives 6.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
