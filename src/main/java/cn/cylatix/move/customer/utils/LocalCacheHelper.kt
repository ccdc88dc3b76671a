/*
 * Keeps the home-screen menu permissions and scenario settings for the current account. It
 * switches between a logged-in copy and a built-in logged-out default according to
 * PrefHelper.isLogin(). The logged-out data is parsed once from unLoginHomeStr and held in memory.
 * The logged-in response lives both in a memory field and in SPManager storage, and its menu list
 * is also stored under its own key. Saves go through setCustomerHomeJurisdictionResp, which
 * rewrites the stored menu list only when compareLocalEquals finds it changed.
 */
package cn.cylatix.move.customer.utils

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.OrderCategoryTabBean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 描述：动态变化的本地数据
 */
class LocalCacheHelper private constructor() {
    /**
     * Memory copy of the logged-in response. It is filled from storage on first read and replaced
     * on each save.
     */
    private var customerHomeJurisdictionResp: CustomerHomeJurisdictionResp? = null
    /**
     * Parsed logged-out response. Null means it is parsed again from unLoginHomeStr on the next
     * access.
     */
    private var unLoginMenus: CustomerHomeJurisdictionResp? = null

    /**菜单比较是否相等*/
    private fun compareLocalEquals(respList: List<OrderCategoryTabBean>): Boolean {
        // Compares against whatever getLocalMenus returns for the current login state. The lists
        // are equal when their sizes match and every stored tab has a tab in respList with the
        // same scenarioType that is also == to it, so order does not matter. Example: stored [1,2]
        // against new [2,1] with identical tabs gives true, but new [1,3] gives false because no
        // tab of type 2 is found.
        var isEquals = true
        // 数量是否相等
        val localMenus = getLocalMenus()
        if (localMenus.size != respList.size) {
            return false
        }
        // scenarioType一一对应
        if (isEquals) {
            for (oldTab in localMenus) {
                val newTab = respList.firstOrNull { it.scenarioType == oldTab.scenarioType }
                if (newTab == null || oldTab != newTab) {
                    isEquals = false
                    break
                }
            }
        }
        return isEquals
    }

    /**获取该账号菜单权限（登录、退出切换）*/
    fun getCustomerHomeJurisdictionResp(): CustomerHomeJurisdictionResp {
        // When logged out, the built-in response is returned and the persisted response is neither
        // read nor changed. The !! throws if getUnLoginMenus yields null.
        if (!PrefHelper.isLogin()) {
            val unLoginResp = getUnLoginMenus()!!
            if (!compareLocalEquals(unLoginResp.menuRespList)) {
                setLocalMenus(unLoginResp.menuRespList)
            }
            return unLoginResp
        }
        // Storage is read only while the memory field is null, and after that the memory copy is
        // served. A missing entry gives an empty default response.
        if (this.customerHomeJurisdictionResp == null) {
            this.customerHomeJurisdictionResp =
                SPManager.getInstance(IApplication.getContext())?.getData(
                    "local_customerHomeJurisdictionResp",
                    object : TypeToken<CustomerHomeJurisdictionResp?>() {}
                ) ?: CustomerHomeJurisdictionResp()
        }
        return this.customerHomeJurisdictionResp!!
    }

    /**获取菜单权限（登录、退出切换）*/
    fun getLocalMenus(): List<OrderCategoryTabBean> {
        if (!PrefHelper.isLogin()) {
            return getUnLoginMenus()!!.menuRespList
        }
        // Unlike the full response, the menu list is read from storage on every call. It falls
        // back to an empty list when nothing is stored.
        return SPManager.getInstance(IApplication.getContext())?.getData(
            "local_menu_respList",
            object : TypeToken<List<OrderCategoryTabBean?>?>() {}
        ) ?: ArrayList()
    }

    /**获取未登录菜单权限*/
    fun getUnLoginMenus(): CustomerHomeJurisdictionResp? {
        if (unLoginMenus == null) {
            // This is parsed lazily once. Editing unLoginHomeStr afterwards has no effect until
            // setUnLoginMenus(null) clears this copy.
            unLoginMenus = Gson().fromJson(
                unLoginHomeStr,
                CustomerHomeJurisdictionResp::class.java
            )
        }
        return unLoginMenus
    }

    /**保存最新数据*/
    fun setCustomerHomeJurisdictionResp(customerHomeJurisdictionResp: CustomerHomeJurisdictionResp) {
        // Only the menu-list write is skipped when nothing changed. The full response is always
        // written to memory and storage below.
        if (!compareLocalEquals(customerHomeJurisdictionResp.menuRespList)) {
            setLocalMenus(customerHomeJurisdictionResp.menuRespList)
        }
        this.customerHomeJurisdictionResp = customerHomeJurisdictionResp
        SPManager.getInstance(IApplication.getContext())
            ?.setData(
                "local_customerHomeJurisdictionResp",
                customerHomeJurisdictionResp
            )
    }

    /**设置菜单权限*/
    fun setLocalMenus(menuRespList: List<OrderCategoryTabBean>) {
        // If SPManager.getInstance returns null, the list is not saved and no error is raised.
        SPManager.getInstance(IApplication.getContext())
            ?.setData(
                "local_menu_respList",
                menuRespList
            )
    }

    /**设置未登陆菜单权限*/
    fun setUnLoginMenus(unLoginMenus: CustomerHomeJurisdictionResp?) {
        // Passing null makes the next getUnLoginMenus parse unLoginHomeStr again. A non-null value
        // stands in for the built-in default.
        this.unLoginMenus = unLoginMenus
    }

