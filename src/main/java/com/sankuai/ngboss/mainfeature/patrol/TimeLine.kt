/*
 * Draws a horizontally scrolling 24-hour ruler over coloured range bars and reports the time under
 * a fixed centre line to a TimeListener. On each measure, initConfigData derives the scale from
 * the width so that the day spans four widths. It then reapplies the stored video ranges and seek
 * time. setVideoTime turns millisecond ranges into pixel bars, and computeSegments fills in the
 * gaps and padding that onDraw paints under the ticks. Drags and flings move scrollX, which
 * scrollTo clamps and snapToNearestTick aligns to a tick. Each reported time is scrollX times
 * millisPerPx, so ranges or seeks set before a sized measure only take effect once initConfigData
 * runs.
 */
package com.sankuai.ngboss.mainfeature.patrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.patrol.utils.PatrolDateUtils
import kotlin.math.abs

/**
 * Content coordinates put 00:00 at originOffset, which is half the width, and 24:00 at
 * originOffset plus dayEndPx. So scrollX in pixels equals the time under the centre line. At width
 * 1080 the content spans 5400 px and scrollX runs from 0 to 4320.
 */
class TimeLine : View {

    // 事件监听
    private var listener: TimeListener? = null

    private val tag = "TimeLine"

    // 长线高度
    private var longLineHeight = 0f

    // 长线宽度
    private var longLineWidth = 0f

    // 中心线颜色
    private var centralLineColor = 0

    // 小时线高度
    private var hourLineHeight = 0f

    // 小时线宽度
    private var hourLineWidth = 0f

    // 小时线颜色
    private var hourLineColor = 0

    // 中线高度
    private var mediumLineHeight = 0f

    // 中线宽度
    private var mediumLineWidth = 0f

    // 中线颜色
    private var mediumLineColor = 0

    // 短线高度
    private var shortLineHeight = 0f

    // 短线宽度
    private var shortLineWidth = 0f

    // 短线颜色
    private var shortLineColor = 0

    // 时间文字宽度
    private var markingTextWidth = 0f

    // 计时点高度（时间文字区域）
    private var markingTextHeight = 0f

    // 时间文字大小
    private var markingTextSize = 0f

    // 时间文字顶部间距
    private var markingTextTopMargin = 0f

    // 计时点文字颜色
    private var markingTextColor = 0

    // 无效时间段颜色
    private var invalidTimeColor = 0

    // 有效时间段颜色
    private var validTimeColor = 0

    // 特殊时间段颜色
    private var featureTimeColor = 0

    // 相邻刻度间距
    private var pxPerMinute = 0f

    // 中心点位置x
    private var centerX = 0

    // 中心点位置y
    private var centerY = 0f

    // 滑动起始位置
    private var lastPosition = 0f

    // 滑动终点位置
    private var currentPosition = 0f

    // 按下位置
    private var downPosition = 0f

    // 总长度
    private var maxScrollX = 0

    // 是否是横屏
    private var isLandscape = false

    // 滑动原点偏移判断边
    private var originOffset = 0f

    // 滑动阈值
    private var scrollThreshold = 0

    // 每像素时间
    private var millisPerPx: Long = 1

    // 当日结束时间
    private var dayEndPx = 0

    // 无效时间段
    private var invalidRanges: MutableList<Map<String, Long>> = mutableListOf()

    // 有效时间段
    private var validRanges: MutableList<Map<String, Long>> = mutableListOf()

    // 特殊时间段
    private var featureRanges: MutableList<Map<String, Long>> = mutableListOf()

    // 设置是否当天
    private var isToday = true

    // 滑动计算工具
    private var scroller: Scroller = Scroller(context)

    // 画笔
    private var paint = Paint()

    // 速度计算
    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()

    // 最大速度
    private var maxFlingVelocity =
        ViewConfiguration.get(context).scaledMaximumFlingVelocity

    // 最小速度
    private var minFlingVelocity =
        ViewConfiguration.get(context).scaledMinimumFlingVelocity

