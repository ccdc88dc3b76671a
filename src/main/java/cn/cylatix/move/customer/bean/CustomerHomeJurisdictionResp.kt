/*
 * Home-screen configuration: the express delivery settings, the menu tabs, and the cake-flower,
 * freight and pet-travel option lists, each list empty by default.
 */
package cn.cylatix.move.customer.bean

class CustomerHomeJurisdictionResp {
    var expressDeliveryResp: ExpressDeliveryResp? = null
    var menuRespList: ArrayList<OrderCategoryTabBean> = ArrayList()

    var cakeFlowerResp:ArrayList<CakeFlowerResp> = ArrayList()
    var freightTransportSetRespList:ArrayList<FreightTransportSetResp> = ArrayList()
    var petTravelSetRespList:ArrayList<PetTravelSetResp> = ArrayList()
}
