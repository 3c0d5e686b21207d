/*
 * Serves the campaign list's pager pages, one per PromotionCategory value.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionCategory

/** The campaign list's pages: one ManageFragment per status category, in the categories' order. */
class BookDetailHelper(context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Built once here, in enum order; getPageTitle indexes the same enum, so page i always matches
     * title i.
     */
    val fragments: List<ManageFragment> = PromotionCategory.values().map { ManageFragment.newInstance(it.code) }

    /**
     * Returns the prebuilt instance for each position rather than creating a new one.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = PromotionCategory.values()[position].label
}
