package cn.valrivan.navconfig.bean

/**
 * Reverse-geocode answer of a proxy (AMap web style). Success is status "1" with infocode "10000".
 */
data class GeoGdAddressBean(
    var status: String?,
    var info: String?,
    var infocode: String?,
    var regeocode: Regeocode?
) {
    data class Regeocode(
        var formatted_address: String?,
        var addressComponent: AddressComponent?
    ) {
        data class AddressComponent(
            var adcode: String?,
            var city: String?
        )
    }
}
