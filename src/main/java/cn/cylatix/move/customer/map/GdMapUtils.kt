/*
 * Reports to AMap's MapsInitializer, using the application context, first that the privacy notice
 * was shown and then that the user agreed to it.
 */
package cn.cylatix.move.customer.map

import cn.cylatix.move.customer.application.IApplication

import com.amap.api.maps.MapsInitializer

class GdMapUtils {

    companion object {
        fun updatePrivacyAgree() {
            MapsInitializer.updatePrivacyShow(
                IApplication.getContext(),
                true,
                true
            )
            MapsInitializer.updatePrivacyAgree(
                IApplication.getContext(),
                true
            )
        }
    }
}
