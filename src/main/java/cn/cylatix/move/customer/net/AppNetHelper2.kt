/*
 * Provides one shared client that turns app-level calls about the address book, express orders,
 * blocked workers, captcha, customer settings and resident shops into request payloads. Most
 * public methods build a bean from their arguments; a few send a string, id or map directly. Each
 * then calls the matching method on the inherited nullable `request` and passes the result,
 * together with the caller's callback, to the inherited `requestCallback`. Results come back only
 * through those callbacks, since every method returns Unit. The class keeps no fields of its own,
 * and callers reach it through the companion's lazily built instance.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.base.DeliveryMan
import cn.cylatix.move.customer.bean.AddressAnalyzingRequestBean
import cn.cylatix.move.customer.bean.AddressBookPageListRequestBean
import cn.cylatix.move.customer.bean.AddressBookResultBean
import cn.cylatix.move.customer.bean.AddressBookTopRequestBean
import cn.cylatix.move.customer.bean.BatchDeleteRequest
import cn.cylatix.move.customer.bean.BlockWorkerBean
import cn.cylatix.move.customer.bean.CustomerUpdateBean
import cn.cylatix.move.customer.bean.ExpressCancelPlanCalculateResp
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailBean
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean
import cn.cylatix.move.customer.bean.ExpressOrderCancelBean
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationBean
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean
import cn.cylatix.move.customer.bean.MerchantCategory
import cn.cylatix.move.customer.bean.OrderCancelResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.bean.PartnerRecruitmentH5Url
import cn.cylatix.move.customer.bean.SbdShopAppCreateReq
import cn.cylatix.move.customer.bean.SbdShopAppDeleteReq
import cn.cylatix.move.customer.bean.SbdShopAppEditReq
import cn.cylatix.move.customer.bean.SbdShopAppResp
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderSendOrderRequestBean
import cn.cylatix.move.customer.bean.UpdateDistributionProveFlagBean
import cn.cylatix.move.customer.bean.UpdatePickupProveFlagBean
import cn.cylatix.move.customer.order.address.LocalAddressInfo

import com.example.verificationcodejavademo.model.CaptchaCheckIt
import com.example.verificationcodejavademo.model.CaptchaGetIt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The private constructor means the companion's `instance` is the only way to get an object, so
 * all callers share it.
 */
class AppNetHelper2 private constructor() : BaseRequestWrapper() {

    /**
     * Copies every field into a fresh LocalAddressInfo so that joining phone and extension below
     * never changes the caller's object. The caller can then still show the two parts separately.
     */
    fun addAddress(localAddressInfo: LocalAddressInfo,callback: ResultCallback<Any>){
        val newInfo =  LocalAddressInfo().apply {
            phone = localAddressInfo.phone
            extension = localAddressInfo.extension
            name =  localAddressInfo.name
            address = localAddressInfo.address
            location  = localAddressInfo.location
            addressDetail= localAddressInfo.addressDetail
            addressExtra =  localAddressInfo.addressExtra
            addressType =   localAddressInfo.addressType
            customerId = localAddressInfo.customerId
            id= localAddressInfo.id
            isDefault = localAddressInfo.isDefault
            isTop= localAddressInfo.isTop
        }
        // The extension is kept in its own field and is also appended to the phone. For example,
        // phone "5550100" with extension "12" is sent as phone "5550100,12". A null or empty
        // extension leaves the phone as it is. A null phone stays null, because the safe-call
        // chain stops early, so the extension is then left only in its own field.
        val extension = localAddressInfo.extension
        if(!extension.isNullOrEmpty()){
            newInfo.phone= newInfo.phone?.plus(",")?.plus(extension)
        }
        requestCallback(request?.addAddress(newInfo),callback)
    }

    /**
     * A null addressInfo is sent as an empty string, never as null.
     */
    fun addressAnalyzing(addressInfo: String?, callback: ResultCallback<LocalAddressInfo>) {
        val addressAnalyzingRequestBean = AddressAnalyzingRequestBean().apply {
            this.addressInfo = addressInfo?:""
        }
        requestCallback(request?.addressAnalyzing(addressAnalyzingRequestBean),callback)
    }

    fun appCancelled( callback: ResultCallback<String>) {
        requestCallback(request?.appCancelled(),callback)
    }

    /**
     * Only expressStatus is set, to the under-way status; every other list field keeps the bean's
     * defaults. The callback's type parameter is the class named `...RequestBean`, as declared.
     */
    fun appListForCustomer( callback: ResultCallback<ExpressOrderAppListPageRequestBean>) {
        val appListPageBean = ExpressOrderAppListPageBean().apply {
            this.expressStatus = OrderStatus.Status_UnderWay.status
        }
        requestCallback(request?.appListForCustomer(appListPageBean),callback)
    }

