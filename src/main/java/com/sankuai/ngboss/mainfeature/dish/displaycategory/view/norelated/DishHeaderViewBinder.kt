/*
 * Renders a DishHeaderItem as the header row of the list. The title shows the label, and the
 * subtitle states how many dishes lack that label, with the count drawn in the link colour.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.NoRelatedCategoryHeaderBinding
import me.drakeet.multitype.ItemViewBinder

class DishHeaderViewBinder : ItemViewBinder<DishHeaderItem, DishHeaderViewBinder.HeaderViewHolder>() {

    inner class HeaderViewHolder(private val binding: NoRelatedCategoryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: DishHeaderItem) {
            // A null count shows as 0 and a null label as an empty string, so the text is always
            // built.
            val count = item.count ?: 0
            val suffix = item.label ?: ""
            val unRelatedCount = "您有 $count 个菜品未设置$suffix"

            // Highlight the count, which starts after the 3-character prefix
            val span = SpannableStringBuilder(unRelatedCount)
            // For count 12 the text begins "您有 12 ", so the span covers indices 3 to 5, exactly
            // "12". Exclusive-inclusive means text inserted right after the count would also take
            // the colour.
            span.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.NGLinkColor)), 3, count.toString().length + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            binding.subtitleView.text = span
            binding.titleView.text = suffix
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        val binding = NoRelatedCategoryHeaderBinding.inflate(inflater, parent, false)
        val holder = HeaderViewHolder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, item: DishHeaderItem) {
        // The tag keeps the bound item on the row view alongside the holder's own binding.
        holder.itemView.tag = item
        holder.bindData(item)
    }
}
