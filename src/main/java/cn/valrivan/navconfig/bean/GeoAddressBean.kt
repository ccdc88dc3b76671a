/*
 * Nullable address result: area code, city and formatted address.
 */
package cn.valrivan.navconfig.bean

data class GeoAddressBean(
    var adCode: String?,
    var city: String?,
    var formatAddress: String?
)
