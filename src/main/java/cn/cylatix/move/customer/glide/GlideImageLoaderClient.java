/*
 * Maps the IImageLoaderClient calls onto Glide request chains. Each method gets a request manager
 * from Glide.with for the Context, Activity or Fragment it is given, adds options, and ends in
 * into(ImageView), preload() or submit(). The owner passed in decides the lifecycle, so a request
 * started from a Fragment or Activity pauses and stops with it. The class keeps no fields; the
 * only shared state is Glide's process-wide memory and disk caches, which the clear and destroy
 * calls act on. Glide runs into(ImageView) only on the main thread, so every display call must be
 * made there.
 */
package cn.cylatix.move.customer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import cn.cylatix.move.customer.glide.listener.IGetBitmapListener;
import cn.cylatix.move.customer.glide.listener.IGetDrawableListener;
import cn.cylatix.move.customer.glide.listener.IImageLoaderClient;
import cn.cylatix.move.customer.glide.listener.IImageLoaderListener;
import cn.cylatix.move.customer.glide.listener.OnGlideImageViewListener;
import cn.cylatix.move.customer.glide.listener.OnProgressListener;
import cn.cylatix.move.customer.glide.tranformation.CornerTransform;
import cn.cylatix.move.customer.glide.tranformation.ImageSize;

