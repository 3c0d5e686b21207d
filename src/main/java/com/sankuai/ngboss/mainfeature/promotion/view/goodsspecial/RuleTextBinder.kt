/*
 * Shows any item type as one padded line of text, built by the lambda given at construction.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder

/** Shows one rule item of a promotion detail page as a line of text made by [describe]. */
class RuleTextBinder<T>(private val describe: (T) -> String) : ItemViewBinder<T, RuleTextBinder.TextHolder>() {

    /**
     * The TextView is the whole row; it is sized to the full width and to its own text height.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextHolder {
        val text = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        text.setTextColor(0xFF333333.toInt())
        text.setBackgroundColor(0xFFFFFFFF.toInt())
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TextHolder(text)
    }

    override fun onBindViewHolder(holder: TextHolder, item: T) {
        // describe runs on every bind, so the text follows the item's current state.
        holder.text.text = describe(item)
    }

    class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
