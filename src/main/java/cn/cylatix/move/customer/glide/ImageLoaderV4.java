/*
 * Gives the process one shared entry point for image loading, and hands nearly every request to a
 * swappable IImageLoaderClient delegate, which the private constructor sets up as a
 * GlideImageLoaderClient. Callers get the object through getInstance, may replace the delegate
 * through setImageLoaderClient, and end it through destroy, which drops both the delegate and the
 * singleton so that the next getInstance builds a new pair. Each forwarding method checks the
 * delegate for null. Almost all of them pass App.getContext() in place of the caller's Context,
 * Activity or Fragment, so overloads that differ only in that first argument reach the same
 * delegate call. Two rounded-corner helpers skip the delegate and drive Glide directly on a fixed
 * wallet drawable.
 */
package cn.cylatix.move.customer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.glide.listener.IGetBitmapListener;
import cn.cylatix.move.customer.glide.listener.IGetDrawableListener;
import cn.cylatix.move.customer.glide.listener.IImageLoaderClient;
import cn.cylatix.move.customer.glide.listener.IImageLoaderListener;
import cn.cylatix.move.customer.glide.listener.OnGlideImageViewListener;
import cn.cylatix.move.customer.glide.listener.OnProgressListener;
import cn.cylatix.move.customer.glide.tranformation.ImageSize;
import cn.cylatix.move.customer.utils.CornerTransform;
import cn.cylatix.move.customer.utils.ScreenAdaptive;
import cn.cylatix.move.customer.view.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Implements IImageLoaderClient itself so it can be used wherever a client is expected, while
 * holding another client as the delegate that does the work.
 */
public class ImageLoaderV4 implements IImageLoaderClient {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object. destroy sets it back to null, after which getInstance creates a new
     * instance.
     */
    private static volatile ImageLoaderV4 instance = null;
    /**
     * The current delegate. It starts as a GlideImageLoaderClient, can be replaced or set to null
     * through setImageLoaderClient, and is set to null by destroy. While it is null, every
     * forwarding method below does nothing, and the methods that return a value return null.
     */
    private IImageLoaderClient client;

    public static ImageLoaderV4 getInstance() {
        // The first, unsynchronized check keeps the common path free of locking once the instance
        // exists. The second check inside the lock stops two threads that both saw null from each
        // building their own instance.
        if (instance == null) {
            synchronized (ImageLoaderV4.class) {
                if (instance == null) {
                    instance = new ImageLoaderV4();
                }
            }
        }
        // May return an object that another thread is tearing down in destroy; its client may
        // already be null, which turns its methods into no-ops.
        return instance;
    }

    /**
     * Private, so getInstance is the only way to create one. The default delegate is only assigned
     * here, and its init is not called. Only setImageLoaderClient calls init on a client.
     */
    private ImageLoaderV4() {
        client = new GlideImageLoaderClient();
    }

    /**
     * The ctx argument is not used. Both the cache clearing and init receive App.getContext()
     * instead.
     */
    public void setImageLoaderClient(Context ctx, IImageLoaderClient client) {
        // The outgoing delegate's memory cache is cleared on every call, even when the same client
        // is passed again. In that case the client is neither replaced nor initialised again.
        if (this.client != null) {
            this.client.clearMemoryCache(App.getContext());
        }
        // This is a reference comparison. Passing null stores null, which makes every forwarding
        // method a no-op on this instance until a non-null client is set.
        if (this.client != client) {
            this.client = client;
            if (this.client != null) {
                this.client.init(App.getContext());
            }
        }
    }


    /**
     * Loads the fixed bg_wallet drawable rather than a URL, straight through Glide with the
     * caller's context, so it works even while the delegate is null. The four flags go to
     * setExceptCorner in the order left-top, right-top, left-bottom, right-bottom.
     */
    public void displayImageRounded(Context mContext, ImageView mImageView, boolean exceptLeftTop, boolean exceptRightTop, boolean exceptLeftBottom, boolean exceptRightBottom) {
        // The radius is 8 multiplied by the screen density, cast to int, which truncates it. At
        // density 3.0 it is 24 px, and at density 1.33 it is 10.64, which becomes 10 px.
        CornerTransform cornerTransform = new CornerTransform(mContext, (int) (ScreenAdaptive.getDensity() * 8));
        cornerTransform.setExceptCorner(exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom);
        // The drawable is resolved from resources before Glide sees it, so Glide receives a
        // Drawable object as its model. Context.getDrawable(int) requires API level 21 or higher.
        Glide.with(mContext).load(mContext.getDrawable(R.mipmap.bg_wallet)).transform(cornerTransform).into(mImageView);

    }

