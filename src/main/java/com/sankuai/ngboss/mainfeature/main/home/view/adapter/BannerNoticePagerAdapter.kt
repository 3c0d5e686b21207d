/*
 * Supplies the home banner's pager with one page per notice, taken from the list given at
 * construction or the last one passed to setNotices. instantiateItem inflates a page, fills its
 * three texts, wires the jump button and adds the page to the container. destroyItem removes that
 * same view. The page view is also the key object, which is why isViewFromObject can compare by
 * identity.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.home.viewmodel.BannerNoticeVO

/**
 * Pages of the home banner: each notice shows its title and content, and its button opens the
 * notice's link.
 */
class BannerNoticePagerAdapter(
    private val context: Context,
    private val hostView: PageHost,
    private var notices: List<BannerNoticeVO>
) : PagerAdapter() {

    /**
     * After the list is swapped, the notify makes the pager ask getItemPosition for each live
     * page. POSITION_NONE then drops every page, so all of them are rebuilt from the new list.
     */
    fun setNotices(list: List<BannerNoticeVO>) {
        notices = list
        notifyDataSetChanged()
    }

    override fun getCount() = notices.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val notice = notices[position]
        // attachToRoot is false because a pager adapter adds the page to the container itself,
        // which happens below.
        val view = LayoutInflater.from(context).inflate(R.layout.ng_home_banner_notice_item, container, false)
        view.findViewById<TextView>(R.id.tv_notice_title).text = notice.title
        view.findViewById<TextView>(R.id.tv_notice_content).text = notice.content
        val button = view.findViewById<TextView>(R.id.tv_notice_jump)
        button.text = notice.jumpText
        button.setOnClickListener {
            // A notice whose url is null or empty still shows its button, but tapping it does
            // nothing.
            if (!notice.url.isNullOrEmpty()) {
                WebNavigator.launchWebActivity(hostView.hostActivity, notice.url)
            }
        }
        container.addView(view)
        // This view is the key that isViewFromObject later matches by identity and destroyItem
        // removes.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // The list is replaced as a whole, so every page is rebuilt.
    override fun getItemPosition(item: Any) = POSITION_NONE
}
