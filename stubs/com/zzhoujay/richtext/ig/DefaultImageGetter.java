/* Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: loads the pictures of <img> tags with Glide. */
package com.zzhoujay.richtext.ig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.ImageGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads each picture with Glide (tied to the application, so a finished Activity does not break a
 * load; {@link #recycle()} stops them). Until a picture is loaded it takes no room; then it is shown
 * at its own size, or with autoFix scaled down to the width of the TextView, and the text is laid
 * out again. A picture that fails to load stays empty.
 */
public class DefaultImageGetter implements ImageGetter {

    private final List<Target<Bitmap>> targets = new ArrayList<>();
    private Context appContext;

    @Override
    public Drawable getDrawable(String source, final boolean autoFix, final TextView textView) {
        final PictureDrawable drawable = new PictureDrawable();
        Context context = textView.getContext();
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int maxWidth = availableWidth(textView);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(autoFix ? maxWidth : Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable picture = new BitmapDrawable(textView.getResources(), resource);
                int w = picture.getIntrinsicWidth();
                int h = picture.getIntrinsicHeight();
                if (autoFix && w > maxWidth && w > 0) {
                    h = Math.round(h * (maxWidth / (float) w));
                    w = maxWidth;
                }
                drawable.setPicture(picture, w, h);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                drawable.setPicture(null, 0, 0);
            }
        };
        targets.add(target);
        Glide.with(appContext).asBitmap().load(source).downsample(DownsampleStrategy.FIT_CENTER).into(target);
        return drawable;
    }

    @Override
    public void recycle() {
        if (appContext != null) {
            for (Target<Bitmap> target : targets) {
                Glide.with(appContext).clear(target);
            }
        }
        targets.clear();
    }

    private static int availableWidth(TextView textView) {
        int width = textView.getWidth();
        if (width <= 0) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
        }
        width -= textView.getPaddingLeft() + textView.getPaddingRight();
        return Math.max(1, width);
    }

    /** Takes no room until its picture is set, then the given size. */
    private static final class PictureDrawable extends Drawable {
        private Drawable picture;

        PictureDrawable() {
            setBounds(0, 0, 0, 0);
        }

        void setPicture(Drawable picture, int width, int height) {
            this.picture = picture;
            if (picture != null) {
                picture.setBounds(0, 0, width, height);
            }
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            Rect bounds = getBounds();
            return bounds.width();
        }

        @Override
        public int getIntrinsicHeight() {
            Rect bounds = getBounds();
            return bounds.height();
        }

        @Override
        public void setAlpha(int alpha) {
            if (picture != null) {
                picture.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (picture != null) {
                picture.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