    /**
     * JSON for the logged-out state, in the shape Gson maps onto CustomerHomeJurisdictionResp. It
     * holds four menu scenarios plus express, cake and flower, freight vehicle and pet travel
     * settings.
     */
    var unLoginHomeStr =
        "{\"menuRespList\":[{\"scenarioType\":1,\"scenarioName\":\"快送\"}," +
                "{\"scenarioType\":2,\"scenarioName\":\"蛋糕鲜花\"}," +
                "{\"scenarioType\":3,\"scenarioName\":\"货运\"}," +
                "{\"scenarioType\":4,\"scenarioName\":\"宠物出行\"}]," +
                "\"expressDeliveryResp\":{\"picOrderFlag\":1,\"batchOrderFlag\":1,\"helpBuyFlag\":1,\"helpGiveFlag\":1," +
                "\"isSpecialDelivery\":1,\"oneToMany\":0,\"specialDeliveryOrderPrice\":100,\"specialDeliveryTakeOrderPrice\":100}," +
                "\"cakeFlowerResp\":[{\"flowerCakeType\":1,\"flowerCakeTypeName\":\"鲜花\"," +
                "\"cakeAttrRespList\":[{\"attrId\":4,\"attrName\":\"保温箱\",\"isOpen\":1}," +
                "{\"attrId\":5,\"attrName\":\"冷藏\",\"isOpen\":1}," +
                "{\"attrId\":6,\"attrName\":\"包装\",\"isOpen\":1}]}," +
                "{\"flowerCakeType\":2,\"flowerCakeTypeName\":\"蛋糕\"," +
                "\"cakeAttrRespList\":[{\"attrId\":4,\"attrName\":\"保温箱\",\"isOpen\":1}," +
                "{\"attrId\":5,\"attrName\":\"冷藏\",\"isOpen\":1}," +
                "{\"attrId\":6,\"attrName\":\"包装\",\"isOpen\":1}]}," +
                "{\"flowerCakeType\":3,\"flowerCakeTypeName\":\"花篮\",\"cakeAttrRespList\":null}]," +
                "\"freightTransportSetRespList\":[{\"id\":7,\"agentId\":0,\"freightVehicleModelType\":1," +
                "\"freightVehicleModelTypeName\":\"三轮车\",\"vehicleModel\":\"三轮车\"," +
                "\"imgUrl\":\"https://static.example/icon/huoyun/sanlunche1.png\"," +
                "\"imgUrl1\":\"https://static.example/icon/huoyun/huoyun-sanlunche.png\"," +
                "\"cabinLength\":\"1.8米\",\"cabinWide\":\"2.3米\",\"cabinTall\":\"2.3米\"," +
                "\"carrierCube\":\"15立方\",\"carrierWeight\":\"4吨\",\"loadingItems\":\"小型家电/家具\"," +
                "\"notLoadingItems\":\"电瓶车电池等易燃易爆物品\",\"vehicleTools\":\"\",\"status\":1}," +
                "{\"id\":8,\"agentId\":0,\"freightVehicleModelType\":2," +
                "\"freightVehicleModelTypeName\":\"小轿车\",\"vehicleModel\":\"小轿车\"," +
                "\"imgUrl\":\"https://static.example/icon/huoyun/xiaojiaoche1.png\"," +
                "\"imgUrl1\":\"https://static.example/icon/huoyun/huoyun-xiaojiaoche.png\"," +
                "\"cabinLength\":\"1.8米\",\"cabinWide\":\"2.3米\",\"cabinTall\":\"2.3米\"," +
                "\"carrierCube\":\"15立方\",\"carrierWeight\":\"4吨\",\"loadingItems\":\"小型家电/家具\"," +
                "\"notLoadingItems\":\"电瓶车电池等易燃易爆物品\",\"vehicleTools\":\"\",\"status\":1}," +
                "{\"id\":9,\"agentId\":0,\"freightVehicleModelType\":3," +
                "\"freightVehicleModelTypeName\":\"小面\",\"vehicleModel\":\"小面\"," +
                "\"imgUrl\":\"https://static.example/icon/huoyun/xiaomianbaoche1.png\"," +
                "\"imgUrl1\":\"https://static.example/icon/huoyun/huoyun-xiaomianbaoche.png\"," +
                "\"cabinLength\":\"1.8米\",\"cabinWide\":\"2.3米\",\"cabinTall\":\"2.3米\"," +
                "\"carrierCube\":\"15立方\",\"carrierWeight\":\"4吨\",\"loadingItems\":\"小型家电/家具\"," +
                "\"notLoadingItems\":\"电瓶车电池等易燃易爆物品\",\"vehicleTools\":\"\",\"status\":1}]," +
                "\"petTravelSetRespList\":[{\"id\":4,\"agentId\":0,\"petSpecies\":\"狗\",\"tags\":\"\"," +
                "\"createTime\":1697427209689,\"updateTime\":1756966923480}," +
                "{\"id\":5,\"agentId\":0,\"petSpecies\":\"猫\",\"tags\":\"\"," +
                "\"createTime\":1697427209689,\"updateTime\":1756966923480}," +
                "{\"id\":950,\"agentId\":0,\"petSpecies\":\"其他\",\"tags\":\"\"," +
                "\"createTime\":1698824698302,\"updateTime\":1756966923480}]}"

    /**
     * getInstance is given the JVM name requireInstance because the getter of the instance
     * property already takes the name getInstance on the JVM.
     */
    companion object {
        /**
         * A single lazily created instance is shared by all callers, so its memory caches are
         * shared as well.
         */
        val instance: LocalCacheHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalCacheHelper()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }
}
