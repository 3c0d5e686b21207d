/*
 * Draws a single divider drawable across the top of a RecyclerView whose adapter is a
 * MultiTypeAdapter. The divider is scaled to the full screen width and moves up with the content
 * as the list scrolls. It starts lower when the first item is a Result2 with component id 74. Once
 * the list has scrolled past the divider's height, nothing more is drawn.
 */
package com.sankuai.ngboss.mainfeature.home

import android.content.Context
import android.graphics.Canvas
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.sankuai.ng.common.utils.DisplayUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.mainfeature.Result2
import me.drakeet.multitype.MultiTypeAdapter

class DividerDecoration(context: Context, drawableResId: Int) :
    RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, drawableResId)
    /**
     * Keeps the drawable's aspect ratio at screen width; e.g. a 750×200 drawable on a 1080 px
     * screen gives 200*1080/750 = 288 px. A missing drawable gives 0, so nothing is drawn.
     */
    private val dividerHeight =
        (divider?.intrinsicHeight ?: 0) * DisplayUtils.getScreenWidth(context) / (divider?.intrinsicWidth ?: 1)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Nothing is drawn unless the adapter is a MultiTypeAdapter with at least one item.
        val adapter = parent.adapter as? MultiTypeAdapter ?: return
        val firstItem = adapter.items.firstOrNull() ?: return
        val dp = if ((firstItem as? Result2)?.componentId == 74) {
            // 首项组件为 74 时向下偏移绘制位置
            parent.context.resources.getDimensionPixelOffset(AppResources.DimenRes.ng_px184)
        } else {
            0
        }
        val scrolledDistance = parent.computeVerticalScrollOffset()
        // 控制变量 只在顶部绘制
        if (scrolledDistance < dividerHeight) {
            // Subtracting the scroll offset moves the divider with the content; e.g. offset 0,
            // height 288 and 100 px scrolled draws rows -100 to 188.
            val top = dp - scrolledDistance
            val bottom = dividerHeight + dp - scrolledDistance
            divider?.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            divider?.draw(c)
        } else {
            return
        }
    }

}
