/*
 * Runs the account book home screen, which switches between an income-and-expense book and a loan
 * book through two header tabs. The header holds the tabs and the summary amounts, and below it an
 * expandable list shows day groups, with a footer, a sticky group header and floating add buttons
 * over the list. Data flows from onResume or pull-to-refresh into loadData, then through the view
 * model's LiveData into the observers, which fill the adapter and the header. A tab switch changes
 * the view model's dateType, clears the old groups and reloads. One scroll listener drives the
 * title-bar fade, the sticky header, the back-to-top button and the swap between the two floating
 * buttons.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.AccountBookHomeFooterBinding
import com.sankuai.ngboss.databinding.AccountBookHomeFragmentBinding
import com.sankuai.ngboss.databinding.AccountBookHomeInformationHeaderBinding
import com.sankuai.ngboss.databinding.AccountBookHomeStickHeaderBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.AmountRespTO
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.LoanTotalMoneyVO
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.AnimatorEndListener
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookHomeViewModel
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

/**
 * The base type is BaseViewModel, but obtainViewModel hands back an AccountBookHomeViewModel, so
 * every method here casts viewModel to that type before using its LiveData or dateType.
 */
class AccountBookHomeFragment : BaseBusinessFragment<BaseViewModel>() {
    private lateinit var mBinding: AccountBookHomeFragmentBinding
    private lateinit var mHeadBinding: AccountBookHomeInformationHeaderBinding
    private lateinit var mFooterBinding: AccountBookHomeFooterBinding
    private lateinit var mStickBinding: AccountBookHomeStickHeaderBinding
    /**
     * Built on the first showFab call and reused after that. It shrinks the large button into the
     * small button's spot.
     */
    private var mSmallFabAnimator: ObjectAnimator? = null
    /**
     * Built on the first hideFab call and reused after that. It grows the small button back out
     * toward the large button's spot.
     */
    private var mLargeFabAnimator: ObjectAnimator? = null

    private lateinit var mRootView: RootLayout
    private lateinit var mBackView: ImageView
    private lateinit var mTitleView: TextView
    private lateinit var mRightButton: Button
    private lateinit var mRootTitleBar: LinearLayout

