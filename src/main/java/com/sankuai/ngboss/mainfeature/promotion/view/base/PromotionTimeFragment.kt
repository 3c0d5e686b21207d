/*
 * Edits the time settings of one promotion campaign: date type, date range, weekdays, daily time
 * slots and unavailable dates. The campaign arrives as JSON in the fragment arguments and is kept
 * in storeCampaign, which every picker and callback below mutates in place. Two TimeListAdapters
 * mirror the campaign's time slots and unavailable dates, and handlers usually change the campaign
 * first and the adapter or binding after. A menu list loaded through the view model can prefill
 * dates, weekdays and slots from a menu's sale time. onConfirmClick validates the range, hands the
 * campaign to the result listener, broadcasts it to JS when opened from RN, and closes the page.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.PromotionEditTimeBinding
import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage
import com.sankuai.ngboss.knb.KnbActionDispatcher
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimePeriodsItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalDialog
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeOfDayDialog
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.DateType
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DateTypeWheelAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.widget.TimeListAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.widget.TimeSelectCallback
import com.sankuai.ngboss.mainfeature.promotion.view.widget.WeekItem
import com.sankuai.ngboss.ui.select.SelectState
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 活动时间设置页面
 */
class PromotionTimeFragment : BaseFragment<BaseViewModel>() {
    /**
     * Inflated in onInitContentView; anything touching it, including WeekConfirmListener, must run
     * after the view exists.
     */
    private lateinit var binding: PromotionEditTimeBinding

    // 活动数据
    private var storeCampaign: StoreCampaignTO? = null

    // 日期类型Dialog
    private var dateTypeDialog: WheelDialog<DateType>? = null

    // 结果回调
    private var onResultListener: ((StoreCampaignTO) -> Unit)? = null

    /**
     * The listener is only invoked from onConfirmClick, and only while storeCampaign is non-null.
     */
    fun setOnResultListener(l: ((StoreCampaignTO) -> Unit)?) {
        this.onResultListener = l
    }

    /**
     * Scoped to this fragment; obtainViewModel returns it, which is why observeMenus and
     * onFragmentAdd can cast getViewModel() to TimeIntervalMenuViewModel.
     */
    protected fun createViewModel(): TimeIntervalMenuViewModel {
        return ViewModelProviders.of(this).get(TimeIntervalMenuViewModel::class.java)
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PromotionEditTimeBinding.inflate(inflater, container, false)
        binding.presenter = this

        val args = arguments
        if (args != null) {
            // Arguments are read before initTimeAdapter runs, because that method needs the
            // campaign to fill the list and fromRn to pick the page title.
            storeCampaign = JsonUtils.fromJson(args.getString(KEY_PROMOTION_DATA), StoreCampaignTO::class.java)
            val fromRnArg = args.getString(KEY_FROM_RN)
            // fromRn keeps its false default when the argument is absent; "1" gives true and any
            // other value gives false.
            if (fromRnArg != null) {
                // 是否来自于rn
                fromRn = "1" == fromRnArg
            }
        }
        // Order matters: the slot list and the unavailable-date list both read the campaign parsed
        // just above.
        initTimeAdapter()

        initUnavailableDates()
        observeMenus()
        return binding.root
    }

    // 时间段适配器
    private lateinit var timeAdapter: TimeListAdapter
    // 不可用日期适配器
    private lateinit var unavailableDateAdapter: TimeListAdapter
    // 正在编辑的时间段索引
    private var editingIndex: Int = -1

