/*
 * The activity fills in a pickup or delivery address and then adds it to the address book, edits
 * it, or hands it back to a caller. The integer "from" mode read in getIntentData decides which of
 * these happens. One LocalAddressInfo model, addressInfo, is shared by several writers: the intent
 * data, the text watchers, the map page callback and the paste parser. The confirm button reads
 * that model and sends it to AppNetHelper2 or to the AddressListenConfig singleton. initTitle,
 * initViews and saveDefaultAddress all branch on from, and initViews reads addressInfo, so
 * getIntentData has to have run before them. mHandler defers UI work and page exits onto the main
 * thread.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnAddressMapListener
import cn.cylatix.move.customer.listener.OnAddressParseViewListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.GsonUtils
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.StringUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.VerificationRuleUtil

import com.alibaba.fastjson.JSON

import helper.ActivityHelper

import kotlinx.android.synthetic.main.activity_address_edit.*

class AddressEditActivity : BaseKotlinActivity() {
    // Mode code that is compared against the AddressFrom values. When the intent carries no "from"
    // extra it defaults to AddFromAddress.
    private var from = 0
    // The single model that the confirm path sends or returns. It starts empty and is replaced
    // only by a successful intent parse. After that it is changed field by field and never swapped
    // out.
    private var addressInfo: LocalAddressInfo = LocalAddressInfo()
    // Main-looper handler. It posts field updates after text changes, delays opening the map by 50
    // ms and delays finishing by 250 ms.
    private val mHandler = Handler(Looper.getMainLooper())
    override fun getLayoutResID(): Int {
        return R.layout.activity_address_edit
    }

    // Only the edit and select modes read "localAddressInfoJson", so the add modes start from an
    // empty model. If parsing throws, the exception is printed and the empty default stays in
    // place.
    override fun getIntentData() {
        from = intent.getIntExtra("from", AddressFrom.AddFromAddress.from)
        if (from == AddressFrom.EditFromAddress.from ||
                from == AddressFrom.EditToAddress.from ||
                from == AddressFrom.SelectFromAddress.from ||
                from == AddressFrom.SelectToAddress.from
        ) {
            try {
                val localAddress = intent.getStringExtra("localAddressInfoJson")
                if (localAddress != null) {
                    val localAddressInfo =
                            GsonUtils.fromJson(localAddress, LocalAddressInfo::class.java)
                    if (null != localAddressInfo) {
                        addressInfo = localAddressInfo
                        val phone = addressInfo.phone
                        // The phone may carry an extension as "phone,extension"
                        if (!TextUtils.isEmpty(phone) && phone!!.contains(",")) {
                            // For example, "13800000000,123" yields phone "13800000000" and
                            // extension "123". For "13800000000," the second part is empty, so the
                            // extension is left as it was and only the phone is trimmed.
                            val phones = phone.split(",")
                            if (!TextUtils.isEmpty(phones[1])) {
                                addressInfo.extension = phones[1]
                            }
                            addressInfo.phone = phones[0]
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Each mode sets its own title, button text, hint and option rows. Add and edit modes show the
    // top and default toggles. Select modes show the address book button and the save-to-book row
    // instead. The edit branches keep the layout's hint. The final else branch covers
    // SetDefaultAddress and any unknown code: it hides all three rows and leaves the button text
    // as the layout defines it.
    override fun initTitle() {
        if (from == AddressFrom.AddFromAddress.from) {
            commonTitleView.setTitle("添加取件地址")
            commonTitleView.setRightBtnText("")
            commonBtnView.setBtnText("确认添加")
            locationTextView.hint = "取件地址（必填）"
            saveAddressItemView.visibility = View.GONE
            setTopAddressView.visibility = View.VISIBLE
            setDefaultAddressView.visibility = View.VISIBLE
        } else if (from == AddressFrom.AddToAddress.from) {
            commonTitleView.setTitle("添加收件地址")
            commonTitleView.setRightBtnText("")
            commonBtnView.setBtnText("确认添加")
            locationTextView.hint = "收件地址（必填）"
            saveAddressItemView.visibility = View.GONE
            setTopAddressView.visibility = View.VISIBLE
            setDefaultAddressView.visibility = View.VISIBLE
        } else if (from == AddressFrom.EditFromAddress.from) {
            commonTitleView.setTitle("编辑取件地址")
            commonBtnView.setBtnText("确认")
            commonTitleView.setRightBtnText("")
            saveAddressItemView.visibility = View.GONE
            setTopAddressView.visibility = View.VISIBLE
            setDefaultAddressView.visibility = View.VISIBLE
        } else if (from == AddressFrom.EditToAddress.from) {
            commonTitleView.setTitle("编辑收件地址")
            commonBtnView.setBtnText("确认")
            commonTitleView.setRightBtnText("")
            saveAddressItemView.visibility = View.GONE
            setTopAddressView.visibility = View.VISIBLE
            setDefaultAddressView.visibility = View.VISIBLE
        } else if (from == AddressFrom.SelectFromAddress.from) {
            commonTitleView.setTitle("取件信息")
            commonTitleView.setRightBtnBgText("地址簿")
            commonBtnView.setBtnText("确认")
            locationTextView.hint = "取件地址（必填）"
            saveItemTextView.text = "保存到取件地址簿"
            saveAddressItemView.visibility = View.VISIBLE
            setTopAddressView.visibility = View.GONE
            setDefaultAddressView.visibility = View.GONE
        } else if (from == AddressFrom.SelectToAddress.from) {
            commonTitleView.setTitle("收件信息")
            commonTitleView.setRightBtnBgText("地址簿")
            commonBtnView.setBtnText("确认")
            locationTextView.hint = "收件地址（必填）"
            saveItemTextView.text = "保存到收件地址簿"
            saveAddressItemView.visibility = View.VISIBLE
            setTopAddressView.visibility = View.GONE
            setDefaultAddressView.visibility = View.GONE
        } else {
            commonTitleView.setTitle("设置默认取件地址")
            commonTitleView.setRightBtnText("")
            saveAddressItemView.visibility = View.GONE
            setTopAddressView.visibility = View.GONE
            setDefaultAddressView.visibility = View.GONE
        }
        // Runs after the mode branches, so when the user is not logged in it overrides them. The
        // address book button and the save row are hidden in every mode.
        if (!PrefHelper.isLogin()) {
            commonTitleView.setRightBtnText("")
            saveAddressItemView.visibility = View.GONE
        }
        commonTitleView.onCommonTitleViewListener = object : OnCommonTitleViewListener() {
            override fun onLeftBtnClick() {
                finish()
            }

            override fun onRightBtnClick() {
                // The listener is stored on the shared singleton before the book page opens. When
                // the book reports a pick, the listener unregisters itself and closes this page
                // too.
                AddressListenConfig.INSTANCE.onAddressGotFromAddressBookListener = object : OnAddressListener() {
                    override fun onAddressGotFromAddressBook() {
                        if (null != AddressListenConfig.INSTANCE.onAddressGotFromAddressBookListener) {
                            AddressListenConfig.INSTANCE.onAddressGotFromAddressBookListener = null
                        }
                        finish()
                    }
                }
                PageEnterHelper.toAddressBookPage(context, from)
            }
        }
    }

    // The button starts disabled. For modes that carry an address, the fields are filled before
    // the first freshBtnEnabled check. That check reads addressInfo directly, so it does not wait
    // for the text watchers' posted updates.
    override fun initViews() {
        commonBtnView.setBtnEnabled(false)
        if (from == AddressFrom.EditFromAddress.from ||
                from == AddressFrom.EditToAddress.from ||
                from == AddressFrom.SelectFromAddress.from ||
                from == AddressFrom.SelectToAddress.from
        ) onLocationFresh(addressInfo)
        freshBtnEnabled()
    }

    override fun initListeners() {
        // The toggles store 1 for on and 2 for off. onLocationFresh treats only 1 as selected, so
        // any other stored value shows as off.
        setDefaultAddressView.setOnClickListener {
            if (defaultAddressCheckView.isSelected) {
                defaultAddressCheckView.isSelected = false
                addressInfo.isDefault = 2
            } else {
                defaultAddressCheckView.isSelected = true
                addressInfo.isDefault = 1
            }
        }
        setTopAddressView.setOnClickListener {
            if (topAddressCheckView.isSelected) {
                topAddressCheckView.isSelected = false
                addressInfo.isTop = 2
            } else {
                topAddressCheckView.isSelected = true
                addressInfo.isTop = 1
            }
        }
        // Each watcher posts its work instead of running it inline. The model field, the clear
        // icon and the button state are therefore updated after the current text-change dispatch
        // ends. The clear icon shows only while the field is non-empty and focused.
        detailAddressEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    addressInfo.addressExtra = s.toString()
                    detailAddressClearImageView.visibility = if (s.toString().isNotEmpty() && detailAddressEditText.hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        nameEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    addressInfo.name = s.toString()
                    nameClearImageView.visibility = if (s.toString().isNotEmpty() && nameEditText.hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        phoneEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    // Only the number is stored here; the extension lives in its own field,
                    // written by the branchNumEditText watcher below. The two are joined as
                    // "phone,extension" only on the select path.
                    addressInfo.phone = s.toString()
                    phoneClearImageView.visibility = if (s.toString().isNotEmpty() && phoneEditText.hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        branchNumEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    addressInfo.extension = s.toString()
                    branchNumClearImageView.visibility = if (s.toString().isNotEmpty() && branchNumEditText.hasFocus()) View.VISIBLE else View.INVISIBLE
                    freshBtnEnabled()
                }
            }
        })
        // Losing focus hides the clear icon through the handler. Gaining focus shows it at once if
        // the field already has text.
        detailAddressEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post {
                    detailAddressClearImageView.visibility = View.INVISIBLE
                }
            } else {
                detailAddressClearImageView.visibility = if (detailAddressEditText.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        nameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post {
                    nameClearImageView.visibility = View.INVISIBLE
                }
            } else {
                nameClearImageView.visibility = if (nameEditText.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        phoneEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post {
                    phoneClearImageView.visibility = View.INVISIBLE
                }
            } else {
                phoneClearImageView.visibility = if (phoneEditText.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        branchNumEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mHandler.post {
                    branchNumClearImageView.visibility = View.INVISIBLE
                }
            } else {
                branchNumClearImageView.visibility = if (branchNumEditText.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        // Clearing goes through setText(""), so the matching watcher still fires. It empties the
        // model field and rechecks the button.
        detailAddressClearImageView.setOnClickListener { detailAddressEditText.setText("") }
        nameClearImageView.setOnClickListener { nameEditText.setText("") }
        phoneClearImageView.setOnClickListener { phoneEditText.setText("") }
        branchNumClearImageView.setOnClickListener { branchNumEditText.setText("") }
        // The confirm button is enabled only once freshBtnEnabled's conditions hold. The mode then
        // decides in saveDefaultAddress what confirming does.
        commonBtnView.setBtnClickListener {
            saveDefaultAddress()
        }
        // The toggle only changes in the two select modes. handleForSelect reads its selected
        // state to decide whether to call the server before returning the address.
        saveAddressItemView.setOnClickListener {
            ILog.e("===================from======:: $from")
            if (from == AddressFrom.SelectFromAddress.from) {
                addAddressCheckImageView.isSelected = !addAddressCheckImageView.isSelected
            } else if (from == AddressFrom.SelectToAddress.from) {
                addAddressCheckImageView.isSelected = !addAddressCheckImageView.isSelected
            }
        }
        // ActivityHelper.beforeLeave runs first. The map page is then opened 50 ms later with no
        // seed address.
        locationItemView.setOnClickListener {
            ActivityHelper.beforeLeave(this)
            mHandler.postDelayed({ selectLocationFromMap(null) }, 50)
        }
        // The paste parser's result is sent to onParseAddressSuccess, which fills the fields and
        // then opens the map.
        addressParseView.onAddressParseViewListener = object : OnAddressParseViewListener() {
            override fun onSuccess(localAddressInfo: LocalAddressInfo?) {
                onParseAddressSuccess(localAddressInfo)
            }
        }
    }

    // Paste handling on the parse view is triggered once per creation, after the base class's
    // onCreate has run.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressParseView.handlerPaste()
    }

    override fun onResume() {
        super.onResume()
    }

    // Rechecks the button when returning from another page, such as the map page, whose callback
    // may have set the location in the meantime.
    override fun onRestart() {
        super.onRestart()
        freshBtnEnabled()
    }

    // Add modes set addressType 1 for pickup or 2 for delivery, then save. Edit modes update and
    // select modes go through handleForSelect. SetDefaultAddress and unknown codes match no branch
    // and only log. The log runs right after the dispatch, before any network result arrives.
    private fun saveDefaultAddress() {
        if (from == AddressFrom.AddFromAddress.from) {
            addressInfo.addressType = 1
            saveAddress()
        } else if (from == AddressFrom.AddToAddress.from) {
            addressInfo.addressType = 2
            saveAddress()
        } else if (from == AddressFrom.EditFromAddress.from) {
            editAddress()
        } else if (from == AddressFrom.EditToAddress.from) {
            editAddress()
        } else if (from == AddressFrom.SelectToAddress.from) {
            handleForSelect()
        } else if (from == AddressFrom.SelectFromAddress.from) {
            handleForSelect()
        }
        ILog.e("===========地址信息==: ${JSON.toJSONString(addressInfo)}")
    }

    // With the save row checked, the address is first added to the server book, typed 1 or 2 by
    // mode. It is handed back only if that call succeeds. Unchecked, it is handed back at once
    // without a network call.
    private fun handleForSelect() {
        if (addAddressCheckImageView.isSelected) {
            if (from == AddressFrom.SelectFromAddress.from) {
                addressInfo.addressType = 1
            } else if (from == AddressFrom.SelectToAddress.from) {
                addressInfo.addressType = 2
            }
            AppNetHelper2.getInstance().addAddress(addressInfo, object : ResultCallback<Any>() {
                override fun onFail(code: Int, errorMsg: String, data: Any?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // 3407: the address book is full
                    if (3407 == code) {
                        // The pickup message is chosen only for SelectFromAddress; any other mode
                        // reaching here gets the delivery message.
                        val msgTemp: String
                        if (from == AddressFrom.SelectFromAddress.from) {
                            msgTemp = "取件地址簿最多添加50条，\n此次添加失败。"
                        } else {
                            msgTemp = "收件地址簿最多添加50条，\n此次添加失败。"
                        }
                        DialogHelper.showCommonPatternSingleBtnDialog(context, msgTemp, "确定", object : OnCommonDialogListener() {})
                    } else {
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                }

                // The loading dialog opens in onStart, and onFail and onSuccess both close it, so
                // it is hidden on every outcome the callback reports.
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(data: Any?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (from == AddressFrom.SelectFromAddress.from) {
                        ToastHelper.showToastCustom(context, "取件地址添加成功")
                    } else {
                        ToastHelper.showToastCustom(context, "收件地址添加成功")
                    }
                    // The page is finished before the listener is called, so the caller receives
                    // the address as this screen closes.
                    finish()
                    // Rejoins phone and extension into the format getIntentData splits. For
                    // example, phone "13800000000" and ext "123" become "13800000000,123". Nothing
                    // changes if either part is empty or the phone already has a comma.
                    var phone: String = addressInfo.phone ?: ""
                    val ext = addressInfo.extension
                    if (!TextUtils.isEmpty(ext) && !TextUtils.isEmpty(phone) && !phone.contains(",")) {
                        phone = "$phone,$ext"
                        addressInfo.phone = phone
                    }
                    // The listener is called at most once and then cleared from the singleton, so
                    // a later page cannot trigger it again from this result.
                    AddressListenConfig.INSTANCE.onAddressListener?.onAddressGet(addressInfo)
                    if (null != AddressListenConfig.INSTANCE.onAddressListener) {
                        AddressListenConfig.INSTANCE.onAddressListener = null
                    }
                }
            })

        } else {
            // Unchecked path: the same handoff as onSuccess above, with the same phone and
            // extension rejoin and listener clear, but no server call.
            finish()
            var phone: String = addressInfo.phone ?: ""
            val ext = addressInfo.extension
            if (!TextUtils.isEmpty(ext) && !TextUtils.isEmpty(phone) && !phone.contains(",")) {
                phone = "$phone,$ext"
                addressInfo.phone = phone
            }
            AddressListenConfig.INSTANCE.onAddressListener?.onAddressGet(addressInfo)
            if (null != AddressListenConfig.INSTANCE.onAddressListener) {
                AddressListenConfig.INSTANCE.onAddressListener = null
            }
        }
    }

    // Adds the address with the addressType that saveDefaultAddress set. Code 3407 opens a
    // one-button dialog and other failures show the server's message. On success a toast appears
    // and the page closes 250 ms later. Unlike the select path, no listener is called and phone
    // and extension stay separate fields.
    private fun saveAddress() {
        AppNetHelper2.getInstance().addAddress(addressInfo, object : ResultCallback<Any>() {
            override fun onFail(code: Int, errorMsg: String, data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // 3407: the address book is full
                if (3407 == code) {
                    // Only AddFromAddress gets the pickup wording; AddToAddress gets the delivery
                    // wording.
                    val msgTemp: String
                    if (from == AddressFrom.AddFromAddress.from) {
                        msgTemp = "取件地址簿最多添加50条，\n此次添加失败。"
                    } else {
                        msgTemp = "收件地址簿最多添加50条，\n此次添加失败。"
                    }
                    DialogHelper.showCommonPatternSingleBtnDialog(
                            context, msgTemp,
                            "确定", object : OnCommonDialogListener() {})
                } else {
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onSuccess(data: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (from == AddressFrom.AddFromAddress.from) {
                    ToastHelper.showToastCustom(context, "取件地址添加成功")
                } else {
                    ToastHelper.showToastCustom(context, "收件地址添加成功")
                }
                mHandler.postDelayed({ finish() }, 250)
            }
        })
    }

    // Sends the edited model to the server. Failures of any code show the server's message, and
    // success closes the page 250 ms after the toast. The model keeps the id and other fields that
    // came from the intent JSON.
    private fun editAddress() {
        AppNetHelper2.getInstance().editAddress(addressInfo,
                object : ResultCallback<Any>() {
                    override fun onFail(code: Int, errorMsg: String, data: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }

                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onSuccess(data: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        if (from == AddressFrom.EditFromAddress.from) {
                            ToastHelper.showToastCustom(context, "取件地址编辑成功")
                        } else {
                            ToastHelper.showToastCustom(context, "收件地址编辑成功")
                        }
                        mHandler.postDelayed({ finish() }, 250)
                    }
                })
    }

    // Copies the model into the views. Each setText fires its watcher, which posts the same value
    // back into the model. Only the location label is set without a watcher.
    private fun onLocationFresh(localAddressInfo: LocalAddressInfo) {
        locationTextView.text = localAddressInfo.addressDetail
        detailAddressEditText.setText(localAddressInfo.addressExtra)
        nameEditText.setText(localAddressInfo.name)
        phoneEditText.setText(localAddressInfo.phone)
        branchNumEditText.setText(localAddressInfo.extension)
        defaultAddressCheckView.isSelected = localAddressInfo.isDefault == 1
        topAddressCheckView.isSelected = localAddressInfo.isTop == 1
    }

    // The button needs a non-empty location and addressDetail, which only the intent data or the
    // map callback supply. It also needs a phone that passes isPhoneNo. Name, extra detail and
    // extension do not affect it.
    private fun freshBtnEnabled() {
        commonBtnView.setBtnEnabled(
                !StringUtils.isEmpty(addressInfo.location) &&
                        !StringUtils.isEmpty(addressInfo.addressDetail) &&
                        VerificationRuleUtil.isPhoneNo(addressInfo.phone)
        )
    }

    // toMapSearch is true for the pickup-side modes and SetDefaultAddress, and false for the
    // delivery modes. address is passed through unchanged: null from the location row, or the
    // parsed address from the paste parser.
    private fun selectLocationFromMap(address: String?) {
        val toMapSearch = (from == AddressFrom.EditFromAddress.from ||
                from == AddressFrom.AddFromAddress.from ||
                from == AddressFrom.SelectFromAddress.from
                || from == AddressFrom.SetDefaultAddress.from)
        PageEnterHelper.toAddressMapPage(
                context,
                toMapSearch,
                address,
                object : OnAddressMapListener() {
                    // The parameter shadows the field, hence the this@AddressEditActivity
                    // qualifier. Only address, addressDetail and location are copied, so the name,
                    // phone and toggles entered here are kept.
                    override fun onGet(addressInfo: LocalAddressInfo) {
                        this@AddressEditActivity.addressInfo.address = addressInfo.address
                        this@AddressEditActivity.addressInfo.addressDetail = addressInfo.addressDetail
                        this@AddressEditActivity.addressInfo.location = addressInfo.location
                        // The label update is posted to the main handler. freshBtnEnabled is not
                        // called here, so the button is rechecked by onRestart or the next text
                        // change.
                        mHandler.post { locationTextView.text = addressInfo.addressDetail }
                    }
                })
    }

    // A null parse result clears the detail, name and extension fields and turns both toggles off.
    private fun onParseAddressSuccess(addressInfo: LocalAddressInfo?) {
        detailAddressEditText.setText(addressInfo?.addressExtra ?: "")
        nameEditText.setText(addressInfo?.name ?: "")
        phoneEditText.setText(addressInfo?.phone)
        branchNumEditText.setText(addressInfo?.extension ?: "")
        defaultAddressCheckView.isSelected = addressInfo?.isDefault == 1
        topAddressCheckView.isSelected = addressInfo?.isTop == 1
        // Setting isSelected directly does not run the click listeners, so the model's isDefault
        // and isTop are written here with the same 1 or 2 encoding.
        this.addressInfo.isDefault = if (defaultAddressCheckView.isSelected) 1 else 2
        this.addressInfo.isTop = if (topAddressCheckView.isSelected) 1 else 2
        // The location still has to come from the map page. It is opened with the parsed address,
        // or an empty string when there is none.
        selectLocationFromMap(addressInfo?.address ?: "")
    }

}
