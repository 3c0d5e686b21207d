/*
 * A base for clickable spans that turns off underlining.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 文本里可点击的一段：不加下划线、不改颜色（颜色由同一段上的 ForegroundColorSpan 给出），点击交给 onClick
 */
abstract class BaseClickableSpan : ClickableSpan() {

    /**
     * Not calling super skips ClickableSpan's link color, so the text keeps its own color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
