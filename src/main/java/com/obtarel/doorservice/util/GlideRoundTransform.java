/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds the corners.
 * The radius is converted from dp to pixels once, at construction. equals, hashCode and
 * updateDiskCacheKey all use that pixel radius, so transforms with equal radii share cache entries
 * while different radii never do.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre crop with rounded corners (radius in dp, 4 by default).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.obtarel.doorservice.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // At density 3.0 the default 4 dp becomes 12 px; Math.round handles fractional results,
        // e.g. 1.5 × 3 dp = 4.5, which rounds to 5.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative radius skips rounding and returns the crop alone.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, radius) : bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change with the radius, or Glide's disk cache would return a bitmap rounded
        // to another radius.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
