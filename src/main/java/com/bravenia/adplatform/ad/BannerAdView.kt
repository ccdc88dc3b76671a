package com.bravenia.adplatform.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bravenia.adplatform.R
import com.bravenia.adplatform.ad.self.SelfBannerAdView
import com.bravenia.adplatform.bean.AdvertInfoResultBean
import com.bravenia.adplatform.cache.TempCacheHelper
import com.bravenia.adplatform.net.AdNetHelper
import com.bravenia.adplatform.net.base.OnRequestCallBackListener
import com.bravenia.adplatform.utils.ActivityUtils
import com.bravenia.adplatform.utils.AdLog
import com.bravenia.adplatform.view.BaseLinearView

/**
 * === BannerAdView ===
 * 首页/钱包的banner广告. The server's config for the slot decides: isShow 1 with isSelfAdvert 1
 * shows the in-house banner; anything else hides the view (third-party banners are shown by
 * BannerAdLinearView / BannerNativeAdView, not here).
 */
class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLinearView(context, attrs) {

    private var bannerAdContainerView: LinearLayout? = null
    private var waitAdvertId = 0
    private var waitAllowRequestNetwork = true

    init {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.banner_ad_view
    }

    override fun initParams() {
    }

    override fun initViews() {
        bannerAdContainerView = findViewById(R.id.bannerAdContainerView)
    }

    /**
     * 加载广告
     *
     * @param adPackageId         广告信息请求及缓存key使用
     * @param adId                广告信息请求及缓存key使用
     * @param advertId            父广告id
     * @param codeId              广告id, part of the cache key
     * @param requestNetwork      true: always ask the server for the slot's config; false: a config
     *                            cached earlier in this process (preload) is used as it is
     * @param allowRequestNetwork with requestNetwork false and nothing cached: whether the server may
     *                            be asked; if not, the view is hidden
     */
    @JvmOverloads
    fun loadAd(
        adPackageId: Int,
        adId: Int,
        advertId: Int,
        codeId: String,
        requestNetwork: Boolean,
        allowRequestNetwork: Boolean = true
    ) {
        //缓存key
        val key = "banner_${adPackageId}_${adId}_$codeId"
        if (!requestNetwork) {
            // Asked for at start (preload) and still on its way: shown when it comes.
            val waiting = asked[key]
            if (waiting != null) {
                visibility = GONE
                waitAdvertId = advertId
                waitAllowRequestNetwork = allowRequestNetwork
                waiting.add(this)
                return
            }
            val cached = TempCacheHelper.getInstance().getAdValue(key)
            if (cached != null) {
                onGetDataSuccess(cached)
                return
            }
            if (!allowRequestNetwork) {
                visibility = GONE
                return
            }
        }
        AdNetHelper.getInstance().advertInfo(adPackageId, adId, object : OnRequestCallBackListener<AdvertInfoResultBean>() {
            override fun onSuccess(data: AdvertInfoResultBean) {
                //缓存广告数据
                TempCacheHelper.getInstance().save(key, data)
                onGetDataSuccess(data)
            }

            override fun onFailed(code: Int, message: String?) {
                AdLog.e("=====banner广告配置获取失败=====advertId: $advertId  code: $code  $message")
                visibility = GONE
            }
        })
    }

    companion object {
        /** Slots preloaded and not yet answered, with the views waiting for them. */
        private val asked = HashMap<String, MutableList<BannerAdView>>()

        /** Asks at start for a slot's config and caches it, for a later loadAd(requestNetwork = false). */
        @JvmStatic
        fun preload(adPackageId: Int, adId: Int, codeId: String) {
            val key = "banner_${adPackageId}_${adId}_$codeId"
            val waiting = ArrayList<BannerAdView>()
            asked[key] = waiting
            AdNetHelper.getInstance().advertInfo(adPackageId, adId, object : OnRequestCallBackListener<AdvertInfoResultBean>() {
                override fun onSuccess(data: AdvertInfoResultBean) {
                    TempCacheHelper.getInstance().save(key, data)
                    if (asked[key] === waiting) asked.remove(key)
                    waiting.forEach { it.onGetDataSuccess(data) }
                }

                override fun onFailed(code: Int, message: String?) {
                    if (asked[key] === waiting) asked.remove(key)
                    waiting.forEach { it.loadAd(adPackageId, adId, it.waitAdvertId, codeId, false, it.waitAllowRequestNetwork) }
                }
            })
        }
    }

    private fun onGetDataSuccess(advertInfoBean: AdvertInfoResultBean) {
        //是否显示广告 是否是自有广告
        if (1 != advertInfoBean.isShow || 1 != advertInfoBean.isSelfAdvert) {
            visibility = GONE
            return
        }
        if (ActivityUtils.isActivityNotAvailable(context)) {
            return
        }
        val selfBannerAdView = SelfBannerAdView(context)
        selfBannerAdView.setData(advertInfoBean, false)
        bannerAdContainerView?.removeAllViews()
        bannerAdContainerView?.addView(selfBannerAdView)
        visibility = VISIBLE
    }
}
