/*
 * Shows one headquarters store row in a MultiType list. onCreateViewHolder inflates the row layout
 * into an HqPoiViewHolder, and onBindViewHolder passes each HqPoiItemVO to that holder's bind.
 * bind fills in the name with the search keyword highlighted, the selection mark, the store
 * number, an optional org code line and the indent style. It then routes row taps to
 * onItemClickListener. Holders are recycled, so bind sets each visibility, margin and bold flag on
 * both branches, and no state from an earlier item carries over.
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
import com.sankuai.ngboss.databinding.LoginHqPoiItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqPoiItemVO
import me.drakeet.multitype.ItemViewBinder

class HqPoiItemBinder : ItemViewBinder<HqPoiItemVO, HqPoiItemBinder.HqPoiViewHolder>() {

    /**
     * 定义item点击事件
     */
    var onItemClickListener: ((HqPoiItemVO) -> Unit)? = null

    override fun onBindViewHolder(holder: HqPoiViewHolder, item: HqPoiItemVO) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HqPoiViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): HqPoiViewHolder {
        // The inflater comes from the parent's context, not from the inflater argument.
        // attachToRoot is false, so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_login_hq_poi_item, parent, false)
        return HqPoiViewHolder(view)
    }

    protected fun bindItem(holder: HqPoiViewHolder, item: HqPoiItemVO) {
        holder.bind(item)
    }

    /**
     * An inner class, so that row taps can reach the outer binder's onItemClickListener.
     */
    inner class HqPoiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: LoginHqPoiItemBinding = LoginHqPoiItemBinding.bind(itemView)

        fun bind(item: HqPoiItemVO) {
            // Only the first match is coloured. For example, with name "Store A Store" and keyword
            // "Store", indexOf gives 0 and end is 5, so only characters 0 to 4 take the link
            // colour. The empty check matters because contains("") is always true.
            if (!CommonUtils.isEmpty(item.keyword) && item.name.contains(item.keyword)) {
                val span = ForegroundColorSpan(ResourceUtils.getColor2(AppResources.ColorRes.NGLinkColor))
                val start = item.name.indexOf(item.keyword)
                val end = start + item.keyword.length
                val style = SpannableStringBuilder(item.name)
                style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.poiNameText.text = style
            } else {
                // Setting plain text here also drops any span left on a recycled holder by the
                // previous item.
                binding.poiNameText.text = item.name
            }

            binding.poiSelectIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.poiNoText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_poi_num, item.poiNo)
            // With an empty org code, the old text stays in the view but the view is hidden.
            if (StringUtils.isEmpty(item.orgCode)) {
                binding.orgCodeText.visibility = View.GONE
            } else {
                binding.orgCodeText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_org_code, item.orgCode)
                binding.orgCodeText.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind, so it captures the item now bound and not one
            // that a recycled holder showed earlier.
            binding.loginPoiItem.setOnClickListener { v -> onItemClick(item, v) }
            // The casts require these text views to sit in a LinearLayout, or a ClassCastException
            // is thrown. Indented rows get the 60 margin with a normal-weight name, and top-level
            // rows get the 32 margin with a bold name.
            if (item.isIndented) {
                // 嵌套分支门店样式 缩进分支门店
                (binding.poiNameText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60)
                binding.poiNameText.paint.isFakeBoldText = false
                (binding.poiNoText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px60)
            } else {
                (binding.poiNameText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px32)
                binding.poiNameText.paint.isFakeBoldText = true
                (binding.poiNoText.layoutParams as LinearLayout.LayoutParams).leftMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px32)
            }
        }

        private fun onItemClick(item: HqPoiItemVO, v: View?) {
            onItemClickListener?.invoke(item)
        }

    }
}
