/*
 * Shows the menu photo guide layout. On the start tap it asks the navigator for the photo source
 * step, passing true as its flag.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoNavigator

/**
 * 拍照识别指南: how to photograph a menu; starting leads to the photo source, from which Back
 * returns to the dish library.
 */
class PhotoGuideFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set by the host through setNavigator; until then, taps do nothing because the calls are
     * null-safe.
     */
    private var navigator: DishPhotoNavigator? = null

    fun setNavigator(navigator: DishPhotoNavigator) {
        this.navigator = navigator
    }

    override fun obtainViewModel(): BaseViewModel {
        // A plain BaseViewModel scoped to this fragment; the page keeps no data of its own.
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_photo_guide, container, false)
        root.findViewById<View>(R.id.ng_photo_guide_start).setOnClickListener {
            navigator?.showPhotoSource(true)
        }
        return root
    }
}
