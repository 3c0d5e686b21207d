/*
 * Shows a paged list of stores to choose from in a RecyclerView, and appends a loading footer
 * while fewer stores are held than totalCount. The host sets totalCount and supplies data through
 * setItems, which replaces the list, or addItems, which appends to it; both refresh every row.
 * getItemCount and getItemViewType test the same condition, so the extra counted row is always the
 * footer. Each store row colours the first match of its keyword in the name and forwards clicks to
 * onItemClickListener after a fast-click check.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.common.utils.ColorUtils
import com.sankuai.ng.commonutils.CharSequenceUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.LoginPoiItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ChooseStoreItem
import com.sankuai.ngboss.ui.utils.ClickUtils

class ChooseStoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stores held so far; adapter position i maps to items[i] for every row except the footer.
     */
    val items = mutableListOf<ChooseStoreItem>()
    /**
     * Set by the host; while it is null, row clicks do nothing. It is invoked from
     * StoreViewHolder.onItemClicked.
     */
    var onItemClickListener: ((ChooseStoreItem) -> Unit)? = null
    /**
     * 当前可选门店总数
     */
    var totalCount = 0

    /**
     * viewType comes from getItemViewType; any unknown type falls back to a store row so binding
     * still has a matching holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> {
                StoreViewHolder(LayoutInflater.from(parent.context)
                        .inflate(AppResources.LayoutIds.ng_login_poi_item, parent, false))
            }
            LOADING -> {
                LoadingViewHolder(LayoutInflater.from(parent.context)
                        .inflate(AppResources.LayoutIds.ng_load_more_item, parent, false))
            }
            else -> {
                StoreViewHolder(LayoutInflater.from(parent.context)
                        .inflate(AppResources.LayoutIds.ng_login_poi_item, parent, false))
            }
        }
    }

    /**
     * Example: with totalCount 50 and 20 items there are 21 rows, the last being the footer; with
     * 50 items there are 50 rows. An empty list gives 0 rows, so no footer shows before the first
     * page arrives, whatever totalCount is.
     */
    override fun getItemCount(): Int = if (items.size != 0 && items.size < totalCount) items.size + 1 else items.size

    /**
     * The casts rely on onCreateViewHolder having built the holder type that matches the same view
     * type; store rows bind items[position] and the footer starts its loading state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val itemViewHolder = holder as StoreViewHolder
                itemViewHolder.bindItem(items[position])
            }
            LOADING -> {
                val itemViewHolder = holder as LoadingViewHolder
                itemViewHolder.startLoading()
            }
        }
    }

    // The slot right after the last item shows the load-more footer while more stores remain
    override fun getItemViewType(position: Int): Int {
        // These are the same three conditions as in getItemCount, so the footer position equals
        // items.size exactly when an extra row was counted.
        return if (items.size != 0 && position == items.size && items.size < totalCount) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * Appends a further page; the footer disappears once items.size reaches totalCount.
     */
    fun addItems(dataList: MutableList<ChooseStoreItem>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the whole list; like addItems it calls notifyDataSetChanged, so every
     * visible row is rebound.
     */
    fun setItems(dataList: MutableList<ChooseStoreItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * Binds one store row through view binding. The click listener is replaced on every bind, so a
     * recycled row always reports the item it currently shows.
     */
    inner class StoreViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private var binding: LoginPoiItemBinding = LoginPoiItemBinding.bind(view)

        fun bindItem(item: ChooseStoreItem) {
            binding.poiSelectIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Only the first occurrence is coloured, and the match is case-sensitive. Example: for
            // the name "Central Plaza Central" and the keyword "Central", startIndex is 0 and
            // endIndex is 7, so the second "Central" stays plain.
            if (!CharSequenceUtils.isEmpty(item.keyword) && item.poiName.contains(item.keyword)) {
                val keyword = item.keyword
                val foregroundColorSpan = ForegroundColorSpan(ColorUtils.getColor(AppResources.ColorRes.NGLinkColor))
                val startIndex = item.poiName.indexOf(keyword)
                val endIndex = startIndex + keyword.length
                val spanString = SpannableStringBuilder(item.poiName)
                spanString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.poiNameText.text = spanString
            } else {
                binding.poiNameText.text = item.poiName
            }
            binding.poiNoText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_poi_num, item.poiNo)
            // Visibility is set in both branches so that a recycled row does not keep showing the
            // previous store's org code.
            if (StringUtils.isEmpty(item.orgCode)) {
                binding.orgCodeText.visibility = View.GONE
            } else {
                binding.orgCodeText.text = ResourceUtils.getFormattedString(AppResources.StringRes.ng_user_center_org_code, item.orgCode)
                binding.orgCodeText.visibility = View.VISIBLE
            }
            binding.loginPoiItem.setOnClickListener {
                onItemClicked(item, it)
            }
        }

        private fun onItemClicked(item: ChooseStoreItem, view: View) {
            // Ignores a click that ClickUtils treats as fast, given 1000 as the interval, so one
            // tap cannot trigger the listener twice.
            if (ClickUtils.isFastClick(1000)) {
                return
            }
            onItemClickListener?.invoke(item)
        }
    }

}
