/*
 * Survey banner inflated from SurveysBindingBase, where a tap anywhere on it calls onClickListener
 * and the close button hides the whole layout before calling onCloseListener; either listener may
 * stay null.
 */
package com.sankuai.ngboss.mainfeature.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sankuai.ngboss.databinding.SurveysBindingBase

class NGSurveysLayout constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var mBinding: SurveysBindingBase

    init {
        mBinding = SurveysBindingBase.inflate(LayoutInflater.from(context), this, true)
        mBinding.closeButton.setOnClickListener { onCloseClicked(it) }
        // Registers through super so taps on the layout reach onLayoutClicked, which forwards them
        // to the Kotlin onClickListener property.
        super.setOnClickListener { onLayoutClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        visibility = View.GONE
        onCloseListener?.invoke()
    }

    private fun onLayoutClicked(view: View) {
        onClickListener?.invoke()
    }

    fun setCloseBtnVisible(visible: Boolean) {
        mBinding.closeButton.visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reads and writes titleText directly, so no separate copy of the text is kept.
     */
    var text: String
        get() = mBinding.titleText.text.toString()
        set(value) {
            mBinding.titleText.text = value
        }

    var onClickListener: (() -> Unit)? = null

    var onCloseListener: (() -> Unit)? = null
}
