/*
 * Shows store campaigns in a RecyclerView, turning the last row into a load-more spinner while
 * fewer campaigns are held than the page's total count. getItemViewType picks the row kind for
 * each position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * works out the kind again to either fill a campaign row or start the spinner. The caller updates
 * items and pageData directly. The click callback is set through setOnItemClickListener and read
 * only when a row is tapped.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.databinding.LoadMoreItemBinding
import com.sankuai.ngboss.databinding.PromotionManageItemBaseBinding
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignSourceFormatter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import java.text.SimpleDateFormat

class PromotionManageAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * getItemCount adds no extra row for loading, so while more pages remain, the load-more view
     * takes the position of the last element in this list.
     */
    val items = ArrayList<StoreCampaignTO>()
    private val inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Only totalCount is read here; while this is null the fallback of -1 means no row ever
     * becomes the load-more row.
     */
    var pageData: PromotionManagePageTO? = null

    private var itemClickListener: DishItemClickListener<StoreCampaignTO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = when (viewType) {
            // Type 0 is a campaign row and 1 is the load-more row; any other type falls back to
            // the campaign layout and holder below.
            0 -> inflater!!.inflate(AppResources.LayoutIds.ng_promotion_manage_item, parent, false)
            1 -> inflater!!.inflate(AppResources.LayoutIds.ng_load_more_item, parent, false)
            else -> {
                inflater!!.inflate(AppResources.LayoutIds.ng_promotion_manage_item, parent, false)
            }
        }
        return when (viewType) {
            0 -> {
                PromotionItemViewHolder(itemView)
            }
            1 -> {
                LoadMoreViewHolder(itemView)
            }
            else -> {
                PromotionItemViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 20 items and totalCount 45, position 19 gives 1 and positions 0 to 18 give
        // 0; once 45 items are held, or the list is empty, every position gives 0.
        val isLoadingItem = items.size != 0 && position == items.size - 1 && items.size < (pageData?.totalCount ?: -1)
        return if (isLoadingItem) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the current items and pageData, and the casts below
        // rely on it matching the type the holder was created with.
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> {
                (holder as PromotionItemViewHolder).bind(items[position])
            }
            1 -> {
                (holder as LoadMoreViewHolder).startLoading()
            }
        }
    }

    fun setOnItemClickListener(callback: DishItemClickListener<StoreCampaignTO>) {
        itemClickListener = callback
    }

    // 营销
    inner class PromotionItemViewHolder(private val rootView: View) : ViewHolder(rootView) {
        private val binding = PromotionManageItemBaseBinding.bind(itemView)

        fun bind(data: StoreCampaignTO) {
            context ?: return
            itemView.setOnClickListener {
                // The position is read when the row is tapped, not when it was bound, so the
                // current item is reported; getOrNull yields null for NO_POSITION or an index past
                // the end, and then no callback fires.
                val item = items.getOrNull(adapterPosition)
                if (item != null) {
                    itemClickListener?.onItemClicked(item)
                }
            }
            itemView.isEnabled = true
            binding.eventName.text = data.title
            // Statuses 0, 1, 2 and 4 get a visible label, and only 1 uses the success colour; any
            // other value hides the label but keeps its space.
            when (data.status) {
                0 -> {
                    binding.eventStatus.visibility = View.VISIBLE
                    binding.eventStatus.text = "未开始"
                    context ?: return
                    binding.eventStatus.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGAssistTextColor))
                }
                1 -> {
                    binding.eventStatus.visibility = View.VISIBLE
                    binding.eventStatus.text = "进行中"
                    context ?: return
                    binding.eventStatus.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGSuccessColor))
                }
                2 -> {
                    binding.eventStatus.visibility = View.VISIBLE
                    binding.eventStatus.text = "已停止"
                    context ?: return
                    binding.eventStatus.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGAssistTextColor))
                }
                4 -> {
                    binding.eventStatus.visibility = View.VISIBLE
                    binding.eventStatus.text = "已过期"
                    context ?: return
                    binding.eventStatus.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGAssistTextColor))
                }
                else -> {
                    binding.eventStatus.visibility = View.INVISIBLE
                }
            }
            // parse may return null, and a missing or blank type name hides the tag while keeping
            // its space.
            val promotionType = PromotionType.parse(data.type)
            val promotionTypeName = promotionType?.typeName
            if (promotionTypeName.isNullOrBlank()) {
                binding.eventTag.visibility = View.INVISIBLE
            } else {
                binding.eventTag.visibility = View.VISIBLE
                binding.eventTag.text = promotionTypeName
            }

            val sourcePrefix = buildSourcePrefix(data)

            // 时间
            if (!data.isLimitDate) {
                // 不限时间
                binding.eventTime.text = sourcePrefix + "永久有效\n" + data.autoEffectedStr
            } else {
                // 限制时间
                if (data.startDate.isNullOrBlank() || data.endDate.isNullOrBlank()) {
                    // A time-limited campaign missing either date shows only the source prefix,
                    // then the auto-effect text on the next line.
                    binding.eventTime.text = sourcePrefix + "\n" + data.autoEffectedStr
                } else {
                    // Both dates are turned from yyyyMMdd into yyyy/MM/dd by formatDate.
                    binding.eventTime.text =
                        sourcePrefix + formatDate(data.startDate) + " 至 " + formatDate(data.endDate) +
                            "\n" + data.autoEffectedStr
                    binding.vipTag.visibility = if (data.vipSupport) View.VISIBLE else View.GONE
                    binding.roleTag.visibility =
                        if (data.vipSupport.not() && data.roleLimit) View.VISIBLE else View.GONE
                    // Returning here skips the tag lines at the end, so the same two tag
                    // assignments are repeated just above.
                    return
                }
            }
            binding.vipTag.visibility = if (data.vipSupport) View.VISIBLE else View.GONE
            // The role tag shows only for campaigns that are not VIP-supported, so when a campaign
            // has both flags, only the VIP tag appears.
            binding.roleTag.visibility = if (data.vipSupport.not() && data.roleLimit) View.VISIBLE else View.GONE
        }

        // 单门店不显示来源前缀
        private fun buildSourcePrefix(to: StoreCampaignTO): String {
            // A missing current merchant counts as not single, so the prefix is shown.
            val isSingle = RuntimeEnv.getInstance().getCurrentMerchant()?.isSinglePoi() == true
            return if (isSingle) {
                ""
            } else {
                // The prefix ends in " | " so the time text follows it on the same line.
                CampaignSourceFormatter.format(to.source) + " | "
            }
        }

        private fun formatDate(orgDate: String?): String {
            if (orgDate.isNullOrBlank()) {
                return ""
            }
            val srcFormat = SimpleDateFormat("yyyyMMdd")
            // A string the pattern cannot parse throws ParseException, which is not caught here
            // and leaves bind.
            val date = srcFormat.parse(orgDate)
            val dstFormat = SimpleDateFormat("yyyy/MM/dd")
            return dstFormat.format(date)
        }
    }

    inner class LoadMoreViewHolder(private val rootView: View) : ViewHolder(rootView) {
        private val binding = LoadMoreItemBinding.bind(itemView)
        /**
         * The animation is loaded once per holder and reused on each bind.
         */
        private val loadingAnimation: Animation = AnimationUtils.loadAnimation(context, AppResources.AnimRes.ng_loading_anim)

        fun startLoading() {
            context ?: return
            // The animation is attached only the first time, but startAnimation restarts it on
            // every bind of the load-more row.
            if (binding.loadMoreIcon.animation == null) {
                binding.loadMoreIcon.animation = loadingAnimation
            }
            binding.loadMoreIcon.startAnimation(loadingAnimation)
        }
    }
}