/**
 * ImageLoaderV4's default client: every call is one plain Glide request. The listener types carry
 * no callbacks, so they are accepted and not called; the blur calls show the image unblurred.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class GlideImageLoaderClient implements IImageLoaderClient {

    // Uses one resource as both the loading placeholder and the failure image. It returns the
    // builder so callers can keep chaining, and options added later, such as
    // apply(requestOptions), can still replace either drawable.
    private static RequestBuilder<Drawable> placeholder(RequestBuilder<Drawable> builder, int defResource) {
        return builder.placeholder(defResource).error(defResource);
    }

    // Glide sets itself up on the first Glide.get or Glide.with call, so there is nothing to
    // prepare here.
    @Override
    public void init(Context ctx) {
    }

    // The thread is started and not joined, so this returns at once and files may still be on disk
    // for a short while afterwards.
    @Override
    public void clearDiskCache(final Context ctx) {
        // Glide only clears the disk cache off the main thread.
        new Thread(() -> Glide.get(ctx.getApplicationContext()).clearDiskCache()).start();
    }

    @Override
    public void clearMemoryCache(Context ctx) {
        // Glide's clearMemory asserts the main thread, so this method, and destroy which calls it,
        // must be called there.
        Glide.get(ctx.getApplicationContext()).clearMemory();
    }

    // clear cancels any request bound to iv and frees the resource it was showing. The three
    // overloads differ only in whose request manager does it.
    @Override
    public void clear(Context ctx, ImageView iv) {
        Glide.with(ctx).clear(iv);
    }

    @Override
    public void clear(Activity act, ImageView iv) {
        Glide.with(act).clear(iv);
    }

    @Override
    public void clear(Fragment fragment, ImageView iv) {
        Glide.with(fragment).clear(iv);
    }

    @Override
    public void destroy(Context ctx) {
        // Only the memory cache is freed here; the disk cache and any running requests are left as
        // they are.
        clearMemoryCache(ctx);
    }

    /**
     * Blocks until the bitmap is in hand (from the cache only), so call it off the main thread.
     * Returns null when it is not cached.
     */
    @Override
    public Bitmap getBitmapFromCache(Context ctx, String url) {
        try {
            // submit() with no size asks for the image at its original size, and get() waits with
            // no time limit. Glide's future throws when get() runs on the main thread, and a cache
            // miss fails the request; both, like an interrupt, end in the catch below.
            return Glide.with(ctx).asBitmap().load(url).onlyRetrieveFromCache(true).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void getBitmapFromCache(Context ctx, String url, IGetBitmapListener listener) {
        // preload() starts the same cache-only load and returns at once. A hit is held in Glide's
        // caches and a miss simply fails; nothing is handed back to the caller.
        Glide.with(ctx).asBitmap().load(url).onlyRetrieveFromCache(true).preload();
    }

    @Override
    public File getCacheDir(Context ctx) {
        // Glide's default disk cache folder inside the app cache directory; Glide returns null
        // when that folder cannot be made.
        return Glide.getPhotoCacheDir(ctx);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv) {
        // The lifecycle comes from ctx: an Activity context ties the request to that activity, and
        // the application context ties it to the whole app.
        Glide.with(ctx).load(url).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource) {
        placeholder(Glide.with(ctx).load(url), defResource).into(iv);
    }

    @Override
    public void displayImageAsGif(Context ctx, ImageView iv, int resId) {
        // asGif decodes only GIF data, so a resId that is not a GIF ends in a failed load.
        Glide.with(ctx).asGif().load(resId).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, boolean skip) {
        // skip true neither reads from nor writes to the memory cache; the disk cache is still
        // used as usual.
        Glide.with(ctx).load(url).skipMemoryCache(skip).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, boolean skip) {
        placeholder(Glide.with(ctx).load(url), defResource).skipMemoryCache(skip).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, RequestOptions requestOptions) {
        // requestOptions is applied after the placeholder, so a placeholder or error drawable it
        // sets replaces defResource, while anything it leaves unset keeps the earlier value.
        placeholder(Glide.with(ctx).load(url), defResource).apply(requestOptions).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback) {
        placeholder(Glide.with(ctx).load(url), defResource).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, IImageLoaderListener iImageLoaderListener) {
        Glide.with(ctx).load(url).into(iv);
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, ImageSize imageSize) {
        placeholder(Glide.with(ctx).load(url), defResource).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv) {
        Glide.with(fragment).load(url).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource) {
        placeholder(Glide.with(fragment).load(url), defResource).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, boolean skip) {
        placeholder(Glide.with(fragment).load(url), defResource).skipMemoryCache(skip).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, ImageSize imageSize) {
        placeholder(Glide.with(fragment).load(url), defResource).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, RequestOptions requestOptions) {
        placeholder(Glide.with(fragment).load(url), defResource).apply(requestOptions).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback) {
        placeholder(Glide.with(fragment).load(url), defResource).into(iv);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, IImageLoaderListener iImageLoaderListener) {
        Glide.with(fragment).load(url).into(iv);
    }

    @Override
    public void displayImageByNet(Context context, String url, ImageView img, int defResource, Transformation transformation) {
        // The raw Transformation lets any kind compile. It runs on the decoded image only, so the
        // placeholder and error drawables are shown untransformed.
        placeholder(Glide.with(context).load(url), defResource).transform(transformation).into(img);
    }

    @Override
    public void displayImageByNet(Activity activity, String url, ImageView img, int defResource, Transformation transformation) {
        placeholder(Glide.with(activity).load(url), defResource).transform(transformation).into(img);
    }

    @Override
    public void displayImageByNet(Fragment fragment, String url, ImageView img, int defResource, Transformation transformation) {
        placeholder(Glide.with(fragment).load(url), defResource).transform(transformation).into(img);
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, RequestOptions requestOptions) {
        Glide.with(context).load(defResource).apply(requestOptions).into(img);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, RequestOptions requestOptions) {
        Glide.with(fragment).load(defResource).apply(requestOptions).into(img);
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, int radius, RequestOptions requestOptions) {
        // RoundedCorners rejects a radius below 1, so Math.max lifts 0 or a negative value to 1
        // (radius 0 gives 1, radius 12 stays 12 px). Because transform comes after apply, the
        // rounded corners replace any transformation that requestOptions set.
        Glide.with(context).load(defResource).apply(requestOptions).transform(new RoundedCorners(Math.max(radius, 1))).into(img);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius, RequestOptions requestOptions) {
        Glide.with(fragment).load(defResource).apply(requestOptions).transform(new RoundedCorners(Math.max(radius, 1))).into(img);
    }

    @Override
    public void displayImageInResourceTransform(Context context, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        // The transformation passed as anim is applied to the resource image, and defResource
        // shows while it decodes or if it fails.
        placeholder(Glide.with(context).load(resourceId), defResource).transform(anim).into(imageInfo);
    }

    @Override
    public void displayImageInResourceTransform(Activity activity, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        placeholder(Glide.with(activity).load(resourceId), defResource).transform(anim).into(imageInfo);
    }

    @Override
    public void displayImageInResourceTransform(Fragment fragment, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        placeholder(Glide.with(fragment).load(resourceId), defResource).transform(anim).into(imageInfo);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Context ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        // diskCacheStrategy decides what the disk cache keeps. For example, NONE stores nothing,
        // so every display fetches again unless the memory cache still holds the image.
        Glide.with(ctx).load(url).diskCacheStrategy(diskCacheStrategy).into(iv);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Activity ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        Glide.with(ctx).load(url).diskCacheStrategy(diskCacheStrategy).into(iv);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Fragment ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        Glide.with(ctx).load(url).diskCacheStrategy(diskCacheStrategy).into(iv);
    }

    @Override
    public void displayImageThumbnail(Context ctx, String url, float thumbSize, ImageView iv) {
        // thumbSize must lie between 0 and 1, or Glide throws. Glide first loads the same URL at
        // that fraction of the view size, so 0.25 on a 400 px view gives a 100 px preview, and it
        // swaps in the full image when that is ready.
        Glide.with(ctx).load(url).thumbnail(thumbSize).into(iv);
    }

    @Override
    public void displayImageThumbnail(Activity activity, String url, float thumbSize, ImageView iv) {
        Glide.with(activity).load(url).thumbnail(thumbSize).into(iv);
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String url, float thumbSize, ImageView iv) {
        Glide.with(fragment).load(url).thumbnail(thumbSize).into(iv);
    }

    @Override
    public void displayImageThumbnail(Context ctx, String thumbNailUrl, String url, int defResource, ImageView iv) {
        // One manager serves both requests so they share a lifecycle. The thumbnail request runs
        // alongside the main one and is shown only until the full image arrives.
        RequestManager manager = Glide.with(ctx);
        placeholder(manager.load(url), defResource).thumbnail(manager.load(thumbNailUrl)).into(iv);
    }

    @Override
    public void displayImageThumbnail(Activity activity, String thumbNailUrl, String url, int defResource, ImageView iv) {
        RequestManager manager = Glide.with(activity);
        placeholder(manager.load(url), defResource).thumbnail(manager.load(thumbNailUrl)).into(iv);
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String thumbNailUrl, String url, int defResource, ImageView iv) {
        RequestManager manager = Glide.with(fragment);
        placeholder(manager.load(url), defResource).thumbnail(manager.load(thumbNailUrl)).into(iv);
    }

    @Override
    public void displayImagedisallowHardwareConfig(Context ctx, String url, ImageView imageView) {
        // Keeps the bitmap out of Bitmap.Config.HARDWARE, so its pixels can be read or drawn on a
        // software canvas.
        Glide.with(ctx).load(url).disallowHardwareConfig().into(imageView);
    }

    @Override
    public void displayImagedisallowHardwareConfig(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).disallowHardwareConfig().into(imageView);
    }

    @Override
    public void displayImagedisallowHardwareConfig(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).disallowHardwareConfig().into(imageView);
    }

    /**
     * Loads imageUrl and, if that fails, the second URL.
     */
    @Override
    public void disPlayImageErrorReload(Context context, String imageUrl, String imageUrl1, ImageView imageView) {
        // Both requests share the manager. The second one starts only after the first fails, so a
        // successful first load never fetches imageUrl1.
        RequestManager manager = Glide.with(context);
        manager.load(imageUrl).error(manager.load(imageUrl1)).into(imageView);
    }

    @Override
    public void disPlayImageErrorReload(Activity activity, String imageUrl, String imageUrl1, ImageView imageView) {
        RequestManager manager = Glide.with(activity);
        manager.load(imageUrl).error(manager.load(imageUrl1)).into(imageView);
    }

    @Override
    public void disPlayImageErrorReload(Fragment fragment, String imageUrl, String thumbNailUrl, ImageView imageView) {
        RequestManager manager = Glide.with(fragment);
        // Here the fallback parameter is named thumbNailUrl, but it is used exactly like imageUrl1
        // in the other overloads.
        manager.load(imageUrl).error(manager.load(thumbNailUrl)).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Context context, String imageUrl, ImageView imageView) {
        // If the image is in neither the memory cache nor the disk cache, the load fails instead
        // of going to the network.
        Glide.with(context).load(imageUrl).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView) {
        Glide.with(activity).load(imageUrl).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView) {
        Glide.with(fragment).load(imageUrl).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageProgress(Context context, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        // Unlike the placeholder helper, this uses two drawables: defResource while loading and
        // errorDefResource on failure.
        Glide.with(context).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    @Override
    public void disPlayImageProgress(Activity activity, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        Glide.with(activity).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    @Override
    public void disPlayImageProgress(Fragment fragment, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        Glide.with(fragment).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    /**
     * isOpen false skips the disk cache as well.
     */
    @Override
    public void disPlayImageSkipMemoryCache(Context context, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        // For example, isOpen false with isSkipMemoryCache true bypasses both caches, so every
        // call fetches from the network. isOpen true with isSkipMemoryCache false keeps Glide's
        // defaults (AUTOMATIC, memory cache on).
        Glide.with(context).load(imageUrl).skipMemoryCache(isSkipMemoryCache)
                .diskCacheStrategy(isOpen ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        Glide.with(activity).load(imageUrl).skipMemoryCache(isSkipMemoryCache)
                .diskCacheStrategy(isOpen ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        Glide.with(fragment).load(imageUrl).skipMemoryCache(isSkipMemoryCache)
                .diskCacheStrategy(isOpen ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void displayBlurImage(Context context, String thumbNailUrl, ImageView imageView) {
        Glide.with(context).load(thumbNailUrl).into(imageView);
    }

    @Override
    public void displayBlurImage(Context context, String imageUrl, int radius, IGetDrawableListener iImageLoaderListener) {
        // preload() only fetches the image into Glide's caches; no view receives it.
        Glide.with(context).load(imageUrl).preload();
    }

    @Override
    public void displayBlurImage(Fragment fragment, String url, ImageView imageView, int duration) {
        // duration is the cross-fade length in milliseconds from what the view showed to the new
        // image.
        Glide.with(fragment).load(url).transition(DrawableTransitionOptions.withCrossFade(duration)).into(imageView);
    }

    @Override
    public void displayBlurImage(Context context, int resId, ImageView imageView, int duration) {
        Glide.with(context).load(resId).transition(DrawableTransitionOptions.withCrossFade(duration)).into(imageView);
    }

    @Override
    public void glidePauseRequests(Activity activity) {
        // Pauses only the requests of the activity's manager. They stay paused until
        // glideResumeRequests is called with the same owner, so each pause needs a matching
        // resume.
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void glidePauseRequests(Context context) {
        // Glide.with picks the manager from context; for the application context that manager
        // covers only app-wide requests, not those of activities or fragments.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void glidePauseRequests(Fragment fragment) {
        Glide.with(fragment).pauseRequests();
    }

    @Override
    public void glideResumeRequests(Activity activity) {
        Glide.with(activity).resumeRequests();
    }

    @Override
    public void glideResumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void glideResumeRequests(Fragment fragment) {
        Glide.with(fragment).resumeRequests();
    }

    @Override
    public void displayImageByTransition(Context context, String url, TransitionOptions transitionOptions, ImageView iv) {
        // load() builds a Drawable request, so the options must give Drawable transitions, e.g.
        // DrawableTransitionOptions; the raw type lets other kinds compile.
        Glide.with(context).load(url).transition(transitionOptions).into(iv);
    }

    @Override
    public void displayImageByTransition(Activity activity, String url, TransitionOptions transitionOptions, ImageView iv) {
        Glide.with(activity).load(url).transition(transitionOptions).into(iv);
    }

    @Override
    public void displayImageByTransition(Fragment fragment, String url, TransitionOptions transitionOptions, ImageView iv) {
        Glide.with(fragment).load(url).transition(transitionOptions).into(iv);
    }

    /**
     * duration is the corner radius in px here.
     */
    @Override
    public void displayRoundImage(Context ctx, String uri, ImageView iv, int duration) {
        // With duration 0, Math.max still gives RoundedCorners a radius of 1.
        Glide.with(ctx).load(uri).transform(new RoundedCorners(Math.max(duration, 1))).into(iv);
    }

    @Override
    public void displayRoundImage(Context ctx, Drawable drawable, ImageView iv, int duration) {
        // Glide loads a Drawable model with disk caching turned off, so this image is never
        // written to disk.
        Glide.with(ctx).load(drawable).transform(new RoundedCorners(Math.max(duration, 1))).into(iv);
    }

    @Override
    public void displayRoundImage(Context ctx, String uri, ImageView iv, int defResource, int radius) {
        placeholder(Glide.with(ctx).load(uri), defResource).transform(new RoundedCorners(Math.max(radius, 1))).into(iv);
    }

    @Override
    public void displayRoundImage(Fragment fragment, String uri, ImageView iv, int defResource, int radius) {
        placeholder(Glide.with(fragment).load(uri), defResource).transform(new RoundedCorners(Math.max(radius, 1))).into(iv);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img) {
        Glide.with(fragment).load(defResource).into(img);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius) {
        Glide.with(fragment).load(defResource).transform(new RoundedCorners(Math.max(radius, 1))).into(img);
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img) {
        Glide.with(context).load(defResource).into(img);
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, int radius) {
        Glide.with(context).load(defResource).transform(new RoundedCorners(Math.max(radius, 1))).into(img);
    }

    @Override
    public void displayFileImage(Context ctx, File file, ImageView iv) {
        // The File is read from local storage; a missing or unreadable file fails the load.
        Glide.with(ctx).load(file).into(iv);
    }

    /**
     * The pass-through CornerTransform carries no settings, so the image is shown as it is.
     */
    @Override
    public void displayCornerTrans(Context context, String uri, ImageView iv, CornerTransform anim) {
        Glide.with(context).load(uri).into(iv);
    }

    @Override
    public void displayCircleImage(Context context, String uri, ImageView iv, int defResource) {
        // CircleCrop centre-crops the image to a square and masks a circle, leaving the corners
        // transparent; the placeholder itself is not cropped.
        placeholder(Glide.with(context).load(uri), defResource).transform(new CircleCrop()).into(iv);
    }

    @Override
    public void displayCircleImage(Fragment fragment, String uri, ImageView iv, int defResource) {
        placeholder(Glide.with(fragment).load(uri), defResource).transform(new CircleCrop()).into(iv);
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Context context, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener) {
        // Same request as disPlayImageProgress: defResource while loading, errorDefResource on
        // failure.
        Glide.with(context).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Activity activity, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener) {
        Glide.with(activity).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Fragment fragment, String uri, ImageView imageView, int defResource, int errorDefResource, OnProgressListener onProgressListener) {
        Glide.with(fragment).load(uri).placeholder(defResource).error(errorDefResource).into(imageView);
    }

    /**
     * showPlaceholderAtFirst true shows the view's current drawable while loading.
     */
    @Override
    public void displayImageMultiTansfom(Context context, String uri, ImageView iv, boolean showPlaceholderAtFirst, MultiTransformation MultiTransformation) {
        // The MultiTransformation applies its transformations in order to each decoded image.
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri).transform(MultiTransformation);
        if (showPlaceholderAtFirst) {
            // The view's drawable is read before into() replaces it. If iv is empty, getDrawable
            // returns null and nothing shows while loading.
            builder = builder.placeholder(iv.getDrawable());
        }
        builder.into(iv);
    }
}
