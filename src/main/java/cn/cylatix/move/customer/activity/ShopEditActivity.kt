/*
 * Provides one screen both to create a new shop and to edit an existing one, chosen by whether the
 * launching intent carries a serialized shop. In edit mode the shop is parsed first, its phone is
 * split into main number and extension, and the fields are filled from it. While the user types,
 * picks a point on the map or pastes text for parsing, the shared addressInfo object and the
 * confirm button's enabled state are kept in step through main-thread handler posts. Confirming
 * builds either an edit or a create request from the fields and addressInfo, and closes the screen
 * with RESULT_OK on success.
 */
package cn.cylatix.move.customer.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.SbdShopAppCreateReq
import cn.cylatix.move.customer.bean.SbdShopAppEditReq
import cn.cylatix.move.customer.bean.SbdShopAppResp
import cn.cylatix.move.customer.listener.OnAddressMapListener
import cn.cylatix.move.customer.listener.OnAddressParseViewListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.GsonUtils
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.StringUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.AddressParseView
import cn.cylatix.move.customer.view.CommonNewBtnView

import j.c_2

class ShopEditActivity : BaseKotlinActivity() {

    // 是否是编辑门店
    private var isEdit = false
    /**
     * The shop being edited, deserialized from the intent; it stays null in add mode. It is
     * changed in place: its phone loses the extension suffix, and its region fields are cleared
     * after a map pick.
     */
    private var shopResp: SbdShopAppResp? = null
    /**
     * Working address state shared by the map picker, the detail and branch-number text watchers,
     * the button check and saveShop; the field text alone is not enough to build a request.
     */
    private val addressInfo = LocalAddressInfo()

