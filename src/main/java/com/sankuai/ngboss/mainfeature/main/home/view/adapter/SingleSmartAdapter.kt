/*
 * Shows a single-figure card built only from the first element of a Component. Each holder passes
 * itself to the layout as item. bind copies the element's name, settleAmt and description into the
 * views and stores its url and code for onClick. onClick logs an event with the module name and
 * routes to the stored url through the host. The card stays hidden unless a first element exists
 * and its url, settleAmt and description all pass StringUtils.isNotEmpty.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.SmartReconciliationBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setRightDrawableRes

class SingleSmartAdapter(hostView: PageHost) : BaseItemViewBinder<Component, SingleSmartAdapter.SingleSmartHolder>(hostView) {

    override fun onBindViewHolder(holder: SingleSmartHolder, item: Component) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SingleSmartHolder {
        return inflateHolder(inflater, parent)
    }

    protected fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): SingleSmartHolder {
        val binding: SmartReconciliationBinding = SmartReconciliationBinding.inflate(inflater, parent, false)
        return SingleSmartHolder(binding)
    }

    override fun bindItem(holder: SingleSmartHolder, item: Component) {
        holder.bind(item)
    }

    inner class SingleSmartHolder(private val binding: SmartReconciliationBinding) : RecyclerView.ViewHolder(binding.root) {
        private var moduleName: String = ""
        private var url: String? = null
        /**
         * This is nullable; menuCode.toString() then yields "null" in the logged map.
         */
        private  var menuCode: Int? = 0
        init {
            // Exposes this holder to the layout through its item variable.
            binding.setItem(this)
            binding.titleView.setRightDrawableRes(R.drawable.ng_ic_jiantou_yellow, R.dimen.ng_px24)
        }

        fun onClick(view: View) {
            url?.let {
                Statistics2.logEvent("b_eco_ed4kbgzc_mc", "c_eco_ng010001", mapOf("menu_code" to menuCode.toString(),"module_name" to moduleName))
                RouterNavigator.navigate(mHostView, it)
            }
        }

        fun bind(item: Component) {
            moduleName = item.name.toString()
            var element: Element? = null
            // The comparison with false is true only for a non-null, non-empty list; any elements
            // after the first are ignored.
            if (item.elements?.isEmpty() == false) {
                element = item.elements[0]
            }

            if (element == null || !StringUtils.isNotEmpty(element.url) || !StringUtils.isNotEmpty(element.settleAmt) || !StringUtils.isNotEmpty(
                    element.description
                )
            ) {
                // The card is hidden, and the early return leaves all views and stored fields
                // untouched.
                itemView.visibility = View.GONE
                return
            }
            // An empty or null name falls back to the default title string.
            binding.timeView.text = if (element.name.isNullOrEmpty()) ResourceUtils.getString(R.string.ng_home_single_smart_title) else element.name
            // settleAmt goes on the action button and description in the amount view.
            binding.actionButton.text = element.settleAmt
            binding.amountView.text = element.description
            url = element.url
            menuCode = element.code
            // Set explicitly because a recycled holder may have been hidden by an earlier bind.
            itemView.visibility = View.VISIBLE
        }
    }
}