    private fun initUnavailableDates() {
        // Primary clicks delete an unavailable date, secondary clicks reopen it in the date picker
        // at the same index.
        unavailableDateAdapter = TimeListAdapter().apply {
            setVisible(false)
        }
        with(binding.rvTimeOptions) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = unavailableDateAdapter
        }
        unavailableDateAdapter.setPrimaryCallback(object : TimeSelectCallback {
            override fun onTimeClick(index: Int, time: String) {
                storeCampaign?.removeUnavailableDate(index)
                refreshUnavailableDateList()
            }
        })
        unavailableDateAdapter.setSecondaryCallback(object : TimeSelectCallback {
            override fun onTimeClick(index: Int, time: String) {
                storeCampaign?.timeLimit?.getUnavailableLong(index)?.apply {
                    // A missing bound is passed as 0 so the picker still opens.
                    showUnavailableDatePicker(this[0] ?: 0L, this[1] ?: 0L, index)
                }
            }
        })
        refreshUnavailableDateList()
    }

    /**
     * Slots are shown as "HH:mm 至 HH:mm" but stored in the campaign as "HH:mm-HH:mm", so every
     * handler converts between the two separators.
     */
    private fun initTimeAdapter() {
        setTitle(if (fromRn) "时间设置" else "活动时间设置")
        timeAdapter = TimeListAdapter()
        timeAdapter.setSecondaryCallback(object : TimeSelectCallback {
            override fun onTimeClick(index: Int, time: String) {
                // Only a row that splits into exactly two parts is editable; e.g. "09:00 至 11:30"
                // opens the dialog with start "09:00", end "11:30" and editingIndex set to that
                // row.
                val split = time.split(" 至 ")
                if (split.size != 2) return
                editingIndex = index
                showTimeSlotDialog(split.getOrNull(0), split.getOrNull(1))
            }
        })
        timeAdapter.setPrimaryCallback(object : TimeSelectCallback {
            override fun onTimeClick(index: Int, time: String) {
                storeCampaign?.apply {
                    // Both stored forms are removed, "09:00-11:30" and "09:00-11:30:59", so the
                    // row is deleted whichever form the campaign holds.
                    val limitTime = time.replace(" 至 ", "-")
                    removeLimitTime(limitTime)
                    removeLimitTime("$limitTime:59")
                }
                timeAdapter.removeTime(time)
            }
        })
        // Without a campaign the list stays empty and the binding is not given a campaign.
        storeCampaign?.apply {
            binding.setStoreCampaign(this)
            timeAdapter.setTimes(getLimitTimeUI())
            binding.singleLineDateType.setText(dateType)
        }
        binding.rlTimeList.layoutManager = LinearLayoutManager(context)
        binding.rlTimeList.itemAnimator = null
        binding.rlTimeList.adapter = timeAdapter
        binding.tvMenuSelect.setOnClickListener(this::onMenuPickerClick)
    }

    /**
     * Passes the loaded menus as JSON to the menu picker; once a menu is chosen, its sale dates,
     * weekdays and time periods replace the campaign's, then the binding and slot list are
     * refreshed.
     */
    private fun onMenuPickerClick(view: View) {
        Statistics2.report("b_eco_2lshonhc_mv", getPageCid())
        val bundle = Bundle().apply {
            putString("menu_list", JsonUtils.toJson(menuList))
        }
        var subPage = startPage(MenuSelectFragment::class.java, bundle)
        subPage.setOnItemSelectedListener { it ->
            subPage.finishPage()
            // A null selection still closes the sub page but leaves the campaign untouched.
            if (it != null) {
                applyDates(
                    BooleanUtils.orDefault(it.multiSaleTime?.saleBeginDate, 0L),
                    BooleanUtils.orDefault(it.multiSaleTime?.saleEndDate, 0L)
                )
                storeCampaign?.limitWeek = parseLimitWeekdays(it.multiSaleTime?.saleWeek).toMutableList()
                storeCampaign?.limitTime = buildTimePeriodStrings(it.multiSaleTime?.timePeriods).toMutableList()
                binding.setStoreCampaign(storeCampaign)
                timeAdapter.setTimes(storeCampaign?.getLimitTimeUI())
                binding.executePendingBindings()
            }

        }
    }

    /**
     * Copies a menu's sale date range into the campaign; a missing end date is marked by
     * WITHOUT_END_TIME.
     */
    private fun applyDates(saleBeginDate: Long, saleEndDate: Long) {
        // 进行中的活动不更新开始时间
        if (!isOngoingCampaign()) {
            // An ongoing campaign keeps its original start date.
            storeCampaign?.setStartDate(saleBeginDate)
        }
        // 菜品时间段没有结束时间时，活动结束日期设为开始日期后10年
        if (BooleanUtils.orDefault(saleEndDate, 0L) == WITHOUT_END_TIME) {
            // Builds the day ten years after the start, e.g. a start on 15 March of year Y gives
            // an end on 15 March of year Y+10.
            val startDate = Calendar.getInstance().apply {
                timeInMillis = saleBeginDate
            }
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 10)
            cal.set(Calendar.MONTH, startDate.get(Calendar.MONTH))
            cal.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH))
            val yyyyMMdd = "yyyyMMdd"
            // Formatting to yyyyMMdd and parsing back drops the time of day, so the end falls at
            // midnight of that day.
            val format = SimpleDateFormat(yyyyMMdd)
            val dateStartStr = format.format(cal.time)
            storeCampaign?.setEndDate(DateUtils.parseTime(dateStartStr, format))
        } else {
            storeCampaign?.setEndDate(saleEndDate)
        }
    }

    /**
     * Null means no weekday limit and yields 1 to 7; "1,3,x" yields [1, 3] with "x" logged and
     * dropped, and an empty string yields an empty list.
     */
    private fun parseLimitWeekdays(saleWeek: String?): List<Int> {
        if (saleWeek == null) {
            return listOf(1, 2, 3, 4, 5, 6, 7)
        }
        return saleWeek.split(",").mapNotNull {
            try {
                return@mapNotNull it.toInt()
            } catch (e: NumberFormatException) {
                ELog.e("PromotionTimeFragment", e.message)
            }
            return@mapNotNull null
        }.toList()
    }

    /**
     * Null or empty periods fall back to the all-day slot; each period is joined with "-", and
     * periods whose merge returns null are dropped, so the result can be empty.
     */
    private fun buildTimePeriodStrings(timePeriods: List<TimePeriodsItem>?): List<String> {
        if (CollectionUtils.isEmpty(timePeriods)) {
            return listOf(DEFAULT_LIMIT_TIME)
        }
        return timePeriods?.mapNotNull {
            MenuCategoryGrouper.mergeTimes(it.saleBeginTime, it.saleEndTime, "-")
        }?.toList() ?: listOf(DEFAULT_LIMIT_TIME)
    }

    /**
     * Refilled on each menu emission and left empty when the loaded data has no menus.
     */
    private val menuList: MutableList<StoreMenuListTO.MenuListItemTO> = mutableListOf()
    private fun observeMenus() {
        (getViewModel() as TimeIntervalMenuViewModel).menuListData.observe(this, this::onMenusChanged)
    }

    private fun onMenusChanged(menus: StoreMenuListTO?) {
        menuList.clear()
        menus?.takeIf { it.menus.isNotEmpty() }?.let { menuList.addAll(it.menus) }

    }

    // 是否从rn进入还是native进入，true表示从rn进入
    private var fromRn = false
    /**
     * An RN entry always hides the view; otherwise the campaign's own flag decides, and no
     * campaign means not hidden.
     */
    fun shouldHideView(): Boolean {
        return if (BooleanUtils.orDefault(fromRn, false)) {
            true
        } else {
            storeCampaign?.isVipAndHindView ?: false
        }
    }

    /**
     * The wheel dialog is built once and reused; each opening preselects the type currently shown
     * on the page.
     */
    fun showDateTypeDialog() {
        val context = this.context ?: return
        if (dateTypeDialog == null) {
            dateTypeDialog = WheelDialog(context)
            dateTypeDialog?.run {
                setTitle(context.getString(AppResources.StringRes.ng_promotion_date_type))
                val adapter = DateTypeWheelAdapter(1)
                setAdapter(adapter, false, 0)
                setListener(object : WheelDialogListener<DateType> {
                    override fun onConfirm(datas: ArrayList<DateType>, dialog: Dialog) {
                        trackEvent("b_eco_wesn8l80_mc")
                        // Only the first selected item is used, and its label is what gets stored
                        // as the date type.
                        val label = datas[0].label
                        dialog.dismiss()
                        setDateType(label)
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
        // Local copy lets the compiler smart-cast the nullable field.
        var dateTypeDialog = dateTypeDialog
        if (dateTypeDialog != null && !dateTypeDialog.isShowing) {
            dateTypeDialog.setSelectedIndexes(intArrayOf(getDateTypeIndex()))
            dateTypeDialog.show()
        }
    }

    /**
     * Maps the displayed label back to a code, which is then used as the wheel's selected index;
     * unknown text falls back to NO_LIMIT.
     */
    private fun getDateTypeIndex(): Int {
        return when (binding.singleLineDateType.text) {
            DateType.NO_LIMIT.label -> DateType.NO_LIMIT.code
            DateType.CUSTOM_LIMIT.label -> DateType.CUSTOM_LIMIT.code
            else -> DateType.NO_LIMIT.code
        }
    }

    /**
     * NO_LIMIT resets the campaign to one all-day slot on all seven days; CUSTOM_LIMIT only
     * reveals the date-limit row.
     */
    fun setDateType(type: String) {
        storeCampaign?.dateType = type
        binding.singleLineDateType.setText(type)
        if (type == DateType.NO_LIMIT.label) {
            // 不限制，将时间限制改为全天、每天
            storeCampaign?.limitTime = mutableListOf(DEFAULT_LIMIT_TIME)
            storeCampaign?.limitWeek = mutableListOf(1, 2, 3, 4, 5, 6, 7)
            binding.setStoreCampaign(storeCampaign)
            timeAdapter.setTimes(storeCampaign?.getLimitTimeUI())
            binding.executePendingBindings()
        } else if (type == DateType.CUSTOM_LIMIT.label) {
            binding.llLimitDate.visibility = View.VISIBLE
        }
    }

    // 新增一个时间段
    fun addTimeSlot() {
        trackEvent("b_eco_c5vepmzx_mc")
        // -1 tells showTimeSlotDialog and its confirm handler to add a slot rather than replace
        // one.
        editingIndex = -1
        showTimeSlotDialog(null, null)
    }

    fun showTimeSlotDialog(start: String?, end: String?) {
        val context = this.context ?: return
        // The limit of five applies only when adding; editing an existing slot is allowed even
        // with five present.
        if ((storeCampaign?.limitTime?.size ?: 0) >= 5 && editingIndex == -1) {
            ToastUtils.showLongToast("最多支持5个时间段")
            return
        }
        val timeDurationChooseDialog = TimeOfDayDialog(context)
        // An add opens with the full day, 00:00 to 23:59.
        timeDurationChooseDialog.setStartTime(start ?: "00:00")
        timeDurationChooseDialog.setEndTime(end ?: "23:59")
        timeDurationChooseDialog.show()
        // The dialog stays open on any rejection, since it is only dismissed after a slot has been
        // saved.
        timeDurationChooseDialog.setOnConfirmListener { timeStartStr, timeEndStr ->
            val timeStart = DateUtils.parseDate(timeStartStr, SimpleDateFormat("HH:mm", Locale.getDefault()))
            val timeEnd = DateUtils.parseDate(timeEndStr, SimpleDateFormat("HH:mm", Locale.getDefault()))
            // Equal start and end pass this check; only a start after the end is rejected.
            if (DateUtils.toMillis(timeStart) > DateUtils.toMillis(timeEnd)) {
                ToastUtils.showLongToast("开始时间需要小于结束时间，请修改")
                return@setOnConfirmListener
            }
            if (isOverlapping(timeStart, timeEnd)) {
                ToastUtils.showLongToast("活动时间不能交叉，请修改")
                return@setOnConfirmListener
            }
            if (StringUtils.isEmpty(timeStartStr) || StringUtils.isEmpty(timeEndStr)) {
                return@setOnConfirmListener
            }
            // When editing, the slot is replaced at the same index in both the campaign and the
            // adapter, then editingIndex is reset to add mode.
            if (editingIndex != -1) {
                storeCampaign?.limitTime?.set(editingIndex, "$timeStartStr-$timeEndStr")
                timeAdapter.replaceTime(editingIndex, "$timeStartStr 至 $timeEndStr")
                editingIndex = -1
            } else {
                storeCampaign?.addLimitTime("$timeStartStr-$timeEndStr")
                timeAdapter.addTime("$timeStartStr 至 $timeEndStr")
            }
            timeDurationChooseDialog.dismiss()
        }
    }

    /**
     * 判断活动时间是否交叉
     * @param timeStart 开始时间
     * @param timeEnd 结束时间
     * @return 是否交叉
     */
    private fun isOverlapping(
        timeStart: Date,
        timeEnd: Date
    ): Boolean {
        val storeCampaignTO = storeCampaign ?: return false
        storeCampaignTO.limitTime.forEach {
            if (editingIndex != -1 && storeCampaignTO.limitTime.indexOf(it) == editingIndex) {
                return@forEach
            }
            val dates = it.split("-")
            // Entries that do not split into exactly two parts are ignored.
            if (dates.size != 2) {
                return@forEach
            }
            val beginDate =
                DateUtils.parseDate(dates[0], SimpleDateFormat("HH:mm", Locale.getDefault()))
            val endDate =
                DateUtils.parseDate(dates[1], SimpleDateFormat("HH:mm", Locale.getDefault()))
            if (DateUtils.toMillis(beginDate) <= DateUtils.toMillis(timeStart) && DateUtils.toMillis(
                    endDate
                ) >= DateUtils.toMillis(timeStart)
            ) {
                return true
            }
            if (DateUtils.toMillis(timeStart) <= DateUtils.toMillis(beginDate) && DateUtils.toMillis(
                    timeEnd
                ) >= DateUtils.toMillis(beginDate)
            ) {
                return true
            }
        }
        return false
    }

    //编辑不可用的日期
    fun showUnavailableDatePicker(start: Long, end: Long, index: Int) {
        context ?: return
        createDatePicker().apply {
            setStartTime(start)
            setEndTime(end)
            setOnConfirmListener { startTime, endTime ->
                if (validateDateRange(endTime, startTime)) {
                    return@setOnConfirmListener
                }
                storeCampaign?.addUnavailableDate(startTime, endTime, index)
                refreshUnavailableDateList()
                dismiss()
            }
            show()
        }
    }

    //新增不可用日期
    fun showNewUnavailableDate() {
        context ?: return
        createDatePicker().apply {
            // A new range starts at the campaign's start date, or now when there is no campaign,
            // with no end preset.
            setStartTime(storeCampaign?.startDate_2 ?: DateUtils.currentMillis())
            setEndTime(0)
            setOnConfirmListener { startTime, endTime ->
                if (validateDateRange(endTime, startTime)) {
                    return@setOnConfirmListener
                }
                storeCampaign?.addUnavailableDate(startTime, endTime)
                refreshUnavailableDateList()
                dismiss()
            }
            show()

        }
    }

    private fun refreshUnavailableDateList() {
        // The adapter is left as is when the campaign or its time limit is missing.
        storeCampaign?.timeLimit?.getUnavailableDateText()?.let {
            unavailableDateAdapter.setTimes(it)
        }
    }

    /**
     * The year wheel runs from 2019 to a hundred years after the current year.
     */
    private fun createDatePicker(): TimeIntervalDialog {
        return TimeIntervalDialog(requireContext(), false).apply {
            setDateAdapter(NumberWheelAdapter(2019, Calendar.getInstance().get(Calendar.YEAR) + 100, 3))
            setTitleText("日期选择")
        }
    }

    // 选择日期
    fun showDateRangePicker() {
        val context = context ?: return
        val datePicker = TimeIntervalDialog(context, false).apply {
            setDateAdapter(NumberWheelAdapter(2019, Calendar.getInstance().get(Calendar.YEAR) + 100, 3))
            storeCampaign?.let {
                setStartTime(it.startDate_2)
                setEndTime(it.endDate_2)
                if (isOngoingCampaign()) {
                    showEndDatePicker(this)
                } else {
                    if (it.status == CampaignStatus.NO_ACTION.code) {
                        showStartDatePicker(this)
                    }
                }
            }
        }
        datePicker.show()
    }

    private fun showStartDatePicker(datePicker: TimeIntervalDialog) {
        datePicker.setTitleText("日期选择")
        // Saves both dates and refreshes the shown range only when isValidDateRange accepts them.
        datePicker.setOnConfirmListener { startTime, endTime ->
            if (!isValidDateRange(startTime, endTime)) return@setOnConfirmListener
            storeCampaign?.setStartDate(startTime)
            storeCampaign?.setEndDate(endTime)
            binding.singleLineDate.setText(storeCampaign?.limitDate)
            datePicker.dismiss()
        }
    }

    private fun showEndDatePicker(datePicker: TimeIntervalDialog) {
        datePicker.setTitleText("选择结束时间")
        // The start wheel is disabled so only the end of an ongoing campaign can move.
        datePicker.setStartEnabled(false)
        datePicker.setOnConfirmListener { startTime, endTime ->
            if (endTime < startTime) {
                ToastUtils.showLongToast("促销活动开始日期需要小于等于结束日期，请修改")
                return@setOnConfirmListener
            }
            // Formatting now as yyyyMMdd and parsing it back gives midnight today, so any end on
            // today or later passes.
            if (endTime < DateUtils.parseTime(
                    DateUtils.formatTime(
                        System.currentTimeMillis(),
                        SimpleDateFormat(
                            "yyyyMMdd",
                            Locale.getDefault()
                        )
                    ), SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                )
            ) {
                ToastUtils.showLongToast("结束时间不能小于当前时间")
                return@setOnConfirmListener
            }
            storeCampaign?.setStartDate(startTime)
            storeCampaign?.setEndDate(endTime)
            binding.singleLineDate.setText(storeCampaign?.limitDate)
            datePicker.dismiss()
        }
    }

    /**
     * Returns false when either bound is null. Unless the campaign is ongoing the start may not be
     * before midnight today, and the end may not be before the start; each rejection shows its own
     * toast.
     */
    private fun isValidDateRange(startTime: Long?, endTime: Long?): Boolean = startTime?.let { start ->
        endTime?.let { end ->
            if (!isOngoingCampaign() && start < DateUtils.parseTime(
                    DateUtils.formatTime(
                        System.currentTimeMillis(),
                        SimpleDateFormat(
                            "yyyyMMdd", Locale.getDefault()
                        )
                    ), SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                )
            ) {
                ToastUtils.showLongToast("开始时间不能小于当前时间")
                return false
            }
            if (end < start) {
                ToastUtils.showLongToast("促销活动开始日期需要小于等于结束日期，请修改")
                return false
            }
            true
        }
    } ?: false

    private fun isOngoingCampaign() = storeCampaign?.run {
        status == CampaignStatus.ONGOING.code
    } ?: false

    /**
     * Returns true when invalid. The end must not precede the start; with no campaign the range is
     * always rejected. When the campaign is period limited, the range must also lie inside the
     * campaign's start and end dates.
     */
    private fun validateDateRange(endDate: Long, startDate: Long): Boolean {
        if (endDate < startDate) {
            ToastUtils.showLongToast("开始时间需要小于结束时间，请修改")
            return true
        }
        val campaign = storeCampaign ?: return true
        if (!campaign.periodLimited) {
            return false
        }
        if (startDate < campaign.startDate_2) {
            ToastUtils.showLongToast("开始时间需要在活动有效期范围内，请修改")
            return true
        }
        if (endDate > campaign.endDate_2) {
            ToastUtils.showLongToast("结束时间需要在活动有效期范围内，请修改")
            return true
        }
        return false
    }

    // 选择星期
    fun showWeekPicker() {
        val context = this.context ?: return
        trackEvent("b_eco_dn7bt3wl_mc")
        // Assumes the hosting context is a BaseActivity; the week list opens as a multi-select sub
        // page.
        val subPage = (context as BaseActivity).startPage(SelectFragment::class.java, null)
        val selectState = createWeekSelector()
        subPage.setSelectData(selectState, "星期选择")
        subPage.setMultiSelect(true)
        subPage.setConfirmListener(WeekConfirmListener(selectState, this))
    }

    /**
     * Holds the selector state and the fragment so the chosen weekdays can be written back on
     * confirm.
     */
    class WeekConfirmListener internal constructor(
        private val state: SelectState<WeekItem>,
        private val fragment: PromotionTimeFragment
    ) : SelectCallback {
        override fun onConfirm() {
            val selectedItems = state.selectedItems
            // Slot value-1 sorts the selection into Monday to Sunday order and collapses
            // duplicates; a value outside 1 to 7 would throw.
            val temp = arrayOfNulls<WeekItem>(7)
            selectedItems.forEach {
                temp[it.value - 1] = it
            }
            val list = mutableListOf<Int>()
            for (i in 0..6) {
                temp[i]?.let { list.add(it.value) }
            }
            val campaign = fragment.storeCampaign
            // The label is computed from the new list before the list is stored in the campaign.
            fragment.binding.singleLineWeeks.setText(campaign?.processLimitWeek(list))
            fragment.storeCampaign?.limitWeek = list
        }

        override fun canConfirm(): Boolean {
            // At least one weekday must stay selected.
            if (CollectionUtils.isEmpty(state.selectedItems)) {
                ToastUtils.showLongToast("请至少选择一天")
                return false
            }
            return true
        }
    }

    private fun createWeekSelector(): SelectState<WeekItem> {
        val selectState = SelectState<WeekItem>().apply {
            items = createWeekItems()
            // A campaign without weekdays starts with nothing preselected.
            val list = storeCampaign?.limitWeek ?: ArrayList()
            selectedItems = selectWeekItems(this, list)
        }
        return selectState
    }

    private fun createWeekItems(): ArrayList<WeekItem> {
        val weeks: ArrayList<WeekItem> = arrayListOf()
        weeks.add(WeekItem("星期一", 1))
        weeks.add(WeekItem("星期二", 2))
        weeks.add(WeekItem("星期三", 3))
        weeks.add(WeekItem("星期四", 4))
        weeks.add(WeekItem("星期五", 5))
        weeks.add(WeekItem("星期六", 6))
        weeks.add(WeekItem("星期日", 7))
        return weeks
    }

    /**
     * Looks up each stored day by position, so day 1 maps to Monday at index 0; a value outside 1
     * to 7 throws.
     */
    private fun selectWeekItems(state: SelectState<WeekItem>, list: List<Int>): ArrayList<WeekItem>{
        val result = arrayListOf<WeekItem>()
        val items = state.items
        for (it in list){
            result.add(items[it - 1])
        }
        return result
    }

    /**
     * Nothing is reported when no campaign is loaded.
     */
    private fun trackEvent(cid: String) {
        storeCampaign?.let {
            Statistics2.report(cid, getPageCid())
        }
    }

    // 确认
    fun onConfirmClick() {
        // The date range is rechecked only when a date limit is set; a failing check keeps the
        // page open.
        if (storeCampaign?.isLimitDate == true) {
            val startDate = storeCampaign?.startDate_2
            val endDate = storeCampaign?.endDate_2
            if (!isValidDateRange(startDate, endDate)) {
                return
            }
        }
        // Result listener first, then the JS broadcast, which does nothing unless opened from RN,
        // and finally the page closes.
        onResultListener?.takeIf { storeCampaign != null }?.invoke(storeCampaign!!)
        sendTimeSelectToJs()
        finishPage()
    }

    /**
     * 从rn进入时，通过广播把设置的时间通知给JS
     * 消息的数据为
     * periodLimited                       // 是否限制日期
     * startDate, endDate                  // 限制日期时的开始和结束日期
     * timeLimit.availableTime             // 可用时间段
     * timeLimit.availableWeekdays         // 可用星期
     */
    fun sendTimeSelectToJs() {
        if (!fromRn) {
            ELog.info("不是来自rn，不进行广播转发")
            return
        }
        // Start and end dates are sent only when a date limit is set; the time slots and weekdays
        // are always sent, as empty arrays when missing.
        var isLimit = storeCampaign?.isLimitDate ?: false
        val json = JSONObject()
        json.put("periodLimited", storeCampaign?.periodLimited)
        if (isLimit) {
            json.put("startDate", storeCampaign?.startDate)
            json.put("endDate", storeCampaign?.endDate)
        }
        val timeLimit = JSONObject()
        val availableTime = JSONArray()
        // map is used only to append each value to the JSON array.
        storeCampaign?.timeLimit?.availableTime?.map { availableTime.put(it) }
        val availableWeekdays = JSONArray()
        storeCampaign?.timeLimit?.availableWeekdays?.map { availableWeekdays.put(it) }
        timeLimit.put("availableTime", availableTime)
        timeLimit.put("availableWeekdays", availableWeekdays)
        json.put("timeLimit", timeLimit)
        BroadcastMessage().run {
            setAction("ACTION_TIME_SELECT")
            setData(json)
            KnbActionDispatcher.dispatch(this)
        }
    }

    /**
     * Starts the menu fetch; its result reaches menuList through the observer registered in
     * observeMenus.
     */
    override fun onFragmentAdd() {
        (getViewModel() as TimeIntervalMenuViewModel).fetchMenuList()
    }

    companion object {
        private const val KEY_PROMOTION_DATA = "promotion_data"
        private const val KEY_FROM_RN = "from_rn"
        /**
         * Marks a menu sale time without an end date; applyDates replaces it with a date ten years
         * after the start.
         */
        private const val WITHOUT_END_TIME = -1L
        /**
         * The all-day slot in the campaign's storage format.
         */
        private const val DEFAULT_LIMIT_TIME = "00:00-23:59"
    }

    /**
     * Page id passed with every statistics report from this page.
     */
    override fun getPageCid(): String {
        return "c_eco_pbqs953i"
    }
}
