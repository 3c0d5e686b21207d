/*
 * Adapter that shows a list of DishExtensionInfoTO rows, each bound through a data-binding layout,
 * and reports delete taps to one registered listener. Callers replace the whole list with
 * updateDishes and read it back through dishes. Each row binding also receives this adapter as
 * buyAddition, so the layout can reach priceText and priceVisibility for per-dish status text and
 * visibility.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.databinding.DishExtensionItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder

/**
 * 商品列表
 *
 */
class BuyAdditionItemPresenter(private val context: Context) : RecyclerView.Adapter<BuyAdditionItemPresenter.ItemViewHolder>() {

    /**
     * Backing list for all rows. It is only changed by updateDishes, so row positions always index
     * into it.
     */
    private val dishList = mutableListOf<DishExtensionInfoTO>()
    /**
     * Read-only view of the same list object, not a copy, so it reflects later updateDishes calls.
     */
    val dishes: List<DishExtensionInfoTO>
        get() = dishList

    /**
     * Single delete callback. A later setOnDeleteClickListener call replaces it, and while it is
     * null, taps on the icon do nothing.
     */
    private var listener: OnDeleteClickListener? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dishList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.ng_promotion_buy_addition_dish_item,
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dishList.size
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the contents rather than the list instance, so dishes keeps pointing at the current
     * data. It then redraws every row, since no per-item change is computed.
     */
    fun updateDishes(data: List<DishExtensionInfoTO>) {
        dishList.clear()
        dishList.addAll(data)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: DishExtensionItemBinding = DishExtensionItemBinding.bind(itemView)

        fun bind(dishItemVO: DishExtensionInfoTO) {
            binding.dishExtensionInfo = dishItemVO
            // Hands the adapter itself to the layout under the name buyAddition.
            // executePendingBindings then applies both variables at once, so a recycled row does
            // not show the previous dish for a frame.
            binding.buyAddition = this@BuyAdditionItemPresenter
            binding.executePendingBindings()
        }

        /**
         * The click handler is attached once per holder, not per bind. It looks up the dish by the
         * holder's current adapterPosition at tap time, and a negative position, as for a holder
         * being removed, is ignored.
         */
        init {
            binding.icon.setOnClickListener {
                val position = adapterPosition
                if (listener != null && position >= 0) {
                    listener?.onDelete(dishes[position])
                }
            }
        }
    }

    interface OnDeleteClickListener {
        fun onDelete(dish: DishExtensionInfoTO)
    }

    /**
     * A priceChangeSupport value of 1 takes priority and yields the fixed text. Otherwise the
     * status decides the text, with a null status treated as 0.
     */
    fun priceText(dish: DishExtensionInfoTO): String {
        return if (1 == dish.priceChangeSupport) {
            "已失效"
        } else PromotionItemBuilder.statusText(dish.status ?: 0)
    }

    /**
     * A row is visible when priceChangeSupport is 1 or when its status, defaulting to 0, counts as
     * sellable. For example, priceChangeSupport 0 with a non-sellable status gives GONE.
     */
    fun priceVisibility(dish: DishExtensionInfoTO): Int {
        return if (1 == dish.priceChangeSupport) {
            View.VISIBLE
        } else if (PromotionItemBuilder.isSellable(BooleanUtils.orDefault(dish.status, 0))) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
