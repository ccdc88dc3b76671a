/*
 * Accumulates the parameters of an order being placed as UI callbacks arrive. The on… methods
 * store the sender, receiver, goods, time, coupon and scenario choices, mostly in private fields.
 * combineAttrs turns the selected level details into the goods message. allParamsValid decides,
 * per order creation type, whether enough is set to calculate a price. Changing the sender
 * location or the scenario sub type clears both level details and the last total price, so a price
 * stored by onCalculatePriceSuccess lasts only until one of those changes. onScenarioSonType also
 * writes the scene type and sub type to TempCacheHelper.
 */
package cn.cylatix.move.customer.bean

import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.TempCacheHelper

class OrderParamBean {
    /**
     * 预约取件时间标识 1-是 2-否
     */
    private var appointmentType = 2
    var issueNo: String? = null //卡券
    var customerNote: String? = null //客户备注留言
    /**
     * oneToMany (0/1) and isSpecialDelivery (1/2) are written together by
     * onSpecialManDeliveryStatusChange; until that call isSpecialDelivery stays 0.
     */
    private var oneToMany: Int = 0

    private var isSpecialDelivery = 0

    private var orderNum: Int = 1 //一车多单订单数量

    /**
     * Stored only from beans whose selected flag was true when passed in. It is set to null by a
     * null or unselected bean and by restParamsWhenScenarioSonTypeChange.
     */
    private var levelDetail1: Leve1Detail? = null
    private var levelDetail2: Leve1Detail? = null
    private var fromLocation: String? = null //发货地坐标
    private var fromAddressDetail: String? = null //发货地地址详情
    private var fromAddressExtra: String? = null //发货地地址备注
    /**
     * Readable on the JVM as isFromAddressHasChanged and written only in onFromAddressFresh.
     */
    var fromAddressHasChanged: Boolean = false
        @JvmName("isFromAddressHasChanged") get
        private set
    private var fromAddress: String? = null //发货地地址
    private var fromPhone: String? = null //发货人手机号

    private var fromName: String? = null //发货人的姓名
    var toLocation: String? = null //收货地坐标
    private var toAddressDetail: String? = null //收货地地址详情
    private var toAddressExtra: String? = null //收获地备注
    private var toAddress: String? = null //收货地地址
    private var toPhone: String? = null //收货人手机号

    private var toName: String? = null //收货人的姓名
    var goodsInfo: String? = null //商品信息
    var goodsWeight: String? = null //商品重量
    /**
     * Starts as NormalOrder. onScenarioSonType overwrites it with any sub type above 20, so it can
     * also hold raw sub type values.
     */
    var orderCreationType = OrderCreationType.NormalOrder.type //订单分类
    var sceneType = ScenarioType.ExpressDelivery.type
    /**
     * Starts at 1 and is written only by onScenarioSonType.
     */
    private var sceneSonType = 1

    //下单拍照商品照片地址
    private var photoOrderImg: String? = null

    //取件时间展示文本
    private var showTimeText: String? = null

    //预约时间保存
    private var appointmentTime: String? = null

    //商品详情
    private var goodsMes: String? = null

    //跑腿费
    var tipFee: String? = null

    //商品价格
    var helpBuyPrices: String? = null

    //额外需求
    private var orderRequirement: String? = null
    var orderTotalPrice: String? = null //订单金额
    private var extendDes: String? = null //扩展描述
    private var petCategory: String? = null //宠物类型
    private var petName: String? = null //宠物名称
    var helpBuyType = HelpBuyType.SpecifyBuy.type //购买类型
    /**
     * requestSuccess sets this to 2; nothing in this class sets it back to 1.
     */
    private var isFirstRequest = 1//是否是第一次请求  1-是 2-否
    /**
     * While false, allParamsValid returns false before any other check.
     */
    var startToCalculateOrderExpenses = true //是否开始计算订单费用
    private var reqOrderNo: String? = null

    val fromMarkerTitle: String
        get() {
            var text = ""
            // The title stays empty unless both addresses are valid. It is then 立即取件 when there is
            // no appointment, else showTimeText, or empty if that is null.
            if (hasValidAddress()) {
                text = if (2 == this.appointmentType) {
                    "立即取件"
                } else {
                    showTimeText ?: ""
                }
            }
            return text
        }

