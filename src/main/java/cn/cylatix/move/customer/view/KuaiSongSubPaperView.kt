/*
 * Acts as one pager page for express delivery. Each data check reloads the cached
 * home-jurisdiction response and pushes its flags to the fast-order entrance and the address view.
 * forceSpecialDelivery is set only by the four-argument constructor; it marks the direct-delivery
 * variant and is passed to the address view on every refresh.
 */
package cn.cylatix.move.customer.view

import android.content.Context

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.ExpressDeliveryResp
import cn.cylatix.move.customer.utils.LocalCacheHelper
import kotlinx.android.synthetic.main.kuai_song_sub_paper_view.view.*

class KuaiSongSubPaperView : BasePaperView {

    private var forceSpecialDelivery: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, resp: CustomerHomeJurisdictionResp?

    ) : super(context, resp)

    constructor(context: Context, resp: CustomerHomeJurisdictionResp?,  orderType: Int) : super(context, resp, orderType)

    constructor(context: Context, resp: CustomerHomeJurisdictionResp?,  orderType: Int, forceSpecialDelivery: Boolean) : super(context, resp, orderType){
        this.forceSpecialDelivery = forceSpecialDelivery
    }

    private fun setData() {
        // A missing response falls back to a default ExpressDeliveryResp, so the flags are read
        // from its defaults rather than failing.
        val resp = customerHomeJurisdictionResp?.expressDeliveryResp ?: ExpressDeliveryResp()
        // canBatchPlaceOrder comes from picOrderFlag and canAutoRecordOrder from batchOrderFlag;
        // each is true only when its flag equals 1.
        val canBatchPlaceOrder = resp.picOrderFlag == 1
        val canAutoRecordOrder = resp.batchOrderFlag == 1
        fastOrderEntranceView.setData(canBatchPlaceOrder, canAutoRecordOrder)
        orderPrepareAddressView.forceSpecialDelivery(forceSpecialDelivery)
        // Uses the base view's orderCreationType.
        orderPrepareAddressView.setOrderCreationType(orderCreationType)

    }

    override fun checkDataUpdate() {
        // Re-reads the cache on every call, so changes stored since the page was built are picked
        // up.
        customerHomeJurisdictionResp = LocalCacheHelper.instance.getCustomerHomeJurisdictionResp()
        setData()
    }

    override fun forceFreshData() {
        // The base refresh runs first, then the page reloads its data.
        super.forceFreshData()
        checkDataUpdate()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.kuai_song_sub_paper_view
    }
}
