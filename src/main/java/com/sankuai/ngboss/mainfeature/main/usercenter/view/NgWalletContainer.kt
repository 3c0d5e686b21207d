/*
 * Logs a click statistic when a touch inside this container ends as a tap, and never consumes or
 * changes an event. dispatchTouchEvent tracks each gesture: down starts a tap candidate and
 * records the point, a move beyond the system touch slop on either axis drops it, cancel clears
 * it, and up logs only if the candidate survives. Every event then goes on to the normal
 * FrameLayout dispatch, so children behave as before.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.statistics.EventCode

class NgWalletContainer constructor(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {
    // 按下后未移出滑动阈值时，抬起即视为一次点击
    private var tapCandidate = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ev.action is not masked, so extra-finger pointer down and up events carry index bits,
        // match no branch and are ignored.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                tapCandidate = true
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (tapCandidate) {
                    val dx = kotlin.math.abs(ev.x - downX)
                    val dy = kotlin.math.abs(ev.y - downY)
                    // With a slop of 24, a move of (20, 30) from the down point drops the tap
                    // because 30 > 24, while (20, 20) keeps it.
                    if (dx > touchSlop || dy > touchSlop) {
                        tapCandidate = false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (tapCandidate) {
                    reportClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                tapCandidate = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun reportClick() {
        Statistics2.logClick(EventCode.DefaultCode.bid, EventCode.DefaultCode.cid)
    }
}
