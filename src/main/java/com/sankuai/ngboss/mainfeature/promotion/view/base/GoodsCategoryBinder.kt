package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseGoodsCategoryItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 只读展示活动范围里的一个菜品分类（不可删除）
 */
class GoodsCategoryBinder : ItemViewBinder<GoodsCategoryBaseTO, GoodsCategoryBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(BaseGoodsCategoryItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsCategoryBaseTO) {
        holder.binding.setCategory(item)
        holder.binding.deleteView.visibility = View.GONE
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: BaseGoodsCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
