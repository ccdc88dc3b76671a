/*
 * Maps a client order-creation type to the vehicle name shown for it. The two-wheeler and car
 * variants of the flower, cake, flower-basket and pet types get fixed labels. The six freight
 * types first look for a server-supplied name in the cached customer home jurisdiction response,
 * matched by model type 1 to 6, and otherwise fall back to a built-in label. Any unlisted type
 * maps to an empty string.
 */
package cn.cylatix.move.customer.utils

import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.OrderCreationType

class DataMappingHelper {
    companion object {

        private fun getFreightTransportSetResp(type: Int): FreightTransportSetResp? {
            // Returns the first entry whose freightVehicleModelType equals type; a null list or no
            // match gives null, and the caller then uses its default label.
            LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().freightTransportSetRespList?.let {
                return  it.firstOrNull { item -> item.freightVehicleModelType == type }
            }
            return null
        }


        fun getVehicleNameByOrderCreateType(typeAtClient: Int): String {
            // Checks run in order and the first equal type wins, so if two OrderCreationType
            // values shared a type number, the earlier line would decide.
            if (typeAtClient == OrderCreationType.FlowerCar2.type) return "两轮车"
            if (typeAtClient == OrderCreationType.FlowerCar.type) return "小轿车"
            if (typeAtClient == OrderCreationType.CakeCar2.type) return "两轮车"
            if (typeAtClient == OrderCreationType.CakeCar.type) return "小轿车"
            if (typeAtClient == OrderCreationType.FlowerBasketCar2.type) return "两轮车"
            if (typeAtClient == OrderCreationType.FlowerBasketCar.type) return "小轿车"
            if (typeAtClient == OrderCreationType.PetCar2.type) return "两轮车"
            if (typeAtClient == OrderCreationType.PetCar.type) return "小轿车"
            if (typeAtClient == OrderCreationType.Tricycle.type) {
                // Tricycle looks up model type 1; the following branches use 2 through 6 in the
                // same way for SedanCar, MiniBus, MediumVan, FlatCar and Trucks.
                val freightTransportSetResp = getFreightTransportSetResp(1)
                freightTransportSetResp?.let {
                    // A matching entry whose name is null also falls through to the built-in label
                    // below.
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "三轮车"
            }
            if (typeAtClient == OrderCreationType.SedanCar.type) {
                val freightTransportSetResp = getFreightTransportSetResp(2)
                freightTransportSetResp?.let {
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "小轿车"
            }
            if (typeAtClient == OrderCreationType.MiniBus.type) {
                val freightTransportSetResp = getFreightTransportSetResp(3)
                freightTransportSetResp?.let {
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "小面包"
            }
            if (typeAtClient == OrderCreationType.MediumVan.type) {
                val freightTransportSetResp = getFreightTransportSetResp(4)
                freightTransportSetResp?.let {
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "中面包"
            }
            if (typeAtClient == OrderCreationType.FlatCar.type) {
                val freightTransportSetResp = getFreightTransportSetResp(5)
                freightTransportSetResp?.let {
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "大面包"
            }
            if (typeAtClient == OrderCreationType.Trucks.type) {
                val freightTransportSetResp = getFreightTransportSetResp(6)
                freightTransportSetResp?.let {
                    it.freightVehicleModelTypeName?.let { typeName ->
                        return typeName
                    }
                }
                return "4.2米货车"
            }
            // Any type not matched above gets an empty string, whatever the cached list contains.
            return ""
        }
    }
}
