/*
 * Binds Element items into rows that show a colored swatch beside the name, with the proportion
 * and description in their own views. Holders are built and bound in the onCreateViewHolder and
 * onBindViewHolder overrides, bypassing createHolder and bindItem. Each row's swatch color is
 * picked by its position from the shared palette.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.ElementItemBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.util.ColorPalette
import com.sankuai.ngboss.mainfeature.main.home.util.DrawableUtils
import com.sankuai.ngboss.mainfeature.setLeftDrawable

class ElementItemViewBinder(hostView: PageHost) : BaseItemViewBinder<Element, ElementItemViewBinder.ElementViewHolder>(hostView) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ElementViewHolder =
            ElementViewHolder(ElementItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ElementViewHolder, item: Element) {
        holder.bind(item)
    }

    inner class ElementViewHolder constructor(private val itemBinding: ElementItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Element) {
            itemBinding.name.run {
                text = item.name
                // The gap between swatch and name is 12 pixels, because this setter takes raw
                // pixels rather than a dimension resource.
                compoundDrawablePadding = 12
                // Colors cycle by position: row 0 gets the first palette color, and the cycle
                // restarts after the last entry.
                setLeftDrawable(DrawableUtils.shared.createSolidColorDrawable(ColorPalette.shared.colors[adapterPosition % ColorPalette.shared.colors.size]), R.dimen.ng_px20)
            }

            itemBinding.proportion.text = item.proportion
            itemBinding.description.text = item.description

        }
    }
}
