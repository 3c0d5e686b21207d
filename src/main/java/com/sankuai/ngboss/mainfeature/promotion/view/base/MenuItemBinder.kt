/*
 * Binds menu rows for a single-choice list in which at most one menu, matched by poiMenuId, shows
 * as checked. The binder holds selectedItem, and every ViewHolder is an inner class that reads and
 * writes that same field. A click on an unchecked row first asks the adapter to rebind the
 * previous pick, then records the new one. bind derives each check box from that record, so the
 * old row clears when it rebinds. bind also writes a sale-time summary and shows a status tag.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.databinding.PromotionMenuSelectItemBaseBinding
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import me.drakeet.multitype.ItemViewBinder
import java.text.SimpleDateFormat

class MenuItemBinder : ItemViewBinder<StoreMenuListTO.MenuListItemTO, MenuItemBinder.ViewHolder>() {
    /**
     * Shared by all rows. It stays null until the first click and is set only by the click
     * listener, so outside code can read it but not change it.
     */
    var selectedItem: StoreMenuListTO.MenuListItemTO? = null
        private set

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = PromotionMenuSelectItemBaseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StoreMenuListTO.MenuListItemTO) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: PromotionMenuSelectItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rootLayout.setOnClickListener {
                // A row that is already checked ignores the click, so tapping the current pick
                // never deselects it.
                if (!binding.selectCheckBox.isChecked) {
                    if (!isSameMenuItem(binding.item)) {
                        // Refresh the previously selected row so its check box is cleared
                        this@MenuItemBinder.adapter.notifyItemChanged(adapter.items.indexOf(selectedItem))
                    }
                    selectedItem = binding.item
                    binding.selectCheckBox.isChecked = true
                }
            }
        }

        fun bind(item: StoreMenuListTO.MenuListItemTO) {
            binding.item = item
            binding.executePendingBindings()

            val isSameItem = isSameMenuItem(item)
            // Recomputed on every bind because rows are recycled; without it, a view could stay
            // checked from an earlier item.
            binding.selectCheckBox.isChecked = isSameItem

            binding.itemDescription.text = formatSaleTime(item)
            // The tag shows only for status 1; any other value hides it.
            binding.itemTag.visibility = if (item.status != 1) View.GONE else View.VISIBLE
        }

        private fun isSameMenuItem(item: StoreMenuListTO.MenuListItemTO?): Boolean {
            return BooleanUtils.isEqual(
                selectedItem?.poiMenuId ,
                item?.poiMenuId
            )
        }

        private fun formatSaleTime(item: StoreMenuListTO.MenuListItemTO): String {
            // Rows without sale-time data get an empty description.
            val multiSaleTime = item.multiSaleTime ?: return ""

            val builder = StringBuilder()
            val dateFormat = SimpleDateFormat("yyyy/MM/dd")

            builder.apply {
                append(
                    DateUtils.formatTime(
                        BooleanUtils.valueOrDefault(multiSaleTime.saleBeginDate, 0L),
                        dateFormat
                    )
                )

                // An end date of -1 means open-ended, so it gets the unlimited-date label instead
                // of a formatted date.
                val endDate = BooleanUtils.valueOrDefault(multiSaleTime.saleEndDate, 0L)
                if (endDate == -1L) {
                    append("-不限日期,")
                } else {
                    append("-${DateUtils.formatTime(endDate, dateFormat)},")
                }

                append("${MenuCategoryGrouper.joinWeekNames(MenuCategoryGrouper.parseWeekValues(multiSaleTime.saleWeek))}; ")

                // Periods are joined by commas with no trailing comma. With two periods the full
                // text reads "begin-end,weeks; p1,p2".
                multiSaleTime.timePeriods?.forEachIndexed { index, period ->
                    if (index != multiSaleTime.timePeriods!!.size - 1) {
                        append("${MenuCategoryGrouper.mergeTimes(period.saleBeginTime, period.saleEndTime)},")
                    } else {
                        append(MenuCategoryGrouper.mergeTimes(period.saleBeginTime, period.saleEndTime))
                    }
                }
            }

            return builder.toString()
        }
    }
}
