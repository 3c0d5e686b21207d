/*
 * Shows buy-free dish rows in a multitype list and passes taps on a row's icon to one optional
 * callback. Each holder installs its click handler once, when it is created. The handler reads the
 * callback and the row position only when tapped, so the callback can be set before or after rows
 * are bound, and a later call replaces it.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BuyFreeDishItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds BuyFreeItemVO rows, wrapping each item's dishExtensionInfo in a DishExtensionItem
 * for the data-bound layout.
 */
class BuyFreeAdapter : ItemViewBinder<BuyFreeItemVO, BuyFreeAdapter.BuyFreeViewHolder>() {

    private var onItemClickListener: ((BuyFreeItemVO) -> Unit)? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BuyFreeViewHolder {
        val binding = BuyFreeDishItemBinding.inflate(inflater, parent, false)
        return BuyFreeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BuyFreeViewHolder, item: BuyFreeItemVO) {
        val dishExtensionItem = DishExtensionItem(
            item.dishExtensionInfo
        )
        holder.mBinding.item = dishExtensionItem
    }

    fun setOnItemClickListener(clickListener: (BuyFreeItemVO) -> Unit) {
        onItemClickListener = clickListener
    }

    inner class BuyFreeViewHolder(val mBinding: BuyFreeDishItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        init {
            // 点击图标时回调当前条目
            mBinding.icon.setOnClickListener {
                onItemClickListener?.let {
                    // NO_POSITION means the holder no longer maps to a row, for example while it
                    // is being removed, so the tap is ignored instead of indexing items.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        it.invoke(adapter.items[position] as BuyFreeItemVO)
                    }
                }
            }
        }
    }

}
