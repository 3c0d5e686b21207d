package com.sankuai.ngboss.mainfeature.main.home.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RadioButton

/**
 * A tab-like radio button: its text takes the checked or unchecked colour, and a rounded line of
 * [lineWidth] by [lineHeight] is drawn under the text in the line colour of its state.
 */
class UnderLineRadioBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioButton(context, attrs) {

    var lineWidth: Float = 0f
    var lineHeight: Float = 0f
    var lineRadius: Float = 0f

    private var lineColorUnchecked = 0
    private var lineColorChecked = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()

    fun setLineColor(unchecked: Int, checked: Int) {
        lineColorUnchecked = unchecked
        lineColorChecked = checked
        invalidate()
    }

    fun setTextColor(unchecked: Int, checked: Int) {
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(checked, unchecked)
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = if (isChecked) lineColorChecked else lineColorUnchecked
        val left = (width - lineWidth) / 2
        lineRect.set(left, height - lineHeight, left + lineWidth, height.toFloat())
        canvas.drawRoundRect(lineRect, lineRadius, lineRadius, paint)
        super.onDraw(canvas)
    }
}
