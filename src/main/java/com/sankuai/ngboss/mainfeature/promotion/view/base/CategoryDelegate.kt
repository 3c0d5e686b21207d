package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseGoodsCategoryItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 编辑页活动范围里的一个菜品分类，点删除图标移出范围
 */
class CategoryDelegate : ItemViewBinder<GoodsCategoryBaseTO, CategoryDelegate.ViewHolder>() {

    private var onRemoveListener: ((GoodsCategoryBaseTO) -> Unit)? = null

    fun setOnRemoveListener(listener: (GoodsCategoryBaseTO) -> Unit) {
        onRemoveListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(BaseGoodsCategoryItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsCategoryBaseTO) {
        holder.binding.setCategory(item)
        holder.binding.executePendingBindings()
        holder.binding.deleteView.visibility = View.VISIBLE
        holder.binding.deleteView.setOnClickListener { onRemoveListener?.invoke(item) }
    }

    class ViewHolder(val binding: BaseGoodsCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
