/*
 * A Glide transformation that first centre-crops the source to the target size and then rounds its
 * corners. The radius is converted from dp to pixels once, in the constructor. Glide reuses cached
 * results by key, so equals, hashCode and updateDiskCacheKey all depend on that pixel radius:
 * instances with equal radii share cache entries, and different radii never do.
 */
package com.sylerex.app.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the view and rounds its corners.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Part of every cache key; changing it makes results already on disk unreachable.
     */
    private static final String ID = "com.sylerex.app.util.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param dp corner radius in dp
     */
    public GlideRoundTransform(Context context, int dp) {
        // e.g. 8 dp at density 2.75 gives round(22.0) = 22 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The crop runs first so the corners are rounded on the final size and not on the source
        // bitmap.
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius as 4 big-endian bytes, so radii 22 and 23 give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
