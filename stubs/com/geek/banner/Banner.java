/* Stand-in for the "GeekBanner" carousel (com.geek.banner), which no registry serves: an auto-advancing ViewPager carousel whose pages the app's loader fills. */
package com.geek.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.BannerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: one page per entry of {@link #loadImagePaths(List)}, each made and filled by the
 * {@link BannerLoader} ({@code createView}, then {@code loadView(context, entry, index, view)}).
 * Swipes and loops round; with more than one entry it moves on by itself every 3 s while attached
 * to a window (not while the user drags). A tap reports the entry's index in the given list to the
 * {@link OnBannerClickListener}; each newly selected page's index goes to the
 * {@link OnBannerPagerChangedListener}. An entry's non-empty getIndicatorText() is shown as a
 * caption at the bottom. Set the loader and listeners before loadImagePaths.
 */
public class Banner extends FrameLayout {

    /** Tap on a page; position is the entry's index in the list given to loadImagePaths. */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    /** Page changes; position is the entry's index in the list given to loadImagePaths. */
    public interface OnBannerPagerChangedListener {
        void onPageSelected(int position);
    }

    /** A page listener to override only where needed. */
    public static class OnBannerSimplePagerListener implements OnBannerPagerChangedListener {
        @Override
        public void onPageSelected(int position) {
        }
    }

    private static final long AUTO_PLAY_DELAY_MS = 3000;
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager pager;
    private final TextView caption;
    private final List<BannerEntry> entries = new ArrayList<>();
    private BannerLoader loader;
    private OnBannerClickListener clickListener;
    private OnBannerPagerChangedListener pagerListener;
    private boolean attached;
    private boolean dragging;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1 && pager.getAdapter() != null) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x66000000);
        caption.setSingleLine(true);
        caption.setEllipsize(TextUtils.TruncateAt.END);
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        caption.setPadding(pad * 2, pad, pad * 2, pad);
        caption.setVisibility(GONE);
        addView(caption, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (entries.isEmpty()) {
                    return;
                }
                int index = position % entries.size();
                showCaption(index);
                if (pagerListener != null) {
                    pagerListener.onPageSelected(index);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                scheduleAutoPlay();
            }
        });
    }

    public void setBannerLoader(BannerLoader loader) {
        this.loader = loader;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setBannerPagerChangedListener(OnBannerPagerChangedListener listener) {
        this.pagerListener = listener;
    }

    /** Shows these entries (replacing any before), starting at the first. */
    public void loadImagePaths(List<? extends BannerEntry> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
        pager.setAdapter(new Pages());
        int n = entries.size();
        if (n > 1) {
            pager.setCurrentItem(n * (LOOP_ROUNDS / 2), false);
        }
        showCaption(0);
        scheduleAutoPlay();
    }

    private void showCaption(int index) {
        String text = index < entries.size() ? entries.get(index).getIndicatorText() : null;
        caption.setText(text);
        caption.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlay);
        if (attached && !dragging && entries.size() > 1) {
            postDelayed(autoPlay, AUTO_PLAY_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            int n = entries.size();
            return n > 1 ? n * LOOP_ROUNDS : n;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % entries.size();
            Context context = getContext();
            View view = loader != null ? loader.createView(context, index) : new View(context);
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onBannerClick(index);
                }
            });
            if (loader != null) {
                loader.loadView(context, entries.get(index), index, view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
