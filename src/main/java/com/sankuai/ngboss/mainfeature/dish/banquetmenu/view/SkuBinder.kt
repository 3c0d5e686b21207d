/*
 * Fills one read-only dish row from a SkuTO by setting its texts directly; nothing here is
 * editable and no listener is attached.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailDishItemBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import me.drakeet.multitype.ItemViewBinder
import java.math.BigDecimal

/**
 * A dish row of the read-only banquet menu: name (with spec), count and banquet price.
 */
class SkuBinder : ItemViewBinder<SkuTO, SkuBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(DishBanquetMenuDetailDishItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SkuTO) {
        val binding = holder.binding
        // The spec is added in brackets only when present: "Rice" with spec "Large" reads
        // "Rice(Large)".
        binding.nameText.text = if (item.spec.isNullOrEmpty()) item.name else "${item.name}(${item.spec})"
        // count is in thousandths of a portion.
        val count = BigDecimal(item.count ?: 0L).divide(BigDecimal(1000)).stripTrailingZeros().toPlainString()
        // A null count shows as "x0", and a count of 1500 with unit "bowl" shows as "x1.5bowl".
        binding.countText.text = "x$count${item.unit ?: ""}"
        // salePrice wins over banquetPrice, and with neither set the price stays empty.
        binding.priceText.text = (item.salePrice ?: item.banquetPrice)?.let { NgPriceUtils.formatWithSymbol(it) } ?: ""
    }

    class Holder(val binding: DishBanquetMenuDetailDishItemBinding) : RecyclerView.ViewHolder(binding.root)
}
