/*
 * Shows a three-level year, month and day wheel of NgDate values under a header with two shortcut
 * texts: leftText jumps to the current time and rightText to 86400000 ms (24 hours) earlier.
 * resolveDateIndices turns epoch millis into one index per wheel level by looking the values up in
 * dataSource. Because of that lookup, setDataSource must run before a date is selected or a
 * shortcut is tapped. A selection listener keeps each shortcut highlighted only while the wheel
 * sits on its date.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.WheelDayHeaderDialogBinding
import com.sankuai.ngboss.ui.wheel.bean.NgDate
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource
import java.util.Calendar

class DateWheelDialog(context: Context) : WheelDialog<NgDate>(context) {
    /**
     * Assigned in onCreateView, which also wires the events; reading it before that call throws.
     */
    private lateinit var headerBinding: WheelDayHeaderDialogBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        headerBinding = WheelDayHeaderDialogBinding.inflate(inflater, parent, false)
        bindEvents()
        return headerBinding.root
    }

    private fun bindEvents() {
        headerBinding.leftText.setOnClickListener {
            headerBinding.leftText.isSelected = true
            headerBinding.rightText.isSelected = false
            val dateIndex = resolveDateIndices(System.currentTimeMillis())
            setCurrentSelected(*dateIndex)
        }
        headerBinding.rightText.setOnClickListener {
            headerBinding.leftText.isSelected = false
            headerBinding.rightText.isSelected = true
            val dateIndex =
                resolveDateIndices(System.currentTimeMillis() - 86400000)
            setCurrentSelected(*dateIndex)
        }
        // After each wheel change, both highlights are recomputed by comparing the wheel's index
        // array with the indices for now and for 24 hours ago. contentEquals compares element by
        // element, so [2,4,9] matches [2,4,9].
        wheelBinding.wheelPicker.setOnSelectedChangeListener { _ ->
            headerBinding.leftText.isSelected =
                resolveDateIndices(System.currentTimeMillis()).contentEquals(currentSelected())
            headerBinding.rightText.isSelected =
                currentSelected().contentEquals(
                    resolveDateIndices(System.currentTimeMillis() - 86400000)
                )
        }
    }

    fun setDataSource(source: WheelAdapter<NgDate>) {
        dataSource = source
        // The cast requires the adapter to also implement WheelDataSource, otherwise it throws
        // ClassCastException.
        wheelBinding.wheelPicker.setDataSourceWithFocus(source as WheelDataSource, false, 0, 0, 0)
    }

    /**
     * A date of 0 selects the current time, as resolveDateIndices substitutes it.
     */
    fun setSelectedDate(date: Long) {
        val dateIndex = resolveDateIndices(date)
        wheelBinding.wheelPicker.setCurrentSelected(*dateIndex)
    }

    /**
     * 解析日期的索引
     */
    private fun resolveDateIndices(date: Long): IntArray {
        // 0 is treated as no date and replaced with the current time.
        val currentDate = if (date == 0L) System.currentTimeMillis() else date
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentDate
        val year = NgDate(calendar[Calendar.YEAR], 0)
        // Calendar.MONTH counts from 0, so +1 turns a calendar value of 0 into month 1.
        val month = NgDate(calendar[Calendar.MONTH] + 1, 1)
        val day = NgDate(calendar[Calendar.DAY_OF_MONTH], 2)
        val index = IntArray(3)
        // Each value must exist in its level; otherwise indexOf gives -1 and the list lookup that
        // follows throws.
        index[0] = dataSource.firstLevelData()!!.indexOf(year)
        val yearItem = dataSource.firstLevelData()!![index[0]] as NgDate
        // The month and day lists depend on their parent items, so each level is fetched using the
        // item found in the level above.
        index[1] = dataSource.secondLevelData(dataSource.firstLevelData()!![index[0]] as NgDate)!!.indexOf(month)
        val monthItem = dataSource.secondLevelData(yearItem)!![index[1]] as NgDate
        index[2] = dataSource.thirdLevelData(yearItem, monthItem)!!.indexOf(day)
        return index
    }
}
