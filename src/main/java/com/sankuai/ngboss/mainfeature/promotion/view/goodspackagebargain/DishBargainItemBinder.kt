/*
 * Hands each DishBargainItem to the generated binding, which reads its getters and price.
 * executePendingBindings applies the values at once, so a recycled row shows its new dish
 * immediately instead of on the next frame.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseBargainPackageBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * 议价阶梯里一个菜品的优惠价输入行
 */
class DishBargainItemBinder : ItemViewBinder<DishBargainItem, DishBargainItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(BaseBargainPackageBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DishBargainItem) {
        holder.binding.setBargainPackage(item)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: BaseBargainPackageBinding) : RecyclerView.ViewHolder(binding.root)
}