    /**
     * Only stores the flag. The trailing gap after the last range changes colour on the next
     * computeSegments, so set this before setVideoTime or before the view is measured.
     */
    fun setToday(today: Boolean) {
        isToday = today
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        ELog.info(tag, "$isLandscape onMeasure")
        // Every measure pass reruns the scale setup and reapplies the ranges and the seek, so the
        // bars and the position follow layout changes.
        initConfigData()
    }

    // 初始化常量值
    private fun initConfigData() {
        ELog.info(tag, "$isLandscape initConfigData")
        // scrollThreshold holds five times the widest width accepted so far. A narrower measure
        // keeps the old scale and only reapplies the ranges and the seek. For example, after 1080
        // a 720 measure gives 3600 < 5400 and takes this branch. The first measure passes because
        // the threshold starts at 0.
        if (5 * measuredWidth < scrollThreshold) {
            // 初始化时间段
            videoTime?.let { setVideoTime(it.toMutableList()) }
            seekTo(seekTime)
            ELog.info(tag, "method=【initConfigData】，measuredWidth 不满足条件")
            return
        }
        if (measuredWidth > 0) {
            // Ten tick spacings make an hour, so one width is 60 spacings, or six hours. At width
            // 1080 each spacing is 18 px.
            pxPerMinute = measuredWidth * 1f / 60
            // 滑动阈值
            scrollThreshold = 5 * measuredWidth
            // 中心点位置x
            centerX = measuredWidth / 2
            // 24 hours at six hours per width gives four widths. The end of the day and the scroll
            // limit coincide, so at maxScrollX the centre line sits on 24:00.
            dayEndPx = 4 * measuredWidth
            // 总长度
            maxScrollX = 4 * measuredWidth
            // Uses integer division: at width 1080 this is 21,600,000 / 1080 = 20000 ms per pixel.
            // Widths that do not divide 21,600,000 evenly are truncated.
            millisPerPx = (6 * 60 * 60 * 1000 / measuredWidth).toLong()
            // Half a width of padding before 00:00 lets the centre line reach the first tick at
            // scrollX 0.
            originOffset = (measuredWidth * 1f / 2)
        }
        // 中心点位置y
        if (measuredHeight > 0) centerY = measuredHeight * 1f / 2
        // 初始化时间段
        videoTime?.let { setVideoTime(it.toMutableList()) }
        // Runs after setVideoTime so the seek uses the new millisPerPx and maxScrollX. Before any
        // sized measure, scrollTo clamps it to 0.
        seekTo(seekTime)
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas?) {
        // The canvas is already translated by scrollX before onDraw, so everything here is drawn
        // in content coordinates and nothing subtracts the scroll.
        ELog.info(tag, "$isLandscape onDraw")
        super.onDraw(canvas)
        // 1.绘制时间段
        drawTimeRange(canvas)
        // 2.绘制时间线
        drawTimeLine(canvas)
    }

    /**
     * 时间范围矩形绘制
     */
    private fun drawTimeRange(canvas: Canvas?) {
        // Bars run from the top down to longLineHeight. The lists are painted feature, then
        // invalid, then valid, so a valid bar covers any overlap with the other two.
        paint.strokeWidth = 0f
        //------特殊时间段------
        paint.color = featureTimeColor
        // Pixel ranges count from 00:00, so each edge is shifted by originOffset. A missing key
        // falls back to 0.
        featureRanges.forEach { timeRange ->
            canvas?.drawRect(
                (timeRange["startTime"]?.toFloat() ?: 0f) + originOffset,
                0f,
                (timeRange["endTime"]?.toFloat() ?: 0f) + originOffset,
                longLineHeight,
                paint
            )
        }
        // ------无效时间段------
        paint.color = invalidTimeColor
        invalidRanges.forEach { timeRange ->
            canvas?.drawRect(
                (timeRange["startTime"]?.toFloat() ?: 0f) + originOffset,
                0f,
                (timeRange["endTime"]?.toFloat() ?: 0f) + originOffset,
                longLineHeight,
                paint
            )
        }
        // ------有效时间段------
        paint.color = validTimeColor
        validRanges.forEach { timeRange ->
            canvas?.drawRect(
                (timeRange["startTime"]?.toFloat() ?: 0f) + originOffset,
                0f,
                (timeRange["endTime"]?.toFloat() ?: 0f) + originOffset,
                longLineHeight,
                paint
            )
        }
    }

