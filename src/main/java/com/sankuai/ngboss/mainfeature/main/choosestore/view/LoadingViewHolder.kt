/*
 * Holds the load-more row and spins its icon. The animation is loaded once per holder from
 * BContextWrapper.context. startLoading attaches and restarts that animation, and it does nothing
 * when that context is null.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.AnimationUtils
import com.meituan.android.common.babel.BContextWrapper
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.LoadMoreItemBinding

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var loadingView: View = view
    private val binding = LoadMoreItemBinding.bind(itemView)

    private val loadingAnimation = AnimationUtils.loadAnimation(BContextWrapper.context, AppResources.AnimRes.ng_loading_anim)

    fun startLoading() {
        if(BContextWrapper.context == null) return
        // The animation is attached only once, so repeated calls reuse the same Animation, while
        // startAnimation restarts it each time.
        if (binding.loadMoreIcon.animation == null) {
            binding.loadMoreIcon.animation = loadingAnimation
        }
        binding.loadMoreIcon.startAnimation(loadingAnimation)
    }
}
