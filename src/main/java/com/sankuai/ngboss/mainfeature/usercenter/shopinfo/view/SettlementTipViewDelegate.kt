/*
 * Renders a SettlementTipItem as a description line with a tappable range. The view holder builds
 * a SpannableString, then colors that range and makes it clickable, and removes the default
 * underline. It installs LinkMovementMethod so that taps on the range call the delegate's listener
 * with the bound item.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.SettlementTipBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * The listener may be null. In that case the range still draws in link color, but taps do nothing.
 */
class SettlementTipViewDelegate(private val itemClickListener: ((SettlementTipItem) -> Unit)?) :
        ItemViewBinder<SettlementTipItem, SettlementTipViewDelegate.SettlementTipViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SettlementTipViewHolder {
        val itemBinding = SettlementTipBinding.inflate(inflater, parent, false)
        return SettlementTipViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SettlementTipViewHolder, item: SettlementTipItem) {
        holder.bind(item)
    }

    inner class SettlementTipViewHolder(private val binding: SettlementTipBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: SettlementTipItem) {
            val text = ResourceUtils.getString(AppResources.StringRes.ng_shop_info_bussiness_time_desc)

            // 从“生”字到末尾的部分作为可点击链接
            var start = -1
            // The range starts at the first '生' in the resource string and ends at that string's
            // length. The loop breaks on the first match, so any later '生' is ignored.
            for (i in text.indices) {
                if (text[i] == '生') {
                    start = i
                    break
                }
            }
            val end = text.length
            val content = "报表中心会按营业结算时间，统计每个营业日的营业数据。查看 生效记录"
            val spannable = SpannableString(content)
            val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor))
            spannable.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The span captures the item passed to this bind. A recycled holder therefore reports
            // the item from its most recent bind.
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    itemClickListener?.invoke(item)
                }
            }
            spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // Overrides drawing to keep the link color while turning the underline off for the
            // same range.
            val noUnderlineSpan = object : UnderlineSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor)
                    textPaint.isUnderlineText = false
                }
            }
            spannable.setSpan(noUnderlineSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.descText.text = spannable
            // Without LinkMovementMethod the TextView does not dispatch touches to a
            // ClickableSpan, and the range would not respond.
            binding.descText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
