/*
 * Renders each TimeIntervalDishItem as a row with its own nested list of OtherPriceBean entries
 * and a delete icon. Every view holder builds its own MultiTypeAdapter and attaches it to the
 * inner RecyclerView in init. On each bind the holder swaps in the item's prices and redraws. Taps
 * on the icon go to the binder-level onItemClick with the row's current adapter position.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.TimeMultiPriceViewBaseBinding
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceBean
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration.DividerDecoration
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 分时菜品列表项绑定器
 * 继承 ItemViewBinder，用于渲染每个分时菜品条目
 */
class TimeDishItemBinder : ItemViewBinder<TimeIntervalDishItem, TimeDishItemBinder.TimeDishItemViewHolder>() {

    /**
     * 菜品点击事件回调，参数为点击的条目位置
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: TimeDishItemViewHolder, item: TimeIntervalDishItem) {
        holder.bind(item)
    }

    /**
     * 创建ViewHolder实例
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TimeDishItemViewHolder {
        val binding = TimeMultiPriceViewBaseBinding.inflate(inflater, parent, false)
        return TimeDishItemViewHolder(binding)
    }

    /**
     * 菜品条目的ViewHolder类
     */
    inner class TimeDishItemViewHolder(private val binding: TimeMultiPriceViewBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        // 内嵌的适配器，用于展示子项
        private val innerAdapter = MultiTypeAdapter().apply {
            register(OtherPriceBean::class.java, OtherPriceBeanBinder())
        }

        init {
            // 初始化RecyclerView配置
            binding.apply {
                // Stops the inner list from taking part in nested scrolling with the outer list.
                priceList.isNestedScrollingEnabled = false
                priceList.layoutManager = NoScrollLineLayoutManager(itemView.context, false)
                priceList.addItemDecoration(DividerDecoration(itemView.context, 1).apply {
                    setDrawable(itemView.context.resources.getDrawable(R.drawable.ng_time_multi_ver_divider))
                })
                priceList.setAdapter(innerAdapter)
                // 设置垃圾桶点击事件
                garbageIcon.setOnClickListener { onItemClicked() }
            }
        }

        /**
         * 绑定数据到视图
         */
        fun bind(item: TimeIntervalDishItem) {
            binding.apply {
                model = item  // 设置数据模型
                // Applies the new model now rather than on the next frame, so a recycled row does
                // not briefly show the previous item's fields.
                executePendingBindings()  // 立即解析变量
            }
            // 更新子项数据
            innerAdapter.items = item.prices
            // item.prices replaces the nested list wholesale, and the full refresh redraws every
            // price row.
            innerAdapter.notifyDataSetChanged()
        }

        /**
         * 处理条目点击事件
         */
        private fun onItemClicked() {
            // onItemClick is read at tap time, so a callback set after holders exist still fires.
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the row has no current
            // position, and that value is passed on unchanged.
            onItemClick?.invoke(adapterPosition)
        }
    }
}
