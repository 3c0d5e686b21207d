/*
 * Binds the calculation-mode row. The check box shows sameGoods and the text shows the matching
 * explanation. Toggling the box swaps the text and reports the new state to the single listener
 * set by the owner.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.sankuai.ngboss.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 计算方式行：勾选“同一菜品”开关，下方显示对应的示例说明
 */
class DiscountDescriptionBinder(private val context: Context) :
    ItemViewBinder<DiscountDescription, DiscountDescriptionBinder.ViewHolder>() {

    /**
     * One listener serves every row this binder binds. Setting it again replaces the previous one.
     */
    private var onChangeListener: ((Boolean) -> Unit)? = null

    fun setOnChangeListener(listener: (Boolean) -> Unit) {
        onChangeListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.ng_goods_package_description_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DiscountDescription) {
        // The listener is detached while the state is restored, so binding does not report a change.
        holder.sameGoodsCheck.setOnCheckedChangeListener(null)
        holder.sameGoodsCheck.isChecked = item.sameGoods
        holder.descriptionText.text = item.description
        // A new listener is made on each bind and captures this item, so a recycled holder never
        // reports for the item it showed before.
        holder.sameGoodsCheck.setOnCheckedChangeListener { _, isChecked ->
            holder.descriptionText.text = if (isChecked) item.sameStr else item.notSameStr
            // The item is not changed here, so rebinding the same item shows its original
            // sameGoods again.
            onChangeListener?.invoke(isChecked)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sameGoodsCheck: CheckBox = itemView.findViewById(R.id.same_goods_check)
        val descriptionText: TextView = itemView.findViewById(R.id.description_text)
    }
}
