/*
 * Builds an order message view in code rather than from a layout: a vertical LinearLayout padded
 * by ng_px24 on every side, holding four TextViews of one colour. The fields are set only inside
 * inflate, and whoever binds the message gets the holder back from the root view's tag to fill
 * them.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

/** The views of one order message: trade number, state, recipient and dishes. */
class OrderMsgViewHolder {
    /**
     * lateinit: reading any of these before inflate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tradeNoView: TextView
    lateinit var statusView: TextView
    lateinit var recipientView: TextView
    lateinit var itemsView: TextView

    /** Builds the message view; the view carries this holder as its tag. */
    fun inflate(context: Context?, parent: ViewGroup?): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val padding = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px24)
        root.setPadding(padding, padding, padding, padding)
        tradeNoView = TextView(context)
        statusView = TextView(context)
        recipientView = TextView(context)
        itemsView = TextView(context)
        // The order of this list is the on-screen order from top to bottom: trade number, state,
        // recipient, dishes.
        for (view in listOf(tradeNoView, statusView, recipientView, itemsView)) {
            view.setTextColor(ResourceUtils.getColor(R.color.ng_im_session_my_text))
            root.addView(view)
        }
        root.tag = this
        return root
    }
}
