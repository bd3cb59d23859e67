/*
 * Glide bitmap transformation that scales an image so its longer side equals size while keeping
 * the aspect ratio, unless the requested output already fits within size.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ResizeTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public final int size;

    public ResizeTransformation(int size) {
        this.size = size;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The cache key is a fixed string followed by size.
        String s = "resize_transform" + size;
        Charset charset = Charsets.UTF_8;
        byte[] bytes = s.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Different sizes give different keys, so a disk-cached result for one size is not reused
        // for another.
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        int maxSize = size;
        // The check uses the requested output size, not the bitmap's own: with size 500 a 200x200
        // target returns the bitmap unchanged, whatever its dimensions.
        if (outWidth <= maxSize && outHeight <= maxSize) {
            return toTransform;
        }
        int newWidth;
        int newHeight;
        int srcWidth = toTransform.getWidth();
        int srcHeight = toTransform.getHeight();
        // With size 500, a 2000x1000 bitmap becomes 500x250 and a 1000x2000 one 250x500; a square
        // bitmap takes the else branch and becomes 500x500.
        if (srcWidth > srcHeight) {
            newWidth = maxSize;
            newHeight = (int) ((double) (srcHeight * maxSize) / (double) srcWidth);
        } else {
            newWidth = (int) ((double) (srcWidth * maxSize) / (double) srcHeight);
            newHeight = maxSize;
        }
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(toTransform,width,height,false)");
        return scaledBitmap;
    }
}
