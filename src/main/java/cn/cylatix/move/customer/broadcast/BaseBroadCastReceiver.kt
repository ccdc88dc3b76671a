/*
 * Base receiver that registers itself on the application context for the actions a subclass lists.
 * A flag guards registration, so repeated register calls, or unRegister before register, do
 * nothing.
 */
package cn.cylatix.move.customer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.application.IApplication

abstract class BaseBroadCastReceiver : BroadcastReceiver() {

    private var hasRegistered = false

    abstract fun addActions(): List<String>

    override fun onReceive(context: Context, intent: Intent?) {}

    open fun register() {
        if (hasRegistered) return

        val intentFilter = IntentFilter().apply {
            addActions().forEach {
                addAction(it)
            }
        }

        // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching this receiver.
        IApplication.context.registerReceiver(
            this,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )

        hasRegistered = true
    }

    open fun unRegister() {
        if (!hasRegistered) return
        // The flag is cleared before unregistering, so a later register call can add the receiver
        // again.
        hasRegistered = false

        IApplication.context.unregisterReceiver(this)
    }
}
