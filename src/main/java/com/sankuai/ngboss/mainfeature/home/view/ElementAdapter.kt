/*
 * Binds Element items into business overview item views, showing each element's name as the title
 * and its description below it. HomeSectionAdapter registers this binder in every section's nested
 * MultiTypeAdapter.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.BusinessOverviewItemBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder

class ElementAdapter(hostView: PageHost) :
    BaseItemViewBinder<Element, ElementAdapter.ElementHolder>(hostView) {

    private val boldSpan = StyleSpan(Typeface.BOLD)

    private val sizeSpan = AbsoluteSizeSpan(28, true)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) = ElementHolder(
        BusinessOverviewItemBinding.inflate(inflater, parent, false)
    )

    /**
     * Both texts are set on every bind, so a recycled holder never keeps an earlier element's
     * text.
     */
    override fun bindItem(holder: ElementHolder, item: Element) {
        holder.binding.titleView.text = item.name
        holder.binding.descView.text = item.description
    }

    /**
     * Holds the binding so bindItem reaches the views directly.
     */
    class ElementHolder(val binding: BusinessOverviewItemBinding) : RecyclerView.ViewHolder(binding.root)

}
