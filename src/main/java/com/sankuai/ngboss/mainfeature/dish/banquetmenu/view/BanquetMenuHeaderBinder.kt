/*
 * Fills the header of a read-only banquet menu from one BanquetMenuTO by setting each text view
 * directly, with no data-binding variables and no click handling.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailHeaderBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO
import me.drakeet.multitype.ItemViewBinder

/**
 * The header row of the read-only banquet menu.
 */
class BanquetMenuHeaderBinder : ItemViewBinder<BanquetMenuTO, BanquetMenuHeaderBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(DishBanquetMenuDetailHeaderBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: BanquetMenuTO) {
        val binding = holder.binding
        binding.nameText.text = item.banquetName
        // A null price leaves only the label; otherwise NgPriceUtils.formatFixed2 formats the
        // stored value.
        binding.priceText.text = "餐标金额：" + (item.price?.let { NgPriceUtils.formatFixed2(it) } ?: "")
        binding.categoryText.text = "菜品分类：" + (item.categoryName ?: "")
        // stateStr shows off sale only for SaleStatus.STOP_SEAL, so every other status, null
        // included, reads as on sale.
        binding.statusText.text = "售卖状态：" + item.stateStr
        binding.skuSizeText.text = item.skuSizeString
    }

    class Holder(val binding: DishBanquetMenuDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
