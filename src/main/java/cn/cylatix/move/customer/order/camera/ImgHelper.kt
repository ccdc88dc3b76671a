/*
 * Gives static entry points for picking and previewing images. showImageDialog puts the caller's
 * listener into ImageSelectForIncludeActivity's static slot and then starts it; the flag c maps
 * true to cameraCrop 0 (crop) and false to 1. showImageDialogAndUpload wraps that flow with a
 * listener that uploads the picked local file through AppNetHelper and gives the server's string
 * to the caller on the main thread. The toPreImage overloads all lead to one that checks the input
 * and opens ImagePreViewActivity.
 */
package cn.cylatix.move.customer.order.camera

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import cn.cylatix.move.customer.activity.ImagePreViewActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ActivityUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.ToastUtils

class ImgHelper {

    companion object {

        fun showImageDialog(context: Context, listener: OnNewImageSelectListener?) {
            showImageDialog(context, true, listener)
        }

        fun showImageDialog(context: Context, c: Boolean, listener: OnNewImageSelectListener?) {
            // Must be set before startActivity. A second call before the first pick ends replaces
            // the earlier listener.
            ImageSelectForIncludeActivity.onNewImageSelectListener = listener
            val intent = Intent(context, ImageSelectForIncludeActivity::class.java)
            intent.putExtra("cameraCrop", if (c) 0 else 1)
            context.startActivity(intent)

        }

        fun showImageDialogAndUpload(context: Context, listener: OnNewImageSelectListener?) {
            showImageDialogAndUpload(context, true, listener)
        }

        fun showImageDialogAndUpload(
            context: Context,
            c: Boolean,
            listener: OnNewImageSelectListener?
        ) {
            // The wrapper keeps the empty default onCancel, so the caller's listener is not told
            // about a cancel on this path.
            showImageDialog(context, c, object : OnNewImageSelectListener() {
                override fun onResult(bitmap: Bitmap?, imgPath: String) {
                    AppNetHelper.getInstance()
                        .uploadImageFile(imgPath, object : ResultCallback<String>() {
                            override fun onStart() {
                                LoadingDialogHelper.getInstance().showLoading(context)
                            }

                            override fun onSuccess(data: String?) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                // A null response becomes "", and the call is posted through
                                // mHandler so the caller runs on the main thread.
                                mHandler.post { listener?.onResult(bitmap, data ?: "") }
                            }

                            // On failure only a toast appears; the caller's listener is not
                            // called.
                            override fun onFail(statusCode: Int, message: String, d: String?) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                ToastHelper.showToastCustom(context, message)
                            }
                        })
                }
            })
        }

        fun toPreImage(context: Context?, url: String?) {
            if (url.isNullOrEmpty()) {
                ToastUtils.showToast(context, "图像无法预览", 0)
                return
            }
            toPreImage(context, listOf(url))
        }

        fun toPreImage(context: Context?, urls: List<String>) {
            toPreImage(context, urls, 0)
        }

        fun toPreImage(context: Context?, urls: List<String>, currentPosition: Int) {
            if (urls.isEmpty()) {
                ToastUtils.showToast(context, "图像无法预览", 0)
                return
            }
            // Returns without a toast when ActivityUtils reports the context as not available.
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val intent = Intent(context, ImagePreViewActivity::class.java)
            // Copied because putStringArrayListExtra takes an ArrayList, not any List.
            val urlList = arrayListOf<String>()
            urlList.addAll(urls)
            intent.putStringArrayListExtra("urls", urlList)
            // The start index is passed on as given, with no check against the list size.
            intent.putExtra("curPosition", currentPosition)
            context?.startActivity(intent)
        }


        /**
         * Bound to the main looper, so posted callbacks run on the UI thread whatever thread
         * onSuccess comes from.
         */
        private val mHandler = Handler(Looper.getMainLooper())
    }
}
