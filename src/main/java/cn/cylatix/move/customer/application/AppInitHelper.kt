/*
 * Gathers third-party SDK start-up into initAfterUserAgree. Every call there reads
 * IApplication.getContext(), so it must run after IApplication.onCreate has set the context. The
 * steps run in a fixed order: status bar height, WeChat registration, Umeng, another SDK, ad SDK
 * init and then the banner preloads, map privacy consent, OSS, and last JPush.
 */
package cn.cylatix.move.customer.application

import cn.cylatix.move.customer.map.GdMapUtils
import cn.cylatix.move.customer.sdk.aliyun.oss.OssHelper
import cn.cylatix.move.customer.umeng.UMConfigHelper
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface

import com.bravenia.adplatform.ad.BannerAdView
import com.bravenia.adplatform.init.BraveNiaAdHelper
import com.bravenia.adplatform.utils.AdLog
import com.bravenia.adplatform.utils.BraveNiaAdConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import t4.a_2

/**
 * 用户同意隐私协议后可进行初始化
 */
class AppInitHelper {

    companion object {

        fun initAfterUserAgree() {
            //初始化状态栏高度
            DeviceInfoHelper.getStatusBarHeight()

            //注册微信SDK
            WXAPIFactory.createWXAPI(IApplication.getContext(), null)
                .registerApp("YOUR_WECHAT_APP_ID")
            //初始化友盟统计
            UMConfigHelper.init(IApplication.getContext())

            //初始化第三方SDK
            a_2.a(IApplication.getContext(), "YOUR_APP_ID", false)

            //初始化广告
            AdLog.d("===========BraveNiaAdConfig.deBugMode======:: ${BraveNiaAdConfig.deBugMode}")
            // The ad SDK is initialised before the preload calls below, which run after it.
            BraveNiaAdHelper.init(IApplication.getContext(),
                "YOUR_AD_APP_ID",
                1,
                "CUSTOMER_APP_CLIENT")
            // The home banner's slots, which MainActivity reads from the cache only
            BannerAdView.preload(2, 1, "YOUR_AD_APP_KEY")
            BannerAdView.preload(2, 2, "YOUR_AD_APP_KEY")

            //高德地图隐私权协议
            GdMapUtils.updatePrivacyAgree()

            //初始化OSS
            OssHelper.initProvider(IApplication.getContext())

            //极光推送
            JCoreInterface.setWakeEnable(IApplication.getContext(), false)
            // setWakeEnable is called before JPushInterface.init, so the push SDK starts with that
            // setting already applied.
            JPushInterface.init(IApplication.getContext())

        }

    }

}
