/*
 * Wraps Glide image loading in static and instance helpers that build a request and start it into
 * an ImageView, except getBitmap, which hands a Bitmap to a listener. Helpers without a Context
 * argument load through IApplication.Companion.getContext(). Each public helper that takes a
 * radius multiplies it by ScreenAdaptive.getDensity() before building RoundedCorners, so callers
 * pass unscaled values. The requestOptions, requestOptionsTransformation and circleRequestOptions
 * builders chain onto each other to produce reusable placeholder, error and transformation
 * settings. The class has no fields, so nothing is kept between calls.
 */
package cn.cylatix.move.customer.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.application.IApplication;
import cn.cylatix.move.customer.glide.tranformation.GlideCircleTransformation;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.ScreenAdaptive;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideHelper {
    /**
     * Loads a drawable resource with disk caching off; the memory cache keeps Glide's default
     * setting.
     */
    public static void displayImageInResource(Context context, ImageView imageView, @DrawableRes int resId) {
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Unlike the overload above, this uses the application context and lets Glide choose the disk
     * cache strategy.
     */
    public static void displayImage(final ImageView imageView, @DrawableRes int resId) {
        Glide.with(IApplication.Companion.getContext())
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    //默认占位图
    public void displayImageInResource(Context context, @DrawableRes int resId, ImageView imageView, @DrawableRes int placeholderResId) {
        // This is an instance method. The same resource id is the placeholder while loading and
        // the error image if the load fails.
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }

    /**
     * Works like the previous overload, and also applies the given transformation to the decoded
     * bitmap.
     */
    public void displayImageInResource(Context context, @DrawableRes int resId, ImageView imageView, @DrawableRes int placeholderResId, BitmapTransformation transformations) {
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .transform(transformations)
                .into(imageView);
    }

    /**
     * This is an instance method with no placeholder, error image or cache setting, so Glide's
     * defaults apply.
     */
    public void displayImage(ImageView imageView, final String imageUrl) {
        Glide
                .with(IApplication.Companion.getContext())
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * Fades the loaded image in over 200 ms; default_image covers both the loading and failed
     * states.
     */
    public static void displayImage(ImageView imageView, final String imageUrl, @DrawableRes int default_image) {
        Glide.with(IApplication.Companion.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(new DrawableTransitionOptions().crossFade(200))
                .placeholder(default_image)
                .error(default_image)
                .into(imageView);
    }

    /**
     * A null file is ignored: no request starts and the ImageView keeps whatever it showed.
     */
    public static void displayFileImage(Context context, File file, ImageView imageView) {
        if (file != null) {
            Glide.with(context)
                    .load(file)
                    .into(imageView);
        }
    }

    /**
     * With cacheFlag true, the memory cache is skipped and the disk strategy is AUTOMATIC. With
     * false, the memory cache is used and the disk strategy is NONE.
     */
    public static void displayImage(Context context, final String imageUrl, ImageView imageView, boolean cacheFlag) {
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(cacheFlag)
                .diskCacheStrategy(!cacheFlag ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * The placeholder, error image and transformation come from requestOptionsTransformation, with
     * default_image used for both states.
     */
    public static void displayImage(Context context, String url, ImageView imageView, @DrawableRes int default_image, BitmapTransformation transformations) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(requestOptionsTransformation(default_image, default_image, transformations))
                .into(imageView);
    }

    public static void display(ImageView imageView, @DrawableRes int resId, int radius) {
        // Scales the radius by density and truncates it; for example, 5 at density 2.75 gives
        // 13.75, which becomes 13.
        radius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // CenterCrop is listed before RoundedCorners, so the corners are rounded on the bitmap
        // after it is cropped.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners);
        Glide.with(IApplication.Companion.getContext()).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * URL version of the resource overload above, with the same density scaling, crop and
     * rounding.
     */
    public static void display(ImageView imageView, String imageUrl, int radius) {
        radius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners);
        Glide.with(IApplication.Companion.getContext()).load(imageUrl).apply(requestOptions).into(imageView);
    }

    /**
     * override decodes at the given width by height instead of the view's measured size.
     */
    public static void displayImage(Context context, ImageView imageView, String imageUrl, @DrawableRes int placeholder, int width, int height) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholder)
                .error(placeholder)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Loads the string resId with circleRequestOptions, which adds GlideCircleTransformation and
     * uses defaultImage as both placeholder and error image.
     */
    public static void displayCircleImage(Context context, String resId, ImageView imageView, @DrawableRes int defaultImage) {
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(circleRequestOptions(defaultImage, defaultImage)).into(imageView);
    }

    public static void displayRoundImage(ImageView imageView, String imageUrl, int radius, @DrawableRes int placeholder) {
        // Rounds the corners with no CenterCrop step, and this helper sets no error image.
        radius = (int) (radius * ScreenAdaptive.getDensity());
        Glide.with(IApplication.Companion.getContext())
                .load(imageUrl)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCorners(radius))
                .into(imageView);
    }

    public static void display(ImageView imageView, String imageUrl, int radius, @DrawableRes int placeholder) {
        // Any exception thrown while building or starting the request is caught and logged, so
        // this method does not throw it to callers.
        try {
            float density = ScreenAdaptive.getDensity();
            // The radius is scaled only here; the scaled value feeds both the main options and
            // loadTransform, which does not scale it again.
            radius = (int) (radius * density);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(placeholder);
            requestOptions.transform(new CenterCrop(), roundedCorners);
            // The placeholder resource also loads as a thumbnail request with the same crop and
            // rounding, so it matches the final image's shape until the URL result arrives.
            Glide.with(IApplication.Companion.getContext()).load(imageUrl).thumbnail(loadTransform(IApplication.Companion.getContext(), placeholder, radius)).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            ILog.Companion.e("http_message==============display=======: " + e.getLocalizedMessage());
        }
    }

    /**
     * bitmapTransform applies only RoundedCorners, with no CenterCrop step before it.
     */
    public static void displayFitXY(ImageView imageView, @DrawableRes int resId, int radius) {
        radius = (int) (radius * ScreenAdaptive.getDensity());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(IApplication.Companion.getContext()).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * Builds but does not start a request for a drawable resource, cropped and rounded with a
     * radius the caller has already scaled; display uses it as a thumbnail.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int resId, int radius) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners)
                ;
        return Glide.with(context).load(resId).apply(requestOptions);
    }

    /**
     * The caller's transformation runs first, then the corners are rounded with the density-scaled
     * radius.
     */
    public static void display(ImageView imageView, String imageUrl, int radius, BitmapTransformation transformations) {
        radius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions()
                .transform(transformations, roundedCorners);
        Glide.with(IApplication.Companion.getContext())
                .load(imageUrl)
                .apply(requestOptions).into(imageView);
    }

    /**
     * Base builder: defaultImage shows while loading and errorImage on failure; the other option
     * builders start from this one.
     */
    public static RequestOptions requestOptions(@DrawableRes int defaultImage, @DrawableRes int errorImage) {
        return new RequestOptions().placeholder(defaultImage).error(errorImage);
    }

    /**
     * 带占位图和错误图的裁剪配置
     */
    public static RequestOptions requestOptionsTransformation(@DrawableRes int defaultImage, @DrawableRes int errorImage, BitmapTransformation transformation) {
        // Adds one bitmap transformation on top of the base placeholder and error settings.
        return requestOptions(defaultImage, errorImage).transform(transformation);
    }


    /**
     * 加载圆形图片
     */
    public static RequestOptions circleRequestOptions(@DrawableRes int default_image, @DrawableRes int error_image) {
        // Adds GlideCircleTransformation on top of the placeholder and error settings.
        return requestOptions(default_image, error_image).transform(new GlideCircleTransformation());
    }

    /**
     * Loads the URL as a Bitmap into an anonymous SimpleTarget. The listener is called only when
     * the bitmap is ready; nothing is reported if the load fails.
     */
    public static void getBitmap(String url, OnImageGetListener onImageGetListener) {
        Glide.with(IApplication.Companion.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null listener is allowed; the bitmap is then dropped.
                if (onImageGetListener != null) onImageGetListener.onGet(resource);
            }
        });
    }
}
