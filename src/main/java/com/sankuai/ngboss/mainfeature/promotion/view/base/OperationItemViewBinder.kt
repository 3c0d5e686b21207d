/*
 * Multitype item binder for OperationItem rows: it inflates a data-bound row and fills it from the
 * item. Only the row whose adapter position equals selectedPosition shows the operation name, the
 * divider and the white divider; all other rows hide them. The holders are inner classes, so they
 * read the binder's current selectedPosition each time they bind. Changing that value affects only
 * rows bound afterwards.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionDetailOperationRecordItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OperationItem

class OperationItemViewBinder : me.drakeet.multitype.ItemViewBinder<OperationItem, RecyclerView.ViewHolder>() {

    /**
     * Defaults to the first row. Rows already on screen keep their state until they are rebound.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OperationItem) {
        bindHolder(holder as OperationItemViewHolder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(inflater, group)
    }

    protected fun createHolder(inflater: LayoutInflater, parent: ViewGroup): OperationItemViewHolder {
        val bindView = PromotionDetailOperationRecordItemBinding.inflate(inflater, parent, false)
        return OperationItemViewHolder(bindView)
    }

    protected fun bindHolder(holder: OperationItemViewHolder, item: OperationItem) {
        holder.bind(item)
    }

    /**
     * Declared inner so that bind can read the binder's selectedPosition.
     */
    inner class OperationItemViewHolder(private val binding: PromotionDetailOperationRecordItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OperationItem) {
            binding.setOperationItem(item)

            // The name and the divider follow the same rule: shown only on the selected row. The
            // white divider's inverted condition below gives the same result.
            binding.operationNameView.visibility = if (adapterPosition == selectedPosition) View.VISIBLE else View.GONE
            binding.dividerView.visibility = if (adapterPosition == selectedPosition) View.VISIBLE else View.GONE
            binding.whiteDividerView.visibility = if (adapterPosition != selectedPosition) View.GONE else View.VISIBLE
        }
    }
}
