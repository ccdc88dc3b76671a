/*
 * Application subclass that pins the font scale to 1 and stores itself as the global context in
 * onCreate. It then sets up multidex, a library, runtime data, and the Retrofit base URL saved in
 * preferences. The init block registers SmartRefreshLayout's default header and footer when the
 * object is constructed, before onCreate runs.
 */
package cn.cylatix.move.customer.application

import android.app.Application
import android.content.res.Resources

import androidx.multidex.MultiDex

import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PrefHelper

import com.bravenia.adplatform.net.RetrofitParamsHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import t3.g_2

import v3.e_2

import x3.b_2

class IApplication : Application() {

    override fun getResources(): Resources {
        val res = super.getResources()
        // Runs on every call: a system font scale of 1.3, for example, is reset to 1.0 and pushed
        // back into the resources, so text sizes ignore the user's font setting.
        if (res != null && res.configuration.fontScale != 1f) {
            val c = res.configuration
            c.fontScale = 1.0f
            res.updateConfiguration(c, res.displayMetrics)
        }
        return res
    }

    override fun onCreate() {
        super.onCreate()

        // Set first so that every later step, and any code it triggers, can already read
        // IApplication.getContext().
        context = this

        MultiDex.install(this)
        g_2.d(this).a()//初始化第三方库
        MLog.debug = false
        BaseRuntimeData.getInstance().init(this)

        // Runs after BaseRuntimeData.init, passing the base URL stored in preferences to the ad
        // platform's Retrofit helper.
        RetrofitParamsHelper.getInstance().freshBaseUrl(PrefHelper.getBaseUrl())

    }

    /**
     * 设置SmartRefreshLayout默认的头部和尾部
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            b_2(context).h(20f) as e_2
        }

    }

    companion object {

        /**
         * Throws an UninitializedPropertyAccessException if read before onCreate has set it.
         * Kotlin callers read it as IApplication.context or IApplication.getContext(); Java as
         * IApplication.getContext() or IApplication.Companion.getContext().
         */
        @JvmStatic
        lateinit var context: Application
            private set

        /**
         * The JVM name requireContext keeps this function from clashing with the getContext getter
         * generated for the property.
         */
        @JvmName("requireContext")
        fun getContext() = context

    }

}