    /**
     * The id list is sent as given, with no de-duplication or empty check.
     */
    fun batchDeleteAddress( ids: List<Long>, callback: ResultCallback<Any>) {
        val batchDeleteRequet = BatchDeleteRequest().apply {
            idList = ids
        }
        requestCallback(request?.batchDeleteAddress(batchDeleteRequet),callback)
    }

    fun blockWorker(workerId: String, callback: ResultCallback<String>) {
        val blockWorkerBean = BlockWorkerBean().apply {
            this.workerId = workerId
        }
        requestCallback(request?.blockWorker(blockWorkerBean),callback)
    }

    fun cancelBlockWorker(workerId: String, callback: ResultCallback<String>) {
        val blockWorkerBean = BlockWorkerBean().apply {
            this.workerId = workerId
        }
        requestCallback(request?.cancelBlockWorker(blockWorkerBean),callback)
    }

    /**
     * A null orderNo is passed to the endpoint as an empty string.
     */
    fun cancelPlanCalculate(orderNo: String?, callback: ResultCallback<ExpressCancelPlanCalculateResp>) {
        requestCallback(request?.cancelPlanCalculate(orderNo?:""),callback)
    }

    /**
     * `params` must already be a serialized JSON string. It is wrapped as a raw application/json
     * body rather than built from a bean, so nothing here checks its shape.
     */
    fun captchaCheck(params: String, callback: ResultCallback<CaptchaCheckIt>) {
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = params.toRequestBody(mediaType)
        requestCallback(request?.captchaCheck(body),callback)
    }

    fun customerLogout(callback: ResultCallback<String>) {
        requestCallback(request?.customerLogout(),callback)
    }

    fun customerUpdate(customerUpdateBean: CustomerUpdateBean, callback: ResultCallback<String>) {
        requestCallback(request?.customerUpdate(customerUpdateBean),callback)
    }

    /**
     * Deletes one address by id. batchDeleteAddress is the bean-based form that takes a list.
     */
    fun deleteAddress( id: Long, callback: ResultCallback<Any>) {
        requestCallback(request?.deleteAddress(id),callback)
    }

    /**
     * Repeats addAddress's copy and phone/extension merge exactly and differs only in the endpoint
     * called. A change to the merge rule in one method needs the same change in the other.
     */
    fun editAddress(localAddressInfo: LocalAddressInfo,callback: ResultCallback<Any>){
        val newInfo =  LocalAddressInfo().apply {
            phone = localAddressInfo.phone
            extension = localAddressInfo.extension
            name =  localAddressInfo.name
            address = localAddressInfo.address
            location  = localAddressInfo.location
            addressDetail= localAddressInfo.addressDetail
            addressExtra =  localAddressInfo.addressExtra
            addressType =   localAddressInfo.addressType
            customerId = localAddressInfo.customerId
            id= localAddressInfo.id
            isDefault = localAddressInfo.isDefault
            isTop= localAddressInfo.isTop
        }
        val extension = localAddressInfo.extension
        if(!extension.isNullOrEmpty()){
            newInfo.phone= newInfo.phone?.plus(",")?.plus(extension)
        }
        requestCallback(request?.editAddress(newInfo),callback)
    }

    /**
     * Leaves cancelCustomerDeductionsAmount unset. The overload further down also sends that
     * amount.
     */
    fun expressOrderCancel(orderNo: String?, callback: ResultCallback<OrderCancelResultBean>) {
        val orderCancelBean = ExpressOrderCancelBean().apply {
            this.orderNo = orderNo
        }
        requestCallback(request?.expressOrderCancel(orderCancelBean),callback)
    }

    fun getAddressBookPageList( addressBookPageListRequestBean: AddressBookPageListRequestBean,
                                callback: ResultCallback<AddressBookResultBean>) {
        requestCallback(request?.getAddressBookPageList(addressBookPageListRequestBean),callback)
    }

    /**
     * Builds the same raw JSON body as captchaCheck and sends it to the captcha-get endpoint
     * instead.
     */
    fun getCaptcha(params: String, callback: ResultCallback<CaptchaGetIt>) {
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = params.toRequestBody(mediaType)
        requestCallback(request?.captchaGet(body),callback)
    }

    /**
     * Shared by the two public default-address getters, which differ only in the type number they
     * pass.
     */
    private fun getDefaultByType(
        type: Int,
        callback: ResultCallback<LocalAddressInfo>,
    ) {
        requestCallback(request?.getDefaultByType(type),callback)
    }

