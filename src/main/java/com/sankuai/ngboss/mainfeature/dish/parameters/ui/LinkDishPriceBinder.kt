/*
 * Binds each linked dish's multi-price row. It hides the separator under the last row and gives
 * the price view a delete listener tied to that row's item. The page that handles deletes is
 * stored through setFragment, and the listener is built with this binder.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.SpecMultiPriceItemBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParamsDeleteListener
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import me.drakeet.multitype.ItemViewBinder

class LinkDishPriceBinder : ItemViewBinder<ParamsLinkDishVO, LinkDishPriceBinder.LinkDishPriceHolder>() {

    private val tag = "UpdateMutliPriceViewBinder"

    /**
     * This stays null until setFragment is called.
     */
    var params: DishParamsDeleteListener? = null

    /** The page that removes a deleted row's dish; the spec page sets itself under this name. */
    fun setFragment(fragment: DishParamsDeleteListener) {
        params = fragment
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LinkDishPriceHolder {
        val binding = SpecMultiPriceItemBinding.inflate(inflater, parent, false)
        return LinkDishPriceHolder(binding)
    }

    override fun onBindViewHolder(holder: LinkDishPriceHolder, item: ParamsLinkDishVO) {
        // getPosition returns the holder's position in the adapter, which bind compares against
        // the item count to find the last row.
        holder.bind(item, getPosition(holder))
    }


    inner class LinkDishPriceHolder(private val binding: SpecMultiPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ParamsLinkDishVO, position: Int) {
            // With 3 items, position 2 hides the separator while 0 and 1 show it; the visible case
            // is set explicitly because holders are recycled.
            if (position == adapter.itemCount - 1) {
                binding.segView.visibility = View.GONE
            } else {
                binding.segView.visibility = View.VISIBLE
            }
            // The delete listener captures this item and its bind-time position; the row shows its icon.
            binding.multiPriceView.setDelete(PriceDeleteListener(this@LinkDishPriceBinder, item, position))
            // isShowIcon and the add-dish source are set before setData hands the VO to the view,
            // which also receives the last-row flag.
            item.multiPriceVO.isShowIcon = true
            binding.multiPriceView.setSourceFromAddDish(true)
            binding.multiPriceView.setData(item.multiPriceVO, position == adapter.itemCount - 1)
        }
    }

}
