/*
 * Holds one address with its contact, selection and flag fields. Its companion builds instances
 * from the sender or receiver fields of an OrderInfo. It also joins the detail and extra text into
 * one address line, and it parses "longitude,latitude" strings into AMap LatLng values. One parser
 * falls back to a fixed point, and the other returns null.
 */
package cn.cylatix.move.customer.order.address

import android.text.TextUtils
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.utils.ILog
import com.alibaba.fastjson.JSON
import com.amap.api.maps.model.LatLng

class LocalAddressInfo {
    var select = false
    var id: Long = 0
    var customerId: Long = 0
    var addressType = 0
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    var addressDetail: String? = null
    var addressExtra: String? = null
    var location: String? = null
    var lastSelected = false
    var isDefault = 0
    var isMtShop = false
    var mtShopName: String? = null
    var mtShopId: String? = null
    var extension: String? = null
    var isTop = 0
    var topTime: Long = 0

    /**
     * Serializing with fastjson makes logs print every readable property as JSON.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    companion object {
        /**
         * This is a fallback point, built anew on each access, for locations that cannot be split.
         */
        private val defaultLatLng: LatLng
            get() = LatLng(22.532924, 113.947673)

        /**
         * 从订单信息中获取发货地址
         */
        fun getFromAddress(address: OrderInfo?): LocalAddressInfo {
            // A null order gives an empty instance rather than null; only six fields are copied,
            // and the rest keep their defaults.
            if (address == null) return LocalAddressInfo()
            val addressInfo = LocalAddressInfo()
            addressInfo.phone = address.fromPhone
            addressInfo.name = address.fromName
            addressInfo.address = address.fromAddress
            addressInfo.location = address.fromLocation
            addressInfo.addressDetail = address.fromAddressDetail
            addressInfo.addressExtra = address.fromAddressExtra
            return addressInfo
        }

        /**
         * This mirrors getFromAddress, but it reads the order's to* fields.
         */
        fun getToAddress(address: OrderInfo?): LocalAddressInfo {
            if (address == null) return LocalAddressInfo()
            val addressInfo = LocalAddressInfo()
            addressInfo.phone = address.toPhone
            addressInfo.name = address.toName
            addressInfo.address = address.toAddress
            addressInfo.location = address.toLocation
            addressInfo.addressDetail = address.toAddressDetail
            addressInfo.addressExtra = address.toAddressExtra
            return addressInfo
        }

        /**
         * 组装地址
         */
        fun getAddress(addressExtra: String?, addressDetail: String?): String? {
            // The extra text is appended with no separator. Detail "Block A" with extra "Room 5"
            // gives "Block ARoom 5", detail null with extra "X" gives "X", and both null give "".
            var addressDetail = addressDetail
            if (TextUtils.isEmpty(addressExtra)) {
                if(addressDetail == null) addressDetail = ""
            } else {
                addressDetail = (addressDetail ?: "") + addressExtra
            }
            return addressDetail
        }

        /**
         * A null info gives "", not null.
         */
        fun getUserAddress(addressInfo: LocalAddressInfo?): String? {
            return if (addressInfo == null) "" else getAddress(
                addressInfo.addressExtra,
                addressInfo.addressDetail
            )
        }

        /**
         * 获取经纬度
         */
        fun getLatLan(location: String?): LatLng {
            // The first part is treated as longitude, so "113.9,22.5" gives LatLng(22.5, 113.9),
            // while "a,b,c" or a string with no comma gives the default point.
            if (location == null || location.isEmpty() || !location.contains(",")) return defaultLatLng
            val points = location.split(",")
            return if (2 != points.size) {
                defaultLatLng
            } else LatLng(points[1].toDouble(), points[0].toDouble())
        }

        /**
         * The parsing matches getLatLan, but bad input gives null instead of the default point,
         * and a non-numeric part is caught and also gives null.
         */
        fun getRealLatLan(location: String?): LatLng? {
            try {
                if (location == null || location.isEmpty() || !location.contains(",")) return null
                val points = location.split(",")
                if (2 != points.size) {
                    return null
                }
                ILog.i("http_message=======points[1]: " + points[1] + "     points[0]::  " + points[0])
                return LatLng(points[1].toDouble(), points[0].toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
