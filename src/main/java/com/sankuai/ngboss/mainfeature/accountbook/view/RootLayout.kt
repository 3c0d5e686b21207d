package com.sankuai.ngboss.mainfeature.accountbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The account book home's root: hands the first touch on the page to mCustomTouchListener (once),
 * then lets the touch go on to its children.
 */
class RootLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var mCustomTouchListener: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val listener = mCustomTouchListener
            mCustomTouchListener = null
            listener?.invoke()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
