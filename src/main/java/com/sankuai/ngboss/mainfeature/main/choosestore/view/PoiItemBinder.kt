/*
 * Shows one ChooseStoreItem store row in a MultiType list. onCreateViewHolder inflates the row
 * layout into a PoiViewHolder, and onBindViewHolder hands each item to the holder's bind. bind
 * writes the highlighted name, the selection mark, the store number, an optional org code line and
 * the indent style. It then sets a tap handler that drops rapid repeat taps before calling
 * onItemClickListener. Each bind sets all of these properties on both branches, so recycled
 * holders keep nothing from their previous item.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sankuai.ng.common.utils.ResourceUtils
import com.sankuai.ng.commonutils.CommonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.LoginPoiItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ChooseStoreItem
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.ItemViewBinder

class PoiItemBinder : ItemViewBinder<ChooseStoreItem, PoiItemBinder.PoiViewHolder>() {

    /**
     * 定义item点击事件
     */
    var onItemClickListener: ((ChooseStoreItem) -> Unit)? = null

    override fun onBindViewHolder(holder: PoiViewHolder, item: ChooseStoreItem) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PoiViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PoiViewHolder {
        // attachToRoot is false: RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_login_poi_item, parent, false)
        return PoiViewHolder(view)
    }

    protected fun bindItem(holder: PoiViewHolder, item: ChooseStoreItem) {
        holder.bind(item)
    }

    /**
     * An inner class, so that taps can call the outer binder's listener.
     */
    inner class PoiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: LoginPoiItemBinding = LoginPoiItemBinding.bind(itemView)

        fun bind(item: ChooseStoreItem) {
            // Only the first occurrence of the keyword is coloured. For example, with name "AB AB"
            // and keyword "AB", start is 0 and end is 2, so the second "AB" stays plain. An empty
            // keyword skips this branch, since contains("") is always true.
            if (!CommonUtils.isEmpty(item.keyword) && item.name.contains(item.keyword)) {
                val span = ForegroundColorSpan(ResourceUtils.getColor2(AppResources.ColorRes.NGLinkColor))
                val start = item.name.indexOf(item.keyword)
                val end = start + item.keyword.length
                val style = SpannableStringBuilder(item.name)
                style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.poiNameText.text = style
            } else {
                // Plain text also clears a span left on a reused holder.
                binding.poiNameText.text = item.name
            }

            binding.poiSelectIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // The store number is put into a formatted string resource rather than shown bare.
            binding.poiNoText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_poi_num, item.poiNo)
            // An empty org code hides the line; its old text is left in place but not visible.
            if (StringUtils.isEmpty(item.orgCode)) {
                binding.orgCodeText.visibility = View.GONE
            } else {
                binding.orgCodeText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_org_code, item.orgCode)
                binding.orgCodeText.visibility = View.VISIBLE
            }

            // Rebinding replaces the listener, so a tap always reports the item now shown in the
            // row.
            binding.loginPoiItem.setOnClickListener { v -> onItemClick(item, v) }
            // This layout also shifts orgCodeText, keeping all three lines aligned. Indented rows
            // use the 60 margin with normal weight, and the others use the 32 margin with a bold
            // name. The casts need a LinearLayout parent.
            if (item.isIndented) {
                // 嵌套分支门店样式 缩进分支门店
                (binding.poiNameText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60)
                binding.poiNameText.paint.isFakeBoldText = false
                (binding.poiNoText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60)
                (binding.orgCodeText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60)
            } else {
                (binding.poiNameText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px32)
                binding.poiNameText.paint.isFakeBoldText = true
                (binding.poiNoText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px32)
                (binding.orgCodeText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px32)
            }
        }

        /**
         * Returns early when ClickUtils.isFastClick(1000) reports a fast repeat, so the listener
         * does not fire again for the same burst of taps.
         */
        private fun onItemClick(item: ChooseStoreItem, view: View?) {
            /**
             * 防抖
             * 快速频繁点击时 免得触发多次点击事件
             */
            if (ClickUtils.isFastClick(1000)) {
                return
            }
            // The item passed is the one captured when this row was last bound.
            onItemClickListener?.invoke(item)
        }

    }
}
