/*
 * Shows each channel composition entry as one text row holding the channel name and its share, led
 * by a solid color swatch. The binder inflates the generated binding and passes each item to the
 * holder's bind. It overrides onCreateViewHolder and onBindViewHolder itself, so the base class's
 * createHolder and bindItem are never reached.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.ChannelCompositionMetricsBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.ChannelCompositionMetrics
import com.sankuai.ngboss.mainfeature.main.home.util.ColorPalette
import com.sankuai.ngboss.mainfeature.main.home.util.DrawableUtils
import com.sankuai.ngboss.mainfeature.setLeftDrawable

class ChannelCompositionMetricsViewBinder(hostView: PageHost) : BaseItemViewBinder<ChannelCompositionMetrics, ChannelCompositionMetricsViewBinder.ChannelCompositionMetricsViewHolder>(hostView) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelCompositionMetricsViewHolder =
            ChannelCompositionMetricsViewHolder(ChannelCompositionMetricsBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ChannelCompositionMetricsViewHolder, item: ChannelCompositionMetrics) {
        holder.bind(item)
    }

    inner class ChannelCompositionMetricsViewHolder constructor(private val itemBinding: ChannelCompositionMetricsBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ChannelCompositionMetrics) {
            itemBinding.text.run {
                // Name and proportion are joined by two spaces in a single TextView rather than
                // set into separate views.
                text = "${item.orderChannelName}  ${item.proportion}"
                // The swatch color index is the adapter position modulo the palette length. With
                // five colors, row 7 takes index 2. The color therefore follows the row's place in
                // the list, not the item, and it repeats once the palette runs out.
                setLeftDrawable(DrawableUtils.shared.createSolidColorDrawable(ColorPalette.shared.colors[adapterPosition % ColorPalette.shared.colors.size]), R.dimen.ng_px18)
            }
        }
    }
}
