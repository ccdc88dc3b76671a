/*
 * A single empty hook receives a String result; override onVerifySuccess to use it.
 */
package cn.cylatix.move.customer.listener

/**
 * 滑块验证成功回调监听器
 */
open class OnBlockPuzzleVerifyListener {
    open fun onVerifySuccess(result: String) {}
}
