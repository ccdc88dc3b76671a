/*
 * Holder for the quick adapter that adjusts the item view's layout parameters before passing the
 * view to BaseViewHolder.
 */
package cn.cylatix.move.customer.base

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder

class IBaseRecyclerViewHolder2(itemView: View) : BaseViewHolder(getView(itemView)) {

    companion object {
        private fun getView(view: View): View {
            // 无布局参数时宽度取屏幕宽度，高度均为自适应
            val layoutParams = view.layoutParams
            if (layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(view.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // Existing parameters keep their width; only the height is forced to WRAP_CONTENT.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            return view
        }
    }
}
