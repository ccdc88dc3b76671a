/*
 * Gives callers static i, d and e methods that take a message, with an optional key for i; the
 * shown bodies do nothing with their arguments.
 */
package cn.cylatix.move.customer.utils

class ILog {

    companion object {
        private val keyLog = "gxd"

        fun i(msg: String?) {
        }

        fun i(logKey: String, msg: String?) {
        }

        fun d(msg: String?) {
        }

        fun e(msg: String?) {
        }
    }

}