    fun setReqOrderNo(reqOrderNo: String?) {
        this.reqOrderNo = reqOrderNo
    }

    //订单参数校验是否成功
    fun allParamsValid(): Boolean {
        if (!startToCalculateOrderExpenses) {
            return false
        }
        // Batch and camera orders need only the sender's location and phone plus goodsInfo; the
        // receiver is never checked.
        if (orderCreationType == OrderCreationType.BatchOrder.type
            || orderCreationType == OrderCreationType.CameraOrder.type
        ) {
            if (!hasValidFromAddress()) {
                return false
            }
            if (!hasValidGoodsInfo()) {
                return false
            }
        } else if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
            // Help buy with SpecifyBuy needs a sender location (no phone) and a full receiver. Any
            // other help buy type passes with nothing set.
            return if (helpBuyType == HelpBuyType.SpecifyBuy.type) {
                hasValidHelpBuyAddress()
            } else {
                true
            }
        } else {
            // All remaining types need both addresses. NormalOrder also needs goodsInfo, flower
            // and basket types need a selected first level, cake and pet types need both levels,
            // and any other type needs nothing more.
            if (!hasValidAddress()) {
                return false
            }
            if (orderCreationType == OrderCreationType.NormalOrder.type) {
                if (!hasValidGoodsInfo()) {
                    return false
                }
            } else if (orderCreationType == OrderCreationType.FlowerBasketCar.type ||
                orderCreationType == OrderCreationType.FlowerBasketCar2.type
            ) { //花篮
                if (!hasValidLevelDetail1()) {
                    return false
                }
            } else if (orderCreationType == OrderCreationType.FlowerCar.type ||
                orderCreationType == OrderCreationType.FlowerCar2.type
            ) { //鲜花
                if (!hasValidLevelDetail1()) {
                    return false
                }
            } else if (orderCreationType == OrderCreationType.CakeCar.type ||
                orderCreationType == OrderCreationType.CakeCar2.type
            ) { //蛋糕
                if (!hasValidLevelDetail1()) {
                    return false
                }
                if (!hasValidLevelDetail2()) {
                    return false
                }
            } else if (orderCreationType == OrderCreationType.PetCar.type ||
                orderCreationType == OrderCreationType.PetCar2.type
            ) { //宠物出行
                if (!hasValidLevelDetail1()) {
                    return false
                }
                if (!hasValidLevelDetail2()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds goodsMes from the pet category and level details for the current type. For a type
     * outside these four groups, goodsMes is left unchanged.
     */
    fun combineAttrs() {
        if (orderCreationType == OrderCreationType.PetCar2.type || orderCreationType == OrderCreationType.PetCar.type) { //宠物
            // Example: category 猫, level1 message 小型 and level2 value 5 give 猫/小型/5kg. The weight
            // is appended only when level2's message is non-empty, and it uses level2's value.
            var content = if (petCategory.isNullOrEmpty()) "" else "$petCategory/"
            if (levelDetail1 != null && !levelDetail1!!.message.isNullOrEmpty()
            ) {
                content = "$content${levelDetail1!!.message}/"
            }
            if (levelDetail2 != null && !levelDetail2!!.message.isNullOrEmpty()
            ) {
                content = "$content${levelDetail2!!.value}kg"
            }
            onGoodsMesChange(content)
        } else if (orderCreationType == OrderCreationType.CakeCar2.type || orderCreationType == OrderCreationType.CakeCar.type) { //蛋糕
            // Level 2 is appended only after a selected level 1; for example, values 8 and 2 give
            // 8寸2层蛋糕. Level 2 alone leaves goodsMes null.
            var content: String? = null
            if (levelDetail1 != null && levelDetail1!!.selected) {
                content = "${levelDetail1!!.value}寸"
            }
            if (levelDetail2 != null && levelDetail2!!.selected) {
                content = if (content == null) {
                    null
                } else {
                    "$content${levelDetail2!!.value}层蛋糕"
                }
            }
            onGoodsMesChange(content)
        } else if (orderCreationType == OrderCreationType.FlowerCar2.type || orderCreationType == OrderCreationType.FlowerCar.type) { //鲜花
            // Stays null without a selected level 1, which clears any earlier goodsMes.
            var content: String? = null
            if (levelDetail1 != null && levelDetail1!!.selected) {
                content = "${levelDetail1!!.value}束鲜花"
            }
            onGoodsMesChange(content)
        } else if (orderCreationType == OrderCreationType.FlowerBasketCar2.type || orderCreationType == OrderCreationType.FlowerBasketCar.type) { //对花篮
            var content: String? = null
            if (levelDetail1 != null && levelDetail1!!.selected) {
                content = "${levelDetail1!!.value}对花篮"
            }
            onGoodsMesChange(content)
        }

    }

    fun hasValidAddress(): Boolean {
        return hasValidFromAddress() && hasValidToAddress()
    }

    /**
     * Requires a non-empty location and phone; the name and address text are not checked.
     */
    fun hasValidFromAddress(): Boolean {
        return !fromLocation.isNullOrEmpty()
                && !fromPhone.isNullOrEmpty()
    }

    fun hasValidToAddress(): Boolean {
        return !toLocation.isNullOrEmpty()
                && !toPhone.isNullOrEmpty()
    }

    private fun hasValidLevelDetail1(): Boolean {
        return levelDetail1 != null && levelDetail1!!.selected
    }

    private fun hasValidLevelDetail2(): Boolean {
        return levelDetail2 != null && levelDetail2!!.selected
    }

    fun hasValidGoodsInfo(): Boolean {
        return !goodsInfo.isNullOrEmpty()
    }

    /**
     * Unlike hasValidFromAddress, this does not require the phone.
     */
    private fun hasValidHelpBuyFromAddress(): Boolean {
        return (fromLocation ?: "").isNotEmpty()
    }

    fun hasValidHelpBuyAddress(): Boolean {
        return hasValidHelpBuyFromAddress() && hasValidToAddress()
    }

    fun hasValidPhotoOrderImg(): Boolean {
        return !photoOrderImg.isNullOrEmpty()
    }

    fun onCouponSelected(bean: CouponBean?) {
        issueNo = bean?.issueNo
    }

    fun onCalculatePriceSuccess(price: String?) {
        orderTotalPrice = price
    }

    fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {
        // The comparison runs before the fields are overwritten. Done afterwards, it would compare
        // the new location with itself.
        this.fromAddressHasChanged = hasFromAddressChanged(newFromAddress)
        this.fromLocation = newFromAddress.location
        this.fromAddress = newFromAddress.address
        this.fromPhone = newFromAddress.phone
        this.fromName = newFromAddress.name
        this.fromAddressDetail = newFromAddress.addressDetail
        this.fromAddressExtra = newFromAddress.addressExtra
        // A changed sender clears the level details and the last total price; an unchanged
        // location keeps them.
        if (fromAddressHasChanged) {
            restParamsWhenScenarioSonTypeChange()
        }
    }

    fun onToAddressFresh(newToAddress: LocalAddressInfo) {
        this.toLocation = newToAddress.location
        this.toAddress = newToAddress.address
        this.toPhone = newToAddress.phone
        this.toName = newToAddress.name
        this.toAddressDetail = newToAddress.addressDetail
        this.toAddressExtra = newToAddress.addressExtra
    }

    fun onBatchOrderNumChange(newOrderNum: Int) {
        this.orderNum = newOrderNum
    }

    /**
     * true stores oneToMany 1 and isSpecialDelivery 1; false stores 0 and 2.
     */
    fun onSpecialManDeliveryStatusChange(oneToMany: Boolean) {
        this.oneToMany = if (oneToMany) 1 else 0
        this.isSpecialDelivery = if (oneToMany) 1 else 2
    }

    fun onGoodsMesChange(mes: String?) {
        this.goodsMes = mes
    }

    fun onPetCategorySelected(petCategory: String?) {
        this.petCategory = petCategory
    }

    fun onPetNameChange(petName: String) {
        // The pet name is kept both as extendDes and as petName.
        extendDes = petName
        this.petName = petName
    }

    fun onNoteFresh(newNote: String?) {
        customerNote = newNote
    }

    fun onTipFeesFresh(newTipFees: String) {
        this.tipFee = newTipFees
    }

    fun onCameraOrderImageChange(imgUrl: String?) {
        this.photoOrderImg = imgUrl
    }

    fun onGoodsInfoFresh(goodInfo: String, goodWeight: String) {
        this.goodsInfo = goodInfo
        this.goodsWeight = goodWeight
    }

    fun onPickupTimeFresh(newText: String, milliseconds: Long) {
        this.showTimeText = newText
        // 0 ms means pick up now, giving appointmentType 2 and an empty appointmentTime. For
        // example, 3600000 gives type 1 and "3600000".
        this.appointmentType =
            if (0L == milliseconds) 2 else 1
        this.appointmentTime = if (0L == milliseconds) "" else "$milliseconds"
    }

    fun onFuncSpecItem1Selected(bean: Leve1Detail?) {
        // Null and unselected beans both clear the stored level, so hasValidLevelDetail1 only ever
        // sees beans stored while selected.
        if (bean == null || !bean.selected) {
            this.levelDetail1 = null
        } else {
            this.levelDetail1 = bean
        }
    }

    fun onFuncSpecItem2Selected(bean: Leve1Detail?) {
        if (bean == null || !bean.selected) {
            this.levelDetail2 = null
        } else {
            this.levelDetail2 = bean
        }
    }

    fun onHelpBuyTypeChange(type: Int) {
        this.helpBuyType = type
    }

    private fun hasFromAddressChanged(newFromAddress: LocalAddressInfo): Boolean {
        // Counts as changed when either the old or the new location is null or empty; otherwise
        // only when the two strings differ.
        return if (fromLocation.isNullOrEmpty()) true
        else {
            if (newFromAddress.location.isNullOrEmpty()) true
            else fromLocation != newFromAddress.location
        }
    }

    fun onAttrsChecked(list: List<CakeAttrResp>) {
        // Joins the attribute names with 、 after a 需要 prefix: [A, B] gives 需要A、B, and an empty
        // list gives an empty string. This replaces any requirement set by
        // onOrderRequirementChange.
        val result = StringBuilder()
        list.forEachIndexed { i, bean ->
            if (i == 0) {
                result.append("需要")
            }
            result.append(bean.attrName)
            if (i < list.size - 1) {
                result.append("、")
            }
        }
        orderRequirement = result.toString()
    }

    /**
     * 选中的标签
     */
    fun onOrderRequirementChange(list: List<LabelTag>) {
        // Same join without the prefix: [A, B, C] gives A、B、C. This replaces any requirement set
        // by onAttrsChecked.
        val result = StringBuilder()
        var count = list.size
        list.forEachIndexed { i, bean ->
            result.append(bean.name)
            if (i < count - 1) {
                result.append("、")
            }
        }
        orderRequirement = result.toString()
    }

    fun onEstimatedPriceChange(i: Int) {
        this.helpBuyPrices = i.toString()
    }

    fun onScenarioSonType(newSonType: Int) {
        sceneSonType = newSonType
        // Sub types above 20 also become the order creation type, so allParamsValid and
        // combineAttrs then branch on them. A value of 20 or below leaves orderCreationType
        // unchanged.
        if (sceneSonType > 20) {
            orderCreationType = sceneSonType
        }

        // Saves the current sceneType, which this method does not change, together with the new
        // sub type.
        TempCacheHelper.setSceneType(sceneType)
        TempCacheHelper.setSceneSonType(sceneSonType)

        restParamsWhenScenarioSonTypeChange()
    }

    /**
     * goodsMes is not touched here, so a message built by combineAttrs stays until combineAttrs or
     * onGoodsMesChange runs again.
     */
    private fun restParamsWhenScenarioSonTypeChange() {
        levelDetail1 = null
        levelDetail2 = null
        orderTotalPrice = null
    }

    /**
     * 第一次请求成功
     */
    fun requestSuccess() {
        isFirstRequest = 2
    }
}
