/*
 * Runs a dish picker: categories on the left, dishes on the right, with search, filtering,
 * select-all, a count limit, a panel of picked dishes and an optional batch flow. onCreate reads
 * the limits, texts, sort mode, batch codes and title from the arguments. onInitBusinessView
 * builds the views and adapters, subscribes to the ViewModel, then loads dishes from the data
 * source. The selection lives in mDishMenuSelectAdapter.selectedIds; each change is reported
 * through viewModel.updateSelectedCount, and the selectedCount observer refreshes the bottom bar,
 * title, select-all box and panel. In the batch flow the picked dishes go to an MRN page as JSON
 * under request code 1000, and handleMultiBatchResult either leaves the page or narrows the data
 * source and reloads.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dianping.titans.utils.StorageUtil
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.FragmentDishSelectBinding
import com.sankuai.ngboss.databinding.LayoutSelectedDishListBinding
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchItemType
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.BatchBackType
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.MRNBatchOperateTO
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.MRNBatchResultTO
import com.sankuai.ngboss.mainfeature.dish.dishselectsearch.DishSelectSearchPage
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuAdapter
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishcategory.DishCategoryAdapter
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishEnabledChecker
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectAdapter
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.GroupSelectItemBinder
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuSelectViewModel
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeAction
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeEvent
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setVisible
import com.sankuai.ngboss.ui.utils.ClickUtils

import org.greenrobot.eventbus.EventBus

import java.util.Collections

/**
 * 菜品选择基础 Fragment
 *
 * 左侧分类 + 右侧菜品列表，支持搜索、筛选、全选、已选菜品查看，
 * 以及带批量编码时跳转 MRN 批量操作页面。
 *
 * 子类扩展点：
 * - [onSelectionChanged]：菜单数据加载完成回调
 * - [createMenuAdapter]：创建右侧菜品列表适配器
 * - [loadData]：自定义数据加载逻辑
 * - [openSearchPage]：自定义搜索页面跳转
 */
abstract class BaseDishSelectFragment<T : BaseDishSelectViewModelV2> : BaseStateFragment<T>() {

    private val TAG = "BaseDishSelectFragmentV2"

    /**
     * 菜品选择主布局
     */
    protected lateinit var mCommonBinding: FragmentDishSelectBinding

    /**
     * 菜品选择适配器，管理菜品选中状态
     */
    protected lateinit var mDishMenuSelectAdapter: DishSelectAdapter

    // ==================== 配置参数 ====================

    /**
     * 最大选择菜品数量
     */
    protected var maxSelectCount = Int.MAX_VALUE
        /**
         * maxSelectCount and the two text fields below are set only in onCreate; Int.MAX_VALUE
         * means no limit, and showSelectLimitMessage shows no warning in that case.
         */
        private set

    /**
     * 选择上限提示文案
     */
    protected var maxSelectCountText = ""
        private set

    /**
     * 全选超出上限时的提示文案
     */
    protected var allSelectCountText = ""
        private set

    /**
     * 排序方式，为 1 时按选择顺序返回已选菜品
     */
    protected var sortMode = 0
        /**
         * Only the value 1 changes anything, in getSelectedDishes; any other value keeps the order
         * that findSelectedDishes returns.
         */
        private set

    /**
     * 权限 Key（用于菜品可编辑校验）
     */
    protected var permissionKey: String? = null
        /**
         * Comes from the arguments, or is joined from the batch codes in initPermissionKey, and is
         * set again after a batch result that carries new codes.
         */
        private set

    // ==================== 内部状态 ====================

    private lateinit var selectItemBinder: DishEnabledChecker

    /**
     * 已选菜品面板绑定
     */
    private var batchBinding: LayoutSelectedDishListBinding? = null

    /**
     * 已选菜品列表适配器
     */
    private var dishListAdapter: SelectedDishAdapter? = null

    /**
     * Activity 根 FrameLayout，用于承载已选菜品面板
     */
    private var contentView: FrameLayout? = null

    /**
     * 筛选页返回的筛选条件
     */
    private var priceRequest: DishCombineRequestBean? = null

    /**
     * 筛选条件展示文案
     */
    private var screenFilter: String? = null

    /**
     * 批量操作编码列表
     */
    private var batchCodes: ArrayList<Int>? = null

    /**
     * 页面标题
     */
    private var title: String = ""

    /**
     * Fires on every change to the select-all box, including a change made in code. That is why
     * updateCheckAllState detaches this listener before it sets the box.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        showSelectLimitMessage()
    }

    /**
     * 数据源（未设置时使用 DefaultDishModel）
     */
    private var dataSourceBacking: DishDataSource? = null

