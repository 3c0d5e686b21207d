/*
 * Shows the selected dishes in a RecyclerView, one row each, with a delete icon per row. Lists
 * passed to submitItems are diffed by ListAdapter through DishItemDiffCallback, which keys each
 * dish with DishSelectHelper.buildDishSelectedId and the given DishDataSource. Rows are inflated
 * with data binding. Each row shows its delete icon only when the dish passes
 * hasPermission(permissionCode). A tap on the icon hands the row's bound dish to clickListener.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionSelectedDishItemBinding
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

class SelectedDishAdapter(dishMenuParamsManager: DishDataSource) :
    ListAdapter<DishItemVO, SelectedDishAdapter.DishItemViewHolder>(
        DishItemDiffCallback(dishMenuParamsManager)
    ) {

    /**
     * Read only inside bindItem, so changing it affects rows bound afterwards and leaves rows
     * already on screen as they are.
     */
    var permissionCode: String? = null

    /**
     * While null, taps on a delete icon do nothing.
     */
    var clickListener: ((vo: DishItemVO) -> Unit)? = null

    override fun onBindViewHolder(holder: DishItemViewHolder, position: Int) =
        bindItemViewHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishItemViewHolder =
        createItemViewHolder(parent, viewType)

    // Items and contents are both compared by their selected-dish id
    class DishItemDiffCallback(private val paramsManager: DishDataSource) : DiffUtil.ItemCallback<DishItemVO>() {
        override fun areItemsTheSame(oldItem: DishItemVO, newItem: DishItemVO): Boolean {
            return DishSelectHelper.buildDishSelectedId(
                oldItem,
                paramsManager
            ) == DishSelectHelper.buildDishSelectedId(newItem, paramsManager)
        }

        override fun areContentsTheSame(oldItem: DishItemVO, newItem: DishItemVO): Boolean {
            return DishSelectHelper.buildDishSelectedId(
                oldItem,
                paramsManager
            ) == DishSelectHelper.buildDishSelectedId(newItem, paramsManager)
        }

    }

    inner class DishItemViewHolder(private val binding: PromotionSelectedDishItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads binding.item at tap time, so a
            // recycled holder reports the dish it currently shows.
            binding.deleteIcon.setOnClickListener {
                clickListener?.invoke(binding.item)
            }
        }

        fun bindItem(item: DishItemVO) {
            binding.item = item
            binding.deleteIcon.visibility = if (item.hasPermission(permissionCode)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Applies the binding at once, so the row has its data before it is measured and
            // drawn, not a frame later.
            binding.executePendingBindings()
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): DishItemViewHolder {
        val binding = PromotionSelectedDishItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DishItemViewHolder(binding)
    }

    fun bindItemViewHolder(holder: DishItemViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindItem(it)
        }
    }

    /**
     * ListAdapter diffs against the previous list off the main thread, so the passed list should
     * not be mutated afterwards.
     */
    fun submitItems(list: List<DishItemVO>) {
        submitList(list)
    }

}
