/*
 * Turns a loaded image into a circle for Glide, using Glide's circleCrop, which fits the image to
 * the smaller of the two target sides and leaves the area outside the circle transparent. The
 * class holds no settings, so every instance produces the same result. Equality, hash and disk
 * cache key all come from one fixed ID, so Glide can reuse cached circles across instances.
 */
package cn.cylatix.move.customer.glide.tranformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片变换：按目标尺寸居中裁出一个圆，圆外透明
 */
public class GlideCircleTransformation extends BitmapTransformation {

    /**
     * Changing this string changes the disk cache key, so circles cached under the old key are no
     * longer found.
     */
    private static final String ID = "cn.cylatix.move.customer.glide.tranformation.GlideCircleTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // With no settings, any two instances are interchangeable for Glide's memory cache.
        return o instanceof GlideCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