    /**
     * 时间刻度绘制
     */
    private fun drawTimeLine(canvas: Canvas?) {
        var spacing = originOffset
        var currentTime = 0L
        paint.strokeWidth = 1f
        // 241 ticks cover 0 to 240 spacings, which is 00:00 through 24:00 inclusive. Every tenth
        // tick is an hour, every other fifth tick is a medium mark, and the rest are short.
        for (i in 0..240) {
            when {
                i % 10 == 0 -> {
                    paint.color = hourLineColor
                    // 绘制小时线
                    canvas?.drawLine(
                        spacing,
                        centerY,
                        spacing,
                        centerY + hourLineHeight,
                        paint
                    )
                    // 绘制刻度文字
                    paint.color = markingTextColor
                    paint.textSize = markingTextSize
                    // The label is moved left by half the fixed markingTextWidth, not by the
                    // measured text. Its baseline sits markingTextTopMargin above centerY while
                    // the ticks grow downward from centerY. currentTime only advances on hour
                    // ticks, and the last label is written literally.
                    canvas?.drawText(
                        if (i == 240) "24:00" else PatrolDateUtils.formatTimeHm(currentTime),
                        spacing - markingTextWidth / 2,  // 使文字中心对齐
                        centerY - markingTextTopMargin,
                        paint
                    )
                    currentTime += 60 * 60 * 1000L // 增加一小时
                }

                i % 5 == 0 -> {
                    paint.color = mediumLineColor
                    canvas?.drawLine(spacing, centerY, spacing, centerY + mediumLineHeight, paint)
                }

                else -> {
                    paint.color = shortLineColor
                    canvas?.drawLine(spacing, centerY, spacing, centerY + shortLineHeight, paint)
                }
            }
            spacing += pxPerMinute
        }
        // 绘制中心线
        paint.color = centralLineColor
        // The centre line is drawn at centerX + scrollX in content space, which keeps it fixed on
        // screen while the ruler moves under it. Tick strokes go back to 1 on the next draw.
        paint.strokeWidth = longLineWidth
        // 参考线绘制
        canvas?.drawLine(centerX + scrollX.toFloat(), 0f, centerX + scrollX.toFloat(), longLineHeight + 0f, paint)
    }

