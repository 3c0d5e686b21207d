/*
 * Binds the dishes linked to a lunch box, one row for each ParamsLinkDishVO. Each row's counter
 * shows relationBoxCount, can be changed only if the item allows BOX_COUNT editing, and writes
 * changes back into the item. The delete icon reports the item and its bind-time position to
 * onDeleteClickListener.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.databinding.LunchBoxLinkDishItemBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParamsDeleteListener
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import me.drakeet.multitype.ItemViewBinder

/**
 * 餐盒关联商品 ItemBinder Kotlin版
 */
class LinkDishBinder : ItemViewBinder<ParamsLinkDishVO, LinkDishBinder.LinkDishHolder>() {

    /**
     * Must be set before any delete icon is tapped, otherwise the lateinit access throws.
     */
    lateinit var onDeleteClickListener: DishParamsDeleteListener
    /**
     * Log tag for the count and delete messages.
     */
    val tag = "LunchBoxLinkDishBinder"

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LinkDishHolder {
        val view = inflater.inflate(AppResources.LayoutIds.ng_lunch_box_link_dish_item, parent, false)
        return LinkDishHolder(view)
    }

    override fun onBindViewHolder(holder: LinkDishHolder, item: ParamsLinkDishVO) {
        // The position is read here at bind time, and it is the value onDelete later receives.
        holder.bind(item, getPosition(holder))
    }

    inner class LinkDishHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the view inflated in onCreateViewHolder instead of inflating a new one.
         */
        private val binding: LunchBoxLinkDishItemBinding = LunchBoxLinkDishItemBinding.bind(itemView)

        fun bind(item: ParamsLinkDishVO, position: Int) {
            binding.dish = item
            binding.executePendingBindings()

            binding.addSubNumber.setValue(item.relationBoxCount)
            // The item decides whether the count field may be edited, keyed by the BOX_COUNT field
            // value.
            binding.addSubNumber.setCanHandle(item.isControlEditable(DishFieldType.BOX_COUNT.value))
            binding.addSubNumber.setOnValueChangeListener {
                ELog.info(tag, "count = " + binding.addSubNumber.value)
                // The new count is stored directly in the VO, with no outside callback, so whoever
                // holds the list sees it there.
                item.relationBoxCount = binding.addSubNumber.getValue()
            }
            binding.editIcon.setOnClickListener {
                ELog.info(tag, "删除按钮被点击了")
                onDeleteClickListener.onDelete(item, position)
            }
        }
    }
}
