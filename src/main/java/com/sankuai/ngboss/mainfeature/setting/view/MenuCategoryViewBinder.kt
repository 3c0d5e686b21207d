/*
 * Renders each MenuCategoryTO in a multitype RecyclerView list as a row that shows only the
 * category name. onCreateViewHolder inflates the row layout once per holder, and onBindViewHolder
 * hands each item to the holder's bind, which writes the title text.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.StoreParamsCategoryBinding
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import me.drakeet.multitype.ItemViewBinder

class MenuCategoryViewBinder : ItemViewBinder<MenuCategoryTO, MenuCategoryViewBinder.MenuCategoryViewHolder>() {

    inner class MenuCategoryViewHolder constructor(private val binding: StoreParamsCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuCategoryTO: MenuCategoryTO) {
            binding.titleText.text = menuCategoryTO.categoryName
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MenuCategoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = StoreParamsCategoryBinding.inflate(inflater, parent, false)
        return MenuCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, item: MenuCategoryTO) {
        holder.bind(item)
    }
}
