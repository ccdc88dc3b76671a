/*
 * Keeps the last located city name in KeyValueStore, and keeps one in-memory LocalAddressInfo that
 * onNewAddressFresh overwrites and curAddressInfo hands out.
 */
package cn.cylatix.move.customer.map

import cn.cylatix.move.customer.order.address.LocalAddressInfo

import storage.KeyValueStore

class AddressCacheHelper {
    companion object {
        var lastLocationCityName: String
            /**
             * The JVM names are changed so these accessors do not clash with the explicit
             * getLastLocationCityName and setLastLocationCityName functions below. An unset key
             * reads as the default "".
             */
            @JvmName("getLastLocationCity") get() = KeyValueStore.get("lastLocationCityName", "") as String
            @JvmName("setLastLocationCity") set(value) = KeyValueStore.put("lastLocationCityName", value)

        // The accessor names Kotlin callers use.
        fun getLastLocationCityName(): String = lastLocationCityName

        // A null name is stored as "", the same as unset.
        fun setLastLocationCityName(value: String?) {
            lastLocationCityName = value ?: ""
        }

        private val addressInfo: LocalAddressInfo = LocalAddressInfo()

        /**
         * 地址有变化的时候，更新地址信息
         */
        fun onNewAddressFresh(
            address: String?,
            addressDetail: String?,
            location: String?
        ) {
            // A null location, or one shorter than 5 characters, leaves the stored address
            // untouched. For example, "1,2" is rejected, while "116.4,39.9" replaces all three
            // fields.
            if (location == null) {
                return
            }
            // 地址经纬度非法
            if (location.isEmpty() || location.length < 5) {
                return
            }
            addressInfo.address = address
            addressInfo.addressDetail = addressDetail
            addressInfo.location = location
        }

        /**
         * Returns the shared object itself, so callers see later updates made through
         * onNewAddressFresh.
         */
        val curAddressInfo: LocalAddressInfo
            get() = addressInfo

    }
}
