/*
 * Defines the column-title row shown above the special-price rows and the binder that draws it.
 * The binder builds one horizontal row of three equal-width grey text columns and fills them from
 * the header's three fields in order.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder

/** Column titles above the special-price rows: dish name, its price, its special price. */
data class GoodsSpecialHeader(val name: String, val price: String, val special: String)

/** Shows a [GoodsSpecialHeader] as one row of three equal columns. */
class GoodsSpecialHeaderBinder : ItemViewBinder<GoodsSpecialHeader, GoodsSpecialHeaderBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        // 12dp converted to pixels; the top and bottom use half of it.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        row.setPadding(padding, padding / 2, padding, padding / 2)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each TextView adds itself to the row as it is created, so list index 0, 1 and 2 are also
        // the left, middle and right columns.
        val columns = List(3) {
            TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(0xFF999999.toInt())
                // Zero width with weight 1 gives each of the three columns one third of the row.
                row.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        return ViewHolder(row, columns)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsSpecialHeader) {
        // The indexes follow the creation order above: name, price, special price.
        holder.columns[0].text = item.name
        holder.columns[1].text = item.price
        holder.columns[2].text = item.special
    }

    class ViewHolder(row: LinearLayout, val columns: List<TextView>) : RecyclerView.ViewHolder(row)
}
