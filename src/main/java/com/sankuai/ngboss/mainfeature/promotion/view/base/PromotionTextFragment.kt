/*
 * Shows a page with a title and one block of plain text. setTitleAndText only stores the strings.
 * They reach the screen when onInitContentView builds the TextView, so the call must happen before
 * the view is created, and later calls leave the shown text unchanged.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseContentFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

class PromotionTextFragment : BaseContentFragment<BaseViewModel>() {

    lateinit var textView: TextView
    private var titleText: String = ""
    private var contentText: String = ""

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        textView = TextView(context).apply {
            setPadding(
                DensityUtils.dp2px(15f),
                DensityUtils.dp2px(10f),
                DensityUtils.dp2px(15f),
                0
            )
            setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor))
            // The size is 32 raw pixels, not scaled sp, while the padding is converted from dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f)
            text = contentText
        }
        setTitle(titleText)
        return textView
    }

    fun setTitleAndText(title: String, text: String) {
        titleText = title
        contentText = text
    }

    override fun obtainViewModel(): BaseViewModel {
        // Uses a plain BaseViewModel because the page has no data to load.
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }
}
