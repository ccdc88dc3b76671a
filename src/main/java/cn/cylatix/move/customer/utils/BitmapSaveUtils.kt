/*
 * Decodes a base64 image string on the io scheduler and writes it as a JPEG into the public
 * Pictures directory under a random UUID name. It then asks the media scanner to index the file
 * and shows a toast with the outcome on the main thread. saveImage drives the Rx chain, and
 * saveBitmapToGallery does the file work and reports success as a Boolean.
 */
package cn.cylatix.move.customer.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Base64

import cn.cylatix.move.customer.application.IApplication

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object BitmapSaveUtils {

    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        var result = false

        val fileName = UUID.randomUUID().toString() + ".jpg"
        val sdcardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(sdcardDir, fileName)

        // Opening the stream sits outside the try, so a failure to create the file throws out of
        // the map step and lands in the error handler, which shows the failure toast.
        val fos = FileOutputStream(file)

        try {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush()
            }

            MediaScannerConnection.scanFile(
                IApplication.context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg")
            ) { _, _ -> }
            // result becomes true once scanFile is requested without an exception; the compress
            // return value only decides whether flush runs.
            result = true
        } catch (e: Exception) {
            result = false
        } finally {
            fos.close()
        }
        return result
    }
    @SuppressLint("CheckResult")
    fun saveImage(data: String) {
        Observable.just(data)
            .map {
                var ans = false
                // Strips a data-URI prefix: for "data:image/png;base64,AAAA" only "AAAA" is
                // decoded, while input with no comma is decoded whole.
                val base64 = if (it.contains(",")) it.split(",")[1] else it
                val decodedBytes: ByteArray = Base64.decode(base64, Base64.NO_WRAP)
                val bitmap =
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                // A null bitmap means the bytes were not a decodable image, leaving ans false so
                // the failure toast appears.
                if (bitmap != null) {
                    // ans takes whatever saveBitmapToGallery returns once the bytes decode.
                    ans = saveBitmapToGallery(bitmap)
                }
                ans
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it)
                    ToastUtils.showToast(IApplication.context,"操作成功",1000)
                else
                    ToastUtils.showToast(IApplication.context,"保存失败",1000)
            }, {
                ToastUtils.showToast(IApplication.context,"保存失败",1000)
            })
    }
}
