/*
 * Lists either provinces or cities; each instance shows only one kind, fixed by the TYPE_PROVINCE
 * or TYPE_CITY value passed to the constructor. The caller fills the public items list with the
 * matching VO type, and the casts in onBindViewHolder and in the city helpers fail if the types
 * are mixed. Province rows report taps to onItemClickListener together with their position. City
 * rows instead toggle their check state inside the adapter and keep the "全部" entry, which has
 * cityId -1 and is read from index 0, in step with the other cities through notify calls.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.CityItemBinding
import com.sankuai.ngboss.databinding.ProvinceItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.CityItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO

class ProvinceCityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    companion object {
        const val TYPE_PROVINCE = 0
        const val TYPE_CITY = 1
    }

    /**
     * Applies to the whole adapter and not to each position. getItemViewType is not overridden, so
     * onCreateViewHolder ignores its type argument and uses this value instead.
     */
    private var viewType: Int

    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Only province rows call this, with the item and its adapter position; city taps never call
     * it.
     */
    var onItemClickListener: ((Any, Int) -> Unit)? = null

    /**
     * The caller edits this list directly, and the adapter does not notify on its own, so the
     * caller must call a notify method after a change.
     */
    val items: MutableList<Any> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any value other than TYPE_CITY gives province rows.
        if (viewType == TYPE_CITY) {
            holder = CityViewHolder(LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_city_item, parent, false))
        } else {
            holder = ProvinceViewHolder(LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_province_item, parent, false))
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A viewType that is neither constant binds nothing, even though onCreateViewHolder still
        // created a province holder.
        when (viewType) {
            TYPE_PROVINCE -> (holder as ProvinceViewHolder).bind(items[position] as ProvinceItemBinderVO)
            TYPE_CITY -> (holder as CityViewHolder).bind(items[position] as CityItemBinderVO)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 省份选择的viewholder
     */
    inner class ProvinceViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var binding: ProvinceItemBinding = ProvinceItemBinding.bind(view)

        fun bind(item: ProvinceItemBinderVO) {
            // 更新省份显示文案
            binding.provinceName.text = "${item.provinceName}(${item.poiCount})"
            // 判定是否有城市被勾选，有则设置为被勾选内容的颜色
            var hasCityChecked = false
            // If any city is checked, the flag is set. For example, an unselected province with
            // one checked city still shows the link colour.
            for (cityItem in item.cityList) {
                if (cityItem.isChecked) {
                    hasCityChecked = true
                }
            }
            // A selected province gets a white background and link-coloured text. An unselected
            // one gets the NGFillBody background and link-coloured text if any of its cities is
            // checked, otherwise the subtitle colour.
            if (item.isSelected) {
                binding.provinceName.background = ResourceUtils.getDrawable(AppResources.ColorRes.white)
                binding.provinceName.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor))
            } else {
                binding.provinceName.background = ResourceUtils.getDrawable(AppResources.ColorRes.NGFillBody)
                if (hasCityChecked) {
                    binding.provinceName.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor))
                } else {
                    binding.provinceName.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGSubTitleColor))
                }
            }

            binding.provinceName.setOnClickListener { v -> onItemClick(item, this, v) }
        }

        private fun onItemClick(item: ProvinceItemBinderVO, holder: ProvinceViewHolder, v: View) {
            // adapterPosition may be RecyclerView.NO_POSITION (-1) if the row is being removed
            // while the tap is handled.
            onItemClickListener?.invoke(item, holder.adapterPosition)
        }

    }

    /**
     * 城市选择的viewholder
     */
    inner class CityViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var binding: CityItemBinding = CityItemBinding.bind(view)

        fun bind(item: CityItemBinderVO) {
            // 更新城市的显示文案
            if (item.cityId == -1) {
                binding.cityNameText.text = item.cityName
            } else {
                binding.cityNameText.text = "${item.cityName}(${item.poiCount})"
            }

            binding.checkBox.setCheckModel(false)
            binding.checkBox.isChecked = item.isChecked

            binding.itemContent.setOnClickListener { v -> onItemClick(this, item, v) }
            // The checkbox ignores direct taps, so every toggle goes through itemContent's handler
            // and onCityChecked.
            binding.checkBox.isClickable = false
        }

        private fun onItemClick(holder: CityViewHolder, item: CityItemBinderVO, v: View) {
            // The checkbox is flipped first because onCityChecked reads the new state from the
            // checkbox and not from the item; swapping these two lines would invert the result.
            holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
            onCityChecked(item)
        }

        /**
         * 判断全选框是否应被勾选
         */
        private fun isAllChecked(): Boolean {
            // Skips the "全部" entry. A list that holds only that entry, or no entries at all,
            // counts as all checked.
            for (item in items as MutableList<CityItemBinderVO>) {
                // cityId 为 -1 的是“全部”条目，不参与判断
                if (item.cityId != -1 && !item.isChecked) {
                    return false
                }
            }
            return true
        }

        /**
         * 勾选或取消勾选全部城市
         */
        private fun setAllChecked(checked: Boolean) {
            // Also sets the "全部" entry itself, so it ends up matching the cities.
            for (item in items as MutableList<CityItemBinderVO>) {
                item.isChecked = checked
            }
        }

        /**
         * 当城市条目被勾选或取消勾选时触发
         */
        private fun onCityChecked(item: CityItemBinderVO) {
            val isChecked = binding.checkBox.isChecked
            // Assumes that index 0 always holds the "全部" entry.
            val allCheckItem = items[0] as CityItemBinderVO
            // Tapping "全部" sets every city to its new state and redraws all rows. Tapping a city
            // needs no redraw of its own row, because its checkbox was already flipped; only row 0
            // is refreshed when its state changes. For example, with A checked and B unchecked,
            // checking B makes isAllChecked true, so "全部" becomes checked and row 0 is redrawn.
            if (item.cityId == -1) {
                // 勾选或取消勾选全部
                setAllChecked(isChecked)
                // 更新视图
                notifyDataSetChanged()
            } else {
                // 勾选或取消勾选单个城市
                item.isChecked = isChecked
                if (!isChecked) {
                    // 取消勾选单个城市时要取消勾选全部
                    allCheckItem.isChecked = false
                    // Unchecking any city always clears "全部", even when it was already clear.
                    notifyItemChanged(0)
                } else {
                    // 勾选单个城市时要检查其他城市是否均已勾选
                    if (isAllChecked() && !allCheckItem.isChecked) {
                        // 如果其他城市均已勾选，则勾选全部
                        allCheckItem.isChecked = true
                        // Row 0 is redrawn only when "全部" was not already checked.
                        notifyItemChanged(0)
                    }
                }
            }
        }
    }
}