    /**
     * 滑动处理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every event, DOWN included, goes into the tracker so that the velocity at UP covers the
        // whole gesture. Any touch also sends onReset before it is handled.
        velocityTracker.addMovement(event)
        listener?.onReset()
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Landscape reads the raw Y coordinate, but the view still scrolls only along X.
                val position = if (isLandscape) event!!.rawY else event!!.rawX
                downPosition = position
                lastPosition = position
                // A touch stops a running fling where it is, so the drag moves on from there.
                scroller.forceFinished(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val pos = if (isLandscape) event!!.rawY else event!!.rawX
                currentPosition = pos
                // A finger moving left gives a positive distance and scrolls to a later time. For
                // example, rawX 500 to 480 scrolls by +20 px, which is 400,000 ms at width 1080.
                // The fractional part is dropped on each move.
                val distance = (lastPosition - currentPosition).toInt()
                scrollBy(distance, 0)
                lastPosition = currentPosition
                // Reports the clamped position, because scrollBy passes through the scrollTo
                // override.
                notifyScrolling()
            }

            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at the system maximum. Only the X
                // component is read.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val xVelocity = velocityTracker.xVelocity  // 获取水平速度
                // A slower release skips the fling and only snaps. A fling starts from scrollX
                // with the negated velocity, is bounded to 0..maxScrollX, and is then advanced
                // frame by frame in computeScroll.
                if (abs(xVelocity) > minFlingVelocity) {
                    // 根据速度启动滚动
                    scroller.fling(
                        scrollX,
                        0,
                        (-xVelocity).toInt(),
                        0,
                        0,
                        maxScrollX,
                        0,
                        0
                    ) // 负值因为手指滑动方向与内容滚动方向相反
                }
                // 滑动校准处理
                snapToNearestTick()
                // The snap and this report run right away even when a fling has just started. So
                // the listener gets one tick time at release and another when the fling ends in
                // computeScroll.
                notifyScrollEnd()
            }

            MotionEvent.ACTION_CANCEL -> {
                // 重置速度追踪器，追踪器在视图脱离窗口时才回收
                velocityTracker.clear()
            }
        }
        // Consuming every event, DOWN included, is what lets MOVE and UP reach this view.
        return true
    }

    override fun onDetachedFromWindow() {
        // The tracker is obtained once with the view and recycled here on detach.
        velocityTracker.recycle()
        super.onDetachedFromWindow()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // scrollTo asks for no frame when the position is unchanged, so the next frame is asked
            // for here until the fling ends.
            postInvalidateOnAnimation()
            // Scroller.computeScrollOffset returns true on the frame where it reaches the end and
            // marks itself finished at the same time. So this second call is false on that final
            // frame, and the snap and end report happen there.
            if (!scroller.computeScrollOffset()) {
                // 校准时间条位置至最近刻度处
                snapToNearestTick()
                notifyScrollEnd()
            }
        }
    }

    /**
     * Clamps to 0..maxScrollX; scrollBy also goes through here. Before a sized measure maxScrollX
     * is 0, so every scroll lands on 0.
     */
    override fun scrollTo(x: Int, y: Int) {
        var targetX = x

        if (targetX <= 0) {
            targetX = 0  // 限制最小滚动位置为0
        }
        if (targetX >= maxScrollX) {
            targetX = maxScrollX  // 限制最大滚动位置为maxScrollX
        }

        if (targetX != scrollX) {
            super.scrollTo(targetX, y)
        }
    }

    private fun snapToNearestTick() {
        // centerX + scrollX is the centre line's content x. Ticks sit at originOffset plus
        // multiples of pxPerMinute. For example, at width 1080 and scrollX 100: 640 % 18 = 10,
        // which is not below 9, so the view moves +8 to scrollX 108, which is 00:36.
        val centerToScrollX = (centerX + scrollX).toFloat()
        // Before a sized measure pxPerMinute is 0, so the remainder is NaN, both comparisons fail,
        // and the shift converts to 0, leaving the position unchanged.
        val remainder = centerToScrollX % pxPerMinute
        if (remainder >= pxPerMinute / 2) {
            val shift = (pxPerMinute - remainder).toInt()   // 移动到更近的整刻度
            scrollBy(shift, 0)
        } else {
            val shift = -remainder
            scrollBy(shift.toInt(), 0)
        }
    }

    private fun notifyScrolling() {
        // Sends the time in milliseconds from the start of the day. For example, scrollX 108 at
        // 20000 ms/px gives 2,160,000 ms, which is 00:36. It is called on each drag move, while
        // notifyScrollEnd sends the settled position to onTimeTick.
        listener?.onTimeChanged(scrollX * millisPerPx)
    }

    private fun notifyScrollEnd() {
        listener?.onTimeTick(scrollX * millisPerPx)
    }

    fun setTimeListener(listener: TimeListener) {
        this.listener = listener
    }

    // 视频时间段状态管理
    private var videoTime: List<Map<String, Long>>? = null

    /**
     * Holds the last value given to seekTo so that initConfigData can reapply it after the scale
     * changes. It stays 0 until the first seek.
     */
    private var seekTime = 0L

