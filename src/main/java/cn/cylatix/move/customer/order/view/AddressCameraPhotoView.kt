/*
 * Shows an image for a camera-created order and lets the user pick or upload a new one. Both the
 * image itself and the upload button open the same ImgHelper dialog. Each result is posted to the
 * main thread after a short delay and then handed to setCameraOrderImage, which shows the image,
 * hides the upload button and reports the path to the inherited onOrderParamsChangeListener.
 * setImage is a separate path: it reports to the two listeners held by this view and leaves the
 * upload button as it is.
 */
package cn.cylatix.move.customer.order.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.order.camera.OnNewImageSelectListener
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.view.BaseOrderView

class AddressCameraPhotoView : BaseOrderView {
    /**
     * Bound to the main looper, so the posted image updates run on the UI thread no matter which
     * thread delivers onResult.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    var onAddressCameraPhotoViewListener: OnAddressCameraPhotoViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.receiveAddressImageView).setOnClickListener {
            ImgHelper.showImageDialogAndUpload(context, false, object : OnNewImageSelectListener() {
                override fun onResult(bitmap: Bitmap?, imgPath: String) {
                    MLog.e("======上传图片onSuccess========: $imgPath")
                    // The path is applied 150 ms later rather than inside the callback itself.
                    mHandler.postDelayed({
                        setCameraOrderImage(imgPath)
                    }, 150)
                }
            })
        }

        findViewById<LinearLayoutCompat>(R.id.uploadImageBtn).setOnClickListener {
            ImgHelper.showImageDialogAndUpload(context, false, object : OnNewImageSelectListener() {
                override fun onResult(bitmap: Bitmap?, imgPath: String) {
                    MLog.e("======上传图片onSuccess========: $imgPath")
                    mHandler.postDelayed({
                        setCameraOrderImage(imgPath)
                    }, 150)
                }
            })
        }
    }

    override fun initViews() {
        inflate(context, R.layout.address_camera_photo_view, this)
    }

    fun setImage(imagePath: String?) {
        // Unlike setCameraOrderImage, this keeps the upload button visible and reports to the
        // panel listeners instead of the order-params listener.
        GlideHelper.displayRoundImage(findViewById<ImageView>(R.id.receiveAddressImageView), imagePath, 4, R.mipmap.icon_kong_img)
        onAddressCameraPhotoViewListener?.onImageUploadSuccess(imagePath)
        // This listener gets "" for a null path, while onImageUploadSuccess above receives the
        // null unchanged.
        onSameCityOrderPanelViewListener?.onOderImageFresh(imagePath ?: "")
    }

    /** The other version's order preview hands a copied order's note here; it goes on to the listener. */
    fun setMarks(marks: String?) {
        onAddressCameraPhotoViewListener?.onReMarksFresh(marks ?: "")
    }

    fun setCameraOrderImage(imagePath: String?) {
        GlideHelper.displayRoundImage(findViewById<ImageView>(R.id.receiveAddressImageView), imagePath, 16, R.mipmap.icon_kong_img)
        // Nothing in this view makes the button visible again once an image has been set.
        findViewById<LinearLayoutCompat>(R.id.uploadImageBtn).visibility = View.GONE
        onOrderParamsChangeListener?.onCameraOrderImageChange(imagePath)
    }

    fun setOrderCreateType(orderCreationType: Int) {
        // The whole camera block shows only for CameraOrder; every other creation type hides it.
        findViewById<LinearLayoutCompat>(R.id.cameraOrderImageView).visibility = if (orderCreationType == OrderCreationType.CameraOrder.type) View.VISIBLE else View.GONE
    }
}
