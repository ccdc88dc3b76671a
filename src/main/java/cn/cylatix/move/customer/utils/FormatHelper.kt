/*
 * Formats phone numbers for display, either masking the middle digits or splitting them into
 * groups of 3, 4 and the rest. Both return an empty string for null or empty input.
 */
package cn.cylatix.move.customer.utils

import android.text.TextUtils

class FormatHelper {
    companion object {
        /**
         * 格式化手机号码为中间是****
         */
        fun formatPhone(phone: String?): String {
            var phone = phone
            if (TextUtils.isEmpty(phone)) {
                return ""
            }
            // Unreachable after the emptiness check, but it lets the compiler treat phone as
            // non-null.
            if (phone == null) {
                phone = ""
            }
            // Strings shorter than 7 are returned unmasked; for 13812345678 the result is
            // 138****5678, keeping the first 3 and last 4 characters.
            if (phone.length < 7) {
                return phone
            }
            val start = phone.substring(0, 3)
            val end = phone.substring(phone.length - 4, phone.length)
            return "$start****$end"
        }

        fun formatPhone2Gap(phone: String?): String {
            if (TextUtils.isEmpty(phone)) return ""

            val sb = StringBuilder()
                    .apply {
                        phone?.also {
                            // Examples of the grouping: 13812345678 becomes 138 1234 5678, 12345
                            // becomes 123 45, and 123 stays as is.
                            if (phone.length <= 3) {
                                append(it)
                            } else if (phone.length <= 7) {
                                append(it.substring(0, 3))
                                append(" ")
                                append(it.substring(3))
                            } else {
                                append(it.substring(0, 3))
                                append(" ")
                                append(it.substring(3, 7))
                                append(" ")
                                append(it.substring(7))
                            }
                        }
                    }

            return sb.toString()
        }
    }
}