    /**
     * Starts in the income type. The tab listener keeps its loanType in step with the view model's
     * dateType.
     */
    private val mAdapter: AccountBookHomeExpandListAdapter = AccountBookHomeExpandListAdapter(AccountBookHomeViewModel.AccountBookType.TYPE_INCOME)
    private val incomeTitle = "收入支出明细"
    private val loanTitle = "借贷明细"
    private val emptyIncomeText = "暂无收支明细"
    private val emptyLoanText = "暂无借贷明细"
    /**
     * Read once, when the fragment object is constructed, with the no-toast check, so a permission
     * change while the page is alive does not change the header label or the footer. The click
     * handlers check 10133 again when tapped.
     */
    private val hasFinancePermission: Boolean =
        PermissionManager.getInstance().hasPermission(10133, false)
    /**
     * Relative paths passed to WebNavigator.openPage: the first is used in income mode and the one
     * with the business query in loan mode.
     */
    private val incomeCostUrl = "/web/fe.rms-report/h5.html?#/incomeCostDetailNew"
    private val incomeCostBusinessUrl = "/web/fe.rms-report/h5.html?#/incomeCostDetailNew?business=true"
    private val incomeTabText = "收入支出"
    private val loanTabText = "借贷"

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    /**
     * The order matters: the binding must exist before initTitleBar, and initTitleBar fills
     * mRootView and mRootTitleBar, which initListViews and the scroll code use. Observers are
     * attached last, so any value LiveData delivers finds the header and footer bindings already
     * made.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = AccountBookHomeFragmentBinding.inflate(inflater, container, false)
        // The base title bar is hidden; this layout carries its own bar, which is found by the
        // shared title-bar view IDs below.
        setTitleBarVisibility(false)
        initTitleBar()
        initListViews(inflater)
        observeViewModel()
        return mBinding.root
    }

    private fun initTitleBar() {
        // The layout root must be a RootLayout, otherwise the cast throws; its touch callback is
        // used later for the first-run tip.
        mRootView = mBinding.root as RootLayout
        mBackView =
            mRootView.findViewById<ImageView>(AppResources.ViewIds.ng_titlebar_left) as ImageView
        mBackView.setOnClickListener { finishPage() }
        mTitleView = mRootView.findViewById(AppResources.ViewIds.ng_titlebar_title)
        mRightButton = mRootView.findViewById(AppResources.ViewIds.ng_titlebar_right)
        mRootTitleBar =
            mRootView.findViewById<LinearLayout>(AppResources.ViewIds.ng_root_title_bar) as LinearLayout
        // Logs the click every time, but opens category management only when permission 10131 is
        // held.
        mRightButton.setOnClickListener {
            Statistics2.logClick("b_eco_sxeu3fnk_mc", pageCid)
            if (PermissionManager.getInstance()
                    .hasPermission(10131)
            ) {
                startActivity(Intent(context, AccountBookCategoryManageActivity::class.java))
            }
        }
    }

    protected fun createViewModel(): AccountBookHomeViewModel {
        return ViewModelProviders.of(this).get(AccountBookHomeViewModel::class.java)
    }

    /**
     * Reloads on every resume, so returning from the edit or category pages shows fresh figures.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Days are always reloaded, but only the summary of the current dateType is fetched, so the
     * other tab's header figures keep their last values until that tab is shown.
     */
    private fun loadData() {
        val viewModel = viewModel as AccountBookHomeViewModel
        viewModel.loadDays()
        if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_INCOME) {
            //获取月统计数据
            viewModel.loadMonthSummary()
        } else {
            //获取借贷统计数据
            viewModel.loadLoanTotal()
        }
    }

    private fun observeViewModel() {
        val viewModel = viewModel as AccountBookHomeViewModel

        // A null value is ignored. An empty list switches to the empty view; the tab listener's
        // reset to an empty list therefore also shows the empty view until the new data arrives.
        viewModel.categories.observe(this, f@ { categories ->
            if (categories == null) {
                return@f
            }
            mAdapter.setCategories(categories)
            setEmptyState(categories.isEmpty())
        })

        // Any non-null value first clears the adapter; only true then shows the summary header,
        // while false just leaves the list empty.
        viewModel.loading.observe(this, f@ { loading ->
            if (loading == null) {
                return@f
            }
            mAdapter.setCategories(ArrayList())
            showSummaryHeader(loading)
        })

        // The value is treated as a group index to expand; values below 0 or at or beyond
        // groupCount are ignored.
        viewModel.errorCode.observe(this, f@ { integer ->
            if (integer == null) {
                return@f
            }
            val groupCount: Int = mAdapter.groupCount
            if (integer < 0 || integer >= groupCount) {
                return@f
            }
            for (i in 0 until groupCount) {
                mBinding.ngRecyclerView.collapseGroup(integer)
            }
            mBinding.ngRecyclerView.expandGroup(integer)
        })

        // Only true acts. The group index from errorCode, 0 when unset, is offset by the header
        // count because the list's flat positions include headers: with errorCode 3 and one header
        // it scrolls to position 4, stopping just below the title bar.
        viewModel.refreshing.observe(this, f@ { b ->
            if (b != true) {
                return@f
            }
            val position: Int = (viewModel.errorCode.value ?: 0) + mBinding.ngRecyclerView.headerViewsCount
            mBinding.ngRecyclerView.smoothScrollToPositionFromTop(
                position,
                mRootTitleBar.measuredHeight
            )
        })

        // Keeps at most one group open: expanding any group collapses all the others.
        mBinding.ngRecyclerView.setOnGroupExpandListener { groupPosition ->
            //实现点击收起另外一个
            collapseOtherGroups(groupPosition)
        }
        viewModel.monthAmount.observe(this, f@ { aLong: AmountRespTO? ->
            if (aLong == null) {
                return@f
            }
            bindAmountSummary(aLong)
        })

        viewModel.loanTotal.observe(this, f@ { loanTotalMoneyVO ->
            if (loanTotalMoneyVO == null) {
                return@f
            }
            //绑定借贷金额明细
            bindLoanSummary(loanTotalMoneyVO)
        })

        // The value itself is ignored; any emission stops the pull-to-refresh spinner, and this is
        // the only place in the file that stops it.
        viewModel.emptyState.observe(this, f@ { _ ->
            mBinding.swipeRefresh.isRefreshing = false
        })
    }

    private fun collapseOtherGroups(groupPosition: Int) {
        val groupCount = mAdapter.groupCount
        for (i in 0 until groupCount) {
            if (groupPosition != i) {
                mBinding.ngRecyclerView.collapseGroup(i)
            }
        }
    }

    /**
     * 绑定收支金额明细
     */
    private fun bindAmountSummary(aLong: AmountRespTO) {
        // Income and expenses are formatted with grouping; the manual-income line shows only when
        // its amount is non-zero.
        val amountRespTO = aLong
        mHeadBinding.firstItem.tvIncome.text = NgPriceUtils.formatGrouped(amountRespTO.incomeAmount)
        mHeadBinding.firstItem.tvExpenses.text = NgPriceUtils.formatGrouped(amountRespTO.expensesAmount)

        if (amountRespTO.bookkeepingIncomeAmout == 0L) {
            mHeadBinding.firstItem.tvManualIncome.visibility = View.GONE
        } else {
            mHeadBinding.firstItem.tvManualIncome.visibility = View.VISIBLE
            mHeadBinding.firstItem.tvManualIncome.text =
                "手工记账" + NgPriceUtils.formatGrouped(amountRespTO.bookkeepingIncomeAmout) + "元"
        }

        // The balance is income minus expenses, e.g. 5000 - 3200 = 1800, in the same units the
        // model supplies.
        val result: Long = amountRespTO.incomeAmount - amountRespTO.expensesAmount

        val viewModel = viewModel as AccountBookHomeViewModel
        // Counts the balance up over 1500 ms, starting from the day summary's expenses or 0. The
        // update frames go through Float and truncate to Long, which can lose precision on large
        // amounts, so the end listener writes the exact Long result.
        ValueAnimator.ofFloat(viewModel.dayAmount.value?.expensesAmount?.toFloat() ?: 0F, result.toFloat()).apply {
            addUpdateListener { animator ->
                val anim = animator.animatedValue as Float
                mHeadBinding.firstItem.tvBalance.text = NgPriceUtils.formatGrouped(anim.toLong())
            }
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    mHeadBinding.firstItem.tvBalance.text = NgPriceUtils.formatGrouped(result)
                }
            })
            duration = 1500
            start()
        }

    }

    /**
     * 绑定借贷金额明细
     */
    private fun bindLoanSummary(loanTotalMoneyVO: LoanTotalMoneyVO) {
        // Any null loan figure is shown as a formatted 0.
        mHeadBinding.secondItem.tvBorrow.text = NgPriceUtils.formatGrouped(loanTotalMoneyVO.borrowMoney ?: 0L)
        mHeadBinding.secondItem.tvLend.text = NgPriceUtils.formatGrouped(loanTotalMoneyVO.lendMoney ?: 0L)
        mHeadBinding.secondItem.tvRepayDebt.text = NgPriceUtils.formatGrouped(loanTotalMoneyVO.repayDebtMoney ?: 0L)
        mHeadBinding.secondItem.tvCollectDebt.text = NgPriceUtils.formatGrouped(loanTotalMoneyVO.collectDebtMoney ?: 0L)
    }

    /**
     * Always hides the summary header. An empty list shows the empty view with the main background
     * and no footer; a non-empty one hides the empty view and shows the footer on the other
     * background.
     */
    private fun setEmptyState(empty:Boolean) {
        mHeadBinding.header.visibility = View.GONE
        if (empty) {
            mHeadBinding.ngEmptyView.visibility = View.VISIBLE
            mFooterBinding.root.visibility = View.GONE
            mBinding.ngRecyclerView.setBackgroundColor(
                resources.getColor(AppResources.ColorRes.NGMainBackgroundColor)
            )
        } else {
            mHeadBinding.ngEmptyView.visibility = View.GONE
            mFooterBinding.root.visibility = View.VISIBLE
            mBinding.ngRecyclerView.setBackgroundColor(
                resources.getColor(AppResources.ColorRes.ng_radio_background)
            )
        }
    }

    /**
     * Does nothing for false; true shows the summary header and hides both the empty view and the
     * footer.
     */
    private fun showSummaryHeader(show:Boolean) {
        if (!show) {
            return
        }
        mHeadBinding.header.visibility = View.VISIBLE
        mHeadBinding.ngEmptyView.visibility = View.GONE
        mFooterBinding.root.visibility = View.GONE
        mBinding.ngRecyclerView.setBackgroundColor(
            resources.getColor(AppResources.ColorRes.NGMainBackgroundColor)
        )
    }

    /**
     * Keeps the RGB of baseColor and scales its alpha by the factor: for opaque white (-1, alpha
     * 255) and factor 0.6, the new alpha is (255 * 0.6).toInt() = 153.
     */
    private fun setTitleBarColor(baseColor: Int, alpha: Float) {
        val red = Color.red(baseColor)
        val green = Color.green(baseColor)
        val blue: Int = Color.blue(baseColor)
        val newAlpha = (Color.alpha(baseColor) * alpha).toInt()
        mRootTitleBar.setBackgroundColor(Color.argb(newAlpha, red, green, blue))
    }


    private fun initListViews(inflater: LayoutInflater) {
        // Inflated against the list without attaching it (false), so it gets the list's layout
        // params; it joins the list later through addHeaderView.
        mHeadBinding = AccountBookHomeInformationHeaderBinding.inflate(inflater, mBinding.ngRecyclerView, false)
        // The header binding receives the dateType, not the view model itself; it is set again
        // after each tab switch.
        mHeadBinding.setViewModel((viewModel as AccountBookHomeViewModel).dateType)

        // 切换tab
        mHeadBinding.tabLayout
            .addTab(mHeadBinding.tabLayout.newTab().setText(incomeTabText))
        mHeadBinding.tabLayout
            .addTab(mHeadBinding.tabLayout.newTab().setText(loanTabText))
        // The first tab, 收入支出, is shown selected: its words until another tab is picked.
        mHeadBinding.infoLabel.text = incomeTitle
        mHeadBinding.titleView.text = emptyIncomeText
        // Selecting the loan tab without permission 10232 reselects tab 0 and returns early,
        // leaving dateType, the labels and the data untouched.
        mHeadBinding.tabLayout.addOnTabSelectedListener { tab ->
            // 借贷明细需要借贷权限
            if (StringUtils.contentEquals(tab.text, loanTabText) && !PermissionManager.getInstance().hasPermission(
                    10232
                )
            ) {
                // 不选中
                mHeadBinding.tabLayout.getTabAt(0)?.select()
                return@addOnTabSelectedListener
            }

            val viewModel = viewModel as AccountBookHomeViewModel
            if (StringUtils.contentEquals(tab.text, incomeTabText)) {
                viewModel.dateType = AccountBookHomeViewModel.AccountBookType.TYPE_INCOME
                mHeadBinding.infoLabel.text = incomeTitle
                mHeadBinding.titleView.text = emptyIncomeText
            } else if (StringUtils.contentEquals(tab.text, loanTabText)) {
                viewModel.dateType = AccountBookHomeViewModel.AccountBookType.TYPE_LOAN
                mHeadBinding.infoLabel.text = loanTitle
                mHeadBinding.titleView.text = emptyLoanText
            }

            // Clears the old book's groups and resets the expanded index before reloading, so the
            // previous type's rows are not left on screen. The setValue calls run on the main
            // thread, as the tab callback does.
            viewModel.categories.setValue(ArrayList())
            viewModel.errorCode.setValue(0)
            mHeadBinding.setViewModel(viewModel.dateType)
            mAdapter.loanType = viewModel.dateType
            loadData()
        }
        // The tab width comes from a dimension resource, with 50f used when there is no context.
        mHeadBinding.tabLayout.setTabWidth(
            context?.resources?.getDimension(AppResources.DimenRes.ng_px50) ?: 50f
        )
        // Logs every tap, but opens the web detail page only when permission 10133 holds at tap
        // time.
        mHeadBinding.firstLabel.setOnClickListener {
            Statistics2.logClick("b_eco_43szeeaw_mc", pageCid)
            //跳转财务接口落单明细
            if (PermissionManager.getInstance()
                    .hasPermission(10133)
            ) {
                openKnbPage()
            }
        }
        mHeadBinding.firstItem.incomeTip.setOnClickListener {
            showDialog(
                "本月收入 = 手工记账收入 + 自动记账收入",
                ResourceUtils.getString(AppResources.StringRes.ng_i_know),
                null
            )
        }
        mHeadBinding.firstItem.expensesTip.setOnClickListener {
            showDialog(
                "本月支出 = 手工记账支出 + 自动记账支出(供应链出库成本)",
                ResourceUtils.getString(AppResources.StringRes.ng_i_know),
                null
            )
        }
        // Only the label's visibility depends on hasFinancePermission here.
        if (hasFinancePermission) {
            mHeadBinding.firstLabel.visibility = View.VISIBLE
            mHeadBinding.firstItem.monthDetailEntry.visibility = View.GONE
        }
        else {
            //隐藏
            mHeadBinding.firstLabel.visibility = View.GONE
            mHeadBinding.firstItem.monthDetailEntry.visibility = View.GONE
        }

        // 首次引导式，自动分类提示
        if (SpHelper.getInstance()
                .getBoolean("ACCOUNT_BOOK_HOME_CATEGORY_TIP", true)
        ) {
            mRootView.mCustomTouchListener = {
                showLoanTip()
                SpHelper.getInstance()
                    .putBoolean("ACCOUNT_BOOK_HOME_CATEGORY_TIP", false)
            }
        } else {
            mHeadBinding.secondRow.visibility = View.GONE
            mHeadBinding.secondLabel.visibility = View.GONE
        }

        // Runs only on visits after the first tip was seen: if the loan-tip flag is still true,
        // the tip row is shown at once. On a first visit it waits for the touch callback above.
        if (!SpHelper.getInstance()
                .getBoolean("ACCOUNT_BOOK_HOME_CATEGORY_TIP", true)
            && SpHelper.getInstance()
                .getBoolean("ACCOUNT_BOOK_HOME_LOAN_TIP", true)
        ) {
            showLoanTip()
        }

        // With the finance permission the footer is a link with an arrow that rechecks 10133 on
        // tap; without it, it is plain text with no drawable and no click handler.
        mFooterBinding = AccountBookHomeFooterBinding.inflate(inflater, mBinding.ngRecyclerView, false)
        if (hasFinancePermission) {
            mFooterBinding.footerText.text = "其他月份明细"
            mFooterBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(AppResources.DrawableRes.ng_link_arrow_right_3),
                null
            )
            mFooterBinding.footerText.setOnClickListener {
                Statistics2.logClick("b_eco_9pyzcsdy_mc", pageCid)
                //跳转财务接口落单明细
                if (PermissionManager.getInstance()
                        .hasPermission(10133)
                ) {
                    openKnbPage()
                }
            }
        } else {
            mFooterBinding.footerText.text = "本月明细没有更多了"
            mFooterBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Attached straight to its container (true) and hidden until a scroll binds a group. Its
        // tag holds the bound group index, and -1 means none.
        mStickBinding =
            AccountBookHomeStickHeaderBinding.inflate(inflater, mBinding.ngStickHeaderContainer, true)
        mStickBinding.root.visibility = View.GONE
        // Reads the bound group from the tag and hides itself; for -1 it only hides, otherwise it
        // toggles that group as a row tap would.
        mStickBinding.root.setOnClickListener {
            val groupPosition = mStickBinding.root.tag.toString().toInt()
            mStickBinding.root.visibility = View.GONE
            if (groupPosition > -1) {
                toggleGroup(groupPosition)
            }
        }
        // INVISIBLE rather than GONE keeps the button's layout space while hidden.
        mBinding.backButton.visibility = View.INVISIBLE
        mBinding.backButton.setOnClickListener {
            Statistics2.logClick("b_eco_85azkjye_mc", pageCid)
            // Scrolls to flat position 0, the header, and hides the sticky header at once instead
            // of waiting for the scroll updates.
            mBinding.ngRecyclerView.smoothScrollToPosition(0)
            setStickyVisible(false)
        }

        // Both buttons start the same add flow. "dealing" carries the selected tab index as a
        // string, e.g. "1" when the second tab is selected.
        mBinding.ngFloatingButtonSmall.setOnClickListener {
            Statistics2.logClick("b_eco_tot8zd6l_mc", pageCid)
            if (checkOperatePermission(true)) {
                val intent = Bundle()
                intent.putString("action", "add")
                intent.putString(
                    "dealing",
                    mHeadBinding.tabLayout.selectedTabPosition.toString()
                )
                openEditPage(intent)
            }
        }
        mBinding.ngFloatingButtonLarge.setOnClickListener {
            Statistics2.logClick("b_eco_tot8zd6l_mc", pageCid)
            if (checkOperatePermission(true)) {
                val intent = Bundle()
                intent.putString("action", "add")
                intent.putString(
                    "dealing",
                    mHeadBinding.tabLayout.selectedTabPosition.toString()
                )
                openEditPage(intent)
            }
        }

        // The initial state is set by the permission of the dateType at creation: with it the
        // large button shows and the small one is invisible, without it both are gone. showFab and
        // hideFab recheck the permission on each call.
        if (checkOperatePermission(false)) {
            mBinding.ngFloatingButtonSmall.visibility = View.INVISIBLE
            mBinding.ngFloatingButtonLarge.visibility = View.VISIBLE
        } else {
            mBinding.ngFloatingButtonSmall.visibility = View.GONE
            mBinding.ngFloatingButtonLarge.visibility = View.GONE
        }

        // The header and footer are added before setAdapter, an order older ListView versions
        // require.
        val listView = mBinding.ngRecyclerView
        listView.addHeaderView(mHeadBinding.root)
        listView.addFooterView(mFooterBinding.root)
        listView.setAdapter(mAdapter)
        listView.setGroupIndicator(null)
        listView.setChildIndicator(null)
        listView.setDividerHeight(0)
        // Returning toggleGroup's true consumes the tap, so the list's own expand and collapse
        // does not also run.
        mBinding.ngRecyclerView.setOnGroupClickListener { _, _, groupPosition, _ ->
            toggleGroup(groupPosition)
        }
        // Needs view permission. A detail missing from the current categories ends the tap
        // quietly, and rows with operated == 0 only show a toast. The handler always returns
        // false.
        mBinding.ngRecyclerView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            if (hasViewPermission()) {
                val intent = Bundle()
                val viewModel = viewModel as AccountBookHomeViewModel
                val detail: BookDetailTO =
                    viewModel.categories.value?.get(groupPosition)?.details?.get(childPosition) ?: return@setOnChildClickListener false
                if (detail.operated == 0) {
                    showToast("自动记账的数据不允许编辑")
                    return@setOnChildClickListener false
                }
                intent.putString("action", "edit")
                // A null shared is treated as 0. Shared rows are edited through parentId, others
                // through their own id, and a null id becomes an empty string.
                val id: String = if (BooleanUtils.valueOrDefault(detail.shared, 0) == 1) {
                    detail.parentId?.toString()
                } else {
                    detail.id?.toString()
                } ?: ""
                intent.putString("id", id)
                openEditPage(intent)
            }
            false
        }
        mBinding.ngRecyclerView.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Starts at Int.MAX_VALUE, so back-to-top stays hidden until the list has been seen at
            // its top. Then it becomes min(lastVisible - 1, visibleItemCount): with positions 0..7
            // on screen, min(6, 8) = 6, and the button appears once the first visible item is 6 or
            // later.
            private var threshold = 0x7fffffff
            override fun onScroll(
                view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
                totalItemCount: Int
            ) {
                updateTitleAlpha()
                updateStickyHeader(view)
                if (firstVisibleItem == 0) {
                    threshold =
                        Math.min(view.lastVisiblePosition - 1, visibleItemCount)
                }
                setBackToTopVisible(firstVisibleItem >= threshold)


                // 有权限&&不为空时，显示新增按钮
                if (checkOperatePermission(false) && totalItemCount != 0 && (firstVisibleItem != 0 || firstChildTop(
                        view
                    ) < 0)
                ) {
                    showFab()
                    mFooterBinding.footerText.visibility = View.VISIBLE
                }
            }

            // On idle, the sticky header is resynced. If the list rests at its top with the first
            // child's top within 0..1 px, the large button is brought back.
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateStickyHeader(view)
                    if (view.firstVisiblePosition == 0) {
                        val top = firstChildTop(view)
                        if (top < 2 && top >= 0) {
                            hideFab()
                        }
                    }
                }
            }
        })
        initRefresh()
    }

    /**
     * A group with no children asks the view model to load its day details, so groups load lazily
     * on first tap. A loaded group is expanded without animation and scrolled under the title bar,
     * or collapsed if it is already open. The method always returns true.
     */
    private fun toggleGroup(groupPosition: Int): Boolean {
        if (mAdapter.getChildrenCount(groupPosition) == 0) {
            val viewModel = viewModel as AccountBookHomeViewModel
            viewModel.loadDayDetails(mAdapter.getGroup(groupPosition) as AccountBookHomeCategory, true)
        } else if (!mBinding.ngRecyclerView.isGroupExpanded(groupPosition)) {
            mBinding.ngRecyclerView.expandGroup(groupPosition, false)
            mBinding.ngRecyclerView.smoothScrollToPositionFromTop(
                groupPosition + mBinding.ngRecyclerView.headerViewsCount,
                mRootTitleBar.measuredHeight
            )
        } else {
            mBinding.ngRecyclerView.collapseGroup(groupPosition)
        }

        return true
    }

    /**
     * Reads the group position tag from the row now under the title bar; a missing tag becomes -1.
     * Any index outside 0 until groupCount, or no row at all, hides the sticky header.
     */
    private fun updateStickyHeader(absListView: AbsListView?) {
        if (absListView == null) {
            return
        }
        // getChildAt(i) 中的 i 是可变列表的序号，这个方法中返回的是实时的可见item列表
        val child = findTopVisibleChild(absListView)
        if (child != null) {
            val groupPosition =
                (child.getTag(AppResources.ViewIds.ng_account_book_group_position))?.toString()
                    ?.toInt() ?: -1
            if (groupPosition >= 0 && groupPosition < mAdapter.groupCount) {
                bindStickyHeader(groupPosition)
            } else {
                setStickyVisible(false)
            }
        } else {
            setStickyVisible(false)
        }
    }

    /**
     * 判断有权限
     *
     * @param b - 是否带权限管理弹窗，true:带弹窗
     */
    private fun checkOperatePermission(withToast: Boolean): Boolean {
        val viewModel = viewModel as AccountBookHomeViewModel
        return if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_INCOME) {
            PermissionManager.getInstance().hasPermission(10226, withToast)
        } else if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_LOAN) {
            PermissionManager.getInstance().hasPermission(10229, withToast)
        } else {
            false
        }
    }

    /**
     * 判断查看明细的权限
     */
    private fun hasViewPermission(): Boolean {
        val viewModel = viewModel as AccountBookHomeViewModel
        return if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_INCOME) {
            PermissionManager.getInstance().hasPermission(10227)
        } else if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_LOAN) {
            PermissionManager.getInstance().hasPermission(10230)
        } else {
            false
        }
    }

    /**
     * Returns 0 when there is no first child, so an empty list counts as resting at the top.
     */
    private fun firstChildTop(view: AbsListView?): Int {
        return if (view == null || view.getChildAt(0) == null) {
            0
        } else view.getChildAt(0).top
    }

    /**
     * Scans from the bottom child upward and returns the first whose top lies above the title
     * bar's bottom, skipping the header view. With a bar bottom of 120 and child tops 0, 80 and
     * 200, it skips 200 and returns the child at 80.
     */
    private fun findTopVisibleChild(absListView: AbsListView?): View? {
        if (absListView == null) {
            return null
        }
        for (i in absListView.childCount - 1 downTo 0) {
            val view = absListView.getChildAt(i) ?: continue
            val top = view.top
            if (top < mRootTitleBar.bottom) {
                // 排除一下headerView
                if (view != mHeadBinding.root) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * Stays hidden while the empty view shows, even past the threshold.
     */
    private fun setBackToTopVisible(visible: Boolean) {
        if (visible && !mHeadBinding.ngEmptyView.isViewVisible()) {
            mBinding.backButton.visibility = View.VISIBLE
        } else {
            mBinding.backButton.visibility = View.INVISIBLE
        }
    }

    fun View.isViewVisible(): Boolean {
        return this.visibility == View.VISIBLE
    }

    /**
     * The animator is built once, with the button offsets taken at that first call. Its start
     * listener shows the large button and hides the small one. Its end listener swaps them and
     * resets every scale and translation to identity, so each later run starts from the same
     * state. It starts only when the small button is not already showing and no run is in
     * progress.
     */
    private fun showFab() {
        if (!checkOperatePermission(false)) {
            return
        }
        if (mSmallFabAnimator == null) {
            val sx = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
            val sy = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
            val tx = PropertyValuesHolder.ofFloat(
                "translationX", 0f,
                (mBinding.ngFloatingButtonSmall.left - mBinding.ngFloatingButtonLarge.left).toFloat()
            )
            val ty = PropertyValuesHolder.ofFloat(
                "translationY", 0f,
                (mBinding.ngFloatingButtonSmall.top - mBinding.ngFloatingButtonLarge.top).toFloat()
            )
            mSmallFabAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mBinding.ngFloatingButtonLarge,
                sx,
                sy,
                tx,
                ty
            )
                .setDuration(300)
            mSmallFabAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    mBinding.ngFloatingButtonLarge.visibility = View.INVISIBLE
                    mBinding.ngFloatingButtonSmall.visibility = View.VISIBLE
                    mBinding.ngFloatingButtonSmall.scaleX = 1f
                    mBinding.ngFloatingButtonSmall.scaleY = 1f
                    mBinding.ngFloatingButtonSmall.translationX = 0f
                    mBinding.ngFloatingButtonSmall.translationY = 0f
                    mBinding.ngFloatingButtonLarge.scaleX = 1f
                    mBinding.ngFloatingButtonLarge.scaleY = 1f
                    mBinding.ngFloatingButtonLarge.translationX = 0f
                    mBinding.ngFloatingButtonLarge.translationY = 0f
                }

                override fun onAnimationStart(animation: Animator?) {
                    mBinding.ngFloatingButtonLarge.visibility = View.VISIBLE
                    mBinding.ngFloatingButtonSmall.visibility = View.INVISIBLE
                }
            })
        }
        if (!mBinding.ngFloatingButtonSmall.isViewVisible() && !mSmallFabAnimator!!.isRunning) {
            mSmallFabAnimator?.start()
        }
    }

    /**
     * First cancels any shrink in progress; on Android, cancel also fires its end listener, so the
     * buttons settle before the grow starts. The grow scales the small button from 0 to 1 over 250
     * ms while moving it toward the large button's spot, then the end listener swaps the buttons
     * and resets them.
     */
    private fun hideFab() {
        if (!checkOperatePermission(false)) {
            return
        }
        mSmallFabAnimator?.cancel()
        if (mLargeFabAnimator == null) {
            val sx = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
            val sy = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
            val tx = PropertyValuesHolder.ofFloat(
                "translationX", 0f,
                (mBinding.ngFloatingButtonLarge.left - mBinding.ngFloatingButtonSmall.left).toFloat()
            )
            val ty = PropertyValuesHolder.ofFloat(
                "translationY", 0f,
                (mBinding.ngFloatingButtonLarge.top - mBinding.ngFloatingButtonSmall.top).toFloat()
            )
            mLargeFabAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mBinding.ngFloatingButtonSmall,
                sx,
                sy,
                tx,
                ty
            )
                .setDuration(250)
            mLargeFabAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    mBinding.ngFloatingButtonSmall.visibility = View.INVISIBLE
                    mBinding.ngFloatingButtonLarge.visibility = View.VISIBLE
                    mBinding.ngFloatingButtonSmall.scaleX = 1f
                    mBinding.ngFloatingButtonSmall.scaleY = 1f
                    mBinding.ngFloatingButtonSmall.translationX = 0f
                    mBinding.ngFloatingButtonSmall.translationY = 0f
                    mBinding.ngFloatingButtonLarge.scaleX = 1f
                    mBinding.ngFloatingButtonLarge.scaleY = 1f
                    mBinding.ngFloatingButtonLarge.translationX = 0f
                    mBinding.ngFloatingButtonLarge.translationY = 0f
                }

                override fun onAnimationStart(animation: Animator?) {
                    mBinding.ngFloatingButtonSmall.visibility = View.VISIBLE
                    mBinding.ngFloatingButtonLarge.visibility = View.INVISIBLE
                }
            })
        }
        if (!mBinding.ngFloatingButtonLarge.isViewVisible() && !mLargeFabAnimator!!.isRunning) {
            mLargeFabAnimator?.start()
        }
    }

    /**
     * The bundle's entries are copied into the intent extras for the edit screen.
     */
    private fun openEditPage(intent: Bundle) {
        val edit = Intent(context, AccountBookEditActivity::class.java)
        edit.putExtras(intent)
        startActivity(edit)
    }

    /**
     * Shows the tip row and hides the label. Tapping the arrow hides both and stores false for the
     * loan-tip flag, so the check in initListViews no longer shows the row.
     */
    private fun showLoanTip() {
        mHeadBinding.secondLabel.visibility = View.GONE
        mHeadBinding.secondRow.visibility = View.VISIBLE
        mHeadBinding.arrowIcon.setOnClickListener {
            mHeadBinding.secondLabel.visibility = View.GONE
            mHeadBinding.secondRow.visibility = View.GONE
            SpHelper.getInstance()
                .putBoolean("ACCOUNT_BOOK_HOME_LOAN_TIP", false)
        }
    }

    /**
     * Hiding also resets the tag to -1, so the next bindStickyHeader call rebinds even for the
     * same group.
     */
    private fun setStickyVisible(visible:Boolean) {
        if (visible) {
            mStickBinding.root.visibility = View.VISIBLE
        } else {
            mStickBinding.root.visibility = View.GONE
            // -1 表示未绑定任何分组
            mStickBinding.root.tag = -1
        }
    }

    // 跳转财务接口落单明细
    private fun openKnbPage() {
        val viewModel = viewModel as AccountBookHomeViewModel
        if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_INCOME) {
            WebNavigator.openPage(hostActivity, incomeCostUrl)
        } else if (viewModel.dateType == AccountBookHomeViewModel.AccountBookType.TYPE_LOAN) {
            WebNavigator.openPage(hostActivity, incomeCostBusinessUrl)
        }
    }

    /**
     * Always makes the sticky header visible, but rebinds its texts only when the group differs
     * from the tagged one. The arrow is activated when that group is expanded.
     */
    private fun bindStickyHeader(groupPosition: Int) {
        setStickyVisible(true)
        if (mStickBinding.root.tag == groupPosition) {
            return
        }
        mStickBinding.root.tag = groupPosition
        val group = mAdapter.getGroup(groupPosition) as AccountBookHomeCategory
        mStickBinding.groupTitle.text = AccountBookGroupUtils.getGroupTitle(group)
        mStickBinding.groupSubtitle.text = AccountBookGroupUtils.getGroupSubtitle(group)
        mStickBinding.groupSummary.text = AccountBookGroupUtils.getGroupSummary(group)
        mStickBinding.groupArrow.isActivated = mBinding.ngRecyclerView.isGroupExpanded(
            groupPosition
        )
    }

    /**
     * Pull-to-refresh reruns loadData; the spinner is stopped by the emptyState observer.
     */
    private fun initRefresh() {
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(AppResources.ColorRes.NGBrandColor)
            setOnRefreshListener { loadData() }
        }
    }

    /**
     * The factor is |headerTop / (headerHeight - barHeight)| + 0.1, capped at 1. With a 600 px
     * header, a 100 px bar and the header top at -250: 250 / 500 + 0.1 = 0.6, giving white at
     * alpha 153; at the very top the factor is 0.1.
     */
    private fun updateTitleAlpha() {
        val headerHeight = mHeadBinding.root.measuredHeight
        val diff = headerHeight - mRootTitleBar.measuredHeight
        setTitleBarColor(
            -1, Math.min(
                Math.abs(
                    mHeadBinding.root.top.toFloat() / diff
                ) + 0.1f, 1.0f
            )
        )
    }

    /**
     * Passed as the page id with every Statistics2.logClick call in this fragment.
     */
    override fun getPageCid(): String = "c_eco_lfgb8vm2"

    override fun getSmartSupportType(): Int? {
        return ServiceFloatHelper.PageType.ACCOUNT_BOOK.code
    }

    companion object
}
