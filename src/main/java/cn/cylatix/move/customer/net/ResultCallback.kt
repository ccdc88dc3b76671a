/*
 * Gives request callbacks their defaults: loading is shown and then hidden, tips are shown, and
 * the back key is not blocked. Subclasses override only the hooks they need, and every success and
 * failure hook is empty by default.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.bean.BaseRetrofitBean

abstract class ResultCallback<T> : BaseResultCallback {

    override fun disallowKeyBack(): Boolean {
        return false
    }

    override fun shouldHideLoading(): Boolean {
        return true
    }

    override fun showTip(): Boolean {
        return true
    }

    open fun onStart() {}
    open fun onSuccess(t: T?) {}
    open fun onSuccess(bean: BaseRetrofitBean<T>, t: T?) {}
    override fun needShowLoading(): Boolean {
        return true
    }

    var code = 0
    open fun onFail(code:Int,errorMsg: String,t: T?){
    }

    /** The message-only failure hook that BasePresenter's requests call besides the one above. */
    open fun onFail(errorMsg: String) {}
}
