/*
 * Gives the IM home's pager one tab per entry in titles, so that list sets both the page count and
 * each tab's label.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/** The IM home's session pages. */
class ImHomePagerAdapter(private val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val titles = listOf("顾客消息")

    /**
     * position is not read, so every tab gets a new session list fragment; FragmentPagerAdapter
     * calls this only for a tab it has not created yet.
     */
    override fun getItem(position: Int): Fragment = ImSessionListFragment.newInstance()

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
