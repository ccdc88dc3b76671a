/*
 * Uploads local files to OSS through one shared OSSClient that gets its credentials from an STS
 * provider. uploadFileToOSS creates the client on first use and builds an object key from the
 * account number, the current time and a random number. It then starts an asynchronous put and
 * reports back through OSSUploadCallBack: onStart first, then either onSuccess with a public
 * object URL or onFailed with a message.
 */
package cn.cylatix.move.customer.sdk.aliyun.oss

import android.content.Context

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.utils.PrefHelper

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import java.io.File

object OssHelper {
    /**
     * Stays null until initProvider runs; uploadFileToOSS fills it on demand and then reads it
     * with !!.
     */
    var oss: OSSClient? = null //提供鉴权的OssClient

    /**
     * 初始化 Oss
     */
    fun initProvider(context: Context) {
        OSSLog.enableLog()
        val credential = OSSAuthCredentialsProvider(OSSConfig.STS_SERVER_URL)//提供鉴权
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 //连接超时
        conf.socketTimeout = 15 * 1000 //SO_TIMEOUT
        conf.maxConcurrentRequest = 5 //最大并发请求
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        // Each call builds a new client and replaces the shared one.
        oss = OSSClient(context, OSSConfig.ENDPOINT, credential)
    }

    /**
     * - 上传文件到阿里云存储
     * @param filePath 文件全路径
     */
    fun uploadFileToOSS(filePath: String, ossUploadCallBack: OSSUploadCallBack) {
        // Creates the client with the application context when no earlier initProvider call has
        // done so.
        if (oss == null) {
            initProvider(IApplication.context)
        }
        /**
         * 文件后缀名
         */
        val fileType: String
        val fileName = filePath.let {
            File(it).name
        }
        // The extension is everything after the first dot, so photo.tar.gz gives tar.gz. A name
        // without a dot falls back to jpg.
        if (fileName.indexOf(".") != -1) {
            fileType = fileName.substring(fileName.indexOf(".") + 1)
        } else {
            //默认空图片
            fileType = "jpg"
        }
        // Keys take the form gxd-move/accountNo/millis+random.ext; for example, millis 5000 and
        // random 42 give 500042.jpg. The random number is drawn from 0 to 1000 inclusive and
        // appended without padding.
        val key = "gxd-move/" + "${PrefHelper.getAccountNo()}/" +
                "${System.currentTimeMillis()}${(0..1000).random()}.$fileType"
        // The bucket name gxd-move must match the bucket used to build the URL in onSuccess.
        val put = PutObjectRequest("gxd-move", key, filePath)
        // onStart fires before the asynchronous put is queued, so the caller sees it before any
        // success or failure.
        ossUploadCallBack.onStart()
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            }
        oss!!.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult
                ) {
                    // presignPublicObjectURL builds a plain URL from the bucket and key, with no
                    // signature attached.
                    val url = oss!!.presignPublicObjectURL("gxd-move",key)
                    ossUploadCallBack.onSuccess(url)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Server errors pass on the raw OSS message. Client errors, and the case where
                    // both exceptions are null, are reported as 网络异常.
                    if (serviceException != null) {
                        ossUploadCallBack.onFailed(serviceException.rawMessage)
                    } else {
                        ossUploadCallBack.onFailed("网络异常")
                    }
                }
            })
    }

}
