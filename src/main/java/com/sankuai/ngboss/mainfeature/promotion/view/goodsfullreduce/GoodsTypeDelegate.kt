/*
 * Builds the row in code: a label that takes the spare width, with the value text on the right. On
 * bind, it shows the VO's title followed by " >". A tap only notifies the one TypeClickListener.
 * The delegate never changes the rule type itself, so the listener must update the VO and refresh
 * the row.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder

/** The "优惠方式" row of the goods-full-reduce editor: shows the rule type, a tap asks to change it. */
class GoodsTypeDelegate : ItemViewBinder<GoodsFullReduceTypeVO, GoodsTypeDelegate.ViewHolder>() {

    interface TypeClickListener {
        fun onTypeClick()
    }

    private var typeClickListener: TypeClickListener? = null

    fun setTypeClickListener(listener: TypeClickListener) {
        typeClickListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // 12dp converted to pixels for the screen density.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xFFFFFFFF.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val label = TextView(parent.context).apply {
            text = "优惠方式"
            setTextColor(0xFF333333.toInt())
        }
        val value = TextView(parent.context).apply { setTextColor(0xFF666666.toInt()) }
        // Zero width with weight 1 makes the label fill the space the value leaves, which pushes
        // the value to the right edge.
        row.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(value)
        return ViewHolder(row, value)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsFullReduceTypeVO) {
        holder.value.text = "${item.title} >"
        // Set on the whole row on every bind. Without a listener the tap does nothing.
        holder.itemView.setOnClickListener { typeClickListener?.onTypeClick() }
    }

    class ViewHolder(row: LinearLayout, val value: TextView) : RecyclerView.ViewHolder(row)
}
