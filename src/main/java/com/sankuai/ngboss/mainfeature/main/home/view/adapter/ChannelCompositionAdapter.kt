/*
 * Draws a home-page card that shows how one chosen metric splits across channels, as a donut chart
 * plus an element list and a legend list. It also lets the user switch the statistics method
 * (radio buttons) and the metric range (popup dialog). Each ChannelCompositionHolder keeps its own
 * merchant number, current method and current metric range. bind() either asks HomeViewModel for
 * fresh data or draws what the Component already holds, depending on a per-component flag in the
 * view model's expanded-state map. User changes update the selection and call loadData, and the
 * detail and empty icons open a web report built from the same selection.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.MapUtils
import com.sankuai.ngboss.databinding.ChannelCompositionItemBinding
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.home.model.to.ChannelCompositionMetrics
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.model.to.MetricsRange
import com.sankuai.ngboss.mainfeature.main.home.model.to.StatisticsMethod
import com.sankuai.ngboss.mainfeature.main.home.util.Constants
import com.sankuai.ngboss.mainfeature.main.home.view.ChannelPopupDialog
import com.sankuai.ngboss.mainfeature.main.home.view.UnderLineRadioBtn
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates.ViewState
import com.sankuai.ngboss.mainfeature.main.home.viewmodel.HomeViewModel
import com.sankuai.ngboss.mainfeature.setLeftDrawableRes
import com.sankuai.ngboss.mainfeature.setRightDrawableWithBounds
import com.sankuai.ngboss.ui.divider.DividerHelper
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Keeps the host and view model from the constructor so the inner holder class can reach them;
 * both are assigned once in init and cannot be reassigned from outside.
 */
class ChannelCompositionAdapter(host: PageHost, homeViewModel: HomeViewModel) : BaseItemViewBinder<Component, ChannelCompositionAdapter.ChannelCompositionHolder>(host) {

    companion object Companion

    lateinit var fragment: PageHost
        private set
    lateinit var viewModel: HomeViewModel
        private set

    init {
        fragment = host
        viewModel = homeViewModel
    }

    /**
     * Set in attachRecyclerView after the base class has handled the attach.
     */
    private var recyclerView: RecyclerView? = null

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelCompositionHolder {
        // Inflated without attaching to parent, because RecyclerView attaches item views itself.
        val itemBinding = ChannelCompositionItemBinding.inflate(inflater, parent, false)
        return ChannelCompositionHolder(itemBinding)
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        super.attachRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun bindItem(holder: ChannelCompositionHolder, item: Component) {
        holder.bind(item)
    }

    /**
     * An inner class so it can read fragment, viewModel, getItem and mHostView from the enclosing
     * binder.
     */
    inner class ChannelCompositionHolder(val binding: ChannelCompositionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One entry list, PieData and PieDataSet per holder, reused on every bind: the list is
         * cleared and refilled rather than replaced.
         */
        private val pieEntries: MutableList<PieEntry> = mutableListOf()
        private val pieData = PieData()
        private val pieDataSet = PieDataSet(pieEntries, "")
        /**
         * One layout params instance shared by every method radio button: wrap-content width, a
         * fixed height and a right margin between buttons.
         */
        private val itemLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                itemView.resources.getDimensionPixelOffset(R.dimen.ng_px40)
        ).also {
            it.rightMargin = itemView.resources.getDimensionPixelOffset(R.dimen.ng_px36)
        }
        private val typeAdapter = MultiTypeAdapter()
        private val secondTypeAdapter = MultiTypeAdapter()
        /**
         * Anchored to tvClassify. Picking entry index takes that entry from the current
         * component's metricsRangeList, updates the label and reloads with usePagination true.
         */
        private val metricsDialog: ChannelPopupDialog = ChannelPopupDialog(
                itemView.context,
                binding.tvClassify
        ).also { dialog ->
            dialog.setOnItemSelectedListener { index, _ ->
                component?.metricsRangeList?.get(index).let {
                    selectedMetrics = it
                    binding.tvClassify.setText(selectedMetrics?.metricsName)
                    loadData(true)
                }
            }
        }

        /**
         * Compared against RuntimeEnv in bind; when the merchant changes, both selections are
         * dropped so the new merchant starts from its first method and range.
         */
        private var merchantNo: String? = null
        private var component: Component? = null
        private var selectedMethod: StatisticsMethod? = null
        private var selectedMetrics: MetricsRange? = null

        init {
            // Colors cycle through Constants.graphColors per slice, with 1-unit gaps, no value
            // text and no outward shift for a selected slice.
            pieDataSet.setColors(Constants.graphColors)
            pieDataSet.setSliceSpace(1f)
            pieDataSet.setDrawValues(false)
            pieDataSet.setSelectionShift(0f)
            setupChart()

            binding.tvTitle.setLeftDrawableRes(R.drawable.ng_ic_channel_composition, R.dimen.ng_px40)
            binding.tvClassify.setRightDrawableWithBounds(R.drawable.ng_ic_grey_arrow_down, R.dimen.ng_px16, R.dimen.ng_px10)
            binding.tvDetail.setRightDrawableWithBounds(R.drawable.ng_ic_line_arrow_right, R.dimen.ng_px12, R.dimen.ng_px22)
            // Child index equals the index in statisticsMethod, because setupMethodButtons adds
            // exactly one button per method in list order. A reload runs only when the method
            // actually changes. As a result, the check() call in setupMethodButtons on the
            // already-selected method does not trigger another query.
            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val position = group.indexOfChild(group.findViewById(checkedId))
                // Reads the component through getItem(adapterPosition) instead of the component
                // field.
                val current = getItem(adapterPosition) as Component?
                if (selectedMethod != current?.statisticsMethod?.get(position)) {
                    selectedMethod = current?.statisticsMethod?.get(position)
                    binding.classifyNameText.setText(selectedMethod?.name)
                    when (selectedMethod?.type) {
                        1 -> {
                            Statistics2.logEvent("", "")
                        }

                        2 -> {
                            Statistics2.logEvent("", "")
                        }
                    }
                    loadData(true)
                }
            }

            typeAdapter.register(Element::class.java, ElementItemViewBinder(fragment))
            secondTypeAdapter.register(ChannelCompositionMetrics::class.java, ChannelCompositionMetricsViewBinder(fragment))
            val itemRecycler = binding.itemRecycler
            itemRecycler.adapter = typeAdapter
            itemRecycler.isNestedScrollingEnabled = false
            val space = itemRecycler.resources.getDimensionPixelOffset(R.dimen.ng_px30)
            // Vertical scrolling is turned off so the list lays out all its rows inside the outer
            // scrolling page.
            itemRecycler.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically() = false
            }
            itemRecycler.addItemDecoration(DividerHelper.createSpaceDivider(itemView.context, space, space))

