/*
 * Shows a transparent sheet with camera, album and cancel choices, and hands the chosen image back
 * through a listener kept in a static field, which callers set through Companion. getIntentData
 * reads cameraCrop, and both picker modes turn cropping on only when it is 0. The picker result
 * arrives in onActivityResult, which loads the first selected path as a bitmap, saves it twice to
 * the image cache directory and reports the second copy through onResult. Cancel taps, a missing
 * or empty result, and an exception all end in onCancel, and the listener is nulled after each
 * notification, so one registration serves one outcome.
 */
package cn.cylatix.move.customer.order.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinActivity;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.glide.ImageLoaderV4;
import cn.cylatix.move.customer.utils.BitmapUtils;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.MLog;

import com.brirelio.image.picker.utils.ImageSelector;
import com.brirelio.image.picker.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import z4.f_2;

public final class ImageSelectForInclueActivity extends BaseKotlinActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays 0 when the intent has no cameraCrop extra, which makes both takePhoto and openAlbum
     * request cropping.
     */
    private int cameraCrop = 0;
    /**
     * Static, so Companion can reach it before the activity exists; it is set to null after each
     * onCancel or onResult.
     */
    private static OnNewImageSelectListener onNewImageSelectListener;

    public static final class Companion {
        private Companion() {
        }
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final OnNewImageSelectListener getOnNewImageSelectListener() {
            return ImageSelectForInclueActivity.onNewImageSelectListener;
        }
        public final void setOnNewImageSelectListener(OnNewImageSelectListener listener) {
            ImageSelectForInclueActivity.onNewImageSelectListener = listener;
        }
    }

    /**
     * Opens the picker in camera-only mode with request code 2; the selected path comes back
     * through onActivityResult.
     */
    private final void takePhoto() {
        ImageSelector.builder().onlyTakePhoto(true).setCrop(cameraCrop == 0).start(this,
                2);
    }


    /**
     * Opens the picker for a single image, with a camera entry and preview enabled, using the same
     * request code as takePhoto.
     */
    private final void openAlbum() {
        ImageSelector.builder().useCamera(true).setSingle(true).setCrop(cameraCrop == 0).canPreview(true).start(this,
                2);
    }

    @Override
    public void getIntentData() {
        cameraCrop = getIntent().getIntExtra("cameraCrop", 0);
        MLog.e("=======cameraCrop========:: " + cameraCrop);
    }

    @Override
    public void initListeners() {
        TextView takePhotoView = findViewById(R.id.takePhotoTextView);
        if (takePhotoView != null) {
            takePhotoView.setOnClickListener(view -> {
                takePhoto();
            });
        }

        TextView openAlbumView = findViewById(R.id.openAlbumTextView);
        if (openAlbumView != null) {
            openAlbumView.setOnClickListener(view -> {
                openAlbum();
            });
        }

        TextView cancelView = findViewById(R.id.cancelTextView);
        if (cancelView != null) {
            cancelView.setOnClickListener(view -> {
                // The activity finishes before the callback runs, and the listener is nulled
                // afterwards so a later result cannot notify it a second time.
                finish();
                if (onNewImageSelectListener != null) {
                    onNewImageSelectListener.onCancel();
                    onNewImageSelectListener = null;
                }
            });
        }

        View bgView = (View) findViewById(R.id.bgView);
        // Tapping the background view does exactly what the cancel button does.
        bgView.setOnClickListener(view -> {
            finish();
            if (onNewImageSelectListener != null) {
                onNewImageSelectListener.onCancel();
                onNewImageSelectListener = null;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A null result Intent is handled as a cancel: the activity finishes, then onCancel
            // runs and the listener is cleared.
            if (data == null) {
                finish();
                if (onNewImageSelectListener != null) {
                    onNewImageSelectListener.onCancel();
                }
                if (onNewImageSelectListener != null) {
                    onNewImageSelectListener = null;
                }
                return;
            }
            ArrayList<String> selectedList = data.getStringArrayListExtra("select_result");
            // A missing or empty select_result list is also a cancel; when several paths arrive,
            // only the first is used.
            if (selectedList == null || selectedList.isEmpty()) {
                finish();
                if (onNewImageSelectListener != null) {
                    onNewImageSelectListener.onCancel();
                }
                if (onNewImageSelectListener != null) {
                    onNewImageSelectListener = null;
                }
                return;
            }

            // The loading dialog stays up until finish(), which hides it.
            LoadingDialogHelper.Companion.getInstance().showLoading(this, "");

            ImageLoaderV4.getInstance().getBitmapFromCache(this,
                    selectedList.get(0),
                    resource -> {
                        // kk is the 1–24 hour field, so the name is a date part and a time part
                        // joined by an underscore; the first copy adds the suffix first to that
                        // name.
                        String name = DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.getDefault())).toString();
                        String imageCacheDir = ImageUtil.getImageCacheDir(ImageSelectForInclueActivity.this);
                        String imagePathFirst = ImageUtil.saveImage(resource, imageCacheDir, name + "first");
                        // The raw bitmap is saved first; BitmapUtils.getBitmap then builds a new
                        // bitmap from it and that saved path, and that bitmap is saved under the
                        // plain name, which is the path onResult receives.
                        Bitmap newBitmap = BitmapUtils.getBitmap(resource, imagePathFirst);
                        String imagePath = ImageUtil.saveImage(newBitmap, imageCacheDir, String.valueOf(name));

                        ILog.Companion.e("http_message==name: " + name + "======imagePathFirst: " + imagePathFirst + "=======imagePath:: " + imagePath);

                        finish();
                        // runOnUiThread makes onResult run on the main thread, whichever thread
                        // the loader callback uses.
                        runOnUiThread(() -> {
                            if (onNewImageSelectListener != null) {
                                onNewImageSelectListener.onResult(newBitmap, imagePath);
                            }
                            if (onNewImageSelectListener != null) {
                                onNewImageSelectListener = null;
                            }
                        });
                    }
                );

        } catch (Exception e) {
            // Exceptions raised here while handling the result are reported as a cancel, and the
            // loading dialog is hidden directly because finish() is not called on this path.
            e.printStackTrace();
            if (onNewImageSelectListener != null) {
                onNewImageSelectListener.onCancel();
            }
            if (onNewImageSelectListener != null) {
                onNewImageSelectListener = null;
            }
            LoadingDialogHelper.Companion.getInstance().hideLoading();
        }
    }

    @Override
    public void finish() {
        // Every finish() call in this class passes through here, so each exit hides the loading
        // dialog; the zero transitions turn off the exit animation.
        LoadingDialogHelper.Companion.getInstance().hideLoading();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_select_for_include);
        f_2 mImmersionBar = f_2.q(this);
        mImmersionBar.n(R.color.colorTransparent);
        mImmersionBar.o(true);
        mImmersionBar.e(false);
        mImmersionBar.g();
        initActivities();
    }
}
