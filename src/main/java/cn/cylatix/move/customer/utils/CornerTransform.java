/*
 * Glide transformation that center-crops to the target size and then rounds the corners with one
 * radius in pixels. Corners marked with setExceptCorner get radius 0 and stay square. Equality,
 * hash and the disk cache key all come from key(), which joins the radius and the four flags. Two
 * instances with the same settings therefore share cache entries, and different settings are
 * cached apart.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪，再把四个角按同一半径切圆；被排除的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All four flags start false, so by default every corner is rounded.
     */
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * @param context 上下文
     * @param radius  圆角半径(px)
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置不需要圆角的角，true表示该角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // The flags feed key(), so set them before the transform goes into a request; changing
        // them later changes its equality and cache key.
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the radius applies to the final output size, not to the source
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide takes the radii in the order top-left, top-right, bottom-right, bottom-left, which
        // differs from the order of setExceptCorner.
        return TransformationUtils.roundedCorners(pool, cropped,
                exceptLeftTop ? 0f : radius,
                exceptRightTop ? 0f : radius,
                exceptRightBottom ? 0f : radius,
                exceptLeftBottom ? 0f : radius);
    }

    private String key() {
        // Radius 8 with only the top-left corner excluded gives
        // "…CornerTransform:8.0:truefalsefalsefalse".
        return "cn.cylatix.move.customer.utils.CornerTransform:" + radius + ":"
                + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equal keys mean equal radius and flags, which lets Glide's memory cache match the same
        // corner settings.
        return o instanceof CornerTransform && key().equals(((CornerTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
