/* Stand-in for XBanner, AndroidX line (com.github.xiaohaibin:XBanner), which no registry serves: an auto-advancing ViewPager carousel whose ImageView pages the app fills. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: one ImageView page (centre-cropped) per model given to {@link #setBannerData(List)} or
 * {@link #setData(List, List)}; the {@link XBannerAdapter} set with {@link #loadImage} fills each
 * page ({@code loadBanner(banner, model, imageView, index)}); data and adapter may be set in either
 * order. Swipes and loops round; with more than one model it moves on by itself every 3 s while
 * attached to a window (not while the user drags). A tap calls the {@link OnItemClickListener} with the model, the
 * page view and the model's index in the given list. The current page's tip (from setData's tips,
 * or the models' getXBannerTitle()) is shown as a caption at the bottom when non-empty.
 */
public class XBanner extends FrameLayout {

    /** Fills the view of a page; the view is an ImageView. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Tap on a page; position is the model's index in the list given. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_DELAY_MS = 3000;
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager pager;
    private final TextView caption;
    private final List<Object> models = new ArrayList<>();
    private final List<String> tips = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private boolean attached;
    private boolean dragging;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1 && pager.getAdapter() != null) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            scheduleAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only FrameLayout reads attrs in this stub, so XBanner's own XML attributes, such as autoplay
     * settings, are ignored and the delay stays fixed, while the library applies them.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Only a caption overlay is added here; by default the library also draws page indicator
        // dots.
        addView(caption, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!models.isEmpty()) {
                    showCaption(position % models.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                scheduleAutoPlay();
            }
        });
    }

    /** Shows these entries (replacing any before); captions come from their getXBannerTitle(). */
    public void setBannerData(List<? extends BaseBannerInfo> data) {
        List<String> titles = new ArrayList<>();
        if (data != null) {
            for (BaseBannerInfo info : data) {
                titles.add(info == null ? null : info.getXBannerTitle());
            }
        }
        setData(data, titles);
    }

    /** Shows these models (replacing any before) with the given captions (null for none). */
    public void setData(List<?> data, List<String> tipList) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        tips.clear();
        if (tipList != null) {
            tips.addAll(tipList);
        }
        rebuild();
    }

    /** Sets the adapter that fills the pages (shown pages are filled again). */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void rebuild() {
        pager.setAdapter(new Pages());
        int n = models.size();
        if (n > 1) {
            pager.setCurrentItem(n * (LOOP_ROUNDS / 2), false);
        }
        showCaption(0);
        scheduleAutoPlay();
    }

    private void showCaption(int index) {
        String text = index < tips.size() ? tips.get(index) : null;
        caption.setText(text);
        caption.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlay);
        if (attached && !dragging && models.size() > 1) {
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
            int n = models.size();
            return n > 1 ? n * LOOP_ROUNDS : n;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % models.size();
            final Object model = models.get(index);
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(XBanner.this, model, v, index);
                }
            });
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, view, index);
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