    /**
     * Bound to the main looper, so every posted UI update and delayed finish runs on the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Sends the create request; the loading dialog shown in onStart is hidden on both the failure
     * and the success path.
     */
    private fun addShop(createReq: SbdShopAppCreateReq) {
        AppNetHelper2.getInstance().residentShopAdd(createReq, object: ResultCallback<Any?>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            // On success the toast is shown first, and the result is set and the activity finished
            // 250 ms later on the main handler.
            override fun onSuccess(data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, "门店添加成功")
                mHandler.postDelayed({
                    setResult(RESULT_OK)
                    finish()
                }, 250)
            }
        })
    }

    /**
     * Same flow as addShop but with the edit endpoint and its own success message; the shop id
     * comes from saveShop.
     */
    private fun editShop(editReq: SbdShopAppEditReq) {
        AppNetHelper2.getInstance().residentShopEdit(editReq, object: ResultCallback<Any?>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, "门店编辑成功")
                mHandler.postDelayed({
                    setResult(RESULT_OK)
                    finish()
                }, 250)
            }
        })
    }

    /**
     * The button is enabled only when a map address is set and the name and phone fields are
     * non-empty; branch number and detail address are optional. Example: address "X", name "Shop",
     * phone "" gives disabled.
     */
    private fun freshBtnEnabled() {
        var isAddrOK = !StringUtils.isEmpty(addressInfo.address)
        var name = findViewById<AppCompatEditText>(R.id.nameEditText).text?.toString()?:""
        var phoneStr = findViewById<AppCompatEditText>(R.id.phoneEditText).text?.toString()?:""
        var isPhoneOk = !TextUtils.isEmpty(phoneStr)
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnEnabled(isAddrOK && !TextUtils.isEmpty(name) && isPhoneOk)
    }

    /**
     * True only in edit mode for a shop whose residentFlag is exactly 1; any other value, or add
     * mode, counts as non-resident.
     */
    private fun isResidentShop(): Boolean {
        return isEdit && shopResp != null && shopResp?.residentFlag == 1
    }

    /**
     * Applies the result of pasted-text parsing. Name, phone and branch number are always
     * overwritten, with null becoming empty.
     */
    private fun onParseShopSuccess(localAddressInfo: LocalAddressInfo?) {
        findViewById<AppCompatEditText>(R.id.nameEditText).setText(localAddressInfo?.name?:"")
        findViewById<AppCompatEditText>(R.id.phoneEditText).setText(localAddressInfo?.phone?:"")
        findViewById<AppCompatEditText>(R.id.branchNumEditText).setText(localAddressInfo?.extension?:"")
        // In edit mode the parsed address is ignored; when adding, the map picker opens seeded
        // with the parsed address, and the parsed extra text fills the detail field, which its
        // watcher copies into addressInfo.addressExtra.
        if (!isEdit) {
            var addrStr = localAddressInfo?.address?:""
            selectLocationFromMap(addrStr)
            findViewById<AppCompatEditText>(R.id.detailAddressEditText).setText(localAddressInfo?.addressExtra?:"")
        }
    }

    /**
     * Copies the edited shop into addressInfo and the fields; called from initViews only in edit
     * mode.
     */
    private fun onShopFresh() {
        // Falls back to joining the region names when shopAddress is empty. Example: province "A",
        // city "B", district "C" with no shopAddress gives "ABC".
        val addressFullStr = if (TextUtils.isEmpty(shopResp?.shopAddress)) {
            "${shopResp?.provinceName?:""}${shopResp?.cityName?:""}${shopResp?.districtName?:""}"
        } else {
            shopResp?.shopAddress?:""
        }
        addressInfo.address = addressFullStr
        // addressDetail keeps the raw shopAddress, which may be null, while address holds the
        // display string that freshBtnEnabled checks.
        addressInfo.addressDetail = shopResp?.shopAddress
        addressInfo.addressExtra = shopResp?.addressExtra?:""
        addressInfo.location = shopResp?.location
        findViewById<TextView>(R.id.locationTextView).text = addressFullStr
        findViewById<AppCompatEditText>(R.id.detailAddressEditText).setText(shopResp?.addressExtra?:"")
        findViewById<AppCompatEditText>(R.id.nameEditText).setText(shopResp?.shopName?:"")
        findViewById<AppCompatEditText>(R.id.phoneEditText).setText(shopResp?.shopPhone?:"")
        // The branch number comes from addressInfo.extension, which getIntentData filled when it
        // split the stored phone.
        findViewById<AppCompatEditText>(R.id.branchNumEditText).setText(addressInfo.extension?:"")
    }

    /**
     * Builds the request from the current views and addressInfo; the shop address is taken from
     * the location label text, not from addressInfo.address.
     */
    private fun saveShop() {
        val addressName = findViewById<TextView>(R.id.locationTextView).text?.toString()?:""
        val contactsName = findViewById<AppCompatEditText>(R.id.nameEditText).text?.toString()?:""
        var contactPhoneStr = findViewById<AppCompatEditText>(R.id.phoneEditText).text?.toString()?:""
        val extension = addressInfo.extension
        // Joins the extension back with a comma, the same format getIntentData splits. Example:
        // phone "123" and extension "45" give "123,45"; an empty extension leaves "123".
        if (!TextUtils.isEmpty(extension)) {
            contactPhoneStr = "$contactPhoneStr,${extension}"
        }
        if (isEdit) {
            val req = SbdShopAppEditReq()
            // Falls back to id 0 if no shop was parsed.
            req.id = shopResp?.id?:0L
            req.shopName = contactsName
            req.shopAddress = addressName
            req.addressExtra = findViewById<AppCompatEditText>(R.id.detailAddressEditText).text?.toString()?:""
            req.location = addressInfo.location
            req.shopPhone = contactPhoneStr
            editShop(req)
        } else {
            val req = SbdShopAppCreateReq()
            req.shopName = contactsName
            req.shopAddress = addressName
            req.addressExtra = findViewById<AppCompatEditText>(R.id.detailAddressEditText).text?.toString()?:""
            req.location = addressInfo.location
            req.shopPhone = contactPhoneStr
            addShop(req)
        }
    }

    /**
     * Opens the map page; addressStr seeds the search and may be null when the user taps the
     * location row.
     */
    private fun selectLocationFromMap(addressStr: String?) {
        PageEnterHelper.toAddressMapPage(context, true, addressStr, object : OnAddressMapListener() {
            override fun onGet(localAddressInfo: LocalAddressInfo) {
                addressInfo.address = localAddressInfo.address
                addressInfo.addressDetail = localAddressInfo.addressDetail
                addressInfo.location = localAddressInfo.location
                // The region codes and names are cleared because the newly picked location
                // replaces them; onShopFresh would otherwise rebuild a stale fallback address from
                // them.
                shopResp?.provinceCode = null
                shopResp?.provinceName = null
                shopResp?.cityCode = null
                shopResp?.cityName = null
                shopResp?.districtCode = null
                shopResp?.districtName = null
                // The label shows addressDetail, while the button check reads addressInfo.address.
                // Setting the detail field again writes back the current addressExtra, so text
                // typed before the pick is kept.
                mHandler.post {
                    findViewById<TextView>(R.id.locationTextView).text = localAddressInfo.addressDetail
                    findViewById<AppCompatEditText>(R.id.detailAddressEditText).setText(addressInfo.addressExtra)
                    freshBtnEnabled()
                }
            }
        })
    }

    /**
     * A non-empty "shopJson" extra switches the screen to edit mode. The screen's other steps read
     * isEdit and shopResp, so both must be set here before them.
     */
    override fun getIntentData() {
        val shopJson = intent.getStringExtra("shopJson")
        if (!TextUtils.isEmpty(shopJson)) {
            isEdit = true
            shopResp = GsonUtils.fromJson(shopJson, SbdShopAppResp::class.java)
            if (!TextUtils.isEmpty(shopResp?.shopPhone)) {
                var phoneStr = shopResp?.shopPhone
                if (phoneStr != null) {
                    // Splits a stored phone such as "123,45" into phone "123" and extension "45".
                    // With "123," the extension stays unset. With "1,2,3" only "2" is kept and "3"
                    // is dropped. The contains check makes index 1 always present.
                    if (phoneStr.contains(",")) {
                        val phoneArr = phoneStr.split(",")
                        if (!TextUtils.isEmpty(phoneArr[1])) {
                            addressInfo.extension = phoneArr[1]
                        }
                        shopResp?.shopPhone = phoneArr[0]
                    }
                }
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_shop_edit
    }

    /**
     * Sets up field states; isEdit and shopResp must already be set.
     */
    override fun initViews() {
        findViewById<AddressParseView>(R.id.addressParseView).setContentHint("粘贴整段文字，自动识别门店名称、地址、电话")
        // For a resident shop the detail field is disabled and both address views get their own
        // text colour; the location row click and the clear icon also refuse changes later.
        if (isResidentShop()) {
            // addressParseView可以使用
            findViewById<AddressParseView>(R.id.addressParseView).setParseEnabled(true)
            // 不能编辑常驻门店地址
            findViewById<AppCompatEditText>(R.id.detailAddressEditText).isEnabled = false
            findViewById<AppCompatEditText>(R.id.detailAddressEditText).setTextColor(Color.parseColor("#8A94A8"))
            findViewById<TextView>(R.id.locationTextView).setTextColor(Color.parseColor("#8A94A8"))
        } else {
            // 可以编辑非常驻门店地址
            findViewById<AppCompatEditText>(R.id.detailAddressEditText).setTextColor(Color.parseColor("#17191C"))
            findViewById<TextView>(R.id.locationTextView).setTextColor(Color.parseColor("#17191C"))
        }
        // The button starts disabled, then the shop data is filled in, then the enabled state is
        // worked out again from the filled fields.
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnEnabled(false)
        if (isEdit) onShopFresh()
        freshBtnEnabled()
    }

    /**
     * Paste handling runs after super.onCreate and needs isResidentShop to already reflect the
     * intent data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只有不是常驻门店才允许黏贴板
        if (!isResidentShop()) findViewById<AddressParseView>(R.id.addressParseView).handlerPaste()
    }

    /**
     * Works out the button state again when the user returns to this screen.
     */
    override fun onRestart() {
        super.onRestart()
        freshBtnEnabled()
    }

    /**
     * Each text watcher posts its work to the handler, so addressInfo and the clear icon are
     * updated after the current text change finishes. freshBtnEnabled then reads field values that
     * are already settled.
     */
    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.locationItemView).setOnClickListener {
            // 如果门店地址不可编辑状态，点击地址选择地址图标，不会触发地址选择逻辑
            if (isResidentShop()) return@setOnClickListener
            // 关闭键盘
            c_2.a(this)
            // The map page opens 50 ms after the call above, and no address is passed to seed it.
            mHandler.postDelayed({ selectLocationFromMap(null) }, 50)
        }
        findViewById<AppCompatEditText>(R.id.detailAddressEditText).addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    addressInfo.addressExtra = s.toString()
                    // The clear icon shows only while the field has text and holds focus; typing
                    // into an unfocused field leaves it hidden.
                    findViewById<ImageView>(R.id.detailAddressClearImageView).visibility = if (s.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.detailAddressEditText).hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.nameEditText).addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    findViewById<ImageView>(R.id.nameClearImageView).visibility = if (s.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.nameEditText).hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.phoneEditText).addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    findViewById<ImageView>(R.id.phoneClearImageView).visibility = if (s.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.phoneEditText).hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.branchNumEditText).addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    // Keeps the extension in addressInfo so saveShop can add it to the phone; an
                    // empty string means no suffix.
                    addressInfo.extension = s.toString()
                    findViewById<ImageView>(R.id.branchNumClearImageView).visibility = if (s.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.branchNumEditText).hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })

        // Losing focus hides the icon through a post, while gaining focus shows it at once if the
        // field already has text; the other three fields follow the same pattern.
        findViewById<AppCompatEditText>(R.id.detailAddressEditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post { findViewById<ImageView>(R.id.detailAddressClearImageView).visibility = View.INVISIBLE }
            } else {
                findViewById<ImageView>(R.id.detailAddressClearImageView).visibility = if (findViewById<AppCompatEditText>(R.id.detailAddressEditText).text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        findViewById<AppCompatEditText>(R.id.nameEditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post { findViewById<ImageView>(R.id.nameClearImageView).visibility = View.INVISIBLE }
            } else {
                findViewById<ImageView>(R.id.nameClearImageView).visibility = if (findViewById<AppCompatEditText>(R.id.nameEditText).text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        findViewById<AppCompatEditText>(R.id.phoneEditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post { findViewById<ImageView>(R.id.phoneClearImageView).visibility = View.INVISIBLE }
            } else {
                findViewById<ImageView>(R.id.phoneClearImageView).visibility = if (findViewById<AppCompatEditText>(R.id.phoneEditText).text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        findViewById<AppCompatEditText>(R.id.branchNumEditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post { findViewById<ImageView>(R.id.branchNumClearImageView).visibility = View.INVISIBLE }
            } else {
                findViewById<ImageView>(R.id.branchNumClearImageView).visibility = if (findViewById<AppCompatEditText>(R.id.branchNumEditText).text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }

        // Clearing sets empty text, which fires the watcher and so also empties
        // addressInfo.addressExtra.
        findViewById<ImageView>(R.id.detailAddressClearImageView).setOnClickListener {
            // 如果门店地址不可编辑状态，点击清空图标，不会触发清空逻辑
            if (isResidentShop()) return@setOnClickListener
            findViewById<AppCompatEditText>(R.id.detailAddressEditText).setText("")
        }
        findViewById<ImageView>(R.id.nameClearImageView).setOnClickListener { findViewById<AppCompatEditText>(R.id.nameEditText).setText("") }
        findViewById<ImageView>(R.id.phoneClearImageView).setOnClickListener { findViewById<AppCompatEditText>(R.id.phoneEditText).setText("") }
        findViewById<ImageView>(R.id.branchNumClearImageView).setOnClickListener { findViewById<AppCompatEditText>(R.id.branchNumEditText).setText("") }
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnClickListener {
            saveShop()
        }
        // Parse results go to onParseShopSuccess, which treats edit and add mode differently for
        // the address.
        findViewById<AddressParseView>(R.id.addressParseView).onAddressParseViewListener = object: OnAddressParseViewListener() {
            override fun onSuccess(localAddressInfo: LocalAddressInfo?) {
                onParseShopSuccess(localAddressInfo)
            }
        }
    }

    /**
     * The title and button text depend on isEdit, so this also needs the intent data already read.
     * The right title button gets empty text and a no-op handler, and the left one just finishes
     * without setting a result.
     */
    override fun initTitle() {
        if (isEdit) {
            findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("编辑门店")
            findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnText("确认")
        } else {
            findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("添加门店")
            findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnText("确认添加")
        }
        findViewById<CommonTitleView>(R.id.commonTitleView).setRightBtnText("")
        findViewById<CommonTitleView>(R.id.commonTitleView).onCommonTitleViewListener = object : OnCommonTitleViewListener() {
            override fun onLeftBtnClick() {
                finish()
            }

            override fun onRightBtnClick() {}
        }
    }
}
