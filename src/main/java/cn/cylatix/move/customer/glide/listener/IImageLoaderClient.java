/*
 * Declares the image loading contract, implemented here by GlideImageLoaderClient. Every method
 * takes a Context, Activity or Fragment first, which chooses the lifecycle that owns the work, and
 * most display calls come in such triples with the same meaning. Only the two-argument
 * getBitmapFromCache and getCacheDir return a value; the other calls act on an ImageView, a cache
 * or the request queue and return nothing.
 */
package cn.cylatix.move.customer.glide.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.cylatix.move.customer.glide.tranformation.CornerTransform;
import cn.cylatix.move.customer.glide.tranformation.ImageSize;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * An image loading engine behind ImageLoaderV4: cache control, request pausing and the display
 * variants (placeholders, transformations, thumbnails, blur, progress).
 */
public interface IImageLoaderClient {
    /**
     * Called before use; in GlideImageLoaderClient it does nothing, because Glide sets itself up
     * on first use.
     */
    void init(Context ctx);
    /**
     * Returns before the disk cache is empty, because GlideImageLoaderClient does the clearing on
     * a new thread.
     */
    void clearDiskCache(Context ctx);
    /**
     * GlideImageLoaderClient calls Glide's clearMemory, which asserts the main thread, so call
     * this from the main thread.
     */
    void clearMemoryCache(Context ctx);
    void clear(Context ctx, ImageView iv);
    void clear(Activity act, ImageView iv);
    void clear(Fragment fragment, ImageView iv);
    /**
     * In GlideImageLoaderClient this only clears the memory cache, so the same main-thread rule
     * applies.
     */
    void destroy(Context ctx);
    /**
     * Blocks the caller and looks only in the caches; GlideImageLoaderClient turns any failure,
     * including a call on the main thread, into null.
     */
    Bitmap getBitmapFromCache(Context ctx, String url);
    /**
     * Non-blocking form of the cache lookup; the listener gets nothing back in
     * GlideImageLoaderClient.
     */
    void getBitmapFromCache(Context ctx, String url, IGetBitmapListener listener);
    /**
     * May return null when the cache folder cannot be made.
     */
    File getCacheDir(Context ctx);
    void displayImage(Context ctx, String url, ImageView iv);
    void displayImage(Context ctx, String url, ImageView iv, int defResource);
    void displayImageAsGif(Context ctx, ImageView iv, int resId);
    /**
     * skip true bypasses the memory cache for this load only; the disk cache is still used.
     */
    void displayImage(Context ctx, String url, ImageView iv, boolean skip);
    void displayImage(Context ctx, String url, ImageView iv, int defResource, boolean skip);
    /**
     * Options in requestOptions are applied after defResource, so a placeholder or error drawable
     * they set wins.
     */
    void displayImage(Context ctx, String url, ImageView iv, int defResource, RequestOptions requestOptions);
    void displayImage(Context ctx, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback);
    void displayImage(Context ctx, String url, ImageView iv, IImageLoaderListener iImageLoaderListener);
    void displayImage(Context ctx, String url, ImageView iv, int defResource, ImageSize imageSize);
    void displayImage(Fragment fragment, String url, ImageView iv);
    void displayImage(Fragment fragment, String url, ImageView iv, int defResource);
    void displayImage(Fragment fragment, String url, ImageView iv, int defResource, boolean skip);
    void displayImage(Fragment fragment, String url, ImageView iv, int defResource, ImageSize imageSize);
    void displayImage(Fragment fragment, String url, ImageView iv, int defResource, RequestOptions requestOptions);
    void displayImage(Fragment fragment, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback);
    void displayImage(Fragment fragment, String url, ImageView iv, IImageLoaderListener iImageLoaderListener);
    /**
     * transformation is a raw Transformation that is applied to the loaded image, not to the
     * defResource drawable.
     */
    void displayImageByNet(Context context, String url, ImageView img, int defResource, Transformation transformation);
    void displayImageByNet(Activity activity, String url, ImageView img, int defResource, Transformation transformation);
    void displayImageByNet(Fragment fragment, String url, ImageView img, int defResource, Transformation transformation);
    void displayImageInResource(Context context, int defResource, ImageView img, RequestOptions requestOptions);
    void displayImageInResource(Fragment fragment, int defResource, ImageView img, RequestOptions requestOptions);
    /**
     * radius below 1 is lifted to 1 by GlideImageLoaderClient, because RoundedCorners needs a
     * positive value.
     */
    void displayImageInResource(Context context, int defResource, ImageView img, int radius, RequestOptions requestOptions);
    void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius, RequestOptions requestOptions);
    void displayImageInResourceTransform(Context context, int resourceId, ImageView imageInfo, Transformation anim, int defResource);
    void displayImageInResourceTransform(Activity activity, int resourceId, ImageView imageInfo, Transformation anim, int defResource);
    void displayImageInResourceTransform(Fragment fragment, int resourceId, ImageView imageInfo, Transformation anim, int defResource);
    /**
     * The Activity and Fragment forms keep the parameter name ctx, but it is used only to pick the
     * lifecycle.
     */
    void displayImageByDiskCacheStrategy(Context ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv);
    void displayImageByDiskCacheStrategy(Activity ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv);
    void displayImageByDiskCacheStrategy(Fragment ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv);
    /**
     * thumbSize must be between 0 and 1, the fraction of the view size used for the preview.
     */
    void displayImageThumbnail(Context ctx, String url, float thumbSize, ImageView iv);
    void displayImageThumbnail(Activity activity, String url, float thumbSize, ImageView iv);
    void displayImageThumbnail(Fragment fragment, String url, float thumbSize, ImageView iv);
    /**
     * Loads thumbNailUrl and url together and shows the thumbnail until url is ready; defResource
     * shows before either one.
     */
    void displayImageThumbnail(Context ctx, String thumbNailUrl, String url, int defResource, ImageView iv);
    void displayImageThumbnail(Activity activity, String thumbNailUrl, String url, int defResource, ImageView iv);
    void displayImageThumbnail(Fragment fragment, String thumbNailUrl, String url, int defResource, ImageView iv);
    /**
     * The image is kept in software memory, so its pixels can be read.
     */
    void displayImagedisallowHardwareConfig(Context ctx, String url, ImageView imageView);
    void displayImagedisallowHardwareConfig(Activity activity, String url, ImageView imageView);
    void displayImagedisallowHardwareConfig(Fragment fragment, String url, ImageView imageView);
    /**
     * imageUrl1 is requested only after imageUrl fails.
     */
    void disPlayImageErrorReload(Context context, String imageUrl, String imageUrl1, ImageView imageView);
    void disPlayImageErrorReload(Activity activity, String imageUrl, String imageUrl1, ImageView imageView);
    void disPlayImageErrorReload(Fragment fragment, String imageUrl, String thumbNailUrl, ImageView imageView);
    /**
     * The load fails when the image is in neither cache; no network call is made.
     */
    void disPlayImageOnlyRetrieveFromCache(Context context, String imageUrl, ImageView imageView);
    void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView);
    void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView);
    /**
     * defResource shows while loading and errorDefResource on failure.
     */
    void disPlayImageProgress(Context context, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener);
    void disPlayImageProgress(Activity activity, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener);
    void disPlayImageProgress(Fragment fragment, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener);
    /**
     * isOpen chooses between Glide's AUTOMATIC disk caching (true) and none (false);
     * isSkipMemoryCache bypasses the memory cache.
     */
    void disPlayImageSkipMemoryCache(Context context, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache);
    void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache);
    void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache);
    void displayBlurImage(Context context, String thumbNailUrl, ImageView imageView);
    void displayBlurImage(Context context, String imageUrl, int radius, IGetDrawableListener iImageLoaderListener);
    /**
     * duration is a cross-fade length in milliseconds.
     */
    void displayBlurImage(Fragment fragment, String url, ImageView imageView, int duration);
    void displayBlurImage(Context context, int resId, ImageView imageView, int duration);
    /**
     * Each pause holds the owner's requests until the matching glideResumeRequests call with the
     * same owner.
     */
    void glidePauseRequests(Activity activity);
    void glidePauseRequests(Context context);
    void glidePauseRequests(Fragment fragment);
    void glideResumeRequests(Activity activity);
    void glideResumeRequests(Context context);
    void glideResumeRequests(Fragment fragment);
    /**
     * transitionOptions must fit a Drawable request.
     */
    void displayImageByTransition(Context context, String url, TransitionOptions transitionOptions, ImageView iv);
    void displayImageByTransition(Activity activity, String url, TransitionOptions transitionOptions, ImageView iv);
    void displayImageByTransition(Fragment fragment, String url, TransitionOptions transitionOptions, ImageView iv);
    /**
     * duration is used as the corner radius in px, with 0 or less raised to 1.
     */
    void displayRoundImage(Context ctx, String uri, ImageView iv, int duration);
    /**
     * A Drawable source is not written to the disk cache by Glide.
     */
    void displayRoundImage(Context ctx, Drawable drawable, ImageView iv, int duration);
    void displayRoundImage(Context ctx, String uri, ImageView iv, int defResource, int radius);
    void displayRoundImage(Fragment fragment, String uri, ImageView iv, int defResource, int radius);
    void displayImageInResource(Fragment fragment, int defResource, ImageView img);
    void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius);
    void displayImageInResource(Context context, int defResource, ImageView img);
    void displayImageInResource(Context context, int defResource, ImageView img, int radius);
    void displayFileImage(Context ctx, File file, ImageView iv);
    void displayCornerTrans(Context context, String uri, ImageView iv, CornerTransform anim);
    void displayCircleImage(Context context, String uri, ImageView iv, int defResource);
    void displayCircleImage(Fragment fragment, String uri, ImageView iv, int defResource);
    void disPlayImageProgressByOnProgressListener(Context context, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener);
    void disPlayImageProgressByOnProgressListener(Activity activity, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener);
    void disPlayImageProgressByOnProgressListener(Fragment fragment, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener);
    /**
     * showPlaceholderAtFirst true keeps the view's current drawable on screen until the new image
     * arrives; the transformations run in the order they are given.
     */
    void displayImageMultiTansfom(Context context, String uri, ImageView iv, boolean showPlaceholderAtFirst, MultiTransformation MultiTransformation);
}
