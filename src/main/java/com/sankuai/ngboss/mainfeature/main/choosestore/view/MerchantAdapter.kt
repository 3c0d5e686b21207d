/*
 * Binds one group card in a MultiType list and opens its store list. bind fills the select icon,
 * the keyword-highlighted name, the group number and an optional org code, then wires two taps. A
 * card tap first passes a fast-click check and then goes to itemClickListener. A tap on the detail
 * container calls navigateToMerchant, which starts ChooseStoreFragment through the PageHost and
 * sets it up with the group's name, number and tenant id.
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
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.LoginBigHqItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqItemBinderVO
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.ItemViewBinder

class MerchantAdapter(private val hostView: PageHost) : ItemViewBinder<HqItemBinderVO, MerchantAdapter.MerchantViewHolder>() {
    // 卡片点击事件
    var itemClickListener: ((HqItemBinderVO) -> Unit)? = null

    inner class MerchantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LoginBigHqItemBinding.bind(itemView)

        fun bind(item: HqItemBinderVO) {
            binding.selectIconView.visibility = if (item.showSelectIcon) View.VISIBLE else View.GONE
            // Highlights only when the keyword is non-empty and in the name; every other path sets
            // the plain name, so a reused view keeps no old span.
            if (!CommonUtils.isEmpty(item.keyword)) {
                if (item.name.contains(item.keyword.orEmpty())) {
                    item.keyword?.let { keyword ->
                        val colorSpan = ForegroundColorSpan(ColorUtils.getColor2(AppResources.ColorRes.NGLinkColor))
                        // Colors only the first match; length holds the exclusive end index. For
                        // example, name "XYX" with keyword "X" spans 0 to 1.
                        val index = item.name.indexOf(keyword)
                        val length = index + keyword.length
                        val spannableString = SpannableStringBuilder(item.name).apply {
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
            // Both branches set visibility because reused holders would otherwise keep the
            // previous row's org code state.
            if (StringUtils.isEmpty(item.orgCode)) {
                binding.orgCodeView.visibility = View.GONE
            } else {
                binding.orgCodeView.text = ResourceUtils.getFormattedString(
                    AppResources.StringRes.ng_user_center_org_code,
                    item.orgCode
                )
                binding.orgCodeView.visibility = View.VISIBLE
            }
            // Handlers are reset on every bind so they capture this row's current item.
            binding.contentLayout.setOnClickListener { view -> onCardClick(this@MerchantAdapter, item, view) }
            binding.gotoPoiContainer.setOnClickListener { view -> onDetailClick(this@MerchantAdapter, item, view) }
        }

        // 卡片点击事件
        private fun onCardClick(adapter: MerchantAdapter, item: HqItemBinderVO, view: View) {
            // Returns early when ClickUtils.isFastClick(1000) reports a repeated tap, so a double
            // tap selects once.
            if (ClickUtils.isFastClick(1000)) {
                return
            }
            adapter.itemClickListener?.invoke(item)
        }

        private fun onDetailClick(adapter: MerchantAdapter, item: HqItemBinderVO, view: View) {
            // Unlike the card tap, this has no fast-click check and does not involve
            // itemClickListener.
            adapter.navigateToMerchant(item)
        }
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, item: HqItemBinderVO) {
        bindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): MerchantViewHolder {
        return createViewHolder(inflater, group)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): MerchantViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_login_big_hq_item, parent, false)
        return MerchantViewHolder(view)
    }

    protected fun bindViewHolder(holder: MerchantViewHolder, item: HqItemBinderVO) {
        holder.bind(item)
    }

    // 打开新页面并传入该集团的信息
    private fun navigateToMerchant(item: HqItemBinderVO) {
        // startPage returns the new page, and run applies the setters to it; setFilterType
        // receives hqNo converted to Int, while setHqMerchantNo2 receives it unchanged.
        hostView.startPage(ChooseStoreFragment::class.java, null).run {
            setTitleText(item.name)
            setFilterType(item.hqNo.toInt())
            setHqMerchantNo2(item.hqNo)
            setTenantId2(item.tenantId)
        }
    }
}