    /**
     * 设置视频时间段
     */
    fun setVideoTime(videoTime: MutableList<Map<String, Long>>) {
        ELog.info(tag, "setVideoTime")
        // The millisecond list is kept so that the pixel ranges can be rebuilt whenever the scale
        // changes.
        this.videoTime = videoTime
        // 重置有效时间段
        validRanges.clear()
        // Drops ranges whose start is after their end. A missing key counts as 0, so a map without
        // endTime passes only when its start is 0 or less.
        videoTime.filter {
            (it["startTime"] ?: 0L) <= (it["endTime"] ?: 0L)
        }.forEach { duration ->
            val start = duration["startTime"]?.let { it / millisPerPx } ?: 0L
            // Integer division turns milliseconds into pixels. For example, 09:00 to 10:00 at
            // 20000 ms/px becomes 1620 to 1800.
            val end = duration["endTime"]?.let { it / millisPerPx } ?: 0L
            // Before the first sized measure, maxScrollX is 0 and millisPerPx is 1, so every range
            // is rejected here. initConfigData calls this again with the stored list once sizes
            // exist. A range ending exactly at 24:00 equals maxScrollX and is kept; one whose
            // start and end fall on the same pixel is dropped.
            if (start < end && start < maxScrollX && end <= maxScrollX) {
                validRanges.plusAssign(mapOf("startTime" to start, "endTime" to end))
            } else {
                ELog.error(tag, "error start=$start end=$end")
            }
        }
        // Rebuilds the gap and padding lists from validRanges and redraws.
        computeSegments()
    }

    private fun computeSegments() {
        ELog.info(tag, "initVideoTimePX millPerPx=$millisPerPx")
        // 按开始时间排序
        if (validRanges.size > 1) validRanges.sortWith(compareBy<Map<String, Long>> { it["startTime"] })
        // 计算不可用时间段（如无视频的时间）
        invalidRanges.clear()
        featureRanges.clear()
        // lastEnd walks the ranges in start order, and each gap between it and the next start
        // becomes an invalid bar. It takes each range's own end rather than the largest so far.
        // With 0–100, 50–80 and 120–200, the span 80–120 is marked invalid, and the valid bar
        // drawn later covers 80–100.
        var lastEnd = 0L
        validRanges.forEach { range ->
            if (lastEnd < (range["startTime"] ?: 0L)) {
                invalidRanges.plusAssign(
                    mapOf(
                        "startTime" to lastEnd,
                        "endTime" to (range["startTime"] ?: 0L)
                    )
                )
            }
            lastEnd = range["endTime"] ?: 0L
        }
        // 确保最后的时间段也被检查
        if (lastEnd < dayEndPx) {
            // On a day marked as today, the time after the last range gets the feature colour; on
            // any other day it is marked invalid. With no ranges, lastEnd is 0 and the whole day
            // gets this colour.
            if (isToday) {
                featureRanges.plusAssign(mapOf("startTime" to lastEnd, "endTime" to dayEndPx.toLong()))
            } else {
                invalidRanges.plusAssign(mapOf("startTime" to lastEnd, "endTime" to dayEndPx.toLong()))
            }
        }
        // 默认增加两个原点偏移段
        featureRanges.plusAssign(
            mapOf(
                "startTime" to -originOffset.toLong(),
                "endTime" to 0L,
            )
        )
        // These two padding bars cover the half-width before 00:00 and after 24:00. After the
        // originOffset shift they span content x 0 to originOffset and dayEndPx + originOffset to
        // dayEndPx + width.
        featureRanges.plusAssign(
            mapOf(
                "startTime" to dayEndPx.toLong(),
                "endTime" to (dayEndPx + originOffset).toLong()
            )
        )
        // Only invalidates, because the new lists change what is drawn but not the size.
        invalidate()
    }

    /**
     * 使时间线移动到指定时间
     */
    fun seekTo(value: Long?) {
        ELog.info(tag, "$isLandscape seek")
        // A null value leaves both the stored seek time and the position unchanged.
        if (value != null) {
            seekTime = value
            // Reduces the value to a time of day, then to pixels: 09:00 is 32,400,000 ms, and /
            // 20000 gives 1620 px. A negative value stays negative after %, and scrollTo clamps it
            // to 0. The listener is not told about this move.
            val px = (value % (24 * 3600 * 1000) / millisPerPx).toInt()
            scrollTo(px, 0)
        }
    }