    /**
     * Behaves the same as displayImageRounded(mContext, mImageView, false, false, true, true):
     * both top flags are false and both bottom flags are true, with the same 8-times-density
     * radius.
     */
    public void displayImageRoundedLeftTopAndRightTop(Context mContext, ImageView mImageView) {
        CornerTransform cornerTransform = new CornerTransform(mContext, (int) (ScreenAdaptive.getDensity() * 8));
        cornerTransform.setExceptCorner(false, false, true, true);
        Glide.with(mContext).load(mContext.getDrawable(R.mipmap.bg_wallet)).transform(cornerTransform).into(mImageView);
    }

    /**
     * Empty because the singleton has nothing of its own to set up. Delegates are initialised in
     * setImageLoaderClient.
     */
    @Override
    public void init(Context ctx) {

    }

    /**
     * Like the other forwarding methods, this one ignores its context argument and gives the
     * delegate the application context from App.getContext(). A null ctx therefore does no harm
     * here.
     */
    @Override
    public void clearDiskCache(Context ctx) {
        if (client != null) {
            client.clearDiskCache(App.getContext());
        }
    }

    @Override
    public void clearMemoryCache(Context ctx) {
        if (client != null) {
            client.clearMemoryCache(App.getContext());
        }
    }

    @Override
    public void clear(Context ctx, ImageView iv) {
        if (client != null) {
            client.clear(App.getContext(), iv);
        }
    }

    /**
     * The Activity and Fragment variants reduce to the same Context-based delegate call. The
     * Activity or Fragment itself is never passed on.
     */
    @Override
    public void clear(Activity act, ImageView iv) {
        if (client != null) {
            client.clear(App.getContext(), iv);
        }
    }

    @Override
    public void clear(Fragment fragment, ImageView iv) {
        if (client != null) {
            client.clear(App.getContext(), iv);
        }
    }

    /**
     * Ends the singleton. The delegate is destroyed and dropped, then instance is cleared so that
     * the next getInstance constructs a new object with a new default client. Callers that still
     * hold the old reference keep an object whose client is null, so their calls do nothing.
     */
    @Override
    public void destroy(Context ctx) {
        if (client != null) {
            client.destroy(App.getContext());
            client = null;
        }
        // Runs even when the delegate was already null, so a second destroy only clears instance
        // again.
        instance = null;
    }

    /**
     * Returns null both when there is no delegate and when the delegate itself returns null, so a
     * null result does not say which of the two happened.
     */
    @Override
    public Bitmap getBitmapFromCache(Context ctx, String url) {
        if (client != null) {
            return client.getBitmapFromCache(App.getContext(), url);
        }
        return null;
    }

    /**
     * With a null delegate the listener is never called, so a caller waiting on it gets no
     * callback at all.
     */
    @Override
    public void getBitmapFromCache(Context ctx, String url, IGetBitmapListener listener) {
        if (client != null) {
            client.getBitmapFromCache(App.getContext(), url, listener);
        }
    }

    /**
     * Null when there is no delegate, so callers must check the result before using the File.
     */
    @Override
    public File getCacheDir(Context ctx) {
        if (client != null) {
            return client.getCacheDir(App.getContext());
        }
        return null;
    }

