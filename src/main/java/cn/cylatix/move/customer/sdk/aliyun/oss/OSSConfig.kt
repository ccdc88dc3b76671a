package cn.cylatix.move.customer.sdk.aliyun.oss

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.SPManager

/**
 * 阿里云OSS配置
 * The STS server URL and the endpoint are settings kept in SPManager ("gxd_oss_sts_server_url",
 * "gxd_oss_endpoint"). Until one is stored, both are the app's base URL, so uploads go to
 * <baseUrl>/<bucket>/<key>. They are read on every access, so a changed base URL takes effect on
 * the next OSS client that is created.
 */
object OSSConfig {

    /**STS鉴权服务地址*/
    val STS_SERVER_URL: String
        get() = SPManager.getInstance(IApplication.context)
            .getString("gxd_oss_sts_server_url", PrefHelper.getBaseUrl())

    /**OSS服务地址*/
    val ENDPOINT: String
        get() = SPManager.getInstance(IApplication.context)
            .getString("gxd_oss_endpoint", PrefHelper.getBaseUrl())
}
