/*
 * Shows a transparent chooser for taking a photo, opening the album or cancelling, and hands back
 * one image path through the static onNewImageSelectListener. The cameraCrop extra decides whether
 * ImageSelector crops on both paths. The cancel button, a background tap, a denied permission and
 * a null result all call cancelSelect. A real result is compressed and passed to onResult. Both
 * paths then clear the static listener.
 */
package cn.cylatix.move.customer.order.camera

import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.utils.MLog
import com.brirelio.image.picker.listener.OnImagePickerResultListener
import com.brirelio.image.picker.utils.ImageSelector
import com.brirelio.image.picker.utils.ImageUtil

/**
 * 选择相册还是相机
 */
class ImageSelectForIncludeActivity : BaseKotlinActivity() {

    /**
     * This listener is static. ImgHelper sets it before starting this activity. It is cleared
     * after one image result or a cancel.
     */
    companion object {
        var onNewImageSelectListener: OnNewImageSelectListener? = null
    }

    private var cameraCrop = 0 //0 裁剪 ，1不裁剪

    override fun getLayoutResID(): Int {
        return R.layout.activity_image_select_for_include
    }

    override fun getDecorViewBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun getStatusBarColors(): Int {
        return R.color.colorTransparent
    }

    override fun getIntentData() {
        // A missing extra gives 0, which means crop.
        cameraCrop = intent.getIntExtra("cameraCrop", 0)
        MLog.e("=======cameraCrop========:: $cameraCrop")
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.takePhotoTextView)?.setOnClickListener {
            takePhoto()
        }

        findViewById<TextView>(R.id.openAlbumTextView)?.setOnClickListener {
            openAlbum()
        }

        findViewById<TextView>(R.id.cancelTextView)?.setOnClickListener {
            cancelSelect()
            finish()
        }

        // A tap on the background outside the options counts as cancel.
        findViewById<View>(R.id.bgView).setOnClickListener {
            cancelSelect()
            finish()
        }
    }

    private fun takePhoto() {
        // Goes straight to the camera; cropping is on only when cameraCrop is 0.
        ImageSelector.builder()
            .onlyTakePhoto(true)
            .setCrop(cameraCrop == 0)
            .start(this, object : OnImagePickerResultListener() {
                override fun onResult(data: ArrayList<String>?) {
                    finish()
                    onImageResult(data)
                }

                override fun onPermissionDenied() {
                    cancelSelect()
                    finish()
                }
            })
    }

    /**
     * 打开相册选择图片
     */
    private fun openAlbum() {
        // Album picker limited to a single image, with preview, using the same crop rule as
        // takePhoto.
        ImageSelector.builder()
            .useCamera(true)
            .setSingle(true)
            .setCrop(cameraCrop == 0)
            .canPreview(true)
            .start(this, object : OnImagePickerResultListener() {
                override fun onResult(data: ArrayList<String>?) {
                    finish()
                    onImageResult(data)
                }

                override fun onPermissionDenied() {
                    cancelSelect()
                    finish()
                }
            })
    }

    /** Tells the listener that nothing was picked, and lets it go as a result does. */
    private fun cancelSelect() {
        onNewImageSelectListener?.onCancel()
        onNewImageSelectListener = null
    }

    /**
     * A null list means the picker returned nothing, so it is reported as a cancel.
     */
    private fun onImageResult(data: ArrayList<String>?) {
        if (data == null) {
            cancelSelect()
            return
        }
        runOnUiThread {
            val path = data[0]
            // Only the first path is used. The compressed copy's path, not the original, is what
            // the listener receives, with the bitmap always null.
            val newImagePath = ImageUtil.compressImage(context, path, 480, 800)
            if (onNewImageSelectListener != null) {
                onNewImageSelectListener?.onResult(null, newImagePath)
            }
            // Cleared after delivery so the same listener is not reached again by a later pick.
            if (onNewImageSelectListener != null) {
                onNewImageSelectListener = null
            }
        }
    }

    /**
     * Hides any loading dialog left open. Passing 0, 0 to overridePendingTransition after
     * super.finish turns off the closing animation.
     */
    override fun finish() {
        LoadingDialogHelper.getInstance().hideLoading()
        super.finish()
        overridePendingTransition(0, 0)
    }
}
