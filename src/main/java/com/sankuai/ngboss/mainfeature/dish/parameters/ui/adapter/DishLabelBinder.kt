/*
 * Renders DishCategoryNode rows for a MultiType list. Each bind clears the row's label container
 * and adds one styled TextView for each string in labelContent. A click on the row passes the
 * bound node to onItemClick.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishParameterBaseBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品参数标签 ItemBinder Kotlin版
 */
class DishLabelBinder : ItemViewBinder<DishCategoryNode, DishLabelBinder.LabelHolder>() {

    /**
     * Read at click time, so a value assigned after binding still takes effect; while it is null,
     * clicks do nothing.
     */
    var onItemClick: ((DishCategoryNode) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LabelHolder {
        val binding = DishParameterBaseBinding.inflate(inflater, parent, false)
        return LabelHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelHolder, item: DishCategoryNode) {
        holder.bind(item)
    }

    inner class LabelHolder(private val binding: DishParameterBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DishCategoryNode) {
            binding.item = item
            // Holders are recycled, so the labels of the previously bound node must be removed, or
            // they would pile up after the new ones.
            binding.labelContainer.removeAllViews()

            val labels = item.labelContent
            // An empty labelContent leaves the container empty.
            for (s in labels) {
                val label = TextView(binding.root.context)
                label.background = ResourceUtils.getDrawable(AppResources.DrawableRes.ng_dish_label_bg)

                // Every label gets the same fixed width and height from dimension resources,
                // whatever the length of its text.
                val layoutParams = LinearLayout.LayoutParams(
                    ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60),
                    ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px28)
                )
                // The 5dp left margin spaces each label from the one before it, and the first
                // label from the container's start.
                layoutParams.setMargins(DensityUtils.dpToPx(5f), 0, 0, 0)

                label.layoutParams = layoutParams
                label.setTextColor(
                    ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor)
                )
                // The size is converted from 10dp to pixels and set in PX, so it follows screen
                // density but not the user's font scale.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
                label.gravity = Gravity.CENTER
                label.text = s
                binding.labelContainer.addView(label)
            }
            // Applies the new node to the layout at once instead of on the next frame.
            binding.executePendingBindings()

            // The listener captures this bind's item, and each rebind replaces it.
            binding.setOnClickListener { view -> onItemClick?.invoke(item) }
        }
    }
}
