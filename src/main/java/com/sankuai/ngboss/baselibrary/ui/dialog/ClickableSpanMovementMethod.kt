/*
 * Lets a TextView's ClickableSpans be clicked by touch and reached by D-pad or keyboard, on top of
 * ordinary scrolling. Touch events turn the touch point into a text offset, select the span there
 * on down and run its onClick on up. Arrow keys call handleLinkNavigation to move the selection to
 * the previous or next span among the visible lines, and Enter or D-pad center clicks the one span
 * covering the selection. A shared NoCopySpan marker, set when focus arrives backward, makes a
 * missing selection count as the end of the text. One instance is shared through getInstance.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog

import android.text.Layout
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

class ClickableSpanMovementMethod :
    ScrollingMovementMethod() {
    /**
     * Action codes passed to handleLinkNavigation; only their being distinct matters.
     */
    private val ACTION_CLICK = 1
    private val ACTION_PREVIOUS = 2
    private val ACTION_NEXT = 3

    // Clicks the selected clickable span or moves the selection to the previous/next one among the visible lines
    private fun handleLinkNavigation(action: Int, view: TextView, spannable: Spannable): Boolean {
        // The visible text runs from the line at the scroll offset to the line at scroll plus
        // height minus vertical padding, and only spans in that range are candidates.
        val layout: Layout = view.getLayout()
        val padding: Int = view.getTotalPaddingTop() + view.getTotalPaddingBottom()
        val startLine: Int = layout.getLineForVertical(view.getScrollY())
        val endLine: Int = layout.getLineForVertical(view.getHeight() + view.getScrollY() - padding)
        val beginIndex: Int = layout.getLineStart(startLine)
        val endIndex: Int = layout.getLineEnd(endLine)
        val clickableSpans: Array<ClickableSpan> = spannable.getSpans(
            beginIndex,
            endIndex,
            ClickableSpan::class.java
        )
        // Normalized so selStart <= selEnd whatever the anchor direction; with no selection both
        // are -1.
        var selStart: Int = min(
            Selection.getSelectionStart(spannable),
            Selection.getSelectionEnd(spannable)
        )
        var selEnd: Int = max(
            Selection.getSelectionStart(spannable),
            Selection.getSelectionEnd(spannable)
        )
        // No selection but the focus marker present: the cursor is treated as sitting at the end
        // of the text.
        if (selStart < 0) {
            if (spannable.getSpanStart(selectionLock) >= 0) {
                selStart = spannable.length
                selEnd = selStart
            }
        }
        // A selection wholly below the visible text is pushed to Int.MAX_VALUE, and one wholly
        // above it to -1, so navigation restarts from the visible edge. For example, with visible
        // text 100..300 and selection 400..410, both become MAX_VALUE, the selection counts as
        // collapsed and PREVIOUS takes the visible span that ends last.
        if (selStart > endIndex) {
            selEnd = Int.MAX_VALUE
            selStart = Int.MAX_VALUE
        }
        if (selEnd < beginIndex) {
            selEnd = -1
            selStart = -1
        }
        when (action) {
            ACTION_CLICK -> {
                // A collapsed selection has nothing to click, and a span is clicked only when
                // exactly one overlaps the selection.
                if (selStart == selEnd) {
                    return false
                }
                val links: Array<ClickableSpan> = spannable.getSpans(
                    selStart,
                    selEnd,
                    ClickableSpan::class.java
                )
                if (links.size != 1) return false
                links.get(0).onClick(view)
            }

            ACTION_PREVIOUS -> {
                // Picks the span with the greatest end still before selEnd, or the span ending
                // last when the selection is collapsed. For example, with spans 5..9 and 20..25
                // and selection 20..25, only 5..9 has end < 25, so it becomes selected.
                var bestStart: Int = -1
                var bestEnd: Int = -1
                for (i in clickableSpans.indices) {
                    val end: Int = spannable.getSpanEnd(clickableSpans.get(i))
                    if ((end < selEnd || selStart == selEnd) && (end > bestEnd)) {
                        bestStart = spannable.getSpanStart(clickableSpans.get(i))
                        bestEnd = end
                    }
                }
                if (bestStart >= 0) {
                    // The span is selected with its anchor at the end; the min/max above makes
                    // that direction irrelevant on later calls.
                    Selection.setSelection(spannable, bestEnd, bestStart)
                    return true
                }
            }

            ACTION_NEXT -> {
                // Mirror of PREVIOUS: the span starting earliest after selStart, or the first
                // visible span when the selection is collapsed. For example, with selection 5..9,
                // the span at 20..25 is chosen.
                var bestStart: Int = Int.Companion.MAX_VALUE
                var bestEnd: Int = Int.Companion.MAX_VALUE
                for (i in clickableSpans.indices) {
                    val start: Int = spannable.getSpanStart(clickableSpans.get(i))
                    if ((start > selStart || selStart == selEnd) && (start < bestStart)) {
                        bestStart = start
                        bestEnd = spannable.getSpanEnd(clickableSpans.get(i))
                    }
                }
                // bestEnd is still MAX_VALUE only when no span qualified.
                if (bestEnd < Int.Companion.MAX_VALUE) {
                    Selection.setSelection(spannable, bestStart, bestEnd)
                    return true
                }
            }
        }
        return false
    }

    override fun handleMovementKey(
        widget: TextView,
        buffer: Spannable,
        keyCode: Int,
        movementMetaState: Int,
        event: KeyEvent
    ): Boolean {
        // Only an unmodified Enter or D-pad center, on its first key-down, tries to click. Repeats
        // and all other keys go to the scrolling behavior.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> if (KeyEvent.metaStateHasNoModifiers(
                    movementMetaState
                )
            ) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (event.getRepeatCount() == 0) && handleLinkNavigation(
                        ACTION_CLICK, widget, buffer
                    )
                ) {
                    return true
                }
                return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    /**
     * Left and up step to the previous span; when none is found, the base scrolling movement runs
     * instead.
     */
    override fun left(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(ACTION_PREVIOUS, widget, buffer)) {
            return true
        }
        return super.left(widget, buffer)
    }

    /**
     * Right and down step to the next span, falling back to scrolling likewise.
     */
    override fun right(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(ACTION_NEXT, widget, buffer)) {
            return true
        }
        return super.right(widget, buffer)
    }

    override fun up(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(ACTION_PREVIOUS, widget, buffer)) {
            return true
        }
        return super.up(widget, buffer)
    }

    override fun down(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(ACTION_NEXT, widget, buffer)) {
            return true
        }
        return super.down(widget, buffer)
    }

    public override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action: Int = event.getAction()
        if ((action == MotionEvent.ACTION_UP) ||
            (action == MotionEvent.ACTION_DOWN)
        ) {
            // Converts the touch point to a text offset: remove the padding, add the scroll, then
            // find the line and the character offset on it.
            val x: Int = event.getX().toInt()
            val y: Int = event.getY().toInt()
            val targetX: Int = x - widget.getTotalPaddingLeft()
            val targetY: Int = y - widget.getTotalPaddingTop()
            val scrollTargetX: Int = targetX + widget.getScrollX()
            val scrollTargetY: Int = targetY + widget.getScrollY()
            val layout: Layout = widget.getLayout()
            val line: Int = layout.getLineForVertical(scrollTargetY)
            val off: Int = layout.getOffsetForHorizontal(line, scrollTargetX.toFloat())
            val links: Array<ClickableSpan> = buffer.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )
            // Down selects the range of the first span at the offset, and up runs its onClick.
            // Touching outside any span clears the selection. In every case the event then goes on
            // to the scrolling handler.
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    links.get(0).onClick(widget)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links.get(0)),
                        buffer.getSpanEnd(links.get(0))
                    )
                }
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Reports that the selection may sit at any offset, as the span selections set here do.
     */
    public override fun canSelectArbitrarily(): Boolean {
        return true
    }

    /**
     * On attach, both the selection and the focus marker are cleared.
     */
    override fun initialize(widget: TextView?, text: Spannable) {
        Selection.removeSelection(text)
        text.removeSpan(selectionLock)
    }

    /**
     * Backward focus places the zero-length marker at offset 0 so handleLinkNavigation treats the
     * missing selection as the end of the text; forward focus removes it, leaving the selection at
     * -1.
     */
    override fun onTakeFocus(view: TextView?, text: Spannable, dir: Int) {
        Selection.removeSelection(text)
        if ((dir and View.FOCUS_BACKWARD) != 0) {
            text.setSpan(selectionLock, 0, 0, Spannable.SPAN_POINT_POINT)
        } else {
            text.removeSpan(selectionLock)
        }
    }

    companion object {
        /**
         * Shared instance, created on the first getInstance call.
         */
        private var instance: ClickableSpanMovementMethod? = null

        /**
         * Used only as a focus-direction flag; as a NoCopySpan it is not carried into copies of
         * the text.
         */
        private val selectionLock: Any = NoCopySpan.Concrete()

        fun getInstance(): MovementMethod {
            if (instance == null) {
                instance = ClickableSpanMovementMethod()
            }
            return instance as MovementMethod
        }
    }
}
