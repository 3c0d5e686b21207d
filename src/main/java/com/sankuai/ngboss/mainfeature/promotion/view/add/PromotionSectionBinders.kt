/*
 * Section header rows for the promotion type list. A raw String and a SectionItem each bind
 * through their own binder to the same holder, whose TextView is built in code, so both header
 * kinds look the same.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.add

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder

/** A section of the promotion type list, shown as its header. */
data class SectionItem(val title: String)

/** A plain string in the list: a section header. */
class StringItemBinder : ItemViewBinder<String, SectionViewHolder>() {
    /**
     * No layout file is inflated; the inflater goes unused and the holder builds its own view.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SectionViewHolder = SectionViewHolder.create(parent)

    override fun onBindViewHolder(holder: SectionViewHolder, item: String) {
        holder.title.text = item
    }
}

class PromotionSectionBinder : ItemViewBinder<SectionItem, SectionViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SectionViewHolder = SectionViewHolder.create(parent)

    override fun onBindViewHolder(holder: SectionViewHolder, item: SectionItem) {
        holder.title.text = item.title
    }
}

class SectionViewHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
    companion object {
        fun create(parent: ViewGroup): SectionViewHolder {
            val title = TextView(parent.context)
            // 12dp is converted to pixels for the current screen and truncated; at density 2.0
            // this gives 24px on three sides and 12px below.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
            title.setPadding(padding, padding, padding, padding / 2)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // The Long literal is narrowed to an opaque gray ARGB int.
            title.setTextColor(0xFF999999.toInt())
            title.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return SectionViewHolder(title)
        }
    }
}
