/*
 * Renders DishExtensionInfoTO entries inside a multitype list, wrapping each in a
 * DishExtensionItem for the data-bound row. The delete icon is shown only if a delete listener is
 * set on the binder at bind time. A tap looks up the adapter's item at the holder's current
 * position and passes it to that listener.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BuyFreeDishItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import me.drakeet.multitype.ItemViewBinder

class DishExtensionBinder : ItemViewBinder<DishExtensionInfoTO, DishExtensionBinder.DishExtensionViewHolder>() {

    private var deleteClickListener: ((DishExtensionInfoTO) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DishExtensionViewHolder,
        item: DishExtensionInfoTO
    ) {
        bindDishExtension(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DishExtensionViewHolder = createViewHolder(inflater, parent)

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DishExtensionViewHolder = DishExtensionViewHolder(
        BuyFreeDishItemBinding.inflate(inflater, parent, false)
    )

    protected fun bindDishExtension(holder: DishExtensionViewHolder, dish: DishExtensionInfoTO) {
        // A new wrapper is made on each bind, so the row shows the entry as it is at this bind.
        val item = DishExtensionItem(dish)
        holder.binding.item = item
        // Visibility is decided per bind, so rows bound before the listener is set keep the icon
        // hidden until they are bound again.
        holder.binding.icon.visibility = if (deleteClickListener == null) View.GONE else View.VISIBLE
    }

    fun setDeleteClickListener(onDeleteClickListener: (DishExtensionInfoTO) -> Unit) {
        deleteClickListener = onDeleteClickListener
    }

    inner class DishExtensionViewHolder(mBinding: BuyFreeDishItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        var binding: BuyFreeDishItemBinding = mBinding
            private set

        init {
            // Wired once per holder at creation; the position is read at tap time because a
            // recycled holder may since have been bound to another entry.
            mBinding.icon.setOnClickListener { handleDeleteClick(this@DishExtensionBinder, this@DishExtensionViewHolder, it) }
        }

        private fun handleDeleteClick(binder: DishExtensionBinder, holder: DishExtensionViewHolder, view: View) {
            binder.deleteClickListener?.let {
                val position = holder.adapterPosition

                val items = binder.adapter.items

                // The adapter holds items of every registered type, so the guard checks that the
                // position is real, in range and of this binder's type. NO_POSITION during a
                // pending layout change, or position 5 in a five-item list, makes the tap do
                // nothing.
                if (position != RecyclerView.NO_POSITION && items.count() > position && items[position] is DishExtensionInfoTO) {
                    it(items[position] as DishExtensionInfoTO)
                }
            }
        }
    }
}
