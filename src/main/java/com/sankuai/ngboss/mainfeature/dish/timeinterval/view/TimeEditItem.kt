/*
 * A RelativeLayout row that shows one time interval as text, with edit and delete buttons. The
 * caller sets listeners and calls setData, which formats the text, stores the data and wires both
 * buttons. The delete listener receives mData and the edit listener receives this view. Both are
 * read at click time, so their order relative to setData doesn't matter.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.TimeEditItemBinding

class TimeEditItem(context: Context) : RelativeLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this view.
     */
    val mBinding: TimeEditItemBinding = TimeEditItemBinding.inflate(LayoutInflater.from(context), this, true)

    var mOnDeleteListener: OnDeleteListener? = null
    var mOnEditListener: OnEditListener? = null
    var mData: TimeIntervalData? = null
    var mCanDelete: Boolean = false

    /**
     * For TIME items, a start of "08:30:00" becomes "08:30". Such strings need at least one ":",
     * because index [1] of a split without one throws.
     */
    fun setData(data: TimeIntervalData, canDelete: Boolean, itemType: TimeEditItemType) {
        // For TIME items only the first two ":"-separated parts (hour:minute) are shown
        val startText = if (itemType == TimeEditItemType.TIME) {
            data.startText.split(":")[0] + ":" + data.startText.split(":")[1]
        } else {
            data.startText
        }
        val endText = if (itemType == TimeEditItemType.TIME) {
            // "不限日期" (no date limit) is shown unchanged
            if (!StringUtils.contentEquals("不限日期", data.endText)) {
                data.endText.split(":")[0] + ":" + data.endText.split(":")[1]
            } else {
                data.endText
            }
        } else {
            data.endText
        }
        // Compares the formatted text, so "08:30:00" and "08:30:59" count as equal and only the
        // start is shown. Otherwise the result reads like "08:30 至 20:00".
        if (StringUtils.contentEquals(startText, endText)) {
            mBinding.timeText.text = "$startText "
        } else {
            mBinding.timeText.text = "$startText 至 $endText"
        }
        mData = data
        mBinding.deleteButton.setOnClickListener { mOnDeleteListener?.onDelete(mData) }
        mBinding.editButton.setOnClickListener { mOnEditListener?.onEdit(this@TimeEditItem) }

        // canDelete only sets the delete button's visibility; the click handler is set either way.
        if (canDelete) {
            mBinding.deleteButton.setVisibility(View.VISIBLE)
        } else {
            mBinding.deleteButton.setVisibility(View.GONE)
        }
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        mOnDeleteListener = listener
    }

    fun setOnEidtListener(listener: OnEditListener) {
        mOnEditListener = listener
    }
}