    /**
     * createMenuAdapter passes the current source to DishEnabledChecker and to the panel adapter,
     * and those keep it. A later call therefore only changes what later getDataSource calls
     * return. Passing null makes the next getDataSource create a DefaultDishModel.
     */
    fun setDataSource(dataSource: DishDataSource?) {
        dataSourceBacking = dataSource
    }

    /**
     * Creates the DefaultDishModel lazily on first use and keeps it, so repeated calls return the
     * same instance until setDataSource replaces it.
     */
    open fun getDataSource(): DishDataSource {
        if (dataSourceBacking == null) {
            dataSourceBacking = DefaultDishModel()
        }
        return dataSourceBacking!!
    }

    // ==================== Fragment 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // All of these fall back to their defaults when arguments is null or a key is missing. For
        // example, sortMode becomes 0 because getInt without a default returns 0.
        super.onCreate(savedInstanceState)
        // 从 arguments 读取配置参数
        maxSelectCount = arguments?.getInt("MAX_SELECT_COUNT", Int.MAX_VALUE) ?: Int.MAX_VALUE
        maxSelectCountText = arguments?.getString("KEY_MAX_SELECT_COUNT_TXT", "") ?: ""
        allSelectCountText = arguments?.getString("KEY_ALL_SELECT_COUNT_TXT", "") ?: ""
        sortMode = arguments?.getInt("KEY_SORT_MODE_TXT") ?: 0
        // 加载批量编码参数
        batchCodes = arguments?.getIntegerArrayList("DISH_BATCH_CODES")
        // 设置页面标题
        title = arguments?.getString(
                "KEY_CHOOSE_DISH_TITLE",
                getString(R.string.ng_dish_menu_title)
        )
                ?: getString(R.string.ng_dish_menu_title)
    }

    // ==================== UI 初始化 ====================

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The order of these steps matters. setupMenuList must assign mDishMenuSelectAdapter
        // before initBottomBar, whose refreshSelectedCount reads it, and the observers are
        // attached before loadData so the first load result is seen.
        mCommonBinding = FragmentDishSelectBinding.inflate(inflater, container, false)
        mCommonBinding.setLifecycleOwner(this)

        setTitle(title)
        setupTitleBar()
        setupClearButton()

        // Runs before the menu is built, so that updateCheckAllEnabled and the panel adapter read
        // the final key.
        initPermissionKey()
        setupMenuList()
        initBottomBar(inflater, container)

        observeViewModel()

        // The retry button on the error state reloads with the same data source.
        setNoticeButtonListener(View.OnClickListener { loadData() })

        loadData()

        return mCommonBinding.root
    }

    private fun initPermissionKey() {
        val explicitPermissionKey = arguments?.getString("DISH_FIELD_PERMISSION_KEY")
        // An explicit argument wins. For example, with no DISH_FIELD_PERMISSION_KEY and batch
        // codes [a, b], the key becomes the joined permissions of a and b.
        permissionKey = if (StringUtils.isEmpty(explicitPermissionKey) && CollectionUtils.isNotEmpty(batchCodes)) {
            joinDishPermissions(batchCodes)
        } else {
            explicitPermissionKey
        }
    }

    /**
     * 把批量编码对应的权限用 "&&" 拼接，重复的权限只保留一次
     */
    private fun joinDishPermissions(batchCodesList: ArrayList<Int>?): String? {
        if (batchCodesList.isNullOrEmpty()) {
            return null
        }
        // With codes whose permissions are P1, P1 and P2, the result is "P1&&P2&&": a separator
        // follows every kept permission. If no permission is kept, the result is an empty string,
        // not null.
        val permissionBuilder = StringBuilder("")
        batchCodesList.forEach { code ->
            var permission = BatchItemType.mapper.toPermission(code)
            // The duplicate check is a substring test on the text built so far, so a permission
            // whose text is contained in an earlier one is also skipped.
            if (permission == null || StringUtils.isEmpty(permission) || permissionBuilder.contains(permission)) {
                permission = null
            }
            if (permission != null) {
                permissionBuilder.append(permission).append("&&")
            }
        }
        return permissionBuilder.toString()
    }

    /**
     * Changes the given bean in place rather than a copy, and returns it. It returns null for a
     * null or empty code list, and the wrapped data source then reports no request bean.
     */
    private fun applyFilterCodes(batchCodesList: ArrayList<Int>?, dishCombineBean: DishCombineRequestBean): DishCombineRequestBean? {
        if (batchCodesList.isNullOrEmpty()) {
            return null
        }
        // The third argument of toOrQuery is true only for the first code, and only when the bean
        // had no orQuery at the start. Every later code is passed false, together with the orQuery
        // built so far.
        var useOrQuery = dishCombineBean.orQuery == null
        batchCodesList.forEach { code ->
            if (code == BatchItemType.METHOD.code ||
                code == BatchItemType.SIDE.code ||
                code == BatchItemType.UNIT.code ||
                code == BatchItemType.MANAGE_INVENTORY.code ||
                code == BatchItemType.SHELF_LIFE.code ||
                code == BatchItemType.COOKING_TIME.code) {
                // Any one of these codes is enough to set type to 10 for the whole request,
                // whatever its position in the list.
                dishCombineBean.type = 10
            }
            dishCombineBean.orQuery = BatchItemType.mapper.toOrQuery(code, dishCombineBean.orQuery, useOrQuery)
            useOrQuery = false
        }
        return dishCombineBean
    }

    /**
     * setNextClickListener
     *
     * 为"下一步"按钮设置点击回调：
     * - useMultiBatchWhenListenerMissing 为 true 时执行 startMultiBatch()
     * - 否则执行 listener 回调
     *
     * useMultiBatchWhenListenerMissing 默认取决于是否传入了批量编码。
     */
    fun setNextClickListener(listener: View.OnClickListener?, useMultiBatchWhenListenerMissing: Boolean = hasSelectedItems()) {
        // Does nothing if it is called before onInitBusinessView has inflated the binding.
        if (!this::mCommonBinding.isInitialized) return
        mCommonBinding.ngTvNext.setOnClickListener { view ->
            if (useMultiBatchWhenListenerMissing) {
                startMultiBatch()
            } else {
                listener?.onClick(view)
            }
        }
    }

    /**
     * 是否传入了非空的批量编码列表
     */
    private fun hasSelectedItems(): Boolean {
        // Only reads batchCodes; the adapter's selection does not affect the result.
        return batchCodes?.isNotEmpty() == true
    }

    /**
     * 启动批量操作流程：已选菜品通过 SharedValue 传递，页面类型参数拼在 MRN 地址上，
     * 结果在 onActivityResult 中处理。
     */
    private fun startMultiBatch() {
        // Stops with a toast when nothing is picked, so the MRN page never receives an empty
        // selection.
        val selectedDishes = getSelectedDishes()
        if (CollectionUtils.isEmpty(selectedDishes)) {
            showToast(getString(R.string.ng_please_select_dish))
            return
        }
        val multyBatchDish = JsonUtils.toJson(MRNBatchOperateTO(selectedDishes, batchCodes))
        // The MRN page reads the dishes from this shared key instead of from the intent.
        StorageUtil.putSharedValue(context, "MULTI_BATCH_SELECT_DISH", multyBatchDish, 0)
        // Request code 1000 must match the check in handleMultiBatchResult, or the result is
        // ignored.
        RouterNavigator.startMrnForResult(
                this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-multi-batch&mrn_component=boss-dish-multi-batch"
                        + buildBatchPageParam(),
                Intent(),
                1000
        )
    }

    private fun buildBatchPageParam(): String {
        // Extra page parameters are added only when there is exactly one batch code. With two or
        // more codes, or with an unlisted code, nothing is appended.
        val code = batchCodes?.takeIf { it.size == 1 }?.get(0) ?: return ""
        return when (code) {
            BatchItemType.UPLOADING_IMG.code -> "&pageType=BatchUploadImage&from=0"
            BatchItemType.DEVELOPMENT.code -> "&pageType=DepartmentOrTaxRate&fromType=1"
            BatchItemType.TAXRATE.code -> "&pageType=DepartmentOrTaxRate&fromType=2"
            BatchItemType.PRINT.code -> "&pageType=DepartmentOrTaxRate&fromType=3"
            BatchItemType.DIGITAL_MEM_CODE.code -> "&pageType=NumOrLetterCode&fromType=4"
            BatchItemType.LETTER_MEM_CODE.code -> "&pageType=NumOrLetterCode&fromType=5"
            BatchItemType.BARCODE.code -> "&pageType=NumOrLetterCode&fromType=6"
            BatchItemType.DISH_CHANGE_PRICE.code -> "&pageType=ChangePrice"
            else -> ""
        }
    }

    open fun setupTitleBar() {
        val rightContainer = LinearLayout(context)
        // The cast below requires titleBar to be a RelativeLayout, because addView gives the child
        // layout params of its parent's type. Otherwise a ClassCastException is thrown here.
        titleBar.addView(rightContainer)
        (rightContainer.layoutParams as RelativeLayout.LayoutParams).let {
            it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            it.addRule(RelativeLayout.CENTER_VERTICAL)
            it.rightMargin = resources.getDimensionPixelSize(R.dimen.ng_px30)
        }
        val searchText = TextView(context)
        searchText.setText(R.string.ng_dish_search)
        searchText.setTextColor(ResourceUtils.getColor(R.color.NGTitleColor))
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        searchText.gravity = Gravity.CENTER
        rightContainer.addView(searchText)
        (searchText.layoutParams as LinearLayout.LayoutParams).let {
            it.width = resources.getDimensionPixelSize(R.dimen.ng_px60)
            it.height = resources.getDimensionPixelSize(R.dimen.ng_px48)
            it.rightMargin = resources.getDimensionPixelSize(R.dimen.ng_px15)
        }
        searchText.setOnClickListener {
            // Search and filter ignore taps until the first load has set allDishes, because both
            // pages need the full dish list.
            if (viewModel.allDishes.value != null) {
                openSearchPage()
            }
        }
        val filterText = TextView(context)
        filterText.setText(R.string.ng_dish_filter)
        filterText.setTextColor(ResourceUtils.getColor(R.color.NGTitleColor))
        filterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        filterText.gravity = Gravity.CENTER
        rightContainer.addView(filterText)
        (filterText.layoutParams as LinearLayout.LayoutParams).let {
            it.width = resources.getDimensionPixelSize(R.dimen.ng_px60)
            it.height = resources.getDimensionPixelSize(R.dimen.ng_px48)
        }
        filterText.setOnClickListener {
            if (viewModel.allDishes.value != null) {
                openFilterPage()
            }
        }
    }

    open fun openSearchPage() {
        val searchBundle = Bundle().apply {
            putInt("MAX_SELECT_COUNT", maxSelectCount)
            putString("KEY_MAX_SELECT_COUNT_TXT", maxSelectCountText)
            putString("DISH_FIELD_PERMISSION_KEY", permissionKey)
        }
        // 启动搜索页，并把数据源、全部菜品和当前已选内容传给搜索页
        val searchPage = startPage(DishSelectSearchPage::class.java, searchBundle)
        // The data is handed over after startPage returns, so the search page must not need it
        // during its own creation.
        val allDishes = viewModel.allDishes.value
        searchPage.setDataSource(getDataSource())
        searchPage.setDishList(allDishes)
        // The search page starts from the current ids, so its check marks match this list.
        searchPage.setSelectedIds(mDishMenuSelectAdapter.selectedIds)
        searchPage.setOnItemSelectListener { itemVO, _ ->
            // 搜索页返回的选择加入当前选择集合
            itemVO?.let { addDish(it) }
        }
    }

    private fun openFilterPage() {
        val filterBundle = Bundle().apply {
            // The previous filter label and price bounds are passed back so the filter page opens
            // in its last state; a bound that is null is left out.
            putString("dish_screen", screenFilter)
            priceRequest?.price?.let { price ->
                if (price.min != null) {
                    putString("dish_min_price", NgPriceUtils.formatYuan(price.min))
                }
                if (price.max != null) {
                    putString("dish_max_price", NgPriceUtils.formatYuan(price.max))
                }
            }
        }
        val starter = startPage(DishFilterPage::class.java, filterBundle)
        // Stores the chosen bean and label, shows the label, then filters through the ViewModel
        // instead of reloading from the source.
        starter.setScreenListener { dishCombineRequestBean: DishCombineRequestBean?, screenFilterName: String? ->
            screenFilter = screenFilterName
            priceRequest = dishCombineRequestBean
            refreshScreenTitle()
            viewModel.filterDishes(getDataSource(), dishCombineRequestBean)
        }
        // Gives the filter page the data source's current request bean as its base.
        starter.setRequestBean(getDataSource().requestBean)
    }

    private fun addDish(itemVO: DishItemVO) {
        // 把搜索页选中的菜品换成 spu id，切换其在主列表中的选中态
        val addDishItem = DishSelectHelper.getSpuId(itemVO, getDataSource())
        // Uses a toggle, so picking a dish in search that is already selected here deselects it.
        // updateSelectedCount then triggers the selectedCount observer, which refreshes the bottom
        // bar.
        mDishMenuSelectAdapter.toggleSelect(addDishItem)
        mDishMenuSelectAdapter.notifyDataSetChanged()
        viewModel.updateSelectedCount(mDishMenuSelectAdapter.selectedIds.size)
    }

    private fun setupClearButton() {
        refreshScreenTitle()
        mCommonBinding.ngDishScreenClear.setOnClickListener {
            // Clearing sets the label to an empty string, which hides the filter bar, and reloads
            // everything without the filter.
            screenFilter = ""
            priceRequest = null
            refreshScreenTitle()
            loadData()
        }
    }

    private fun refreshScreenTitle() {
        mCommonBinding.ngDishScreenText.text = screenFilter
        // The filter bar is shown only while a non-empty label exists.
        if (screenFilter.isNullOrEmpty()) {
            mCommonBinding.ngDishScreenTitle.setVisible(false)
        } else {
            mCommonBinding.ngDishScreenTitle.setVisible(true)
        }
    }

    /**
     * setAdapter evaluates createMenuAdapter first, and that call assigns mDishMenuSelectAdapter.
     * An override must assign it too, or the setCheckedListener call throws. When this runs again
     * after a batch result, the base createMenuAdapter replaces the previous adapter.
     */
    private fun setupMenuList() {
        // 把左侧分类适配器和右侧菜品列表适配器挂到菜单组件上
        mCommonBinding.ngDishMenu.setAdapter(DishCategoryAdapter(), createMenuAdapter())
        // 已选数量变化时同步回 ViewModel
        mDishMenuSelectAdapter.setCheckedListener { count ->
            viewModel.updateSelectedCount(count)
        }
    }

    private fun initBottomBar(inflater: LayoutInflater, container: ViewGroup?) {
        // The box starts with the listener attached, so a tap by the user runs selectAll through
        // showSelectLimitMessage.
        mCommonBinding.ngCbSelectAll.setOnCheckedChangeListener(checkedChangeListener)
        mCommonBinding.ngLlSelected.setOnClickListener {
            // Ignores a fast second tap so the panel does not open and close at once. A tap with
            // nothing selected does nothing.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val selectedIds: Collection<Long>? = mDishMenuSelectAdapter.selectedIds
            if (selectedIds.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (batchBinding == null) {
                initDishListPanel(inflater, container)
            }
            batchBinding?.let { binding ->
                // 面板未添加时展开，已添加时收起
                if (binding.root.parent == null) {
                    showDishListPanel()
                } else {
                    hideDishListPanel()
                }
            }
        }
        refreshSelectedCount()
        // In batch mode the next button always starts the batch flow, whatever
        // setNextClickListener later sets without its flag.
        if (hasSelectedItems()) {
            mCommonBinding.ngTvNext.setText(R.string.ng_next_step)
            mCommonBinding.ngTvNext.setOnClickListener { startMultiBatch() }
        }
    }

    private fun initDishListPanel(inflater: LayoutInflater, container: ViewGroup?) {
        // 已选菜品列表 adapter 只创建一次，后续复用
        if (dishListAdapter == null) {
            // The panel adapter survives across inflations. Its click handler removes one dish
            // from the main selection by its spu id and reports the new count.
            dishListAdapter = SelectedDishAdapter(getDataSource()).apply {
                clickListener = { item ->
                    if (item != null) {
                        val removeDishItem = DishSelectHelper.getSpuId(item, getDataSource())
                        mDishMenuSelectAdapter.setSelected(removeDishItem, false)
                        mDishMenuSelectAdapter.notifyDataSetChanged()
                        viewModel.updateSelectedCount(mDishMenuSelectAdapter.selectedIds.size)
                    }
                }
            }.apply {
                permissionCode = permissionKey
            }
        }
        // A new panel binding is inflated only when batchBinding is null, and batchBinding is
        // never cleared, so this happens once.
        batchBinding = LayoutSelectedDishListBinding.inflate(inflater, container, false)
        batchBinding?.ngRvSelectedDish?.apply {
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(context)
            adapter = dishListAdapter
        }
        // 点击遮罩和关闭按钮都收起已选菜品面板
        batchBinding?.ngSelectedMask?.setOnClickListener { hideDishListPanel() }
        batchBinding?.ngIvClose?.setOnClickListener { hideDishListPanel() }

        // 获取 content view 作为已选菜品面板的承载容器
        if (contentView == null) {
            // If the fragment has no activity yet, contentView stays null and showDishListPanel
            // adds nothing.
            activity?.let {
                contentView = it.findViewById(android.R.id.content)
            }
        }
    }

    /**
     * 列表中存在可编辑且有权限的菜品时才允许全选
     */
    private fun updateCheckAllEnabled(categories: List<Any>) {
        // Receives the mixed list of groups and dishes; only DishItemVO entries count. For
        // example, a list whose dishes all lack the permission disables the box.
        val hasEditableDish = categories.any { item ->
            item is DishItemVO && item.canEdit() && item.hasPermission(permissionKey)
        }
        mCommonBinding.ngCbSelectAll.isEnabled = hasEditableDish
    }

    /**
     * 创建右侧菜品列表适配器（分组 + 菜品）
     */
    protected open fun createMenuAdapter(): DishMenuAdapter {
        // Requires the ViewModel to be a DishMenuSelectViewModel; the cast throws for any other
        // type.
        mDishMenuSelectAdapter = DishSelectAdapter(
                viewModel as DishMenuSelectViewModel,
                maxSelectCount,
                maxSelectCountText,
                allSelectCountText
        )
        // Both binders share this adapter, so selection state has a single owner.
        selectItemBinder = DishEnabledChecker(mDishMenuSelectAdapter, getDataSource())
        mDishMenuSelectAdapter.registerBinders(
                selectItemBinder,
                GroupSelectItemBinder(mDishMenuSelectAdapter)
        )
        // 非筛选类型的数据源带入默认选中项
        if (getDataSource().filterType != DishFilterType.FILTER) {
            // A FILTER data source starts with nothing selected; every other type starts with its
            // defaultSelectIds.
            mDishMenuSelectAdapter.addDefaultSelectItems(getDataSource().defaultSelectIds)
        }
        return mDishMenuSelectAdapter
    }

    open fun loadData() {
        // The result arrives through the loadFinished observer set up in observeViewModel.
        viewModel.loadDishes(getDataSource())
    }

    fun getSelectedDishes(): List<DishItemVO> {
        // 根据已选的 spu id 从数据源解析出已选菜品
        val selectedSet = mDishMenuSelectAdapter.selectedIds
        // The ids from the adapter are resolved to full dish objects through the ViewModel and the
        // current data source.
        val selectedItems = viewModel.findSelectedDishes(selectedSet, getDataSource())
        // 按选择顺序排序
        if (sortMode == 1) {
            // Any exception here, including an UnsupportedOperationException from a read-only
            // list, is swallowed, and the list stays in its unsorted order.
            try {
                val selectOrder = mDishMenuSelectAdapter.selectOrder
                if (selectOrder != null) {
                    // selectOrder entries are sorted by their selection order value, and the key
                    // list then ranks each item by its spuId. An id missing from the keys gets
                    // index -1 and sorts first.
                    val sortedMap = selectOrder.toList().sortedWith(Comparator { o1, o2 ->
                        o1.second.compareTo(o2.second)
                    }).toMap()
                    // For example, with a selectOrder of {101→2, 102→1} the key order is [102,
                    // 101], so dishes 101 and 102 come out as 102, 101.
                    Collections.sort(selectedItems, Comparator { o1, o2 ->
                        val orderedIds = sortedMap.keys.toList()
                        orderedIds.indexOf(o1.spuId).compareTo(orderedIds.indexOf(o2.spuId))
                    })
                    ELog.debug(TAG, "排序后的菜品列表：$selectedItems")
                }
            } catch (e: Exception) {
                // 排序失败时保持原顺序
            }
        }
        return selectedItems
    }

    override fun onFragmentAdd() {
        // Recomputes the count when the page is added, because the selection may have changed
        // while this page was under another one.
        refreshSelectedCount()
    }

    override fun onFragmentRemove() {
        // 页面被移除时一并收起已选菜品面板
        hideDishListPanel()
    }

    override fun showStatus(status: Int) {
        // 1 shows the menu, 2 shows the network error with a reload button, and 3 shows the empty
        // state. Any other value changes nothing.
        when (status) {
            1 -> {
                mCommonBinding.ngStateLayout.visibility = View.GONE
                mCommonBinding.ngDishMenu.visibility = View.VISIBLE
            }
            2 -> {
                mCommonBinding.ngStateLayout.visibility = View.VISIBLE
                mCommonBinding.ngStateButton.visibility = View.VISIBLE
                mCommonBinding.ngStateButton.setText(R.string.ng_state_reload)
                mCommonBinding.ngStateImage.setImageDrawable(resources.getDrawable(R.drawable.ng_state_error))
                mCommonBinding.ngStateText.setText(R.string.ng_state_network_error)
                mCommonBinding.ngDishMenu.visibility = View.GONE
            }
            3 -> {
                mCommonBinding.ngStateLayout.visibility = View.VISIBLE
                mCommonBinding.ngStateText.setText(R.string.ng_dish_empty)
                mCommonBinding.ngStateImage.setImageDrawable(resources.getDrawable(R.drawable.ng_state_empty))
                mCommonBinding.ngStateButton.visibility = View.GONE
                mCommonBinding.ngDishMenu.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result; the helper itself ignores any request code other than 1000.
        handleMultiBatchResult(data, requestCode)
    }

    private fun handleMultiBatchResult(data: Intent?, requestCode: Int) {
        if (requestCode != 1000) return
        // The intent extra is read first; the shared key is only a fallback.
        var resultData = data?.getStringExtra("resultData")
        if (StringUtils.isEmpty(resultData)) {
            resultData = StorageUtil.getSharedValue(context, "DISH_MULTI_BATCH_BACK")
        }
        // The shared key is cleared in every case, so a stale value cannot be read by a later
        // result.
        StorageUtil.clearShareValue(context, "DISH_MULTI_BATCH_BACK")
        ELog.info("onDishMultiBatchMrnResult resultData:$resultData")
        if (StringUtils.isEmpty(resultData)) return
        // If the text does not parse, resultTO is null, and the code below takes neither branch
        // and adds no spu ids.
        val resultTO = JsonUtils.fromJson(resultData, MRNBatchResultTO::class.java)
        // The back type asks to return to the dish library. Each path below returns before the
        // selection code.
        if (BatchBackType.DISH_LIBRARY.code == resultTO?.backType) {
            val pageHost = activity as? PageHost
            // When the dish library feature is on, this finishes the activity and the rest is
            // skipped.
            if (finishWithResult()) {
                return
            }
            // 回到菜品库：优先回退到菜品列表页，否则结束当前页或重新打开菜品库
            val fragmentName = DishListFragment::class.java.name
            val dishListPopped: Boolean = if (pageHost != null) {
                // With flags 0, the pop stops at the DishListFragment entry and keeps it. A
                // missing host or fragment manager counts as not popped.
                pageHost.getHostFragmentManager()?.popBackStackImmediate(fragmentName, 0) ?: false
            } else {
                false
            }
            if (!dishListPopped) {
                // When the menu runs inside the main activity, that activity gets result 1 and
                // this page closes. Otherwise the dish library is opened again with flags that
                // clear the task.
                if (RuntimeEnv.getInstance().dishMenuIsMainActIn) {
                    pageHost?.getHostActivity()?.setResult(Activity.RESULT_OK, Intent().putExtra("result", 1))
                    finishPage()
                } else {
                    val intent = Intent()
                    intent.putExtra("popBackStackImmediate", fragmentName)
                    intent.setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/dishLibrary"))
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
            return
        }
        // A non-empty code list switches the page to those batch codes; a null or empty list
        // leaves the codes and the data source as they are.
        val dishIds = resultTO?.dishMessageCodeList
        if (dishIds != null) {
            val messageCodes = if (CollectionUtils.isNotEmpty(dishIds)) dishIds else null
            if (messageCodes != null) {
                batchCodes = messageCodes
                permissionKey = joinDishPermissions(messageCodes)
                // The new source forwards every member to the previous one except getRequestBean.
                // That method applies the current batchCodes to the previous request bean at each
                // call, and a later result wraps this source again.
                val currentDataSource = getDataSource()
                // 在原数据源的基础上附加批量编码对应的查询条件
                setDataSource(object : DishDataSource by currentDataSource {
                    override fun getRequestBean(): DishCombineRequestBean? =
                        currentDataSource.requestBean?.let { applyFilterCodes(batchCodes, it) }
                })
                // Rebuilds the menu adapters on the new source and updates the panel's permission
                // before reloading.
                setupMenuList()
                dishListAdapter?.permissionCode = permissionKey
                loadData()
            }
        }
        if (this::mDishMenuSelectAdapter.isInitialized) {
            // Runs whether or not new codes arrived: the ids returned by the MRN page are added to
            // the selection, and the count is refreshed.
            mDishMenuSelectAdapter.addDefaultSelectItems(resultTO?.spuIds ?: emptyList())
            refreshSelectedCount()
        }
    }

    private fun finishWithResult(): Boolean {
        // Returns false when the dish library feature is off, so the caller falls back to
        // back-stack navigation.
        if (!MrnControlStore.isDishLibraryEnabled()) {
            return false
        }
        if (activity == null) {
            finishPage()
        } else {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("result", 1))
            activity?.finish()
        }
        // After finishing, an event asks listeners to reload dish data with a loading indicator.
        EventBus.getDefault().post(
                MrnNativeEvent(
                        MrnNativeAction.REFRESH_DISH_DATA.code,
                        mapOf("showLoading" to true)
                )
        )
        return true
    }

    /**
     * Called on each successful load with the mixed group and dish list, before the menu receives
     * it.
     */
    protected open fun onSelectionChanged(currentItems: List<*>) {}

    fun observeViewModel() {
        // 分类或菜品数据任一为空时展示空态
        viewModel.loadFinished.observe(this, Observer { _ ->
            val categories = viewModel.categories.value
            // If either list is null or empty, the page shows the empty state and the menu is not
            // updated.
            val currentItems = viewModel.menuItems.value
            if (categories.isNullOrEmpty() || currentItems.isNullOrEmpty()) {
                showStatus(3)
            } else {
                showStatus(1)
                // The hook runs before setData, so an override sees the items before the menu
                // shows them.
                onSelectionChanged(currentItems)
                mCommonBinding.ngDishMenu.setData(categories, currentItems)
                // The select-all box is re-evaluated on every load, so a filter that leaves no
                // editable dish disables it.
                updateCheckAllEnabled(currentItems)
            }
        })
        // 已选数量变化时刷新底部栏、全选状态
        viewModel.selectedCount.observe(this, Observer { _ ->
            refreshSelectedCount()
            // This runs after every count change, whether it came from the list, from search, from
            // the panel or from a batch result.
            updateCheckAllState()
            // 已选菜品面板打开时同步刷新面板列表
            if (batchBinding?.root?.visibility == View.VISIBLE) {
                // The check reads the root's visibility flag, not whether the panel is attached.
                dishListAdapter?.submitItems(getSelectedDishes())
            }
        })
    }

    /**
     * 更新是否全选菜品
     */
    private fun updateCheckAllState() {
        // The listener is removed while the box is set in code. Otherwise this update would call
        // selectAll and change the selection it reflects.
        mCommonBinding.ngCbSelectAll.setOnCheckedChangeListener(null)
        mCommonBinding.ngCbSelectAll.isChecked = mDishMenuSelectAdapter.isAllSelected()
        mCommonBinding.ngCbSelectAll.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * 刷新选中文案和按钮, 标题
     */
    private fun refreshSelectedCount() {
        // For example, with a title of "菜品" and 3 selected, the title becomes "菜品（3）"; with 0
        // selected, it returns to the plain title.
        val count = mDishMenuSelectAdapter.selectedIds.size
        mCommonBinding.ngTvSelectedCount.text = "已选$count" + "个"
        if (count > 0) {
            setTitle("$title（$count）")
        } else {
            setTitle(title)
        }
        mCommonBinding.ngIvUp.setVisible(count > 0)
        if (count == 0) {
            // The panel is hidden first, because hideDishListPanel shows the up arrow; the next
            // two lines then hide both arrows.
            hideDishListPanel()
            mCommonBinding.ngIvDown.visibility = View.GONE
            mCommonBinding.ngIvUp.visibility = View.GONE
        } else {
            mCommonBinding.ngIvUp.visibility = View.VISIBLE
            mCommonBinding.ngIvDown.visibility = View.GONE
        }
    }

    /**
     * 在 content view 上展开已选菜品面板
     */
    private fun showDishListPanel() {
        batchBinding?.let { binding ->
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                // 留出底部操作栏
                bottomMargin = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px128)
            }
            // The bottom margin keeps the bottom bar uncovered, so the count area can still close
            // the panel. Callers only reach this line while the panel has no parent.
            contentView?.addView(binding.root, params)
            mCommonBinding.ngIvUp.visibility = View.GONE
            mCommonBinding.ngIvDown.visibility = View.VISIBLE
            // The panel is filled from getSelectedDishes, so it follows sortMode.
            dishListAdapter?.submitItems(getSelectedDishes())
        }
    }

    private fun hideDishListPanel() {
        // Does nothing before the panel exists. Removing a view that is not attached is harmless,
        // so this can run on every count of 0 and when the fragment is removed.
        batchBinding?.let { binding ->
            contentView?.removeView(binding.root)
            mCommonBinding.ngIvUp.visibility = View.VISIBLE
            mCommonBinding.ngIvDown.visibility = View.GONE
        }
    }

    /**
     * Applies select-all (or clear-all) as the box says. The boolean returned by selectAll decides
     * whether the limit message is shown.
     */
    private fun showSelectLimitMessage() {
        // 全选结果被截断到上限时才提示
        val selectAllEnable = mDishMenuSelectAdapter.selectAll(mCommonBinding.ngCbSelectAll.isChecked)
        // There is no message unless a limit was set. For example, with a limit of 10 and 12
        // selectable dishes, the second branch reports 10 and 10.
        if (selectAllEnable && maxSelectCount != Int.MAX_VALUE) {
            val msg = if (StringUtils.isEmpty(allSelectCountText)) {
                // 未传自定义文案时，提示多选上限
                ResourceUtils.getFormattedString(
                        R.string.ng_dish_group_select_fail,
                        maxSelectCount)
            } else if (StringUtils.contentEquals(allSelectCountText, ResourceUtils.getString(R.string.ng_dish_single_select_fail))) {
                // 传入的是"单选失败"文案时，提示实际选中数量与上限
                ResourceUtils.getFormattedString(
                        R.string.ng_dish_single_select_fail,
                        mDishMenuSelectAdapter.countSelectableBelow(0).coerceAtMost(maxSelectCount),
                        maxSelectCount)
            } else {
                // 自定义文案时直接使用调用方传入的提示
                allSelectCountText
            }
            // The adapter shows the chosen text, so the message appears through the adapter.
            mDishMenuSelectAdapter.showMessage(msg)
        }
    }

    companion object {}
}
