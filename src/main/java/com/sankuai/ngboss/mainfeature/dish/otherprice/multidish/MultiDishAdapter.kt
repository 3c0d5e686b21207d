/*
 * Binds each other-price item into a row of a price grid. onBindViewHolder looks up the item by
 * position in prices and passes it to the holder's bind, which sets the hint, enabled state, unit
 * visibility, divider and price input limit. Both the list and fromAddDish are swapped by setters
 * that do not refresh rows, so the owner must call notifyDataSetChanged afterwards. fromAddDish is
 * read only inside bind.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish

import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.OtherPriceItemBinding
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import java.util.ArrayList

class MultiDishAdapter(private var prices: ArrayList<OtherPriceItemVO>) : RecyclerView.Adapter<MultiDishAdapter.PriceViewHolder>() {
    /**
     * Read only when binding items with code 150, so changing it has no effect on rows until they
     * are bound again.
     */
    private var fromAddDish: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val holder: OtherPriceItemBinding= OtherPriceItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return PriceViewHolder(holder)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        val priceItem = prices[position]
        holder.bind(priceItem)
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; callers follow with
     * notifyDataSetChanged, as MultiPriceView.setData does.
     */
    fun setPrices(prices: ArrayList<OtherPriceItemVO>) {
        this.prices = prices
    }

    override fun getItemCount(): Int {
        return prices.size
    }

    fun setFromAddDish(fromAddDish: Boolean) {
        this.fromAddDish = fromAddDish
    }

    inner class PriceViewHolder(private val binding: OtherPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, so the 12-character title cap stays in place across every
            // rebind of a recycled holder.
            binding.titleView.filters =  arrayOf<InputFilter>(InputFilterUtils.lengthFilter(12))
        }

        fun bind(item: OtherPriceItemVO) {
            binding.item = item
            // A read-only item still shows its unit when it has price text, so only an empty
            // read-only price hides the unit.
            if (item.getEditAble()) {
                binding.priceEdit.hint = "请输入"
                binding.priceEdit.isEnabled = true
                binding.priceUnitView.visibility = View.VISIBLE
            } else {
                binding.priceEdit.hint = "无权限输入"
                binding.priceEdit.isEnabled = false
                binding.priceUnitView.visibility =
                    if (StringUtils.isNotEmpty(item.getPriceText())) View.VISIBLE
                    else View.GONE
            }
            val type = item.type
            // items with code 150 show the divider only in add-dish mode
            if (item.code == 150) {
                if (fromAddDish) binding.segLineView.visibility = View.VISIBLE else binding.segLineView.visibility = View.GONE
            } else binding.segLineView.visibility = View.VISIBLE

            // The cap depends on dish type, each with two decimals: box items up to 999.99, side
            // items up to 99999.99, all others up to 999999.99. The filter is reset on every bind
            // because a recycled holder may have shown a different type.
            if (type == DishType.DISH_BOX.code()) {
                NgPriceUtils.setPriceFilter(binding.priceEdit, 999.99, 2)
            } else if (type == DishType.DISH_SIDE.code()) {
                NgPriceUtils.setPriceFilter(binding.priceEdit, 99999.99, 2)
            } else
                NgPriceUtils.setPriceFilter(binding.priceEdit, 999999.99, 2)
        }
    }

}
