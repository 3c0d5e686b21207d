/*
 * Edits the multi-period sale schedule of a TimeMenuItemTO, which holds a date range, weekdays,
 * daily sale windows, unavailable date ranges and special available date ranges. prepareViewModel
 * parses the menu from a JSON argument and hands it to the view model, and onInitContentView then
 * fills in missing lists, builds the three item lists and wires the clicks. Each dialog mutates
 * timeMenu in place and then rebuilds the list it touched, so the fragment and its dialogs all
 * share that one object. The confirm button validates the whole schedule, passes timeMenu and the
 * weekday list to the result callback, and closes the page unless the retain flag was set.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CollectionUtils as CollectionUtil
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.TimeIntervalSettingsBaseBinding
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.SpecialTime
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimePeriodsItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.TimeMultiPeriodSettingsViewModel
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalDialog
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeOfDayDialog
import com.sankuai.ngboss.ui.select.SelectState
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter
import java.util.Calendar

class TimeMultiPeriodSettingsFragment : BaseFragment<BaseViewModel>() {

    /**
     * The menu being edited. It is read once from the arguments, shared with the view model and
     * changed in place by every dialog, and the result callback receives this same object.
     */
    private var timeMenu: TimeMenuItemTO? = null

    /**
     * End-date value the dialogs use for long-term. The overall range accepts it even though it is
     * smaller than any start; exclude and force ranges reject it.
     */
    private val longTermDate = -1L

    private val maxItems = 20

    /**
     * Years added to the current year to give the upper bound of the year wheel.
     */
    private val yearRange = 100

    /**
     * Lower bound of the year wheel in every date dialog.
     */
    private val startYear = 2019

    /**
     * Once this many daily windows exist, the button that adds a window is hidden.
     */
    private val maxTimePeriods = 5

    /**
     * Caps both the exclude list and the force-effective list; at this size each list's add
     * control is hidden.
     */
    private val maxExcludePeriods = 20

    /**
     * Index passed to showPeriodDialog to mean "create a new entry" rather than edit an existing
     * one.
     */
    private val noIndex = -1

    private val timeRangeTitle = "时间范围"

    private val weekRangeTitle = "选择星期范围"

    private val overlapMessage = "不可用日期与特殊可用日期冲突，请重新设置"

    private val invalidRangeMessage = "开始日期不能大于结束日期"

    /**
     * Starts empty. After each selection it is kept in ascending weekday order, and it is passed
     * by reference to both the view model and the result callback.
     */
    var selectedWeekdays: MutableList<WeekDayOptions.WeekDayItem> = ArrayList()

    /**
     * Sentinel for "no date chosen". Start dates fall back to now and end dates to this value; a
     * confirm whose end equals it is ignored.
     */
    private var unsetDate: Long = 0

    /**
     * Called on a successful confirm with the edited menu and the weekdays.
     */
    private var resultCallback: ((TimeMenuItemTO?, List<WeekDayOptions.WeekDayItem>) -> Unit)? = null

    /**
     * Taken from the retainKey argument. When true, the page stays open after the result is
     * delivered.
     */
    private var retainPage = false

    /**
     * Assigned in onInitContentView. Every refresh method and click handler needs it, so none may
     * run before the view is created.
     */
    lateinit var mBinding: TimeIntervalSettingsBaseBinding

    fun getNoIndex(): Int = noIndex

    fun getTimeMenuItem(): TimeMenuItemTO? = timeMenu

    /**
     * Replaces any earlier callback. Passing null means confirm validates but delivers nothing.
     */
    fun setResultCallback(callback: ((TimeMenuItemTO?, List<WeekDayOptions.WeekDayItem>) -> Unit)?) {
        resultCallback = callback
    }

    override fun obtainViewModel(): BaseViewModel {
        val viewModel = prepareViewModel()
        return viewModel
    }

    /**
     * Order matters here: defaults must create the three lists before refreshAllLists runs,
     * because the refresh methods return early on missing lists.
     */
    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = TimeIntervalSettingsBaseBinding.inflate(layoutInflater, container, false)
        mBinding.setLifecycleOwner(this)
        mBinding.viewModel = viewModel as TimeMultiPeriodSettingsViewModel

        setTitle("时段设置")
        ensureMultiSaleTimeDefaults()
        refreshAllLists()
        bindClickListeners()

        return mBinding.root
    }

    /**
     * Parses the "data" argument only while timeMenu is still null, so repeat calls keep the edits
     * already made. A missing argument or a null parse result falls back to an empty
     * TimeMenuItemTO. The view model is scoped to this fragment.
     */
    fun prepareViewModel(): TimeMultiPeriodSettingsViewModel {
        if (timeMenu == null) {
            timeMenu = GsonUtils.fromJson(arguments?.getString(dataKey), TimeMenuItemTO::class.java)
        }
        if (timeMenu == null) {
            timeMenu = TimeMenuItemTO()
        }
        val viewModel = ViewModelProviders.of(this).get(TimeMultiPeriodSettingsViewModel::class.java)
        // timeMenu is already non-null here; the elvis only satisfies the type of a mutable
        // property.
        viewModel.setTimeMenuItem(timeMenu ?: TimeMenuItemTO())
        viewModel.setSelectedWeekdays(selectedWeekdays)
        return viewModel
    }

    /**
     * Reads the retain flag and makes sure multiSaleTime and its exclude and force lists exist. A
     * missing multiSaleTime gets one window, beginning "23:59:00" and ending "00:00:00", with
     * every other field null. The special-dates section is shown when either special list already
     * has entries.
     */
    private fun ensureMultiSaleTimeDefaults() {
        val caller = this

        // Ensure defaults exist
        run {
            val retain = arguments?.getBoolean(retainKey) ?: false
            retainPage = retain

            if (caller.timeMenu?.multiSaleTime == null) {
                val tp = ArrayList<TimePeriodsItem>()
                tp.add(TimePeriodsItem("23:59:00", "00:00:00"))

                caller.timeMenu?.multiSaleTime =
                    MultiSaleTime(null, null, tp, null, null, null)
            }
            if (caller.timeMenu?.multiSaleTime?.excludePeriods == null) {
                caller.timeMenu?.multiSaleTime?.excludePeriods = ArrayList()
            }
            val modeFlag = CollectionUtils.isEmpty(caller.timeMenu?.multiSaleTime?.forceEffectPeriods)
            if (modeFlag) {
                if (!CollectionUtils.isEmpty(caller.timeMenu?.multiSaleTime?.excludePeriods)) {
                    (caller.viewModel as TimeMultiPeriodSettingsViewModel).setShowSpecialDates(true)
                }
            } else {
                (caller.viewModel as TimeMultiPeriodSettingsViewModel).setShowSpecialDates(true)
            }
            if (caller.timeMenu?.multiSaleTime?.forceEffectPeriods == null) {
                caller.timeMenu?.multiSaleTime?.forceEffectPeriods = ArrayList()
            }

            // Runs only if timeMenu is still null. In that case every safe call above was a no-op.
            if (caller.timeMenu == null) {
                val json = arguments?.getString(dataKey)
                caller.timeMenu = GsonUtils.fromJson(json, TimeMenuItemTO::class.java)
            }
        }
    }

    private fun refreshAllLists() {
        refreshTimePeriodViews()
        refreshExcludeViews()
        refreshForceEffectViews()
    }

    /**
     * Opens a multi-select page prefilled from the current weekdays. On confirm, the selection
     * replaces the list and is re-sorted through a seven-slot array indexed by value minus one.
     * For example, values "3" then "1" fill slots 0 and 2, giving the order 1, 3. Values must
     * parse as integers 1 to 7, and a repeated value keeps only its last item.
     */
    fun openWeekSelector() {
        val target = this
        val fragment = target.startPage(SelectFragment::class.java, null)
        fragment.setMultiSelect(true)
        val state: SelectState<WeekDayOptions.WeekDayItem> =
            WeekDayOptions.buildFilteredWeekDayOptions(selectedWeekdays)
        fragment.setSelectData(state, "选择星期范围")
        fragment.setConfirmListener {
            selectedWeekdays.clear()
            selectedWeekdays.addAll(state.selectedItems)
            // Sort the selected days by weekday value
            val sortedWeekdays = arrayOfNulls<WeekDayOptions.WeekDayItem>(7)
            for (item in selectedWeekdays) {
                sortedWeekdays[Integer.valueOf(item.value) - 1] = item
            }
            selectedWeekdays.clear()
            for (item in sortedWeekdays) {
                if (item != null) {
                    selectedWeekdays.add(item)
                }
            }
            (target.viewModel as TimeMultiPeriodSettingsViewModel).setSelectedWeekdays(selectedWeekdays)
            // Reassigning the view model makes the binding re-read the weekday text.
            target.mBinding.viewModel = target.viewModel as TimeMultiPeriodSettingsViewModel
        }
    }

    /**
     * Rebuilds the window rows from scratch each time. An empty or null list returns before the
     * existing rows are cleared. Sorting by saleBeginTime is a string sort that matches clock
     * order for zero-padded "HH:mm:ss", e.g. "08:00:00" sorts before "13:30:00". The sort is done
     * in place, so it also reorders timeMenu's data.
     */
    fun refreshTimePeriodViews() {
        val target = this

        if (CollectionUtils.isEmpty(target.timeMenu?.multiSaleTime?.timePeriods)) return
        val list = target.timeMenu?.multiSaleTime?.timePeriods!!
        if (list.size > 1) list.sortWith(compareBy<TimePeriodsItem> { it.saleBeginTime })

        if (target.mBinding.timesLayout.getChildCount() > 0) {
            target.mBinding.timesLayout.removeAllViews()
        }

        for (period in list) {
            // Requires an attached fragment; getContext()!! throws otherwise.
            val itemView = TimeEditItem(target.getContext()!!)
            itemView.setData(period, list.size != 1, TimeEditItemType.TIME)
            itemView.setOnEidtListener(object : OnEditListener {
                override fun onEdit(item: TimeEditItem) {
                    val pItem = item.mData as TimePeriodsItem
                    // The dialog receives the list element itself, so a confirm edits it in place.
                    target.showTimePeriodDialog(pItem)
                }
            })
            itemView.setOnDeleteListener(object : OnDeleteListener {
                override fun onDelete(data: TimeIntervalData?) {
                    // Deletion goes by object identity. removeTimePeriod refuses to delete the
                    // last window.
                    target.removeTimePeriod(data)
                    target.refreshTimePeriodViews()
                }
            })
            // A sole window cannot be deleted, which keeps at least one window once the list has
            // any.
            itemView.mCanDelete = list.size > 1
            target.mBinding.timesLayout.addView(itemView)
        }

        if (list.size >= target.maxTimePeriods) {
            target.mBinding.forceAddButton.visibility = View.GONE
        } else {
            target.mBinding.forceAddButton.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the unavailable-date rows inside weekRow, sorted in place by beginDate. periods and
     * list refer to the same list. The periodTitle view is the click target that adds an exclude
     * entry, and it is hidden once the list reaches 20.
     */
    fun refreshExcludeViews() {
        val target = this

        if (target.timeMenu?.multiSaleTime?.excludePeriods == null) return
        if (target.mBinding.weekRow.getChildCount() > 0) {
            target.mBinding.weekRow.removeAllViews()
        }

        val periods = target.timeMenu?.multiSaleTime?.excludePeriods ?: ArrayList<SpecialTime>()
        if (periods.size > 1) {
            periods.sortWith(compareBy<SpecialTime> { it.beginDate })
        }
        val list = target.timeMenu?.multiSaleTime?.excludePeriods!!

        for (period in list) {
            val itemView = TimeEditItem(target.getContext()!!)
            itemView.setData(period, true, TimeEditItemType.DATE)
            itemView.setOnEidtListener(object : OnEditListener {
                override fun onEdit(item: TimeEditItem) {
                    var index: Int = target.getNoIndex()
                    if (target.timeMenu?.multiSaleTime?.excludePeriods != null) {
                        // The position found here is in the sorted list, because the list was
                        // sorted before these rows were built.
                        index =
                            target.timeMenu?.multiSaleTime?.excludePeriods!!
                                .indexOf(item.mData as SpecialTime)
                    }
                    target.showPeriodDialog(PeriodType.EXCLUDE, index)
                }
            })
            itemView.setOnDeleteListener(object : OnDeleteListener {
                override fun onDelete(data: TimeIntervalData?) {
                    if (target.timeMenu?.multiSaleTime?.excludePeriods != null) {
                        val iterator =
                            target.timeMenu?.multiSaleTime?.excludePeriods!!.iterator()
                        while (iterator.hasNext()) {
                            // Identity comparison, so only the clicked row's object is removed,
                            // even if another entry has equal dates.
                            if (iterator.next() === data) {
                                iterator.remove()
                            }
                        }
                    }
                    target.refreshExcludeViews()
                }
            })
            itemView.mCanDelete = periods.size > 1
            target.mBinding.weekRow.addView(itemView)
        }

        if (periods.size >= target.maxExcludePeriods) {
            target.mBinding.periodTitle.visibility = View.GONE
        } else {
            target.mBinding.periodTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors refreshExcludeViews for special available dates, drawn in periodLayout. Here the
     * excludeAddButton view adds a force-effective entry and is hidden at maxExcludePeriods.
     */
    fun refreshForceEffectViews() {
        val target = this

        if (target.timeMenu?.multiSaleTime?.forceEffectPeriods == null) return
        if (target.mBinding.periodLayout.getChildCount() > 0) {
            target.mBinding.periodLayout.removeAllViews()
        }
        val periods = target.timeMenu?.multiSaleTime?.forceEffectPeriods ?: ArrayList<SpecialTime>()
        if (periods.size > 1) {
            periods.sortWith(compareBy<SpecialTime> { it.beginDate })
        }
        val list = target.timeMenu?.multiSaleTime?.forceEffectPeriods!!

        for (period in list) {
            val itemView = TimeEditItem(target.getContext()!!)
            itemView.setData(period, true, TimeEditItemType.DATE)
            itemView.setOnEidtListener(object : OnEditListener {
                override fun onEdit(item: TimeEditItem) {
                    var index: Int = target.getNoIndex()
                    if (target.timeMenu?.multiSaleTime?.forceEffectPeriods != null) {
                        index =
                            target.timeMenu?.multiSaleTime?.forceEffectPeriods!!
                                .indexOf(item.mData as SpecialTime)
                    }
                    target.showPeriodDialog(PeriodType.FORCE_EFFECTIVE, index)
                }
            })
            itemView.setOnDeleteListener(object : OnDeleteListener {
                override fun onDelete(data: TimeIntervalData?) {
                    if (target.timeMenu?.multiSaleTime?.forceEffectPeriods != null) {
                        val iterator =
                            target.timeMenu?.multiSaleTime?.forceEffectPeriods!!.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next() === data) {
                                iterator.remove()
                            }
                        }
                    }
                    target.refreshForceEffectViews()
                }
            })
            itemView.mCanDelete = periods.size > 1
            target.mBinding.periodLayout.addView(itemView)
        }

        if (periods.size >= target.maxExcludePeriods) {
            target.mBinding.excludeAddButton.visibility = View.GONE
        } else {
            target.mBinding.excludeAddButton.visibility = View.VISIBLE
        }
    }

    /**
     * item must be non-null. Stored times are "HH:mm:ss" and the dialog shows only the first two
     * parts, e.g. "23:59:00" becomes "23:59", so each stored value needs at least two
     * colon-separated parts. The dialog is shown before its confirm listener is attached.
     */
    private fun showTimePeriodDialog(item: TimePeriodsItem?) {
        if (activity == null) return
        val timeDucationChooseDialog = TimeOfDayDialog(activity!!)
        timeDucationChooseDialog.setTitleText("选择时间")
        item!!
        if (!StringUtils.isEmpty(item.saleBeginTime)) {
            val parts = item.saleBeginTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            timeDucationChooseDialog.setStartTime(parts[0] + ":" + parts[1])
        }
        if (!StringUtils.isEmpty(item.saleEndTime)) {
            val parts = item.saleEndTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            timeDucationChooseDialog.setEndTime(parts[0] + ":" + parts[1])
        }
        timeDucationChooseDialog.show()
        timeDucationChooseDialog.setOnConfirmListener { first, second ->
            if (StringUtils.isEmpty(first) || StringUtils.isEmpty(second)) return@setOnConfirmListener
            // The dialog returns "HH:mm", and seconds are fixed at zero, e.g. "08:30" becomes
            // "08:30:00".
            val beginTime = "$first:00"
            val endTime = "$second:00"
            item.saleBeginTime = beginTime
            item.saleEndTime = endTime
            val times = timeMenu?.multiSaleTime?.timePeriods!!
            val iterator = times.iterator()
            // An item already in the list, found by identity, was edited in place and only needs a
            // redraw. An item that is not in the list, such as one from the add button, is
            // appended below.
            while (iterator.hasNext()) {
                if (iterator.next() === item) {
                    refreshTimePeriodViews()
                    timeDucationChooseDialog.dismiss()
                    return@setOnConfirmListener
                }
            }
            if (timeMenu?.multiSaleTime?.timePeriods != null) {
                timeMenu?.multiSaleTime?.timePeriods?.add(item)
            }
            refreshTimePeriodViews()
            timeDucationChooseDialog.dismiss()
        }
    }

    /**
     * Builds a date dialog whose year wheel runs from startYear to the current year plus
     * yearRange, then routes by type. TOTAL ignores targetIndex. For EXCLUDE and FORCE_EFFECTIVE,
     * noIndex creates an entry and any other value edits that position.
     */
    protected fun showPeriodDialog(periodType: PeriodType, targetIndex: Int) {
        if (activity == null) return
        val timeoutDialog = TimeIntervalDialog(activity!!)
        timeoutDialog.setTitleText(timeRangeTitle)
        timeoutDialog.setDateAdapter(
            NumberWheelAdapter(
                startYear,
                Calendar.getInstance().get(Calendar.YEAR) + yearRange,
                3
            )
        )
        when {
            periodType == PeriodType.TOTAL -> showDateRangePicker(timeoutDialog)
            periodType == PeriodType.EXCLUDE -> showExcludeDialog(timeoutDialog, targetIndex)
            periodType == PeriodType.FORCE_EFFECTIVE -> showForceEffectDialog(
                timeoutDialog,
                targetIndex
            )
        }
    }

    /**
     * Edits the overall sale date range. A null or zero saved begin date opens at the current
     * time, and a missing end opens as unset. An end of -1 (long-term) is accepted even though it
     * is below any start; for example, start 1000 with end -1 passes. Any other end below the
     * start only shows a toast.
     */
    private fun showDateRangePicker(dialog: TimeIntervalDialog) {
        val beginDate =
            if ((timeMenu?.multiSaleTime?.saleBeginDate ?: unsetDate) == unsetDate) System.currentTimeMillis() else timeMenu?.multiSaleTime?.saleBeginDate ?: unsetDate
        dialog.setStartTime(beginDate)
        var endDate = unsetDate
        if (timeMenu?.multiSaleTime?.saleEndDate != null) {
            endDate = timeMenu?.multiSaleTime?.saleEndDate!!
        }
        dialog.setEndTime(endDate)
        dialog.setOnConfirmListener { startDate, pickedEndDate ->
            if (startDate > pickedEndDate && pickedEndDate != longTermDate) {
                showToast(invalidRangeMessage)
            } else {
                timeMenu?.multiSaleTime?.saleBeginDate = startDate
                timeMenu?.multiSaleTime?.saleEndDate = pickedEndDate
                // Rebinding makes the layout re-read the new range from the view model.
                mBinding.viewModel = viewModel as TimeMultiPeriodSettingsViewModel
                dialog.dismiss()
            }
        }
        var initialEnd = 0L
        if (timeMenu?.multiSaleTime?.saleEndDate != null) {
            initialEnd = timeMenu?.multiSaleTime?.saleEndDate!!
        }
        dialog.setEndTime(initialEnd)
        dialog.show()
    }

    /**
     * For a new entry, a SpecialTime(now, unset) is built but is added to the list only on a valid
     * confirm, so cancelling leaves the list unchanged. For an existing index, the list element
     * itself is shown and then overwritten. An unset end is ignored silently with the dialog left
     * open, a long-term end is refused, and start later than end is refused.
     */
    private fun showExcludeDialog(dialog: TimeIntervalDialog, index: Int) {
        val special =
            if (index == noIndex) SpecialTime(System.currentTimeMillis(), unsetDate) else timeMenu?.multiSaleTime?.excludePeriods?.get(
                index
            )
        dialog.setStartTime(if (special?.beginDate != null) special.beginDate!! else 0L)
        dialog.setOnConfirmListener { startDate, endDate ->
            if (endDate == unsetDate) return@setOnConfirmListener
            if (endDate == longTermDate) {
                showToast("不可用日期不可设置为长期有效")
            } else if (startDate > endDate) {
                showToast(invalidRangeMessage)
            } else {
                var targetIndex = index
                if (index == noIndex) {
                    if (timeMenu?.multiSaleTime?.excludePeriods == null) {
                        timeMenu?.multiSaleTime?.excludePeriods = ArrayList()
                    }
                    timeMenu?.multiSaleTime?.excludePeriods?.add(special!!)
                    // The new entry is appended, so its index is the last one. The shared
                    // assignments below then write the picked dates into it.
                    targetIndex = timeMenu?.multiSaleTime?.excludePeriods!!.size - 1
                }
                timeMenu?.multiSaleTime?.excludePeriods?.get(targetIndex)?.beginDate = startDate
                timeMenu?.multiSaleTime?.excludePeriods?.get(targetIndex)?.endDate = endDate
                refreshExcludeViews()
                dialog.dismiss()
            }
        }
        var endExcl: Long = 0
        if (special?.endDate != null) endExcl = special.endDate!!
        dialog.setEndTime(endExcl)
        dialog.show()
    }

    /**
     * Same rules as showExcludeDialog for special available dates, except that a new entry is
     * built from the picked dates on confirm rather than from the pre-made SpecialTime.
     */
    private fun showForceEffectDialog(dialog: TimeIntervalDialog, index: Int) {
        val special =
            if (index == noIndex) SpecialTime(System.currentTimeMillis(), unsetDate) else timeMenu?.multiSaleTime?.forceEffectPeriods?.get(
                index
            )
        dialog.setStartTime(if (special?.beginDate != null) special.beginDate!! else 0L)
        dialog.setOnConfirmListener { startDate, endDate ->
            if (endDate == unsetDate) return@setOnConfirmListener
            if (endDate == longTermDate) {
                showToast("特殊可用日期不可设置为长期有效")
            } else if (startDate > endDate) {
                showToast(invalidRangeMessage)
            } else {
                var targetIndex = index
                if (index == noIndex) {
                    if (timeMenu?.multiSaleTime?.forceEffectPeriods == null) {
                        timeMenu?.multiSaleTime?.forceEffectPeriods = ArrayList()
                    }
                    val period = SpecialTime(startDate, endDate)
                    timeMenu?.multiSaleTime?.forceEffectPeriods?.add(period)
                    targetIndex = timeMenu?.multiSaleTime?.forceEffectPeriods!!.size - 1
                }
                timeMenu?.multiSaleTime?.forceEffectPeriods?.get(targetIndex)?.beginDate =
                    startDate
                timeMenu?.multiSaleTime?.forceEffectPeriods?.get(targetIndex)?.endDate = endDate
                refreshForceEffectViews()
                dialog.dismiss()
            }
        }
        var endForce: Long = 0
        if (special?.endDate != null) endForce = special.endDate!!
        dialog.setEndTime(endForce)
        dialog.show()
    }

    /**
     * Emptied when the view is destroyed, through clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Maps each binding view to its action. forceAddButton adds a daily window, periodTitle adds
     * an unavailable range, excludeAddButton adds a special available range, and addTimeButton
     * confirms the page.
     */
    private fun bindClickListeners() {
        val target = this
        target.mBinding.weekLine.setOnClickListener {
            target.openWeekSelector()
        }

        target.mBinding.dateLine.setOnClickListener {
            target.showPeriodDialog(PeriodType.TOTAL, 0)
        }

        target.mBinding.forceAddButton.setOnClickListener {
            // A fresh item that is not yet in the list, so showTimePeriodDialog appends it on
            // confirm.
            target.showTimePeriodDialog(TimePeriodsItem("23:59:00", "00:00:00"))
        }

        target.mBinding.periodTitle.setOnClickListener {
            target.showPeriodDialog(PeriodType.EXCLUDE, target.noIndex)
        }

        target.mBinding.excludeAddButton.setOnClickListener {
            target.showPeriodDialog(PeriodType.FORCE_EFFECTIVE, target.noIndex)
        }

        target.mBinding.addTimeButton.setOnClickListener {
            // && short-circuits, so overlap checks run only after the basic fields pass, and at
            // most one toast appears.
            if (target.validateDateRange() && target.validateOverlaps()) {
                // Hands over the live objects being edited, not copies.
                target.resultCallback?.invoke(target.timeMenu, target.selectedWeekdays)
                if (!target.retainPage) {
                    target.finishPage()
                }
            }
        }

        target.mBinding.hintText.setOnClickListener {
            (target.viewModel as TimeMultiPeriodSettingsViewModel).setShowSpecialDates(true)
            target.mBinding.viewModel = target.viewModel as TimeMultiPeriodSettingsViewModel
        }
    }

    /**
     * Removes by object identity and only when more than one window exists, so a delete never
     * empties the list.
     */
    private fun removeTimePeriod(item: TimeIntervalData?) {
        val times = timeMenu?.multiSaleTime?.timePeriods
        if (CollectionUtils.isEmpty(times)) return
        val size = timeMenu?.multiSaleTime?.timePeriods?.size ?: 0
        if (size > 1) {
            val iterator = timeMenu?.multiSaleTime?.timePeriods?.iterator()
            while (iterator?.hasNext() == true) {
                if (iterator.next() === item) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * A null or zero begin or end date fails, but the long-term end value -1 passes. The checks
     * run in order: date range, weekdays, then daily windows, and the first failure shows its
     * toast and returns false.
     */
    private fun validateDateRange(): Boolean {
        val start = timeMenu?.multiSaleTime?.saleBeginDate ?: 0L
        if (start == 0L) {
            showToast("请选择日期范围")
            return false
        }
        val end = timeMenu?.multiSaleTime?.saleEndDate ?: 0L
        if (end == 0L) {
            showToast("请选择日期范围")
            return false
        }
        if (CollectionUtils.isEmpty(selectedWeekdays)) {
            showToast("请选择星期")
            return false
        }
        if (CollectionUtil.isEmpty(timeMenu?.multiSaleTime?.timePeriods)) {
            showToast("请选择售卖时段")
            return false
        }
        return true
    }

    /**
     * Checks each direction in turn. The second pass catches a special range nested inside an
     * unavailable one, e.g. exclude [1,20] against force [5,10]. There, neither exclude endpoint
     * lies strictly inside [5,10], but the force start 5 lies inside [1,20].
     */
    private fun validateOverlaps(): Boolean {
        return checkExcludeOverlap() && checkForceEffectOverlap()
    }

    /**
     * A conflict is found when an endpoint of the exclude range lies strictly inside a
     * force-effective range, or when both ranges are identical. Ranges that merely share an endpoint pass, e.g. exclude [1,10]
     * against force [10,20]. Null dates count as 0.
     */
    private fun checkExcludeOverlap(): Boolean {
        // An absent exclude list passes. An absent force list makes every iteration continue, so
        // the check passes too.
        val excludes = timeMenu?.multiSaleTime?.excludePeriods ?: return true
        for (exclude in excludes) {
            val forces = timeMenu?.multiSaleTime?.forceEffectPeriods ?: continue
            for (force in forces) {
                val fStart: Long = exclude.beginDate ?: 0
                val fEnd: Long = exclude.endDate ?: 0
                val sStart: Long = force.beginDate ?: 0
                val sEnd: Long = force.endDate ?: 0

                if (fStart == sStart && fEnd == sEnd) {
                    showToast(overlapMessage)
                    return false
                }

                if (fStart > sStart && fStart < sEnd) {
                    showToast(overlapMessage)
                    return false
                }
                if (fEnd > sStart && fEnd < sEnd) {
                    showToast(overlapMessage)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Tests whether a force endpoint lies strictly inside an exclude range. There is no
     * identical-range test here, because checkExcludeOverlap already rejects identical ranges and
     * runs first. Shared endpoints still pass, e.g. force [10,20] against exclude [1,10], because
     * 10 < 10 is false.
     */
    private fun checkForceEffectOverlap(): Boolean {
        val forces = timeMenu?.multiSaleTime?.forceEffectPeriods ?: return true
        for (force in forces) {
            val excludes = timeMenu?.multiSaleTime?.excludePeriods ?: continue
            for (exclude in excludes) {
                val fStart: Long = force.beginDate ?: 0
                val fEnd: Long = force.endDate ?: 0
                val sStart: Long = exclude.beginDate ?: 0
                val sEnd: Long = exclude.endDate ?: 0

                if (fStart > sStart && fStart < sEnd) {
                    showToast(overlapMessage)
                    return false
                }
                if (fEnd > sStart && fEnd < sEnd) {
                    showToast(overlapMessage)
                    return false
                }
            }
        }
        return true
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Argument keys: dataKey carries the menu as JSON, and retainKey carries the boolean that
     * keeps the page open after confirm.
     */
    companion object {
        private const val dataKey = "data"

        private const val retainKey = "TAG_RETAIN_PAGE"

        fun getDataArgKey(): String {
            return dataKey
        }

        // The callers name the same key in these forms too.
        @JvmField
        val argKeys: Companion = this

        /**
         * Returns the same key as getDataArgKey.
         */
        fun getMenuKey(): String = dataKey

        /**
         * Key for the boolean read into retainPage.
         */
        fun getRetainArgKey(): String {
            return retainKey
        }
    }
}
