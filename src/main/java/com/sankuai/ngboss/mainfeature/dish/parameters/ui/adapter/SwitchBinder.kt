/*
 * Binds a single switch row whose DishParamItem becomes the layout's view model. The check
 * listener is set once per holder and forwards only the new state to onCheckChanged, not which
 * item changed.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.SingleSaleItemBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamItem
import me.drakeet.multitype.ItemViewBinder

/**
 * 单销开关 ItemBinder
 */
class SwitchBinder : ItemViewBinder<DishParamItem, SwitchBinder.SwitchHolder>() {

    /**
     * While it is null, switch changes are dropped; it is read at event time, so it can be set
     * after the holders exist.
     */
    var onCheckChanged: ((Boolean) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SwitchHolder {
        val binding = SingleSaleItemBinding.inflate(inflater, parent, false)

        return SwitchHolder(binding)
    }

    override fun onBindViewHolder(holder: SwitchHolder, item: DishParamItem) {
        holder.bind(item)
    }

    inner class SwitchHolder(private val binding: SingleSaleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * init runs once per holder, so the listener is not added again on every bind.
         */
        init {
            binding.switchLine.setSwitchButtonClickable(true)
            binding.switchLine.setOnCheckChangedListener { switchButton, isChecked -> onCheckChanged?.invoke(isChecked) }
        }

        fun bind(item: DishParamItem) {
            binding.setViewModel(item)
        }
    }
}
