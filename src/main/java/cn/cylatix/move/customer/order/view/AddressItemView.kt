/*
 * Shows one sender or receiver address row with address and contact text. setType picks the icon
 * and hint texts and also remembers the type, which setAddressInfo writes into the
 * LocalAddressInfo it receives, so setType has to run first. setAddressInfo updates the text
 * through posts to the main handler, while setAddress writes it at once. Because of that, a
 * setAddress call made right after setAddressInfo can be overwritten when the posted update runs.
 */
package cn.cylatix.move.customer.order.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.order.address.LocalAddressInfo

class AddressItemView : BaseKotlinRelativeLayout {
    private var addressInfo: LocalAddressInfo? = null
    private var type: Int = 1
    private val mHandler = Handler(Looper.getMainLooper())
    var onAddressItemViewListener: OnAddressItemViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initListeners() {
        enableLocalListener()
    }

    override fun initViews() {
        inflate(context, R.layout.address_item_view, this)
    }

    fun enableLocalListener() {
        val view: RelativeLayout = findViewById(R.id.orderAddressItemView)
        view.setOnClickListener { locationSelect() }
    }

    fun locationSelect() {}
    fun setType(type: Int) {
        this.type = type
        // Type 2 is the receiver style; 1 and any other value get the sender style.
        when (type) {
            1 -> {
                findViewById<ImageView>(R.id.addressItemIconImageView).setImageResource(R.mipmap.icon_start)
                findViewById<TextView>(R.id.readAddressTextView).hint = "您现在在哪"
                findViewById<TextView>(R.id.nameAndPhoneTextView).hint = "请填写寄件人信息"
            }

            2 -> {
                findViewById<ImageView>(R.id.addressItemIconImageView).setImageResource(R.mipmap.icon_end)
                findViewById<TextView>(R.id.readAddressTextView).hint = "输入收货信息"
                findViewById<TextView>(R.id.nameAndPhoneTextView).hint = "请填写收件人信息"
            }

            else -> {
                findViewById<ImageView>(R.id.addressItemIconImageView).setImageResource(R.mipmap.icon_start)
                findViewById<TextView>(R.id.readAddressTextView).hint = "您现在在哪"
                findViewById<TextView>(R.id.nameAndPhoneTextView).hint = "请填写寄件人信息"
            }
        }
    }

    /**
     * 直接设置地址和联系人文本
     */
    fun setAddress(address: String?, nameAndPhone: String?) {
        findViewById<TextView>(R.id.readAddressTextView).text = address
        findViewById<TextView>(R.id.nameAndPhoneTextView).text = nameAndPhone
    }

    fun setAddressInfo(addressInfo: LocalAddressInfo?) {
        this.addressInfo = addressInfo
        // This changes the caller's object itself, stamping it with the type set last.
        this.addressInfo?.addressType = type
        freshViews()
    }

    private fun freshViews() {
        if (addressInfo == null) {
            mHandler.post {
                findViewById<TextView>(R.id.readAddressTextView).text = ""
                findViewById<TextView>(R.id.nameAndPhoneTextView).text = ""
            }
            return
        }
        // An info without a location is shown blank, the same as a null info.
        if (addressInfo?.location == null || addressInfo?.location?.isEmpty() == true) {
            mHandler.post {
                findViewById<TextView>(R.id.readAddressTextView).text = ""
                findViewById<TextView>(R.id.nameAndPhoneTextView).text = ""
            }
            return
        }
        mHandler.post {
            // String concatenation turns a null addressDetail, name or phone into the text "null";
            // only addressExtra falls back to empty. For example, name "A" and phone "123" give "A
            // 123", with two spaces between them.
            findViewById<TextView>(R.id.readAddressTextView).text =addressInfo?.addressDetail +
                        (addressInfo?.addressExtra ?: "")
            findViewById<TextView>(R.id.nameAndPhoneTextView).text = addressInfo?.name + "  " +  addressInfo?.phone
        }
    }
}
