/*
 * Shows one home-page ranking card per Component in the outer list, each with a row of
 * statistics-method tabs, a metrics-range dropdown, a sort toggle and an inner list of Element
 * rows. Each holder keeps its current method, range and sort as its own state. Every change to
 * them goes through loadData, which puts the card into a loading state, locks the controls and
 * asks HomeViewModel.queryCard for data. bind then draws whatever the Component carries (an error
 * message, an empty placeholder or the element list) and restores the controls. The same
 * selections, plus the view model's time period and compare mode, also build the query for the
 * report web page opened from the card.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.google.gson.Gson
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.MapUtils
import com.sankuai.ngboss.databinding.DishSaleRankBinding
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.model.to.MetricsRange
import com.sankuai.ngboss.mainfeature.main.home.model.to.StatisticsMethod
import com.sankuai.ngboss.mainfeature.main.home.view.ChannelPopupDialog
import com.sankuai.ngboss.mainfeature.main.home.view.UnderLineRadioBtn
import com.sankuai.ngboss.mainfeature.main.home.viewmodel.HomeViewModel
import com.sankuai.ngboss.mainfeature.setLeftDrawableRes
import com.sankuai.ngboss.mainfeature.setRightDrawableWithBounds
import com.sankuai.ngboss.ui.divider.DividerHelper
import me.drakeet.multitype.MultiTypeAdapter

class HomeComponentAdapter(host: PageHost, homeViewModel: HomeViewModel) : BaseItemViewBinder<Component, RecyclerView.ViewHolder>(host) {

    companion object {
        /**
         * Last sort toggle value chosen on any card, shared by every instance and written by the
         * description click after its reload starts.
         */
        var displayMode: Int = 1
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ComponentViewHolder {
        val binding = DishSaleRankBinding.inflate(inflater, parent, false)
        return ComponentViewHolder(binding)
    }

    protected fun bindItem(holder: ComponentViewHolder, item: Component) {
        holder.bind(item)
    }

    lateinit var fragment: PageHost
        private set

    lateinit var viewModel: HomeViewModel
        private set

    init {
        fragment = host
        viewModel = homeViewModel
    }

    private var recyclerView: RecyclerView? = null

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        super.attachRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Component) {
        // The cast holds because onCreateViewHolder here only ever creates ComponentViewHolder.
        bindItem(holder as ComponentViewHolder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ComponentViewHolder {
        return createViewHolder(inflater, parent)
    }

    inner class ComponentViewHolder(val binding: DishSaleRankBinding) : RecyclerView.ViewHolder(binding.root) {

        private val innerAdapter: MultiTypeAdapter = MultiTypeAdapter()
        /**
         * Sort toggle: 1 becomes sortWay -1 in the report URL and any other value becomes 1. It
         * starts at 1 for each new holder and is also passed to queryCard.
         */
        private var type = 1
        /**
         * Layout for each method tab: wrap-content width, ng_px40 height and an ng_px36 right
         * margin, built once and reused for every button renderMethods adds.
         */
        private val itemParams: ViewGroup.MarginLayoutParams

        /**
         * Null until bind picks defaults or after a merchant change; loadData does nothing while
         * either is null.
         */
        private var selectedMethod: StatisticsMethod? = null
        private var selectedRange: MetricsRange? = null

        /**
         * Merchant these selections belong to; starting as null makes the first bind always reset
         * and record it.
         */
        private var merchantNo: String? = null
        private var component: Component? = null

        private val metricsPopup: ChannelPopupDialog = ChannelPopupDialog(
            itemView.context, binding.classifyTextView).apply {
            setOnItemSelectedListener { position, _ ->
                selectedRange = component?.metricsRangeList?.get(position)
                binding.classifyTextView.text = selectedRange?.metricsName
                loadData()
            }
        }

        init {

            val margin = itemView.resources.getDimensionPixelOffset(R.dimen.ng_px40)

            itemParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, margin).apply {
                rightMargin = itemView.resources.getDimensionPixelOffset(R.dimen.ng_px36)
            }

            binding.emptyTextView.setLeftDrawableRes(R.drawable.ng_ic_rank, R.dimen.ng_px40)
            binding.classifyTextView.setRightDrawableWithBounds(R.drawable.ng_ic_grey_arrow_down,
                                       R.dimen.ng_px16,
                                       R.dimen.ng_px10)

            // type is still 1 here, so new holders start with the ng_ic_desc icon.
            if (type == 1) {
                binding.descriptionView.setRightDrawableWithBounds(R.drawable.ng_ic_desc,
                                           R.dimen.ng_px18,
                                           R.dimen.ng_px26)
            } else {
                binding.descriptionView.setRightDrawableWithBounds(R.drawable.ng_ic_desc_reverse,
                                           R.dimen.ng_px18,
                                           R.dimen.ng_px26)
            }

            binding.dishTextView.setRightDrawableWithBounds(R.drawable.ng_ic_line_arrow_right,
                                       R.dimen.ng_px12,
                                       R.dimen.ng_px22)

            // Flips type between 1 and 0, swaps the icon to match and reloads with the new sort.
            binding.descriptionView.setOnClickListener {
                type = if (type == 1) {
                    0
                } else {
                    1
                }

                if (type == 1) {
                    binding.descriptionView.setRightDrawableWithBounds(R.drawable.ng_ic_desc,
                                               R.dimen.ng_px18,
                                               R.dimen.ng_px26)
                } else {
                    binding.descriptionView.setRightDrawableWithBounds(R.drawable.ng_ic_desc_reverse,
                                               R.dimen.ng_px18,
                                               R.dimen.ng_px26)
                }

                loadData()
                displayMode = type
            }

            // Also fired by check() in renderMethods; the inequality test stops that programmatic
            // check of the already selected method from sending a second query.
            binding.categoryRadioGroup.setOnCheckedChangeListener { group, checkedId ->

                val index = group.indexOfChild(group.findViewById<View>(checkedId))
                val item = getItem(adapterPosition) as Component?

                if (selectedMethod != item?.statisticsMethod?.get(index)) {
                    val method = item?.statisticsMethod?.get(index)
                    selectedMethod = method

                    // Only method types 3, 8 and 12 report a click event; other types reload
                    // without one.
                    when (method?.type) {
                        3 -> Statistics2.reportClick("b_eco_48n1d2jx_mc", "c_eco_ng010001")
                        8 -> Statistics2.reportClick("b_eco_0nw79pa3_mc", "c_eco_ng010001")
                        12 -> Statistics2.reportClick("b_eco_5xoasc8d_mc", "c_eco_ng010001")
                    }

                    loadData()
                }
            }

            innerAdapter.register(Element::class.java, ElementRankViewBinder(fragment))

            // Scrolling is turned off so the inner list never scrolls by itself and moves only
            // with the outer list.
            binding.dishRecyclerView.also {
                it.adapter = innerAdapter
                it.isNestedScrollingEnabled = false
                it.layoutManager = object : LinearLayoutManager(itemView.getContext()) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

                val offset = binding.dishRecyclerView.resources.getDimensionPixelOffset(R.dimen.ng_px30)
                it.addItemDecoration(DividerHelper.createDivider(itemView.context, offset, offset))
            }

            // Does nothing before a component with a range list is bound; null range names show as
            // empty strings.
            binding.classifyTextView.setOnClickListener {
                val names = component?.metricsRangeList?.map { range ->
                    range.metricsName ?: ""
                } ?: return@setOnClickListener
                Statistics2.reportClick("b_eco_xoi4cl5d_mc", "c_eco_ng010001")
                metricsPopup.setItems(names)
                metricsPopup.show()
            }

            // Clears detailEntryLiveData, then opens the report non-fullscreen, while the
            // empty-state icon below opens it fullscreen.
            binding.dishTextView.setOnClickListener {
                Statistics2.reportClick("b_eco_aapjbknu_mc", "c_eco_ng010001")
                viewModel.detailEntryLiveData.setValue(false)
                openReport(false)
            }

            binding.emptyIcon.setOnClickListener {
                openReport(true)
            }
        }

        /**
         * Builds the report URL from the holder's selections and the view model's period. For
         * example, a week period with type 1 called from the empty icon gives mode "week" inside
         * timeRange, sortWay -1 and isFullScreen 1.
         */
        private fun openReport(isFullscreen: Boolean) {

            val dateRange = viewModel.getTimePeriodRange()
            // timeType 10 to 13 map to day, week, month and custom; any other value sends an empty
            // mode.
            val dateMode = when (dateRange.timeType) {
                10 -> "day"
                11 -> "week"
                12 -> "month"
                13 -> "custom"
                else -> ""
            }

            // Gson turns this into the single JSON object sent as timeRange, with start, end and
            // mode keys.
            val dateRangeParam = mapOf("start" to dateRange.start,
                                       "end" to dateRange.end,
                                       "mode" to dateMode)

            val sort = if (type == 1) {
                -1
            } else {
                1
            }

            val url = Uri.parse(WebNavigator.buildRmsUrl("/web/fe.rms-report/h5.html#/dishSale"))
                .buildUpon()
                .appendQueryParameter("statisticsMethod", selectedMethod?.type?.toString())
                .appendQueryParameter("metricsCode", selectedRange?.metricsCode?.toString())
                .appendQueryParameter("sortWay", sort.toString())
                .appendQueryParameter("timeRange", Gson().toJson(dateRangeParam))
                .appendQueryParameter("saleType", "\"1,2\"")
                .appendQueryParameter("compareMode", viewModel.getCompareMode().toString())
                .appendQueryParameter("isFullScreen", if (isFullscreen) "1" else "0")
                .build()
                .toString()

            WebNavigator.launchWebActivity(mHostView.getHostActivity(), url)
        }

        fun bind(item: Component) {
            component = item
            // 换店，重置以下
            val sameMerchant = merchantNo == RuntimeEnv.getInstance().getMerchantNo()
            if (!sameMerchant) {
                selectedMethod = null
                selectedRange = null
                merchantNo = RuntimeEnv.getInstance().getMerchantNo()
            }

            // Missing selections default to the first method and first range of the item.
            if (selectedMethod == null) {
                selectedMethod = item.statisticsMethod?.get(0)
            }

            if (selectedRange == null) {
                selectedRange = item.metricsRangeList?.get(0)
            }

            // true is passed as the lookup default. When the lookup yields true, this bind writes
            // false for the id, runs loadData without the comparison notice and returns before
            // drawing anything, so the card is drawn only on a later bind once the map holds
            // false.
            val isExpanded = MapUtils.getOrDefault(viewModel.getExpandedStateMap(), component?.componentId, true)

            if (isExpanded) {
                viewModel.getExpandedStateMap()[component?.componentId ?: 0] = false
                // load data
                loadData(false)
                return
            }

            binding.emptyTextView.text = item.name
            binding.classifyTextView.text = selectedRange?.metricsName
            binding.detailView.text = selectedMethod?.name
            binding.descriptionView.text = selectedRange?.displayName
            // Undoes loadData's lock on the dropdown; the method tabs come back enabled because
            // renderMethods replaces them with new buttons.
            binding.classifyTextView.isEnabled = true

            renderMethods(item.statisticsMethod)

            // An error message wins over any elements: the card shows it in the empty state with
            // the fullscreen icon hidden.
            if (item.errorMessage != null) {
                // error render
                binding.setViewState(HomeViewStates.ViewState.EMPTY)
                binding.fullscreenIcon.visibility = View.GONE
                binding.titleView.text = item.errorMessage
                return
            }

            val elements = item.elements
            // A null or empty list shows the empty state with placeholder text and keeps the
            // fullscreen icon, so the full report can still be opened.
            if (elements.isNullOrEmpty()) {
                // empty render
                binding.setViewState(HomeViewStates.ViewState.EMPTY)
                binding.fullscreenIcon.visibility = View.VISIBLE
                binding.titleView.text = "暂无数据"
                return
            }

            // normal render
            binding.setViewState(HomeViewStates.ViewState.NORMAL)
            val elementList = elements
            // The new list is applied from the view's message queue after bind returns, then the
            // inner list jumps back to its first row.
            binding.dishRecyclerView.post {
                innerAdapter.setItems(elementList)
                innerAdapter.notifyDataSetChanged()
                binding.dishRecyclerView.scrollToPosition(0)
            }
        }

        /**
         * Runs on the group's message queue and rebuilds every tab on each call, so the buttons
         * always match the latest method list.
         */
        private fun renderMethods(methods: List<StatisticsMethod>?) {
            binding.categoryRadioGroup.apply {
                post {
                    removeAllViews()
                    if (methods == null) {
                        return@post
                    }
                    methods.forEachIndexed { _, method ->
                        addView(createMethodButton(method.name ?: ""), itemParams)
                    }
                    // check the button of the currently selected method
                    val index = methods.indexOf(selectedMethod)
                    // indexOf gives -1 when selectedMethod is not in the list; getChildAt then
                    // returns null and no tab is checked.
                    binding.categoryRadioGroup.getChildAt(index)?.id?.let {
                        binding.categoryRadioGroup.check(it)
                    }
                }
            }
        }

        /**
         * Builds a tab that draws no radio circle, background or foreground, only its text and the
         * underline set below.
         */
        private fun createMethodButton(text: String): RadioButton {
            val button = UnderLineRadioBtn(itemView.context)
            button.lineWidth = button.context.resources.getDimension(R.dimen.ng_px32)
            button.lineHeight = button.context.resources.getDimension(R.dimen.ng_px8)
            button.text = text
            button.buttonDrawable = null
            button.background = null
            // View.foreground can only be set from API 23, so older devices keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.foreground = null
            }
            button.gravity = Gravity.CENTER
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                               button.context.resources.getDimension(R.dimen.ng_px28))
            button.typeface = Typeface.DEFAULT_BOLD
            button.lineRadius = button.context.resources.getDimension(R.dimen.ng_px47)
            button.setLineColor(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#FFD100"),
            )
            button.setTextColor(
                Color.parseColor("#999999"), Color.parseColor("#333333")
            )
            return button
        }

        /**
         * animation defaults to true; bind passes false so its first query does not post the
         * position to the comparison LiveData.
         */
        fun loadData(animation: Boolean = true) {
            if (selectedMethod == null || selectedRange == null) {
                return
            }

            // Until the next bind the card shows loading, and the dropdown and every method tab
            // stay disabled, which blocks new selections while a query runs.
            binding.setViewState(HomeViewStates.ViewState.LOADING)

            binding.classifyTextView.isEnabled = false
            for (i in 0 until binding.categoryRadioGroup.childCount) {
                val button = binding.categoryRadioGroup.getChildAt(i)
                button.isEnabled = false
            }

            // A component without an id is queried with 0; the !! assertions rely on the null
            // check at the top.
            viewModel.queryCard(component?.componentId ?: 0,
                                selectedMethod!!,
                                selectedRange!!, type)

            if (animation) {
                viewModel.getComparisonLiveData().setValue(getAdapterPosition())
            }
        }

    }
}
