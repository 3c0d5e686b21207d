/*
 * Binds one group row in a MultiType list. bind sets the select icon, an arrow that reflects the
 * expanded state, the name with the first keyword match colored, the group number and an optional
 * org code. Taps on the arrow and on the card are forwarded to two listener fields that the owner
 * sets. Card taps that ClickUtils reports as too fast are dropped. The listeners are read at click
 * time, so setting them after binding still takes effect.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.common.utils.ColorUtils
import com.sankuai.ng.commonutils.CommonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.LoginHqItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.OrgItemBinderVO
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.ItemViewBinder

class HqAdapter : ItemViewBinder<OrgItemBinderVO, HqAdapter.HqViewHolder>() {
    // 箭头点击事件
    var arrowClickListener: ((OrgItemBinderVO) -> Unit)? = null

    // 卡片点击事件
    var itemClickListener: ((OrgItemBinderVO) -> Unit)? = null

    inner class HqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LoginHqItemBinding.bind(itemView)

        fun bind(item: OrgItemBinderVO) {
            binding.selectIconView.visibility = if (item.showSelectIcon) View.VISIBLE else View.GONE
            // Arrow down means expanded and arrow right means collapsed; the icon is set on every
            // bind so recycled rows show the right state.
            binding.expandIcon.setImageResource(if (item.expanded) AppResources.DrawableRes.ng_arrow_down else AppResources.DrawableRes.ng_arrow_right)
            // Highlights only when the keyword is non-empty and occurs in the name; every other
            // path sets the plain name, so a recycled view keeps no old span.
            if (!CommonUtils.isEmpty(item.keyword)) {
                if (item.name.contains(item.keyword.orEmpty())) {
                    item.keyword?.let { keyword ->
                        val colorSpan = ForegroundColorSpan(ColorUtils.getColor(AppResources.ColorRes.NGLinkColor))
                        // Only the first occurrence is colored, and length is really the exclusive
                        // end. For example, name "ABCAB" with keyword "AB" gives index 0 and end
                        // 2.
                        val index = item.name.indexOf(keyword)
                        val length = index + keyword.length
                        val spannableString = SpannableStringBuilder(item.name).apply {
                            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later
                            // inserted at either edge of the match.
                            setSpan(colorSpan, index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        binding.hqNameView.text = spannableString
                    }
                } else {
                    binding.hqNameView.text = item.name
                }
            } else {
                binding.hqNameView.text = item.name
            }
            binding.hqNoView.text = "集团号: ${item.hqNo}"
            // Both branches set visibility because holders are reused; otherwise a row without an
            // org code could show a previous row's code.
            if (StringUtils.isEmpty(item.orgCode)) {
                binding.orgCodeView.visibility = View.GONE
            } else {
                binding.orgCodeView.text = ResourceUtils.getFormattedString(
                    AppResources.StringRes.ng_user_center_org_code,
                    item.orgCode
                )
                binding.orgCodeView.visibility = View.VISIBLE
            }
            // Click handlers are reset on each bind so the lambdas capture this row's current
            // item, not an item from an earlier use of the holder.
            binding.expandIcon.setOnClickListener { view -> onArrowClick(this@HqAdapter, item, view) }
            binding.contentLayout.setOnClickListener { view -> onItemClick(this@HqAdapter, item, view) }
        }

        // 箭头点击事件
        private fun onArrowClick(adapter: HqAdapter, item: OrgItemBinderVO, view: View) {
            adapter.arrowClickListener?.invoke(item)
        }

        // 卡片点击事件
        private fun onItemClick(adapter: HqAdapter, item: OrgItemBinderVO, view: View) {
            // Returns early when ClickUtils.isFastClick(1000) reports a repeated tap, so a double
            // tap fires the card listener once.
            if (ClickUtils.isFastClick(1000)) {
                return
            }
            adapter.itemClickListener?.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: HqViewHolder, item: OrgItemBinderVO) {
        bindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): HqViewHolder {
        return createViewHolder(inflater, group)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): HqViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_login_hq_item, parent, false)
        return HqViewHolder(view)
    }

    protected fun bindViewHolder(holder: HqViewHolder, item: OrgItemBinderVO) {
        holder.bind(item)
    }
}
