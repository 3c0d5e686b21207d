/*
 * Shows a full-screen ViewPager of guide pages, each with a Glide-loaded picture and a
 * page-indicator image. The light-boat brand gets 4 pages and others get 5, so the fifth images
 * are skipped for that brand. Only the last page shows the login button, which calls
 * fetchLoginToken on the SplashViewModel shared through the activity.
 */
package com.sankuai.ngboss.app.guide

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sankuai.ngboss.baselibrary.brand.BrandManager
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.lightboat.R

class GuideFragment : BaseFragment<BaseViewModel>() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The click handler casts viewModel to SplashViewModel, so this must keep returning that type.
     */
    override fun obtainViewModel(): BaseViewModel? {
        return getSplashViewModel()
    }


    override fun onFragmentAdd() {
    }

    override fun onFragmentRemove() {

    }

    override fun onInitView(inflater: LayoutInflater, container: ViewGroup?): View {

        val viewPager = ViewPager(requireContext())
        viewPager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val adapter = GuidePagerAdapter()


        viewPager.adapter = adapter

        return viewPager
    }

    private fun getSplashViewModel(): SplashViewModel {
        // Scoped to the activity, so the same instance is shared with the activity and its other
        // fragments.
        return ViewModelProviders.of(requireActivity()).get(SplashViewModel::class.java)
    }

    private inner class GuidePagerAdapter : PagerAdapter() {

        /**
         * Both arrays are indexed by page position and hold 5 entries, so getCount must never
         * exceed 5.
         */
        private val guideImages = arrayOf(
            R.drawable.ng_guide_1,
            R.drawable.ng_guide_2,
            R.drawable.ng_guide_3,
            R.drawable.ng_guide_4,
            R.drawable.ng_guide_5
        )
        private val indexImages = arrayOf(
            R.drawable.ng_index_1,
            R.drawable.ng_index_2,
            R.drawable.ng_index_3,
            R.drawable.ng_index_4,
            R.drawable.ng_index_5
        )

        /**
         * For the light-boat brand, positions run 0..3 and the login button appears on position 3.
         */
        override fun getCount(): Int = if (BrandManager.isLightBoat()) 4 else 5

        /**
         * The page object is the root view returned by instantiateItem, so a plain equality check
         * matches them.
         */
        override fun isViewFromObject(view: View, page: Any): Boolean {
            return view == page
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = LayoutInflater.from(container.context)
            // Inflated without attaching to the container, because PagerAdapter requires
            // instantiateItem to add the view itself, which happens below.
            val rootView =
                layoutInflater.inflate(R.layout.ng_guide_image_pager, container, false)

            // Glide requests are tied to this fragment's lifecycle; dontAnimate shows the image
            // without a fade.
            Glide.with(this@GuideFragment)
                .load(guideImages[position])
                .dontAnimate()
                .centerCrop()
                .into(rootView.findViewById<ImageView>(R.id.guide_image))

            rootView.findViewById<ImageView>(R.id.guide_index)
                .setImageResource(indexImages[position])

            rootView.findViewById<Button>(R.id.guide_login).let {
                // Example: with 5 pages, only position 4 shows the button.
                it.visibility = if (position != count - 1) View.GONE else View.VISIBLE
                it.setOnClickListener {
                    (viewModel as SplashViewModel).fetchLoginToken()
                }
            }

            container.addView(rootView)

            return rootView
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            // page is the root view that instantiateItem added.
            container.removeView(page as View?)
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears viewCache whenever the fragment's view is destroyed.
        clearViewCache()
    }
}
