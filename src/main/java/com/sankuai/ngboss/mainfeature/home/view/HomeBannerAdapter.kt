/*
 * Turns Result2 items into a banner row for a multi-type recycler list, where each success
 * result's elements become BannerNoticeVO notices shown in a paging FlipperViewpager. The holder
 * sets up the row once in its init: it builds an empty pager adapter and sets the margins, pager
 * height, background, indicator and flip interval. Binding then replaces the notices, rewinds the
 * pager to its first page and attaches the adapter again. Results that are not Result2.Success
 * leave the row as it was.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.mainfeature.Result2
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BannerNoticePagerAdapter
import com.sankuai.ngboss.mainfeature.main.home.view.widget.FlipperViewpager
import com.sankuai.ngboss.mainfeature.main.home.viewmodel.BannerNoticeVO

class HomeBannerAdapter(hostView: PageHost) :
    BaseItemViewBinder<Result2, HomeBannerAdapter.BannerHolder>(hostView) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ng_home_data_banner_layout, parent, false)
        return BannerHolder(itemView)
    }

    /**
     * Only a Result2.Success whose elements list is not null changes the holder; a null list keeps
     * the notices bound last. Each element maps to one notice, and a fixed label takes the place
     * of a null jumpBtnText.
     */
    override fun onBindViewHolder(holder: BannerHolder, item: Result2) {
        (item as? Result2.Success)?.let {
            it.data.elements?.map {
                BannerNoticeVO(
                    it.name,
                    it.description,
                    it.jumpBtnText ?: "前往查看",
                    it.url,
                    it.code
                )
            }?.let {
                // The mapped list goes through the pager's wrapList before it reaches the adapter.
                // The pager is then rewound and given the adapter again, so the new notices start
                // from the first page.
                holder.bannerAdapter.setNotices(it.let { holder.pager.wrapList(it) })
                holder.pager.resetToFirstPage()
                holder.pager.setAdapter(holder.bannerAdapter)

            }
        }
    }

    /**
     * Declared inner so that init can pass the binder's mHostView to the pager adapter.
     */
    inner class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val pager: FlipperViewpager<BannerNoticeVO>
        private val container: LinearLayout

        val bannerAdapter: BannerNoticePagerAdapter

        init {
            pager = itemView.findViewById(R.id.fvp_top_banner_pager)
            container = itemView.findViewById(R.id.ng_banner_layout)

            // The adapter starts with an empty list; notices arrive only through onBindViewHolder.
            bannerAdapter = BannerNoticePagerAdapter(
                itemView.context, mHostView, listOf()
            );

            val padding = itemView.resources.getDimensionPixelOffset(R.dimen.ng_px24)
            // The start and end margins are set only when the inflated root's params are
            // RecyclerView.LayoutParams; any other params leave the margins unchanged.
            val marginLayoutParams = itemView.layoutParams as? RecyclerView.LayoutParams
            if (marginLayoutParams != null) {
                marginLayoutParams.marginStart = padding
                marginLayoutParams.marginEnd = padding
                itemView.layoutParams = marginLayoutParams
            }

            val layoutParams = pager.bannerViewPager.layoutParams
            layoutParams.height = itemView.resources.getDimensionPixelOffset(R.dimen.ng_px130)
            pager.bannerViewPager.layoutParams = layoutParams

            container.setBackgroundResource(R.drawable.ng_lb_home_top_banner_background)
            pager.setIndicatorSelectedResId(R.drawable.ng_gray_long_radius)

            pager.setAdapter(bannerAdapter)
            pager.setFlipInterval(5000)
            pager.resetToFirstPage();
        }
    }

    companion object
}
