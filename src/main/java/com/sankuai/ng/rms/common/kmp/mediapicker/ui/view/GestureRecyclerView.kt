/*
 * Adds long-press dragging of child views to a RecyclerView. Every intercepted event goes to a
 * GestureDetector first. On a long press over a child, the listener decides whether a drag starts;
 * if it does, the position is stored as both fromPos and toPos, dragging is set, and the device
 * vibrates. While dragging, UP, MOVE and CANCEL are taken from the children and handled in
 * onTouchEvent. There, MOVE events inside the top or bottom edge bands start auto-scrolling, and
 * reaching a different child reports onItemDragOver. UP or CANCEL calls endDrag, which reports the
 * final position and resets the drag state.
 */
package com.sankuai.ng.rms.common.kmp.mediapicker.ui.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.sankuai.ng.common.log.LogHelper
import com.sankuai.ng.rms.common.kmp.mediapicker.utils.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.az
import kotlinx.coroutines.cancel

/**
 * 当前RecyclerView支持：
 * - 长按开始拖动ItemView
 * - 拖动ItemView到上下边界附近时开启自动滚动
 */
class GestureRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Only a true result from onItemLongPress starts a drag, and with no listener set no drag ever
     * starts; onItemDragOver fires only when the pointer reaches a child whose index differs from
     * the last one reported; onItemDragEnd may receive a null view.
     */
    interface GestureListener {

        /**
         * 长按开始
         * @return true开始拖动当前ItemView，false忽略长按事件
         */
        fun onItemLongPress(currentItemView: View, currentIndex: Int): Boolean

        /**
         * when: 当 按下拖拽触发onItemLongPress后，开始从IntiialItem拖拽到 currentItem 过程中(down不触发)
         */
        fun onItemDragOver(currentItem: View, currentIndex: Int, IntiialItemIndex: Int)

        /**
         * when: 拖拽结束（up或cancel）时触发
         */
        fun onItemDragEnd(currentItem: View?, currentIndex: Int, IntiialItemIndex: Int)
    }

    /**
     * SPEED is turned into px per ms in autoScroll; the two dp values are the heights of the top
     * and bottom bands that trigger auto-scrolling.
     */
    companion object {
        private const val SPEED = 5
        private const val TOP_END_DP = 60
        private const val BOTTOM_START_DP = 60
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        // A long press is ignored while a drag or scroll is active, and also when no child lies
        // under the finger.
        override fun onLongPress(e: MotionEvent) {
            // 拖动过程中不再重新开始拖动
            if (dragging || scrolling) return

            // 长按开始拖动当前ItemView
            val itemView = findChildViewUnder(e.x, e.y) ?: return
            val index = g(itemView)

            // fromPos and toPos start equal, so the first onItemDragOver only fires once the
            // pointer reaches a child with a different index.
            if (gestureListener?.onItemLongPress(itemView, index) == true) {
                fromPos = index
                toPos = index
                dragging = true
                performVibration()
            }
        }
    })

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling its siblings; the whole
     * context is cancelled when the view is detached.
     */
    private val scope: CoroutineScope = CoroutineScope(az.b() + SupervisorJob())
    var gestureListener: GestureListener? = null
    /**
     * Can only be changed inside this class; while true, long presses do not start a drag.
     */
    var scrolling: Boolean = false
        private set

    /**
     * True from an accepted long press until endDrag; it decides whether touch events are stolen
     * and consumed by this view.
     */
    var dragging: Boolean = false
        private set

    /**
     * 当前拖动经过的ItemView的区域
     */
    private var rect: Rect? = null

    /**
     * 拖拽开始的位置
     */
    private var fromPos: Int = 0

    /**
     * 当前拖拽到的位置，对应onItemDragEnd中currentIndex
     */
    private var toPos: Int = 0

    /**
     * Both positions start as NO_POSITION, the same idle state that endDrag restores.
     */
    init {
        val viewItemListener = GestureRecyclerViewItemTouchListener(this)
        a(viewItemListener)

        fromPos = RecyclerView.NO_POSITION
        toPos = RecyclerView.NO_POSITION
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancel()
    }

    /**
     * Vibrates for 100 ms, using amplitude 2 on the 1–255 scale on API 26 and above and the
     * deprecated call below that; it does nothing if there is no vibrator service.
     */
    private fun performVibration() {

        val vibrator = ContextCompat.getSystemService(
            context,
            Vibrator::class.java
        ) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 2))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100)
        }
    }

    /**
     * The detector sees every event, even ones a child would handle, so long presses are found
     * anywhere in the list. DOWN is never stolen here, but once dragging the rest of the gesture
     * is, so the children get CANCEL.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        LogHelper.debug("GestureRecyclerView", "onInterceptTouchEvent $e")
        if (e == null) return super.onInterceptTouchEvent(e)

        if (gestureDetector.onTouchEvent(e)) return true

        if (dragging && (e.actionMasked == MotionEvent.ACTION_UP ||
                e.actionMasked == MotionEvent.ACTION_MOVE ||
                e.actionMasked == MotionEvent.ACTION_CANCEL)
        )
            return true

        return super.onInterceptTouchEvent(e)
    }

    /**
     * Outside a drag, normal RecyclerView scrolling applies; during a drag, every event is
     * consumed, so the finger does not scroll the list.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.onTouchEvent(e)

        if (!dragging) return super.onTouchEvent(e)

        val density = DisplayUtils.dpToPx(1.0f, context)

        when (e.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 拖动结束
                endDrag()
            }

            MotionEvent.ACTION_MOVE -> {
                // 处理自动滚动
                when {
                    // Example with 2 px per dp and a height of 1000: y ≤ 120 scrolls one way, y ≥
                    // 880 scrolls the other, and anything in between calls f().
                    e.y <= TOP_END_DP * density -> autoScroll(false)
                    e.y >= height - BOTTOM_START_DP * density -> autoScroll(true)
                    else -> f()
                }

                // 拖动当前ItemView到其他位置
                val oldRect = rect
                // Bounds are inclusive; while the pointer stays inside the last child reached, no
                // new hit test or callback happens.
                if (oldRect != null && oldRect.left <= e.x && e.x <= oldRect.right &&
                    oldRect.top <= e.y && e.y <= oldRect.bottom
                ) {
                    // 并非拖动到其他ItemView
                    return true
                }

                // Gaps between children give null, which leaves toPos and rect unchanged.
                val itemView = findChildViewUnder(e.x, e.y)
                if (itemView != null) {
                    val index = g(itemView)
                    // Updating toPos here is what makes onItemDragEnd report the last child
                    // reached.
                    if (index != toPos) {
                        toPos = index
                        rect = Rect().apply {
                            left = itemView.left
                            top = itemView.top
                            right = itemView.right
                            bottom = itemView.bottom
                        }

                        // 拖动视图到其他位置
                        gestureListener?.onItemDragOver(itemView, index, fromPos)
                    }
                }
            }
        }

        return true
    }

    /**
     * Each MOVE inside an edge band builds a new AutoScrollListener from the direction (true for
     * the bottom band), the adapter's item count and the speed; with no adapter nothing happens.
     */
    private fun autoScroll(isOriginDirection: Boolean) {
        adapter?.let { itemAdapter ->
            val mPaging = itemAdapter.itemCount
            // Example: if 1 dp gives 2 px, then 5 * 2 / 16.67 ≈ 0.6 px per ms, which is 10 px in
            // each ~16.7 ms frame.
            val speed = SPEED * DisplayUtils.dpToPx(1.0f, context) / 16.666666f // px/ms
            val autoScrollListener = AutoScrollListener(
                isOriginDirection,
                mPaging,
                speed,
                context
            )

            layoutManager?.a(autoScrollListener)
        }
    }

    /**
     * Public, so callers can end a drag themselves; it does nothing unless a drag is active.
     * dragging is cleared before the callback, and the view passed is null when e(toPos) returns
     * null.
     */
    fun endDrag() {
        if (dragging) {
            dragging = false
            val itemView = e(toPos)?.itemView
            gestureListener?.onItemDragEnd(itemView, toPos, fromPos)

            fromPos = RecyclerView.NO_POSITION
            toPos = RecyclerView.NO_POSITION
            rect = null
        }
    }
}
