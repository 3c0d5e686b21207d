/*
 * Lets the user drag a floating LinearLayout by changing its translationX and translationY,
 * keeping it within the screen width, below the top bar and above the screen bottom. ACTION_DOWN
 * records an anchor point. Each ACTION_MOVE past 10 px moves the view and re-anchors. ACTION_UP
 * snaps the view back horizontally and saves its vertical offset through SmartSupportPrefs.
 * canClick links these steps: once a drag has happened, the up event is consumed so the click
 * listener does not fire.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.sankuai.ngboss.baselibrary.utils.DensityUtils

class DraggableTouchListener(
    private val mFloatingContainer: LinearLayout,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val topBarHeight: Float
) : View.OnTouchListener {

    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    private var canClick = true

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 返回 true 时消耗此事件，不再触发 onClick 监听器
        if (event == null) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartRawX = event.rawX
                touchStartRawY = event.rawY
                canClick = true
            }

            MotionEvent.ACTION_UP -> {
                // 松手后横向复位，并保存纵向位置
                mFloatingContainer.translationX = 0f

                v?.let {
                    SmartSupportPrefs.saveDoraPosition(
                        0f,
                        mFloatingContainer.translationY
                    )
                }

                return !canClick
            }

            MotionEvent.ACTION_MOVE -> {
                // 移动的相对距离
                val deltaX = event.rawX - touchStartRawX
                val deltaY = event.rawY - touchStartRawY

                // The step is measured from the last anchor, and the anchor only moves after a
                // step is applied. Slow, small moves therefore add up until one axis passes 10 px.
                if (kotlin.math.abs(deltaX) > 10 || kotlin.math.abs(deltaY) > 10) {
                    canClick = false // 标记为拖拽状态
                    val width = mFloatingContainer.measuredWidth
                    val height = mFloatingContainer.measuredHeight
                    // Edges are the layout position plus the current translation plus the step.
                    // For example, left 100, translationX 0 and deltaX -150 give newLeft -50. That
                    // is clamped to 0, so translationX becomes 0 - 100 = -100.
                    var newLeft =
                        mFloatingContainer.left + deltaX + mFloatingContainer.translationX
                    var newTop = mFloatingContainer.top + deltaY + mFloatingContainer.translationY
                    var newRight =
                        mFloatingContainer.right + deltaX + mFloatingContainer.translationX
                    var newBottom =
                        mFloatingContainer.bottom + deltaY + mFloatingContainer.translationY
                    if (newLeft < 0) {
                        // 左移越界
                        newLeft = 0f
                    } else if (newRight > screenWidth) {
                        // 右移越界
                        newLeft = screenWidth - width.toFloat()
                    }
                    if (newTop < DensityUtils.dp2px(topBarHeight)) {
                        // 超出顶部导航栏
                        newTop = DensityUtils.dp2px(topBarHeight).toFloat()
                    } else if (newBottom > screenHeight) {
                        newTop = screenHeight - height.toFloat()
                    }

                    mFloatingContainer.translationX = newLeft - mFloatingContainer.left.toFloat()
                    mFloatingContainer.translationY = newTop - mFloatingContainer.top.toFloat()

                    // Re-anchoring makes the next step relative to this event, because the
                    // translation already holds the movement so far.
                    touchStartRawX = event.rawX
                    touchStartRawY = event.rawY
                }
            }

            else -> {
                // Any other action, such as a cancel, also snaps the view back horizontally but
                // does not save the position.
                mFloatingContainer.translationX = 0f
                return !canClick
            }
        }

        return false
    }
}
