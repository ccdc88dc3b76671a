/*
 * Wraps a platform Switch with a clickable parent view, a force-open overlay and a listener of its
 * own. Taps on the parent and changes from the Switch are both deferred onto the main-thread
 * Handler, so the listener and the checked field update one message after the change. With
 * autoHandCheckStatus off, a tap only reports the requested state and the caller applies it with
 * setOpen or isOpen. With it on, the Switch toggles itself and reports through its checked-change
 * callback.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener

class CommonNewSwitch: BaseKotlinRelativeLayout {

    /**
     * Copy of the Switch state, written by the checked-change callback. isChecked() reads the
     * Switch itself, not this field.
     */
    private var checked: Boolean = false
    private var forceOpen: Boolean = false
    private var onCommonNewSwitchListener: OnCommonNewSwitchListener? = null

    /**
     * Decides whether a tap toggles the Switch itself and whether the checked-change callback
     * notifies. forceOpen() notifies either way.
     */
    private var autoHandCheckStatus: Boolean = true

    /** 主线程Handler，开关状态的更新都通过它异步执行。*/
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.common_new_switch

    override fun initListeners() {

        findViewById<RelativeLayout>(R.id.parentNewSwitchView).setOnClickListener {

            // forceOpen is set inside a posted runnable, so a tap dispatched before
            // setForceOpenState or forceOpen has run still gets through.
            if (forceOpen) {
                return@setOnClickListener
            }

            mHandler.post(Runnable {

                if (!autoHandCheckStatus) {
                    // Reports the state the Switch would move to, e.g. true while it is off,
                    // without changing it.
                    onCommonNewSwitchListener?.onCheckedChange(!isChecked())
                    return@Runnable
                }

                /** 会触发CompoundButton.OnCheckedChangeListener，不需要下面主动调用OnCommonNewSwitchListener#onCheckedChange()。 */
                findViewById<Switch>(R.id.switchRealBtn).isChecked = !findViewById<Switch>(R.id.switchRealBtn).isChecked

            })

        }

        findViewById<Switch>(R.id.switchRealBtn).setOnCheckedChangeListener { buttonView, isChecked ->

            mHandler.post(Runnable {

                this.checked = isChecked

                // The field above is still updated here, but changes made through setOpen or
                // isOpen are not reported while auto mode is off.
                if (!autoHandCheckStatus) {
                    return@Runnable
                }

                onCommonNewSwitchListener?.onCheckedChange(isChecked)

            })

        }

    }

    /**
     * Posted, so a call to isChecked() right after this still returns the old state.
     */
    fun setOpen(checked: Boolean) {
        mHandler.post(Runnable {
            findViewById<Switch>(R.id.switchRealBtn).isChecked = checked
        })
    }

    fun setForceOpenState(isForceOpen: Boolean) {
        mHandler.post(Runnable {
            forceOpen = isForceOpen

            findViewById<RelativeLayout>(R.id.forceOpenSwitchView).visibility = if (isForceOpen) {
                View.VISIBLE
            } else {
                View.GONE
            }

            findViewById<Switch>(R.id.switchRealBtn).visibility = if (isForceOpen) {
                View.GONE
            } else {
                View.VISIBLE
            }

        })
    }

    /**
     * Unlike setForceOpenState(true), this also reports true to the listener. The Switch's own
     * checked state is left as it was.
     */
    fun forceOpen() {
        mHandler.post(Runnable {
            forceOpen = true

            findViewById<RelativeLayout>(R.id.forceOpenSwitchView).visibility = View.VISIBLE
            findViewById<Switch>(R.id.switchRealBtn).visibility = View.GONE
            onCommonNewSwitchListener?.onCheckedChange(true)

        })
    }

    fun isChecked(): Boolean = findViewById<Switch>(R.id.switchRealBtn).isChecked

    /**
     * The Switch's state as properties. Unlike setOpen, setting isOpen applies at once, so a read
     * right after it sees the new state.
     */
    val isChecked: Boolean
        /**
         * JvmName keeps this getter from clashing at JVM level with the isChecked() function
         * above, which has the same signature.
         */
        @JvmName("isCheckedProperty") get() = isChecked()

    var isOpen: Boolean
        get() = isChecked()
        /**
         * Renamed for the JVM because the default setter name would collide with setOpen(Boolean).
         */
        @JvmName("setOpenProperty") set(value) {
            findViewById<Switch>(R.id.switchRealBtn).isChecked = value
        }

    fun isForceOpen(): Boolean = forceOpen

    fun setAutoHandCheckStatus(autoHandCheckStatus: Boolean) {
        this.autoHandCheckStatus = autoHandCheckStatus
    }

    fun setCommonNewSwitchListener(onCommonNewSwitchListener: OnCommonNewSwitchListener?) {
        this.onCommonNewSwitchListener = onCommonNewSwitchListener
    }

}