    fun getDefaultFromAddress( callback: ResultCallback<LocalAddressInfo>) {
        // Type 1 is the value this class uses for the default "from" address.
        getDefaultByType(1,callback)
    }

    fun getDefaultToAddress( callback: ResultCallback<LocalAddressInfo>) {
        // Type 2 is the value this class uses for the default "to" address.
        getDefaultByType(2,callback)
    }

    fun getExpressOrderAppListPage(
        expressOrderAppListPageBean: ExpressOrderAppListPageBean,
        callback: ResultCallback<ExpressOrderAppListPageRequestBean>,
    ) {
        requestCallback(request?.expressOrderAppListPage(expressOrderAppListPageBean),callback)
    }

    fun getHelpBuyAgentIdByFromLocation(toLocation: String, callback: ResultCallback<String>) {
        requestCallback(request?.getHelpBuyAgentIdByFromLocation(toLocation),callback)
    }

    /**
     * orderNo is wrapped in a detail bean as given, null included, unlike cancelPlanCalculate,
     * which turns null into an empty string.
     */
    fun getOrderDetail(orderNo: String?, callback: ResultCallback<OrderInfo>) {
        val expressOrderAppDetailBean = ExpressOrderAppDetailBean().apply {
            this.orderNo = orderNo
        }
        requestCallback(request?.expressOrderAppDetail(expressOrderAppDetailBean),callback)
    }

    fun getPartnerRecruitmentH5Url( callback: ResultCallback<PartnerRecruitmentH5Url>) {
        requestCallback(request?.getPartnerRecruitmentH5Url(),callback)
    }

    fun getStationContactInfo( callback: ResultCallback<List<String>>) {
        requestCallback(request?.getStationContactInfo(),callback)
    }

    fun getWorkerLocation(
        orderNo: String?,
        callback: ResultCallback<ExpressOrderQueryWorkerLocationRequestBean>,
    ) {
        val queryWorkerLocationBean = ExpressOrderQueryWorkerLocationBean().apply {
            this.orderNo = orderNo
        }
        requestCallback(request?.expressOrderQueryWorkerLocation(queryWorkerLocationBean),callback)
    }

    /**
     * When bean is null, the method returns before any request is made, so the callback is never
     * invoked. The caller must not wait for a reply in that case.
     */
    fun orderList(
        bean: ExpressOrderAppListPageBean?,
        callback: ResultCallback<ExpressOrderAppListPageRequestBean>,
    ) {
        if (bean == null) {
            return
        }
        // A null expressStatus is compared as an empty string. A bean with the under-way status
        // goes to appListForCustomer, and any other status goes to the general list-page endpoint.
        // Both endpoints reply with the same result type.
        val isUnWayByBean = (bean.expressStatus ?: "") == OrderStatus.Status_UnderWay.status
        if(isUnWayByBean){
            requestCallback(request?.appListForCustomer(bean),callback)
        }else{
            requestCallback(request?.expressOrderAppListPage(bean),callback)
        }
    }

    /**
     * The page size is fixed at 10, and expressStatus is left unset. Searching therefore always
     * uses the general list-page endpoint, never the under-way one that orderList may choose.
     */
    fun orderSearch( searchKey: String?, page: Int, callback: ResultCallback<ExpressOrderAppListPageRequestBean>) {
        val appListPageBean = ExpressOrderAppListPageBean().apply {
            this.pageNo = page
            this.pageSize = 10
            this.searchKey = searchKey
        }
        requestCallback(request?.expressOrderAppListPage(appListPageBean),callback)
    }

    fun queryStarOrderCalculatePrice(orderNo: String?, callback: ResultCallback<OrderInfo>) {
        // As in cancelPlanCalculate, a null orderNo becomes an empty string before it is sent.
        requestCallback(request?.queryStarOrderCalculatePrice(orderNo?:""),callback)
    }

    /**
     * Sends the phone as a single-entry map under the key "phone". `query` refers to the same map
     * object, not a copy.
     */
    fun searchBlackDriver(phone: String, callback: ResultCallback<DeliveryMan>) {
        val params = mutableMapOf<String, String>()
        params["phone"] = phone
        val query: MutableMap<String, String> = params
        requestCallback(request?.searchBlackDriver(query),callback)
    }

    fun selHelpBuyGoodsTypeList( callback: ResultCallback<List<MerchantCategory>>) {
        requestCallback(request?.selHelpBuyGoodsTypeList(),callback)
    }

