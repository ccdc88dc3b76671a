/*
 * Fills each merchant category cell with its name and an icon loaded through GlideHelper, styling
 * the name by its selected flag. A tap on the cell sends the category and its position to
 * onCommonAdapterItemClickListener. That listener is public and may stay null, in which case taps
 * do nothing.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.MerchantCategory
import cn.cylatix.move.customer.glide.GlideHelper

/**
 * 商家的分类
 */
class MerchantCategoryAdapter(context: Context, list: List<MerchantCategory>) :
    IBaseAdapter<MerchantCategory>(context, list, R.layout.merchant_category_adapter) {

    var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<MerchantCategory>? =
        null

    override fun getConvertView(view: View?, list: List<MerchantCategory>, position: Int) {
        val typeItemView = ViewHolder.getView<LinearLayoutCompat>(view, R.id.typeItemView)
        val iconImageView = ViewHolder.getView<ImageView>(view, R.id.iconImageView)
        val categoryNameTextView = ViewHolder.getView<TextView>(view, R.id.categoryNameTextView)

        val bean = list[position]
        // Stored as 0 or 1 so that one value drives colour and size and also serves as the
        // Typeface style. Selected gives 1: #17191C, 14sp and Typeface.BOLD. Unselected gives 0:
        // #8A94A8, 13sp and NORMAL.
        val selected = if (bean.selected) 1 else 0

        categoryNameTextView.text = bean.name
        categoryNameTextView.setTextColor(Color.parseColor(if (selected == 0) "#8A94A8" else "#17191C"))
        categoryNameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (selected == 0) 13f else 14f
        )
        // Style 0 is Typeface.NORMAL and 1 is Typeface.BOLD.
        categoryNameTextView.typeface = Typeface.defaultFromStyle(selected)

        GlideHelper.display(
            iconImageView,
            bean.logUrl,
            1,
            R.mipmap.def_help_buy_type_icon
        )

        typeItemView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(bean, position)
        }
    }
}
