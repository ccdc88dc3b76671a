/*
 * Carries one order's prompt-tone settings received over the web socket, plus its expiry and
 * next-play fields. parseRegular turns the tone settings into readable multi-line log text. It
 * reads the tone fields, looks up a label for the tone type, and writes the lines into one
 * companion StringBuilder that every call shares and clears first.
 */
package cn.cylatix.move.customer.bean

import j.a_2

class WebSocketBean {

    var orderNo: String? = null

    //触发提示音类型 1 接单时 2 取件时 3 取消订单时 4 已完成订单时  5骑手转单时  0 不在播报范围
    var promptToneType = 0

    //是否重复提示  0 否 1 是
    var repeatPrompt = 0

    //提示时间间隔（分钟）
    var promptInterval = 0

    //重复播放限时多少分钟内
    var playbackTimeLimit = 0

    var nextPlayTimeStamp: Long = 0

    //到期时间
    var expirationTimestamp: Long = 0

    //是否过期
    var expiration = false

    //此时的订单状态
    var expressStatus: String? = null

    companion object {

        /**
         * Returns an empty string for null input and five lines otherwise. For example, type 2
         * with repeatPrompt 1 gives the lines 提示音类型: 2-取件时 and 是否重复提示: 是.
         */
        fun parseRegular(bean: WebSocketBean?): String {
            bean?.let {
                val orderNo = it.orderNo
                val promptToneType = it.promptToneType
                val repeatPrompt = it.repeatPrompt
                val promptInterval = it.promptInterval
                val playbackTimeLimit = it.playbackTimeLimit

                // Clearing first keeps text from an earlier call out of this result. toString
                // returns a separate String, so later calls do not change what was returned.
                stringBuilder.clear()
                stringBuilder.apply {
                    append("时间: ")
                        .append(a_2.m(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                        .append("\n")

                    append("订单号: ")
                        .append(orderNo)
                        .append("\n")

                    append("提示音类型: ")
                        .append(promptToneType)
                        .append("-")
                        .append(getPromptToneText(promptToneType))
                        .append("\n")

                    append("是否重复提示: ")
                        .append(if (1 == repeatPrompt) "是" else "否")
                        .append("\n")

                    append("提示时间间隔: ")
                        .append(promptInterval)
                        .append("分钟")
                        .append("\n")

                    append("重复播放限时多少分钟内: ")
                        .append(playbackTimeLimit)
                        .append("分钟")
                        .append("\n")
                }
                return stringBuilder.toString()
            }
            return ""
        }

        private val stringBuilder = StringBuilder()

        /**
         * Any code outside 1 to 5, including 0, maps to the not-broadcast label.
         */
        private fun getPromptToneText(type: Int): String {
            return when (type) {
                1 -> "接单时"
                2 -> "取件时"
                3 -> "取消订单时"
                4 -> "已完成订单时"
                5 -> "骑手转单时"
                else -> "不在播报范围"
            }
        }
    }
}