    /**
     * Reuses the customerUpdate endpoint with a bean that has only the default goods info and
     * weight set. Any other CustomerUpdateBean fields keep the bean's defaults.
     */
    fun setGoodInfoAndWeightAsDefault(goodsInfo: String?, goodsWeight: String?, callback: ResultCallback<String>) {
        val customerUpdateBean = CustomerUpdateBean().apply {
            this.goodsInfoDef = goodsInfo
            this.goodsWeightDef = goodsWeight
        }
        requestCallback(request?.customerUpdate(customerUpdateBean),callback)
    }

    /**
     * Only orderNo is set on the request bean before it is sent.
     */
    fun starOrderPrePaid(orderNo: String?, callback: ResultCallback<Any>) {
        val orderSendBean = ThirdPlatformAutoOrderSendOrderRequestBean().apply {
            this.orderNo = orderNo
        }
        requestCallback(request?.starOrderPrePaid(orderSendBean),callback)
    }

    /**
     * Builds the request from just the address's id and addressType; the other address fields are
     * not sent.
     */
    fun toMakeAddressTop( localAddressInfo: LocalAddressInfo,callback: ResultCallback<Any>) {
        val addressBookTopRequestBean = AddressBookTopRequestBean().apply {
            this.id = localAddressInfo.id
            this.addressType = localAddressInfo.addressType
        }
        requestCallback(request?.toMakeAddressTop(addressBookTopRequestBean),callback)
    }

    /**
     * Builds the same id-and-type bean as toMakeAddressTop and differs only in the endpoint
     * called.
     */
    fun toSetAddressAsDefault( localAddressInfo: LocalAddressInfo,callback: ResultCallback<Any>) {
        val addressBookTopRequestBean = AddressBookTopRequestBean().apply {
            this.id = localAddressInfo.id
            this.addressType=localAddressInfo.addressType
        }
        requestCallback(request?.toSetAddressAsDefault(addressBookTopRequestBean),callback)
    }

    /**
     * The flag is sent as given; this method does not check its range.
     */
    fun updateDistributionProveFlag(flag: Int, callback: ResultCallback<String>) {
        val updateDistributionProveFlagBean = UpdateDistributionProveFlagBean().apply {
            this.distributionProveFlag = flag
        }
        requestCallback(request?.updateDistributionProveFlag(updateDistributionProveFlagBean),callback)
    }

    /**
     * As with the distribution flag, the value is passed through unchecked.
     */
    fun updatePickupProveFlag(flag: Int, callback: ResultCallback<String>) {
        val updatePickupProveFlagBean = UpdatePickupProveFlagBean().apply {
            this.pickupProveFlag = flag
        }
        requestCallback(request?.updatePickupProveFlag(updatePickupProveFlagBean),callback)
    }

    fun userBlackListByCustomerId( callback: ResultCallback<List<DeliveryMan>>) {
        requestCallback(request?.userBlackListByCustomerId(),callback)
    }

    /**
     * Same as the one-argument overload, but it also sends oldCancelAmount as the customer
     * deduction amount.
     */
    fun expressOrderCancel(
        orderNo: String?,
        oldCancelAmount: String?,
        callback: ResultCallback<OrderCancelResultBean>
    ) {
        val orderCancelBean = ExpressOrderCancelBean().apply {
            this.orderNo = orderNo
            this.cancelCustomerDeductionsAmount = oldCancelAmount
        }
        requestCallback(request?.expressOrderCancel(orderCancelBean),callback)
    }

    /**
     * The callback's type allows a null list, so handlers must cope with a result that has no
     * list.
     */
    fun residentShopList(callback: ResultCallback<List<SbdShopAppResp>?>) {
        requestCallback(request?.residentShopList(), callback)
    }

    /**
     * The create request is sent as built by the caller, and the callback accepts a nullable
     * result.
     */
    fun residentShopAdd(createReq: SbdShopAppCreateReq, callback: ResultCallback<Any?>) {
        requestCallback(request?.residentShopAdd(createReq), callback)
    }

    fun residentShopEdit(editReq: SbdShopAppEditReq, callback: ResultCallback<Any?>) {
        requestCallback(request?.residentShopEdit(editReq), callback)
    }

    /**
     * Wraps the ids in a delete bean, following the same pattern as batchDeleteAddress.
     */
    fun residentShopDel(ids: List<Long>, callback: ResultCallback<Any>) {
        val deleteReq = SbdShopAppDeleteReq().apply {
            idList = ids
        }
        requestCallback(request?.residentShopDel(deleteReq), callback)
    }

    /**
     * The SYNCHRONIZED mode locks the first initialization, so calls that race from several
     * threads still construct only one AppNetHelper2.
     */
    companion object {
        // by lazy实现懒加载，确保getInstance方法第一次调用时才创建实例
        val instance: AppNetHelper2 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppNetHelper2()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }
}
