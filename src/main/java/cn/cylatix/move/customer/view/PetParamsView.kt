/*
 * Lays out the pet errand order form and passes each user choice to the
 * onOrderParamsChangeListener inherited from BaseOrderView. initViews fills the category picker
 * from the locally cached home jurisdiction response. Picking a category pushes that category's
 * tags into the label picker. The somatotype and weight pickers get their options only when
 * setOrderParamResultBean supplies leve1Detail and leve2Detail. Copy-order data is handed to every
 * child view, and the picture view receives the listener only through
 * setOrderParamsChangeListener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.bean.LabelTag
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener
import cn.cylatix.move.customer.listener.OnLabelTagSelectedListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.LocalCacheHelper
import kotlinx.android.synthetic.main.pet_params_view.view.*

/**
 * @Description: 宠物跑腿参数框
 */
class PetParamsView : BaseOrderView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.pet_params_view
    }

    override fun initListeners() {
        // The name is forwarded on every text change. A null s becomes the string "null" through
        // Kotlin's nullable toString.
        petNameTextView.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onOrderParamsChangeListener?.onPetNameChange(s.toString())
            }
        })
        petCategoryItemView.setFuncSpecItemSelectedListener(object: OnFuncSpecItemSelectedListener() {
            override fun onItemSelected(leve1Detail: Leve1Detail?) {
                // Label options depend on the chosen category, so they are replaced before the
                // listener hears about the category. A null detail passes null tags on.
                petLabelItemView.setData(leve1Detail?.tags)
                onOrderParamsChangeListener?.onPetCategorySelected(leve1Detail)
            }
        })
        petSomatotypeItemView.setFuncSpecItemSelectedListener(object :
            OnFuncSpecItemSelectedListener() {
            override fun onItemSelected(leve1Detail: Leve1Detail?) {
                // Somatotype reports as item 1 and weight as item 2, matching the leve1Detail and
                // leve2Detail order used in setOrderParamResultBean.
                onOrderParamsChangeListener?.onFuncSpecItem1Selected(leve1Detail)
            }
        })
        petWeightItemView.setFuncSpecItemSelectedListener(object :
            OnFuncSpecItemSelectedListener() {
            override fun onItemSelected(leve1Detail: Leve1Detail?) {
                onOrderParamsChangeListener?.onFuncSpecItem2Selected(leve1Detail)
            }
        })
        petLabelItemView.setLabelTagSelectedListener(object : OnLabelTagSelectedListener() {
            override fun onLabelTagSelected(labelTags: List<LabelTag>) {
                onOrderParamsChangeListener?.onLabelTagSelected(labelTags)
            }
        })
    }

    override fun initViews() {
        petCategoryItemView.setTitle("宠物种类")
        petSomatotypeItemView.setTitle("宠物体型")
        petWeightItemView.setTitle("宠物体重")
        petPictureView.setTitleTxt("宠物照片")
        petLabelItemView.setTitleText("标签备注")
        val petTravelSetRespList =
            LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().petTravelSetRespList
        // Category options come from the cache, not from the order parameter result that feeds the
        // other two pickers.
        petCategoryItemView.setData(Leve1Detail().covertFrom(petTravelSetRespList))
    }

    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        // The base class handles the order first, then each child restores its own part of it.
        // extendDes goes into the pet name field.
        super.setDataFromCopyOrder(orderInfo)
        petNameTextView.setText(orderInfo?.extendDes)
        petCategoryItemView.setDataFromCopyOrder(orderInfo)
        petSomatotypeItemView.setDataFromCopyOrder(orderInfo)
        petWeightItemView.setDataFromCopyOrder(orderInfo)
        petPictureView.setDataFromCopyOrder(orderInfo)
        petLabelItemView.setDataFromCopyOrder(orderInfo)
    }

    override fun setOrderCreationType(ordyerCreationType: Int) {
        super.setOrderCreationType(ordyerCreationType)
        // The view is re-rendered after the base class has received the new creation type.
        refresh()
    }

    override fun setOrderParamResultBean(orderParamResultBean: OrderParamResultBean?) {
        super.setOrderParamResultBean(orderParamResultBean)
        // A null bean passes null to both the somatotype and weight pickers.
        petSomatotypeItemView.setData(orderParamResultBean?.leve1Detail)
        petWeightItemView.setData(orderParamResultBean?.leve2Detail)
    }

    override fun setOrderParamsChangeListener(onOrderParamsChangeListener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(onOrderParamsChangeListener)
        // The photo view reports its own parameter changes, so it is given the listener directly
        // rather than going through this view's callbacks.
        petPictureView.setOrderParamsChangeListener(onOrderParamsChangeListener)
    }
}
