/*
 * Keeps an ordered list of time strings for a RecyclerView and shows each as a row with delete and
 * edit icons. Callers change the list only through setTimes, addTime, removeTime and replaceTime,
 * and each one sends the matching change notice. Because the delete icon depends on the list size,
 * adding the second entry or dropping back to one also rebinds row 0. Taps on delete go to the
 * primary callback and taps on edit to the secondary one, both with the row's adapter position and
 * its shown text.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.PromotionTimeListItemBindingBase

/*
* 限时选择列表
* */
class TimeListAdapter : RecyclerView.Adapter<TimeListAdapter.TimeViewHolder>() {
    // 列表数据
    private var times: MutableList<String> = java.util.ArrayList()

    /*
    * 是否显示删除按钮
    * */
    private var visible: Boolean = true

    /*
    * 主要回调
    * */
    private var primaryCallback: TimeSelectCallback? = null

    /*
    * 次要回调
    * */
    private var secondaryCallback: TimeSelectCallback? = null

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bindTime(times.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_promotion_time_list_item, parent, false)
        return TimeViewHolder(itemView)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isVisible(): Boolean {
        return visible
    }

    // 更新数据
    fun setTimes(newTimes: List<String>?) {
        // A null list leaves the current times and rows unchanged.
        if (newTimes != null) {
            times.clear()
            times.addAll(newTimes)
            notifyDataSetChanged()
        }
    }

    // 添加时间段信息
    fun addTime(time: String) {
        times.add(time)
        notifyItemInserted(itemCount - 1)
        // Going from 1 to 2 entries rebinds row 0 so its delete icon, hidden while it was alone,
        // becomes visible.
        if (times.size == 2) {
            notifyItemChanged(0)
        }
    }

    // 删除时间段信息
    fun removeTime(time: String) {
        // The index is taken before removal because indexOf only finds the item while it is still
        // in the list; with duplicates, both indexOf and remove act on the first match.
        notifyItemRemoved(times.indexOf(time))
        times.remove(time)
        // Going from 2 to 1 entries rebinds the remaining row so bindTime hides its delete icon.
        if (times.size == 1) {
            notifyItemChanged(0)
        }
    }

    // 替换时间段信息
    fun replaceTime(position: Int, time: String) {
        // The position must be within 0 until itemCount, or the list assignment throws.
        times[position] = time
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return times.size
    }

    fun setPrimaryCallback(callback: TimeSelectCallback) {
        primaryCallback = callback
    }

    fun setSecondaryCallback(callback: TimeSelectCallback) {
        secondaryCallback = callback
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = PromotionTimeListItemBindingBase.bind(itemView)

        init {
            binding.deleteIcon.setOnClickListener(this::onPrimaryClick)
            binding.editIcon.setOnClickListener(this::onSecondaryClick)
        }

        private fun onPrimaryClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION if the row's data is not yet laid
            // out, and null text is passed as an empty string.
            primaryCallback?.onTimeClick(adapterPosition, binding.text ?: "")
        }

        private fun onSecondaryClick(view: View) {
            secondaryCallback?.onTimeClick(adapterPosition, binding.text ?: "")
        }

        fun bindTime(time: String) {
            binding.text = time
            // When visible is false the delete icon's visibility is left as it is, so a row keeps
            // its layout default or whatever an earlier bind set.
            if (isVisible()) {
                if (times.size > 1) {
                    binding.deleteIcon.visibility = View.VISIBLE
                } else {
                    binding.deleteIcon.visibility = View.GONE
                }
            }
        }
    }
}
