/*
 * A single empty hook receives the entered code String; override onInput to act on it.
 */
package cn.cylatix.move.customer.listener

/**
 * 输入完成验证码监听
 */
open class OnVerificationCodeInputViewListener {
    open fun onInput(verificationCode: String) {}
}