    init {
        paint.isAntiAlias = true
        paint.strokeWidth = 1f
        // FILL_AND_STROKE lets one paint both fill the range rectangles and stroke the tick lines
        // and text.
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * When the view is created from code, every size and colour stays 0, so bars, ticks and text
     * are drawn transparent or with zero height.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Reads each size and colour from XML attributes, falling back to the app's dimension and
        // colour resources. The TypedArray is recycled at the end.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TimeLine)
        // 是否横屏
        isLandscape = typedArray.getBoolean(R.styleable.TimeLine_isLandscape, false)
        // 长线高度
        longLineHeight = typedArray.getDimension(
            R.styleable.TimeLine_longMarkingLineHeight,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px98).toFloat()
        )
        // 长线宽度
        longLineWidth = typedArray.getDimension(
            R.styleable.TimeLine_longMarkingLineWidth,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px4).toFloat()
        )
        // 中心线颜色
        centralLineColor = typedArray.getColor(
            R.styleable.TimeLine_centralLineColor,
            ResourceUtils.getColor(R.color.NGBrandColor)
        )
        // 小时线高度
        hourLineHeight = typedArray.getDimension(
            R.styleable.TimeLine_longMarkingLineHeight,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px18).toFloat()
        )
        // 小时线宽度
        hourLineWidth = typedArray.getDimension(
            R.styleable.TimeLine_longMarkingLineWidth,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px2).toFloat()
        )
        // 小时线颜色
        hourLineColor = typedArray.getColor(
            R.styleable.TimeLine_longMarkingLineColor,
            ResourceUtils.getColor(R.color.NGMainBackgroundColor)
        )
        // 中线高度
        mediumLineHeight = typedArray.getDimension(
            R.styleable.TimeLine_mediumMarkingLineHeight,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px2).toFloat()
        )
        // 中线宽度
        mediumLineWidth = typedArray.getDimension(
            R.styleable.TimeLine_mediumMarkingLineWidth,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px2).toFloat()
        )
        // 中线颜色
        mediumLineColor = typedArray.getColor(
            R.styleable.TimeLine_mediumMarkingLineColor,
            ResourceUtils.getColor(R.color.NGMainBackgroundColor)
        )
        // 短线高度
        shortLineHeight = typedArray.getDimension(
            R.styleable.TimeLine_shortMarkingLineHeight,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px2).toFloat()
        )
        // 短线宽度
        shortLineWidth = typedArray.getDimension(
            R.styleable.TimeLine_shortMarkingLineWidth,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px2).toFloat()
        )
        // 短线颜色
        shortLineColor = typedArray.getColor(
            R.styleable.TimeLine_shortMarkingLineColor,
            ResourceUtils.getColor(R.color.NGFillMask)
        )
        // 时间文字宽度
        markingTextWidth = typedArray.getDimension(
            R.styleable.TimeLine_markingTextWidth,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px60).toFloat()
        )
        // 计时点高度
        markingTextHeight = typedArray.getDimension(
            R.styleable.TimeLine_markingTextHeight,
            1f * ResourceUtils.getDimenPixelOffset(R.dimen.ng_px60) / 2
        )
        // 时间文字大小
        markingTextSize = typedArray.getDimension(
            R.styleable.TimeLine_markingTextSize,
            1f * ResourceUtils.getDimenPixelOffset(R.dimen.ng_px22)
        )
        // 时间文字顶部间距
        markingTextTopMargin = typedArray.getDimension(
            R.styleable.TimeLine_markingTextTopMargin,
            1f * ResourceUtils.getDimenPixelOffset(R.dimen.ng_px6)
        )
        // 计时点文字颜色
        markingTextColor = typedArray.getColor(
            R.styleable.TimeLine_markingTextColor,
            ResourceUtils.getColor(R.color.NGMainBackgroundColor)
        )
        // 无效时间段颜色
        invalidTimeColor = typedArray.getColor(
            R.styleable.TimeLine_invalidTimeColor,
            ResourceUtils.getColor(R.color.ng_video_invalid)
        )
        // 有效时间段颜色
        validTimeColor = typedArray.getColor(
            R.styleable.TimeLine_validTimeColor,
            ResourceUtils.getColor(R.color.ng_video_valid)
        )
        // 特殊时间段颜色
        featureTimeColor = typedArray.getColor(
            R.styleable.TimeLine_featureTimeColor,
            ResourceUtils.getColor(R.color.ng_video_feature)
        )
        // 回收TypedArray
        typedArray.recycle()
    }
}
