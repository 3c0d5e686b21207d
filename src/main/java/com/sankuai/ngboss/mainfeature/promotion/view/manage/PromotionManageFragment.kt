/*
 * Hosts a tabbed pager of promotion lists and a row of filter tabs (category, date range, type,
 * auto-participation) that narrow the list on the page in view. Each picker stores its choice in
 * fields, then calls reloadPage, which routes through requestPromotions. requestPromotions
 * rebuilds one filter map from those fields and the type tab's label, and hands it to the current
 * page fragment's applyFilter. EventBus registration is paired with
 * onFragmentAdd/onFragmentRemove; posted count events update the indicator badges on the main
 * thread.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.PromotionMrnControl
import com.sankuai.ngboss.databinding.PromotionManageFragmentBinding
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalDialog
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalPicker
import com.sankuai.ngboss.mainfeature.promotion.view.add.PromotionAddFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionCategory
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionManageViewModel
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionManageFragment : BaseBusinessFragment<BaseViewModel>() {
    private lateinit var binding: PromotionManageFragmentBinding

    /**
     * Set in initViewPager; while null, requestPromotions does nothing.
     */
    private var pagerAdapter: BookDetailHelper? = null
    /**
     * Epoch milliseconds of the chosen range start; 0 means no date filter.
     */
    private var startTime = 0L
    /**
     * Epoch milliseconds of the chosen range end; 0 means unset and -1 an open end, and both send
     * a null endDate.
     */
    private var endTime = 0L
    /**
     * Index of the page in view; every filter change reloads only this page.
     */
    var currentPosition = 0
    /**
     * Kept so the type wheel reopens on the last choice.
     */
    var selectedOption: TypeWheelAdapter.Option? = null


    /**
     * Written by the date tab listener, then overwritten by requestPromotions from
     * startTime/endTime.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    var typeId: Int? = null
    /**
     * null means no auto-participation filter; true or false restricts to that value.
     */
    var autoEffected: Boolean? = null

    /**
     * Cleared on the first onFragmentAdd, so page-selection events before it are not tracked and
     * the first add skips the extra refresh.
     */
    var firstLoad = true

    private val timeFilterTitle = "时间筛选"

    /**
     * Added to the current year to bound the date wheel.
     */
    private val maxYearOffset = 100

    private val startYear = 2019

    private val typeFilterTitle = "类型筛选"

    /**
     * A single instance, so indexOf finds a previous selection among the same options.
     */
    private val typeAdapter = TypeWheelAdapter()

    /**
     * createViewModel returns a PromotionManageViewModel, which is what makes the casts in
     * onFragmentAdd hold.
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {

        setTitle(resources.getString(AppResources.StringRes.ng_promotion_manage_title))
        binding = PromotionManageFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PromotionManageFragment
            setViewModel(this@PromotionManageFragment)
        }
        initViewPager()
        return binding.root
    }

    private fun initViewPager() {
        val mContext = activity!!
        pagerAdapter = BookDetailHelper(mContext, childFragmentManager)
        // Keeps up to two pages on each side of the current one alive.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = pagerAdapter
        binding.indicator.setViewPager(binding.pager)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any page change, by swipe, indicator or category picker, records the index and
            // reloads that page with the current filters.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                reloadPage(position)
                if (!firstLoad) {
                    Statistics2.track("b_eco_oxozuqm6_mc", pageCid)
                }
            }
        })
        binding.secondTab.setOnClickListener {
            // This outer listener runs only after showTimeRangePicker's own listener has saved
            // start and end into startTime/endTime, so the reload below sees the new range.
            showTimeRangePicker(context, TimeIntervalDialog.OnIntervalConfirmListener { start, end ->
                Statistics2.track("b_eco_oref19pq_mc", pageCid)
                // An end of 0 means no end was picked, so the tab text and filter stay unchanged.
                if (end == 0L) {
                    return@OnIntervalConfirmListener
                }
                val startStr = SimpleDateFormat("yyyy/MM/dd").format(Date(start))
                // An end of -1 is shown as the no-exact-time text rather than a date.
                val endStr = if (end == -1L) {
                    val start_str = context?.getText(AppResources.StringRes.ng_dish_time_interval_no_exact_time).toString()
                    start_str
                } else {
                    SimpleDateFormat("yyyy/MM/dd").format(Date(end))
                }
                binding.secondTabText.text = "$startStr - $endStr"
                startDateText = startStr
                // Stores an empty string when the end shows the no-exact-time text, otherwise the
                // formatted end date.
                endDateText =
                    if (context?.getText(AppResources.StringRes.ng_dish_time_interval_no_exact_time).toString() == endStr) "" else endStr
                reloadPage(currentPosition)
            })
        }
        binding.thirdTab.setOnClickListener {

            Statistics2.track("b_eco_82zxbnjc_mc", pageCid)
            showTimeIntervalPicker(context, object : WheelDialogListener<TypeWheelAdapter.Option?> {
                override fun onSelected(
                    datas: ArrayList<TypeWheelAdapter.Option?>,
                    dialog: Dialog
                ) {
                    // The type wheel has one column, so the first element is the choice.
                    selectedOption = datas[0]
                    binding.thirdTabText.setText(selectedOption?.content)
                    // Not sent as is: requestPromotions derives the type again from the label set
                    // above.
                    typeId = selectedOption?.id
                    reloadPage(currentPosition)
                }

                override fun onCancel() {}
            })

        }
        binding.fourthTab.setOnClickListener {
            showAutoEffectedPicker(context)
        }
        binding.firstTab.setOnClickListener {
            showCategoryPicker(context, object : WheelDialogListener<PromotionCategory> {
                override fun onSelected(
                    datas: ArrayList<PromotionCategory>,
                    dialog: Dialog
                ) {
                    val label = datas[0].label
                    binding.firstTabText.setText(label)
                    // The category code doubles as the pager index; showing that page sets
                    // currentPosition and reloads it, as a tap on its tab does.
                    binding.pager.currentItem = PromotionCategory.codeOf(label)
                }

                override fun onCancel() {}
            })
        }
    }

    /**
     * Each add loads config and data, then registers for count events; only adds after the first
     * force a refreshing request on the current page.
     */
    override fun onFragmentAdd() {
        (viewModel as PromotionManageViewModel).loadConfig()
        (viewModel as PromotionManageViewModel).loadData()
        EventBus.getDefault().register(this)
        if (firstLoad) {
            firstLoad = false
        } else {
            requestPromotions(true, currentPosition)
        }
    }

    protected fun createViewModel(): PromotionManageViewModel {
        return ViewModelProviders.of(this).get(PromotionManageViewModel::class.java)
    }

    override fun onFragmentRemove() {
        // Pairs with the register call in onFragmentAdd so the subscriber is not registered twice.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshItemCount(promotionCountTransfer: PromotionCountEvent) {
        binding.indicator.setTabCount(
            promotionCountTransfer.tabCount, promotionCountTransfer.count
        )
    }

    /**
     * Despite its name, this shows the promotion type wheel.
     */
    private fun showTimeIntervalPicker(
        context: Context?,
        listener: WheelDialogListener<TypeWheelAdapter.Option?>
    ) {
        if (context == null) return

        val timeIntervalDialog = WheelDialog<TypeWheelAdapter.Option>(context)
        timeIntervalDialog.setTitle(typeFilterTitle)
        timeIntervalDialog.setAdapter(typeAdapter, false, 0)
        timeIntervalDialog.setListener(TypeWheelListener(timeIntervalDialog, listener))
        timeIntervalDialog.show()
        // Selection is applied after show(), moving the wheel to the index of selectedOption in
        // typeAdapter.
        timeIntervalDialog.setSelectedIndexes(
            intArrayOf(
                typeAdapter.indexOf(
                    selectedOption
                )
            )
        )
    }

    /** The auto-participate filter: all campaigns, only those that take part by themselves, or the others. */
    private fun showAutoEffectedPicker(context: Context?) {
        if (context == null) return
        val options = listOf("全部", "自动参与", "不自动参与")
        val dialog = WheelDialog<String>(context)
        dialog.setTitle("自动参与筛选")
        dialog.setAdapter(WheelAdapter(options), false, 0)
        dialog.setListener(object : WheelDialogListener<String> {
            override fun onConfirm(selected: ArrayList<String>, dialog: Dialog) {
                // The wheel index picks the value: "全部" at index 0 gives null, index 1 gives true,
                // index 2 gives false.
                autoEffected = arrayOf(null, true, false)[options.indexOf(selected[0])]
                dialog.dismiss()
                reloadPage(currentPosition)
            }
        })
        dialog.show()
    }

    private fun showCategoryPicker(
        context: Context?,
        listener: WheelDialogListener<PromotionCategory>
    ) {
        if (context == null) return

        val categoryDialog = WheelDialog<PromotionCategory>(context)
        val categoryAdapter = CategoryWheelAdapter(1)
        // Reuses the type filter title.
        categoryDialog.setTitle(typeFilterTitle)
        categoryDialog.setAdapter(categoryAdapter, false, 0)
        categoryDialog.setListener(CategoryWheelListener(categoryDialog, listener))
        categoryDialog.show()
        // Preselects the wheel row from the category currently shown on the first tab.
        val categoryIndex = PromotionCategory.find(binding.firstTabText.text.toString()).code
        categoryDialog.setSelectedIndexes(intArrayOf(categoryIndex))
    }

    private fun showTimeRangePicker(
        context: Context?, listener: TimeIntervalDialog.OnIntervalConfirmListener
    ) {
        if (context == null) return

        with(TimeIntervalPicker(context)) {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val endYear = currentYear + maxYearOffset
            titleText = timeFilterTitle
            resetText = "重置"
            // The year wheel runs from startYear to maxYearOffset years after the current year.
            dateAdapter = NumberWheelAdapter(startYear, endYear, 3)
            // Opens on the saved start, or on today when none is saved.
            setStartTime(if (startTime == 0L) System.currentTimeMillis() else startTime)
            // Saves the range before notifying the caller and dismissing; an end of 0 leaves the
            // dialog open and nothing saved.
            setOnConfirmListener(TimeIntervalDialog.OnIntervalConfirmListener { start, end ->
                if (end == 0L) {
                    return@OnIntervalConfirmListener
                }
                startTime = start
                endTime = end
                listener.onConfirm(start, end)
                dismiss()
            })
            // Reset clears the saved range, restores the "all times" label and reloads the page
            // without a date filter.
            onResetListener = View.OnClickListener {
                startTime = 0L
                endTime = 0L
                bindListeners()
                dismiss()
                binding.secondTabText.text = this@PromotionManageFragment.resources.getString(AppResources.StringRes.ng_promotion_manage_filter_time_all)
                startDateText = null
                endDateText = null
                reloadPage(currentPosition)
            }
            // Restores the previously saved end, which may be 0 or -1.
            setEndTime(endTime)
            show()
        }
    }

    /**
     * refresh is true only for the re-add in onFragmentAdd; filter changes pass false.
     */
    private fun requestPromotions(refresh: Boolean, position: Int) {
        val map = HashMap<String, Any?>()
        // For example, a startTime of 0 yields null, any other value is formatted as yyyy/MM/dd.
        val startDate = if (startTime == 0L) null else SimpleDateFormat("yyyy/MM/dd").format(
            Date(
                startTime
            )
        )
        // -1 stands for an open end, 0 for no end chosen
        val endDate =
            if (endTime == -1L || endTime == 0L) null else SimpleDateFormat("yyyy/MM/dd").format(
                Date(
                    endTime
                )
            )
        startDateText = startDate
        endDateText = endDate
        // Looked up from the type tab's label; a label with no matching type gives null.
        typeId = PromotionType.find(binding.thirdTabText.text.toString())?.id

        map["startDate"] = startDate
        map["endDate"] = endDate
        map["type"] = typeId
        // All four keys are always present; unset filters are sent as null values.
        map["autoeffetcted"] = autoEffected

        // Does nothing if the adapter, its fragment list or the fragment at that index is null.
        pagerAdapter?.fragments?.get(position)?.applyFilter(refresh, map)

    }

    /**
     * Opens the native add-promotion page when enabled, otherwise hands a router URI to
     * RouterNavigator.
     */
    fun navigateToAdd() {
        if (PromotionMrnControl.isNativeEnabled()) {
            startPage(PromotionAddFragment::class.java,null)
        } else {
            RouterNavigator.navigate(
                this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-promotion&mrn_component=boss-promotion&pageType=-1"
                )
        }
    }

    /**
     * The shared entry point for every filter change and page switch.
     */
    fun reloadPage(position: Int) {
        requestPromotions(false, position)
    }

    override fun getSmartSupportType(): Int? = ServiceFloatHelper.PageType.PROMOTION.code

    /**
     * Passed as the page id on every Statistics2.track call here.
     */
    override fun getPageCid(): String? {
        return "c_eco_rfn136yy"
    }

    companion object
}