    /**
     * The display overloads differ only in which extra options they forward. Each argument after
     * the context reaches the delegate unchanged and in the same order.
     */
    @Override
    public void displayImage(Context ctx, String url, ImageView iv) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource);
        }
    }

    @Override
    public void displayImageAsGif(Context ctx, ImageView iv, int resId) {
        if (client != null) {
            client.displayImageAsGif(App.getContext(), iv, resId);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, boolean skip) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, skip);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, boolean skip) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, skip);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, requestOptions);
        }
    }


    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, imageLoadCallback);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, IImageLoaderListener iImageLoaderListener) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, iImageLoaderListener);
        }
    }

    @Override
    public void displayImage(Context ctx, String url, ImageView iv, int defResource, ImageSize imageSize) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, imageSize);
        }
    }

    /**
     * Each Fragment overload from here on calls the same Context-based delegate method as the
     * matching Context overload above, so the fragment only chooses the overload.
     */
    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, boolean skip) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, skip);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, ImageSize imageSize) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, imageSize);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, requestOptions);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, int defResource, IImageLoaderListener imageLoadCallback) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, defResource, imageLoadCallback);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView iv, IImageLoaderListener iImageLoaderListener) {
        if (client != null) {
            client.displayImage(App.getContext(), url, iv, iImageLoaderListener);
        }
    }

    /**
     * The Context, Activity and Fragment versions of displayImageByNet all make the identical
     * delegate call with the same transformation object.
     */
    @Override
    public void displayImageByNet(Context context, String url, ImageView img, int defResource, Transformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, img, defResource, transformation);
        }
    }

    @Override
    public void displayImageByNet(Activity activity, String url, ImageView img, int defResource, Transformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, img, defResource, transformation);
        }
    }

    @Override
    public void displayImageByNet(Fragment fragment, String url, ImageView img, int defResource, Transformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, img, defResource, transformation);
        }
    }

    /**
     * The RequestOptions object is passed by reference. Whether the delegate changes it is decided
     * outside this class.
     */
    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, requestOptions);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, requestOptions);
        }
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, int radius, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, radius, requestOptions);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius, RequestOptions requestOptions) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, radius, requestOptions);
        }
    }

    /**
     * resourceId and defResource are both int ids passed in this order, so the compiler cannot
     * catch a call site that swaps them.
     */
    @Override
    public void displayImageInResourceTransform(Context context, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resourceId, imageInfo, anim, defResource);
        }
    }

    @Override
    public void displayImageInResourceTransform(Activity activity, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resourceId, imageInfo, anim, defResource);
        }
    }

    @Override
    public void displayImageInResourceTransform(Fragment fragment, int resourceId, ImageView imageInfo, Transformation anim, int defResource) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resourceId, imageInfo, anim, defResource);
        }
    }

    @Override
    public void displayImageByDiskCacheStrategy(Context ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, diskCacheStrategy, iv);
        }
    }

    @Override
    public void displayImageByDiskCacheStrategy(Activity ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, diskCacheStrategy, iv);
        }
    }

    @Override
    public void displayImageByDiskCacheStrategy(Fragment ctx, String url, DiskCacheStrategy diskCacheStrategy, ImageView iv) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, diskCacheStrategy, iv);
        }
    }

    /**
     * This overload has four parameters with a float thumbSize, while the thumbnail-URL overloads
     * below have five, so overload resolution between them is never ambiguous.
     */
    @Override
    public void displayImageThumbnail(Context ctx, String url, float thumbSize, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, thumbSize, iv);
        }
    }

    @Override
    public void displayImageThumbnail(Activity activity, String url, float thumbSize, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, thumbSize, iv);
        }
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String url, float thumbSize, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, thumbSize, iv);
        }
    }

    /**
     * thumbNailUrl comes before url, and both Strings are forwarded in that order, so swapped
     * arguments compile without complaint.
     */
    @Override
    public void displayImageThumbnail(Context ctx, String thumbNailUrl, String url, int defResource, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), thumbNailUrl, url, defResource, iv);
        }
    }

    @Override
    public void displayImageThumbnail(Activity activity, String thumbNailUrl, String url, int defResource, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), thumbNailUrl, url, defResource, iv);
        }
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String thumbNailUrl, String url, int defResource, ImageView iv) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), thumbNailUrl, url, defResource, iv);
        }
    }

    /**
     * The three displayImagedisallowHardwareConfig variants forward only the URL and the view. No
     * options are added at this level.
     */
    @Override
    public void displayImagedisallowHardwareConfig(Context ctx, String url, ImageView imageView) {
        if (client != null) {
            client.displayImagedisallowHardwareConfig(App.getContext(), url, imageView);
        }
    }

    @Override
    public void displayImagedisallowHardwareConfig(Activity activity, String url, ImageView imageView) {
        if (client != null) {
            client.displayImagedisallowHardwareConfig(App.getContext(), url, imageView);
        }
    }

    @Override
    public void displayImagedisallowHardwareConfig(Fragment fragment, String url, ImageView imageView) {
        if (client != null) {
            client.displayImagedisallowHardwareConfig(App.getContext(), url, imageView);
        }
    }

    @Override
    public void disPlayImageErrorReload(Context context, String imageUrl, String imageUrl1, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), imageUrl, imageUrl1, imageView);
        }
    }

    @Override
    public void disPlayImageErrorReload(Activity activity, String imageUrl, String imageUrl1, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), imageUrl, imageUrl1, imageView);
        }
    }

    /**
     * The second String is named imageUrl1 in the Context and Activity variants and thumbNailUrl
     * here. All three pass it in the same position after imageUrl.
     */
    @Override
    public void disPlayImageErrorReload(Fragment fragment, String imageUrl, String thumbNailUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), imageUrl, thumbNailUrl, imageView);
        }
    }

    /**
     * Forwards only the URL and the view. How the delegate handles an image that is not in the
     * cache is decided outside this class.
     */
    @Override
    public void disPlayImageOnlyRetrieveFromCache(Context context, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), imageUrl, imageView);
        }
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), imageUrl, imageView);
        }
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), imageUrl, imageView);
        }
    }

    /**
     * defResource and errorDefResource are separate int ids forwarded in that order, so the
     * compiler cannot catch them being swapped at a call site.
     */
    @Override
    public void disPlayImageProgress(Context context, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), uri, imageView, defResource, errorDefResource, onGlideImageViewListener);
        }
    }

    @Override
    public void disPlayImageProgress(Activity activity, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), uri, imageView, defResource, errorDefResource, onGlideImageViewListener);
        }
    }

    @Override
    public void disPlayImageProgress(Fragment fragment, String uri, ImageView imageView, int defResource, int errorDefResource, OnGlideImageViewListener onGlideImageViewListener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), uri, imageView, defResource, errorDefResource, onGlideImageViewListener);
        }
    }

    /**
     * isOpen and isSkipMemoryCache are both plain booleans forwarded in this order, so swapping
     * them at a call site also compiles silently.
     */
    @Override
    public void disPlayImageSkipMemoryCache(Context context, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), imageUrl, imageView, isOpen, isSkipMemoryCache);
        }
    }

    @Override
    public void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), imageUrl, imageView, isOpen, isSkipMemoryCache);
        }
    }

    @Override
    public void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean isOpen, boolean isSkipMemoryCache) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), imageUrl, imageView, isOpen, isSkipMemoryCache);
        }
    }

    @Override
    public void displayBlurImage(Context context, String thumbNailUrl, ImageView imageView) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), thumbNailUrl, imageView);
        }
    }

    /**
     * Takes no ImageView and hands the listener and radius to the delegate. With a null delegate
     * the listener is never called.
     */
    @Override
    public void displayBlurImage(Context context, String imageUrl, int radius, IGetDrawableListener iImageLoaderListener) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), imageUrl, radius, iImageLoaderListener);
        }
    }

    /**
     * The only forwarding method that passes the caller's own argument, here the Fragment, instead
     * of App.getContext(). The delegate therefore sees this fragment.
     */
    @Override
    public void displayBlurImage(Fragment fragment, String url, ImageView imageView, int duration) {
        if (client != null) {
            client.displayBlurImage(fragment, url, imageView, duration);
        }
    }

    @Override
    public void displayBlurImage(Context context, int resId, ImageView imageView, int duration) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), resId, imageView, duration);
        }
    }

    /**
     * Every pause overload, and every resume overload below, makes its call with the application
     * context. Pause and resume calls from different screens therefore look the same to the
     * delegate.
     */
    @Override
    public void glidePauseRequests(Activity activity) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    @Override
    public void glidePauseRequests(Context context) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    @Override
    public void glidePauseRequests(Fragment fragment) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    @Override
    public void glideResumeRequests(Activity activity) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }

    @Override
    public void glideResumeRequests(Context context) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }

    @Override
    public void glideResumeRequests(Fragment fragment) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }

    /**
     * TransitionOptions is used as a raw type, so any transition options instance is accepted and
     * forwarded unchanged.
     */
    @Override
    public void displayImageByTransition(Context context, String url, TransitionOptions transitionOptions, ImageView iv) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), url, transitionOptions, iv);
        }
    }

    @Override
    public void displayImageByTransition(Activity activity, String url, TransitionOptions transitionOptions, ImageView iv) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), url, transitionOptions, iv);
        }
    }

    @Override
    public void displayImageByTransition(Fragment fragment, String url, TransitionOptions transitionOptions, ImageView iv) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), url, transitionOptions, iv);
        }
    }

    /**
     * The String and Drawable overloads of displayRoundImage share the same shape apart from the
     * image source, and both forward duration unchanged.
     */
    @Override
    public void displayRoundImage(Context ctx, String uri, ImageView iv, int duration) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), uri, iv, duration);
        }
    }

    @Override
    public void displayRoundImage(Context ctx, Drawable drawable, ImageView iv, int duration) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), drawable, iv, duration);
        }
    }

    /**
     * The only forwarding method that returns early on a null caller context, even though ctx
     * itself is not forwarded. The Fragment version below has no such check and forwards even for
     * a null fragment.
     */
    @Override
    public void displayRoundImage(Context ctx, String uri, ImageView iv, int defResource, int radius) {
        if (ctx == null) {
            return;
        }
        if (client != null) {
            client.displayRoundImage(App.getContext(), uri, iv, defResource, radius);
        }
    }

    @Override
    public void displayRoundImage(Fragment fragment, String uri, ImageView iv, int defResource, int radius) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), uri, iv, defResource, radius);
        }
    }


    /**
     * These overloads without RequestOptions forward to separate delegate methods, not to the
     * RequestOptions variants with a default value.
     */
    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int defResource, ImageView img, int radius) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, radius);
        }
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img);
        }
    }

    @Override
    public void displayImageInResource(Context context, int defResource, ImageView img, int radius) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), defResource, img, radius);
        }
    }

    /**
     * The File is forwarded without a null check or an existence check at this level.
     */
    @Override
    public void displayFileImage(Context ctx, File file, ImageView iv) {
        if (client != null) {
            client.displayFileImage(App.getContext(), file, iv);
        }
    }

    /**
     * Takes the CornerTransform from the glide.tranformation package, named in full because the
     * imported CornerTransform used by displayImageRounded comes from utils. The two are different
     * types.
     */
    @Override
    public void displayCornerTrans(Context context, String uri, ImageView iv, cn.cylatix.move.customer.glide.tranformation.CornerTransform anim) {
        if (client != null) {
            client.displayCornerTrans(App.getContext(), uri, iv, anim);
        }
    }

    @Override
    public void displayCircleImage(Context context, String uri, ImageView iv, int defResource) {
        if (client != null) {
            client.displayCircleImage(App.getContext(), uri, iv, defResource);
        }
    }

    @Override
    public void displayCircleImage(Fragment fragment, String uri, ImageView iv, int defResource) {
        if (client != null) {
            client.displayCircleImage(App.getContext(), uri, iv, defResource);
        }
    }

    /**
     * As with disPlayImageProgress, the two int ids are forwarded in order. The only difference is
     * that this variant takes an OnProgressListener instead of an OnGlideImageViewListener.
     */
    @Override
    public void disPlayImageProgressByOnProgressListener(Context context, String uri, ImageView imageView, int defResource,
                                                         int errorDefResource, OnProgressListener onProgressListener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), uri, imageView, defResource, errorDefResource, onProgressListener);
        }
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Activity activity, String uri, ImageView imageView, int defResource,
                                                         int errorDefResource, OnProgressListener onProgressListener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), uri, imageView, defResource, errorDefResource, onProgressListener);
        }
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Fragment fragment, String uri, ImageView imageView, int defResource,
                                                         int errorDefResource, OnProgressListener onProgressListener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), uri, imageView, defResource, errorDefResource, onProgressListener);
        }
    }

    /**
     * The parameter named MultiTransformation hides the type name, so inside the body that
     * identifier refers to the argument object, not the class. showPlaceholderAtFirst is forwarded
     * unchanged.
     */
    @Override
    public void displayImageMultiTansfom(Context context, String uri, ImageView iv, boolean showPlaceholderAtFirst,
                                         MultiTransformation MultiTransformation) {
        if (client != null) {
            client.displayImageMultiTansfom(App.getContext(), uri, iv, showPlaceholderAtFirst, MultiTransformation);
        }
    }


}
