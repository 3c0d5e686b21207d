/*
 * Draws four status tabs over a ViewPager and keeps them in step with it. Tab i matches page i and
 * PromotionCategory.values()[i]. A tap on a tab moves the pager, and a page change, whether from a
 * swipe or a tap, recolors the titles and moves the underline through select. Until setViewPager
 * is called, taps do nothing and the first tab stays selected. setTabCount adds a count to one
 * title at a time.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.content.Context
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionCategory

/**
 * The campaign list's status tabs over its pager: a tap opens the tab's page, the current page's
 * title is highlighted and underlined, and each title shows its campaign count once loaded.
 */
class PromotionManageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The tabs, titles and labels lists are index-aligned in the order all, in progress, not
     * started, over.
     */
    private val tabs: List<LinearLayout>
    private val titles: List<TextView>
    private val labels: List<View>
    private var pager: ViewPager? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ng_promotion_manage_indicator, this, true)
        tabs = listOf(R.id.ng_ll_promotion_manage_indicator_status_all, R.id.ng_ll_promotion_manage_indicator_status_in_progress,
                R.id.ng_ll_promotion_manage_indicator_status_not_started, R.id.ng_ll_promotion_manage_indicator_status_over).map { findViewById<LinearLayout>(it) }
        titles = listOf(R.id.ng_tv_promotion_manage_indicator_status_all_title, R.id.ng_tv_promotion_manage_indicator_status_in_progress_title,
                R.id.ng_tv_promotion_manage_indicator_status_not_started_title, R.id.ng_tv_promotion_manage_indicator_status_over_title).map { findViewById<TextView>(it) }
        labels = listOf(R.id.ng_view_promotion_manage_indicator_status_all_label, R.id.ng_view_promotion_manage_indicator_status_in_progress_label,
                R.id.ng_view_promotion_manage_indicator_status_not_started_label, R.id.ng_view_promotion_manage_indicator_status_over_label).map { findViewById<View>(it) }
        titles.forEachIndexed { index, title -> title.text = PromotionCategory.values()[index].label }
        // Before setViewPager, pager is null and a tap changes nothing.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager?.currentItem = index } }
        select(0)
    }

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        // The page-change listener keeps the highlight in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        // Syncs the highlight with the pager's current page at the moment it is attached.
        select(viewPager.currentItem)
    }

    /** Shows the count of the tab at this index, for example "进行中(3)". */
    fun setTabCount(tab: Int, count: String) {
        // The title is rebuilt from the category label each time, so a second call replaces the
        // count instead of adding another; an out-of-range tab is ignored, because the right side
        // is not evaluated when getOrNull returns null.
        titles.getOrNull(tab)?.text = "${PromotionCategory.values()[tab].label}($count)"
    }

    private fun select(position: Int) {
        titles.forEachIndexed { index, title ->
            title.setTextColor(if (index == position) SELECTED_COLOR else NORMAL_COLOR)
        }
        // Unselected underlines are INVISIBLE rather than GONE, so they keep their space and the
        // tabs don't change height.
        labels.forEachIndexed { index, label -> label.visibility = if (index == position) View.VISIBLE else View.INVISIBLE }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#FF6000")
        private val NORMAL_COLOR = Color.parseColor("#666666")
    }
}
