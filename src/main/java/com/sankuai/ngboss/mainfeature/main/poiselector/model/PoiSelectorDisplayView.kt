/*
 * Subclass of AppCompatTextView with no added behaviour; @JvmOverloads generates its one-, two-
 * and three-argument constructors.
 */
package com.sankuai.ngboss.mainfeature.main.poiselector.model

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class PoiSelectorDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object

}
