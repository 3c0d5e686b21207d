/*
 * Lists selected dishes in a RecyclerView, each row bound through data binding and given a delete
 * icon. Assigning items redraws the whole list. Tapping a row's delete icon first reports that
 * row's dish to the click listener. The dish is then removed from items, and the removal is
 * animated on a later turn of the main loop. Removal casts items to a mutable collection, so the
 * list assigned must support remove.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.databinding.PromotionSelectedDishItemBinding
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

class SelectedDishAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<DishItemVO>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Called with the tapped dish, while that dish is still in the list.
     */
    private var clickListener: ((DishItemVO?) -> Unit)? = null

    fun setClickListener(listener: (DishItemVO?) -> Unit) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemView(holder as SelectedDishViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = inflateViewHolder(parent, viewType)

    override fun getItemCount() = if (CollectionUtils.isEmpty(items)) 0 else items!!.size

    private fun inflateViewHolder(parent: ViewGroup, viewType: Int): SelectedDishViewHolder =
        SelectedDishViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ng_promotion_selected_dish_item, parent, false))

    private fun bindItemView(holder: SelectedDishViewHolder, position: Int) {
        // The range check skips binding when the position is outside the current list: position 4
        // with three items leaves the holder as it was.
        items?.takeIf { position in 0 until it.size }?.let {
            holder.bindDish(it[position])
        }
    }


    inner class SelectedDishViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: PromotionSelectedDishItemBinding = PromotionSelectedDishItemBinding.bind(itemView)

        init {
            binding.deleteIcon.setOnClickListener {
                it.handleItemClick()
            }
        }

        fun bindDish(dish: DishItemVO) {
            binding.item = dish
            binding.executePendingBindings()
        }

        private fun View.handleItemClick() {
            // Posting defers the removal until after this click handler returns, so the listener
            // call below runs first with binding.item still in items.
            Handler().post {
                removeItem()
            }
            clickListener?.invoke(binding.item)
        }

        private fun removeItem() {
            // The index is found from the bound dish, not from adapterPosition, so the row removed
            // is the one showing that dish. indexOf compares with equals, so with equal duplicates
            // the first one goes. A dish no longer in items gives -1 and nothing happens.
            val positon = items?.indexOf(binding.item) ?: -1
            if (positon < 0) return
            notifyItemRemoved(positon)
            items?.let {
                (it as MutableCollection<DishItemVO>).remove(binding.item)
            }
        }
    }
}