            val legendRecycler = binding.legendRecycler
            legendRecycler.adapter = secondTypeAdapter
            legendRecycler.isNestedScrollingEnabled = false
            legendRecycler.layoutManager = LinearLayoutManager(itemView.context)

            // Does nothing when metricsRangeList is null. Null metric names are shown as empty
            // strings, and the dialog's index maps back to metricsRangeList by position.
            binding.tvClassify.setOnClickListener {
                component?.metricsRangeList?.map { it.metricsName.orEmpty() }?.let {
                    Statistics2.logEvent("", "")
                    metricsDialog.setItems(it)
                    metricsDialog.show()
                }
            }
            // Posts false to detailEntryLiveData before opening the non-fullscreen report.
            binding.tvDetail.setOnClickListener {
                Statistics2.logEvent("", "")
                viewModel.detailEntryLiveData.setValue(false)
                openReport(false)
            }
            // The empty-state icon opens the same report with isFullScreen set to 1.
            binding.emptyIcon.setOnClickListener{
                openReport(true)
            }
        }

        /**
         * The steps run in order. First, a merchant change clears the selections. Then any missing
         * selection defaults to the first method and first range. Finally the card either queries
         * or draws. For example, after switching merchant, selectedMethod becomes
         * statisticsMethod[0] even if the user had picked the second one.
         */
        fun bind(item: Component) {
            component = item
            if (merchantNo != RuntimeEnv.getInstance().getMerchantNo()) {
                selectedMethod = null
                selectedMetrics = null
                merchantNo = RuntimeEnv.getInstance().getMerchantNo()
            }
            if (selectedMethod == null) {
                selectedMethod = component?.statisticsMethod?.get(0)
            }
            if (selectedMetrics == null) {
                selectedMetrics = component?.metricsRangeList?.get(0)
            }
            //组件被标记为需要重新加载时，请求后台数据
            if (MapUtils.getOrDefault(viewModel.getExpandedStateMap(), component?.componentId, true)) {
                // A component with no entry in the map defaults to true, so its first bind
                // queries. The flag is written false before loadData, so the next bind of this
                // component draws the data instead of querying again.
                viewModel.getExpandedStateMap()[component?.componentId ?: 0] = false
                // Passes false, so a bind-triggered load does not post the adapter position to the
                // comparison LiveData.
                loadData(false)
            } else {
                binding.classifyNameText.text = selectedMethod?.name
                binding.tvClassify.text = selectedMetrics?.metricsName
                binding.proportionText.text = selectedMetrics?.displayName
                binding.detailText.text = selectedMetrics?.metricsName + ""

                // Re-enables the range selector that loadData disabled. The radio buttons are
                // recreated by setupMethodButtons, so they come back enabled.
                binding.tvClassify.isEnabled = true
                setupMethodButtons(item.statisticsMethod)

                // An error message takes precedence over elements: it shows the empty state with
                // the message and hides the fullscreen icon.
                if (item.errorMessage != null) {
                    binding.state = ViewState.EMPTY
                    binding.fullscreenIcon.visibility = View.GONE
                    binding.titleText.text = item.errorMessage
                } else {
                    val elements = item.elements
                    // Null or empty elements also show the empty state, but with the fullscreen
                    // icon visible and no message.
                    if (elements.isNullOrEmpty()) {
                        binding.state = ViewState.EMPTY
                        binding.fullscreenIcon.visibility = View.VISIBLE
                        binding.titleText.text = ""
                    } else {
                        binding.state = ViewState.NORMAL

                        //准备饼图数据
                        elements.let { data ->
                            pieEntries.clear()
                            // Sorts the item's own list in place, largest proportion first, so
                            // chart slices and list rows share one order. For example, "20", "50",
                            // "30" become 50, 30, 20; an unparsable proportion counts as 0 and
                            // goes last.
                            if (data.size > 1) {
                                data.sortBy { -(parseFloat(it.proportion)) }
                            }
                            data.forEach {
                                val value = parseFloat(it.proportion)
                                // Label is the name, two spaces, then the raw proportion text.
                                // Entry labels and the legend are turned off in setupChart, so it
                                // is not drawn.
                                val label = it.name + "  " + it.proportion
                                pieEntries.add(PieEntry(value, label))
                            }
                            // Rebinds the same entry list into the data set and data. The chart is
                            // then notified and invalidated so it recomputes slices from the
                            // refilled list.
                            pieDataSet.setValues(pieEntries)
                            pieData.setDataSet(pieDataSet)
                            binding.pieChart.data = pieData
                            binding.pieChart.notifyDataSetChanged()
                            binding.pieChart.invalidate()
                            binding.pieChart.setCenterText(
                                    buildCenterText(
                                            selectedMetrics?.displayName ?: "",
                                            item.description ?: ""
                                    )
                            )
                        }

                        // Posted to the list's message queue, so the adapter is updated after the
                        // current layout pass. The list is also scrolled back to the first row.
                        binding.itemRecycler.post {
                            typeAdapter.setItems(elements)
                            typeAdapter.notifyDataSetChanged()
                            binding.itemRecycler.scrollToPosition(0)
                        }
                        binding.legendRecycler.post {
                            // A null items list is replaced by an empty list, so the legend is
                            // cleared rather than keeping old rows.
                            secondTypeAdapter.setItems(item.items ?: emptyList<ChannelCompositionMetrics>())
                            secondTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        /**
         * Returns 0f for a null or non-numeric proportion; for example "12.5" gives 12.5f and
         * "abc" gives 0f.
         */
        private fun parseFloat(proportion: String?): Float {
            return proportion?.trimEnd(*charArrayOf())?.toFloatOrNull() ?: 0f
        }

        /**
         * Rebuilds the buttons from scratch on every draw, in a post on the RadioGroup. It then
         * checks the button at selectedMethod's index. indexOf uses equals, and a missing method
         * gives -1, so getChildAt returns null and nothing is checked.
         */
        private fun setupMethodButtons(list: List<StatisticsMethod>?) {
            binding.radioGroup.post {
                binding.radioGroup.removeAllViews()
                if (list == null) {
                    return@post
                }
                list.forEachIndexed { _, statisticsMethod ->
                    binding.radioGroup.addView(createMethodButton(statisticsMethod.name ?: ""), itemLayoutParams)
                }
                val index = list.indexOf(selectedMethod)
                binding.radioGroup.getChildAt(index)?.id?.let {
                    binding.radioGroup.check(it)
                }
            }
        }

        /**
         * First line is the metric name in the chart's default style. The spans cover only the
         * second line, starting one character after the name to skip the newline. For example,
         * "Sales" with "1,000" gives spans from 6 to 11, enlarged 1.33 times, colored and bold.
         */
        private fun buildCenterText(metricsName: String, description: String): SpannableString {
            val text = SpannableString("$metricsName\n$description")
            text.setSpan(RelativeSizeSpan(1.33f), metricsName.length + 1, text.length, 0)
            text.setSpan(ForegroundColorSpan(Color.parseColor("")), metricsName.length + 1, text.length, 0)
            text.setSpan(StyleSpan(Typeface.BOLD), metricsName.length + 1, text.length, 0)
            return text
        }

        /**
         * Strips the default radio circle and background, leaving the underline and colors as the
         * checked indicator. View.setForeground exists only from API 23, hence the version check.
         */
        private fun createMethodButton(title: String): RadioButton {
            return UnderLineRadioBtn(itemView.context).apply {
                lineWidth = context.resources.getDimension(R.dimen.ng_px32)
                lineHeight = context.resources.getDimension(R.dimen.ng_px8)
                text = title
                setButtonDrawable(null)
                background = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    foreground = null
                }
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ng_px28))
                typeface = Typeface.DEFAULT_BOLD
                lineRadius = context.resources.getDimension(R.dimen.ng_px47)

                setLineColor(Color.parseColor(""), Color.parseColor(""))
                setTextColor(Color.parseColor(""), Color.parseColor(""))
            }
        }

        /**
         * Configures a donut with a 66.6 percent hole, drawn starting from the top (-90 degrees),
         * with rotation and tap highlighting off. Labels, description and legend are hidden. The Y
         * animation is started here, once per holder.
         */
        private fun setupChart() {
            binding.pieChart.apply {
                holeRadius = 66.6f
                rotationAngle = -90f
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
                setDrawEntryLabels(false)
                setTransparentCircleRadius(0f)
                description.isEnabled = false
                setUsePercentValues(false)
                setCenterTextColor(Color.parseColor(""))
                setCenterTextSize(12f)
                animateY(1400, Easing.EasingOption.EaseInOutQuad)
                legend.isEnabled = false
            }
        }

        /**
         * Builds the report URL from the current method type, the selected metrics code, the view
         * model's time range and compare mode, plus the fullscreen flag.
         */
        private fun openReport(fullscreen :Boolean) {
            val timeRange = viewModel.getTimePeriodRange()
            // Time types 10 to 13 map to mode strings, and any other value maps to an empty
            // string. The mode is sent with start and end as one JSON object in the timeRange
            // parameter.
            val timeMode = when (timeRange.timeType) {
                10 -> "day"
                11 -> ""
                12 -> "month"
                13 -> "custom"
                else -> ""
            }
            val range = mapOf(
                    "start" to timeRange.start,
                    "end" to timeRange.end,
                    "mode" to timeMode
            )
            val codesList =selectedMetrics?.metricsCode
            val url = Uri.parse(WebNavigator.buildRmsUrl("/web/fe.rms-report/h5.html#/channel-constitute-statistice"))
                    .buildUpon()
                    .appendQueryParameter("statisticsMethod", selectedMethod?.type?.toString())
                    .appendQueryParameter("metricsCode" , codesList?.toString())
                    .appendQueryParameter("timeRange", Gson().toJson(range))
                    .appendQueryParameter("compareMode", viewModel.getCompareMode().toString())
                    .appendQueryParameter("isFullScreen", if(fullscreen) "1" else "0")
                    .build()
                    .toString()
            // Opened from the host page's activity, not from the item view's context.
            WebNavigator.launchWebActivity(mHostView.getHostActivity(), url)
        }

        /**
         * Returns without a query until both a method and a metric range are chosen.
         */
        private fun loadData(usePagination: Boolean) {
            if (selectedMethod == null || selectedMetrics == null) {
                return
            }

            // Shows the loading state and disables the range selector and every method button, so
            // no further change can start a second query until the card is bound again.
            binding.state = ViewState.LOADING
            binding.tvClassify.isEnabled = false
            (0 until binding.radioGroup.childCount).forEach {
                binding.radioGroup.getChildAt(it).isEnabled = false
            }
            // A component with no id is queried with 0.
            viewModel.queryCard(
                    component?.componentId ?: 0,
                    selectedMethod!!,
                    selectedMetrics!!
            )
            // Only user-initiated reloads (method or range changes) post this holder's adapter
            // position to the comparison LiveData.
            if (usePagination) {
                viewModel.getComparisonLiveData().setValue(adapterPosition)
            }
        }
    }
}
