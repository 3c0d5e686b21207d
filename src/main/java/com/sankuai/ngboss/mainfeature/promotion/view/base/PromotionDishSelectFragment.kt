/*
 * Lets the user pick dishes for a promotion, optionally narrowed to one time-interval menu, and
 * hands the picks back to the caller. loadArguments runs in onCreate and may install a data source
 * built from the routed request. onInitBusinessView then adds the selected-count bar and wires
 * every LiveData. Choosing a menu starts a chain through the two time-interval view models that
 * ends in PromotionDishSelectViewModel, whose dish list drives updateDishList. The selected-dish
 * overlay lives in the activity's content frame and is tracked by isSelectedShown. Confirming
 * either stores JSON and sets the activity result (fromRn "true") or calls onDishSelectedListener.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dianping.titans.utils.StorageUtil
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishResponse
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import com.sankuai.ngboss.mainfeature.dish.model.enums.CategoryGroupCode
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.FilterMode
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeDetailDishItemTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuBaseFragment
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuModifyViewModel
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionDishSelectViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import java.util.ArrayList

/**
 * 促销菜品选择页面
 */
class PromotionDishSelectFragment : DishMenuBaseFragment<PromotionDishSelectViewModel>() {

    /**
     * Count-and-arrow bar next to the confirm button. It is lateinit and assigned in
     * initSelectedTitle, so updateSelectedCount and updateSelectedTitleArrows only work after
     * onInitBusinessView has run.
     */
    private lateinit var mSelectedTitleView: View
    /**
     * Menu picker header; stays null until onMenusChanged receives a non-empty menu list.
     */
    private var mMenuTitleView: View? = null

    //已选菜品列表视图
    private var mSelectedListView: View? = null
    /**
     * The activity's android.R.id.content frame, looked up once in initSelectedList and used as
     * the overlay's parent.
     */
    private var mSelectedFrame: FrameLayout? = null
    /**
     * True only between showSelectedList and hideSelectedList; it decides the title toggle and
     * which arrow is shown.
     */
    private var isSelectedShown = false
    private lateinit var mTimeMenuModifyViewModel: TimeIntervalMenuModifyViewModel
    private lateinit var mTimeMenuViewModel: TimeIntervalMenuViewModel
    /**
     * Built on the first showMenuPicker and then reused, which keeps the sentinel entry from being
     * inserted more than once.
     */
    private var menuWheelDialog: WheelDialog<StoreMenuListTO.MenuListItemTO>? = null
    /**
     * Receives the confirmed dishes whenever fromRn is not "true".
     */
    private var onDishSelectedListener: ((List<DishItemVO>) -> Unit)? = null
    /**
     * Menus from the latest menu list. The same list object is handed to the wheel adapter, which
     * prepends a sentinel at index 0 when the dialog is first built.
     */
    private val menuItems: MutableList<StoreMenuListTO.MenuListItemTO> = mutableListOf()
    /**
     * Passed to the selection adapter as its selection cap.
     */
    private val maxSelectCount = 2000
    /**
     * Replaced in loadArguments when a "params" argument exists. The data source from
     * createDishDataSource reads this field on each call, so it always sees the parsed request.
     */
    private var selectDishRequest = SelectDishRequest()
    /**
     * Holds fromMrn.toString() and is compared as a string; any value other than "true" takes the
     * listener path on confirm.
     */
    private var fromRn = "false"
    /**
     * Storage key for the JSON result; the same key is sent back inside SelectDishResponse so the
     * receiver can look it up.
     */
    private val resultKey = "SELECT_DISH"
    /**
     * Adapter for the overlay list. Its items are rebuilt from the current selection each time the
     * overlay is shown.
     */
    private val selectedAdapter = SelectedDishAdapter()

    /**
     * Returns the fragment-scoped PromotionDishSelectViewModel, the same instance createViewModel
     * returns.
     */
    override fun obtainViewModel(): BaseViewModel? {
        return createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onInitBusinessView, so selectDishRequest and any data source
        // are set before the view is built.
        loadArguments()
    }


    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        super.onInitBusinessView(inflater, container)
        // Observers are bound to the fragment, not to its view. Clearing saveResult first stops a
        // recreated view from adding a second observer in loadViewModels.
        viewModel.saveResult.removeObservers(this)
        initSelectedTitle(inflater, container)
        loadViewModels()
        mDishMenuSelectAdapter.setMaxCount(maxSelectCount)
        mCommonBinding.ngNext.setOnClickListener { onConfirmClick(it) }
        // When trySelectAll(isChecked) returns true, the adapter's current selection is passed
        // back to selectAll.
        mCommonBinding.ngSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mDishMenuSelectAdapter.trySelectAll(isChecked)) {
                mDishMenuSelectAdapter.selectAll(mDishMenuSelectAdapter.getSelectedItems())
            }
        }
        return mCommonBinding.root
    }

    /**
     * 加载路由传递的参数
     */
    private fun loadArguments() {
        // With no arguments, the default SelectDishRequest is kept and fromRn stays "false".
        val bundle = arguments ?: return
        if (bundle.getString("params") != null) {
            // The "params" argument is JSON for a SelectDishRequest.
            selectDishRequest = JsonUtils.fromJson(
                bundle.getString("params"),
                SelectDishRequest::class.java
            )
            fromRn = selectDishRequest.fromMrn.toString()
        }
        //从RN跳转过来时，按路由参数提供菜品数据
        if (fromRn == "true") {
            // Installed only for the fromRn "true" path; other callers keep the base fragment's
            // data source.
            val dataSource = createDishDataSource()
            setDishDataSource(dataSource)
        }
    }

    private fun initSelectedTitle(inflater: LayoutInflater, container: ViewGroup?) {
        // The bottom button bar is passed only for layout-param inflation (attachToRoot is false).
        // The view is attached later with its own RelativeLayout params.
        mSelectedTitleView = inflater.inflate(
            R.layout.ng_promotion_menu_selected_num_title,
            mCommonBinding.ngBottomButton as ViewGroup?,
            false
        )
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the bar left of the confirm button, vertically centred, with an ng_px40 end
        // margin.
        params.addRule(RelativeLayout.LEFT_OF, R.id.ng_next)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginEnd = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px40)
        mCommonBinding.ngBottomButton.addView(mSelectedTitleView, params)
        // Tapping the bar does nothing on a fast repeat or an empty selection. The first real tap
        // builds the overlay, which also shows it; later taps toggle it.
        mSelectedTitleView.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            val selectedIds =
                mDishMenuSelectAdapter.selectItems ?: return@setOnClickListener
            if (selectedIds.isEmpty()) return@setOnClickListener
            if (mSelectedListView == null) {
                initSelectedList(inflater, container)
            } else {
                if (isSelectedShown) {
                    hideSelectedList()
                } else {
                    showSelectedList()
                }
            }
        }
    }

    /**
     * Builds the overlay once and keeps it in mSelectedListView for reuse. Clicking a row in the
     * overlay deselects that dish in the main list and in the adapter's id set.
     */
    private fun initSelectedList(inflater: LayoutInflater, container: ViewGroup?) {
        selectedAdapter.setClickListener { item ->
            if (item != null) {
                // The dish may be missing from the visible list, for example when a menu filter is
                // active. In that case only the id set at 169 changes.
                val itemIndex = mDishMenuAdapter.items.indexOf(item)
                if (itemIndex != -1) {
                    mDishMenuSelectAdapter.setItemChecked(itemIndex, false, true)
                    mDishMenuSelectAdapter.notifyItemChanged(itemIndex)
                }
                // Selection ids are spuId for combo items and skuId for all others, the same rule
                // updateDishList uses.
                val id = if (viewModel.isComboItem(item)) {
                    item.spuId
                } else {
                    item.skuId
                }
                mDishMenuSelectAdapter.setSelected(id, false)
                // If the count drops to zero, updateSelectedCount also closes the overlay.
                updateSelectedCount(mDishMenuSelectAdapter.selectItems.size)
            }
        }

        // Also refilled by showSelectedList at the end of this method.
        selectedAdapter.items =
            mDishMenuSelectAdapter.getSelectedItemsFrom(viewModel.allDish).toMutableList()
        mSelectedListView = inflater.inflate(
            R.layout.ng_promotion_dish_selected_list,
            container,
            false
        )
        mSelectedListView?.findViewById<RecyclerView>(R.id.ng_rv_selected_list)
            ?.run {
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@PromotionDishSelectFragment.context)
                adapter = selectedAdapter
            }
        // The overlay covers the whole activity content, not just this fragment's view. This is
        // why onFragmentRemove has to detach it.
        if (mSelectedFrame == null) {
            mSelectedFrame = activity?.findViewById<FrameLayout>(android.R.id.content)
        }
        // Both outside areas and the close icon dismiss the overlay.
        mSelectedListView?.findViewById<View>(R.id.ng_promotion_outside)?.setOnClickListener {
            hideSelectedList()
        }
        mSelectedListView?.findViewById<View>(R.id.ng_promotion_selected_outside)?.setOnClickListener {
            hideSelectedList()
        }
        mSelectedListView?.findViewById<ImageView>(R.id.ng_iv_promotion_dish_selected_close)
            ?.setOnClickListener {
                hideSelectedList()
            }
        showSelectedList()
    }

    private fun showSelectedList() {
        // Fills the content frame except for a bottom margin of ng_px128.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.bottomMargin = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px128)
        // Only valid while the overlay is detached; callers guard this with isSelectedShown or
        // with the first build.
        mSelectedFrame?.addView(mSelectedListView, params)
        isSelectedShown = true
        //切换为向下的箭头
        updateSelectedTitleArrows(View.GONE, View.VISIBLE)
        // Refilled on every show, because the selection may have changed while the overlay was
        // hidden.
        selectedAdapter.items =
            mDishMenuSelectAdapter.getSelectedItemsFrom(viewModel.allDish).toMutableList()
    }

    private fun hideSelectedList() {
        // Also reached when nothing is shown, for example from updateSelectedCount with a zero
        // count.
        mSelectedFrame?.removeView(mSelectedListView)
        isSelectedShown = false
        //切换为向上的箭头
        updateSelectedTitleArrows(View.VISIBLE, View.GONE)
    }

    /**
     * 加载TimeIntervalMenu相关ViewModel
     */
    private fun loadViewModels() {
        // Both time-interval view models are scoped to this fragment. The menu chain runs
        // loadMenuDetail, then menuDetail, setDishItems, dishItems, and finally
        // viewModel.setMenuDishList.
        mTimeMenuModifyViewModel =
            ViewModelProviders.of(this)[TimeIntervalMenuModifyViewModel::class.java]
        //监听菜单
        mTimeMenuModifyViewModel.menuDetail
            .observe(this, Observer { to ->
                onMenuDetailLoaded(
                    this,
                    to
                )
            })
        mTimeMenuModifyViewModel.dishItems.observe(
            this,
            Observer { list ->
                onCategoryListLoaded(
                    this,
                    list
                )
            })

        mTimeMenuViewModel = ViewModelProviders.of(this)[TimeIntervalMenuViewModel::class.java]
        //获取菜单列表
        mTimeMenuViewModel.loadMenuList()
        mTimeMenuViewModel.menuList
            .observe(this, Observer { to ->
                onMenusChanged(
                    this,
                    to
                )
            })
        // saveResult carries the selected count, with null treated as 0. The overlay is refreshed
        // only while it is visible.
        viewModel.saveResult.observe(this, Observer { count ->
            updateSelectedCount(
                count ?: 0
            )
            if (isSelectedShown) {
                selectedAdapter.items =
                    mDishMenuSelectAdapter.getSelectedItemsFrom(viewModel.allDish.toMutableList())
            }
        })
        // An empty or null list shows status 3 and still binds an empty list, so old rows are
        // cleared. Otherwise status 1 is shown.
        viewModel.dishListData.observe(this, Observer { list ->
            if (CollectionUtils.isEmpty(list)) {
                showStatus(3)
                updateDishList(list ?: ArrayList())
                return@Observer
            }
            showStatus(1)
            updateDishList(list ?: ArrayList())
        })
        // Null becomes an empty category list.
        viewModel.categoryListData.observe(this, Observer { list ->
            dishCategoryAdapter.setData(list ?: ArrayList())
            dishCategoryAdapter.notifyDataSetChanged()
        })
        viewModel.combineCategoryData.observe(this, Observer { to ->
            onCombineCategoryLoaded(
                this,
                to
            )
        })
        // A non-empty raw list is passed to the view model, which derives the display data from
        // it.
        viewModel.rawDishList.observe(this, Observer { list ->
            if (CollectionUtils.isEmpty(list)) {
                showStatus(3)
                return@Observer
            }
            showStatus(1)
            viewModel.onRawDishListLoaded(list!!)
        })
    }

    private fun onMenuDetailLoaded(fragment: PromotionDishSelectFragment, to: TimeMenuDetailTO?) {
        // A null detail yields an empty dish list, so the chosen menu then shows no dishes.
        val items: List<TimeDetailDishItemTO> = to?.items ?: ArrayList()
        fragment.mTimeMenuModifyViewModel.setDishItems(items)
    }

    private fun onCategoryListLoaded(
        fragment: PromotionDishSelectFragment,
        list: List<DishItemVO>?
    ) {
        // Hands the menu's dishes to the promotion view model for filtering.
        fragment.viewModel.setMenuDishList(list)
    }

    /**
     * 菜单改变
     */
    private fun onMenusChanged(fragment: PromotionDishSelectFragment, to: StoreMenuListTO?) {
        // A null or empty update is ignored and the previous menus are kept. Each accepted update
        // inflates another header through initMenuTitle.
        if (to == null || CollectionUtils.isEmpty(to.menus)) {
            return
        }
        fragment.menuItems.clear()
        fragment.menuItems.addAll(to.menus)
        fragment.initMenuTitle(LayoutInflater.from(fragment.context))
    }

    private fun onCombineCategoryLoaded(
        fragment: PromotionDishSelectFragment,
        to: CombineDishCategoryTO?
    ) {
        val categories: List<CategoryTO>? = to?.categories
        // Null becomes an empty category list.
        fragment.viewModel.setCategories(categories ?: ArrayList())
    }

    private fun updateDishList(list: List<Any>) {
        // After binding, the select-all box is synced to the rows. Only DishItemVO rows count;
        // other row types are dropped by the safe cast.
        bindDishData(list)
        val dishItems = mDishMenuSelectAdapter.items.mapNotNull { it as? DishItemVO }.toMutableList()
        if (dishItems.isEmpty()) {
            mCommonBinding.ngSelectAll.isChecked = false
            return
        }
        //存在未选中的菜品时取消全选
        val unselectedItem = dishItems.firstOrNull {
            if (it.type == DishType.COMBO.code) {
                !mDishMenuSelectAdapter.selectItems.contains(it.spuId)
            } else {
                !mDishMenuSelectAdapter.selectItems.contains(it.skuId)
            }
        }
        if (unselectedItem == null) {
            mCommonBinding.ngSelectAll.isChecked = true
        } else {
            mCommonBinding.ngSelectAll.isChecked = false
        }
    }

    private fun initMenuTitle(inflater: LayoutInflater) {
        Statistics2.reportView("", getPageCid())
        // Inflated with the content layout for layout params only, then added at the top with an
        // ng_px100 height.
        mMenuTitleView = inflater.inflate(
            R.layout.ng_promotion_menu,
            mCommonBinding.ngContentLayout as ViewGroup?,
            false
        )
        val id = R.id.ng_ll_menu_title
        // The fixed id must be set before 365, because RelativeLayout.BELOW finds the header by
        // that id.
        mMenuTitleView?.id = id
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            ResourceUtils.getDimenPixelOffset(R.dimen.ng_px100)
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.marginStart = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px30)
        mCommonBinding.ngContentLayout.addView(mMenuTitleView, params)

        // Edits the menu content's existing params in place so it sits below the header on the
        // next layout pass.
        val relativeLayoutParams =
            mCommonBinding.ngMenuContent.root.layoutParams as RelativeLayout.LayoutParams
        relativeLayoutParams.addRule(RelativeLayout.BELOW, id)

        mMenuTitleView?.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            Statistics2.reportClick("", getPageCid())
            showMenuPicker()
        }
    }

    /**
     * Does nothing when detached from a context. Picking the sentinel (poiMenuId -1) clears
     * menuSpuIds and restores all dishes and categories directly. Any other menu starts
     * loadMenuDetail, whose result arrives through the observer chain.
     */
    private fun showMenuPicker() {
        if (context == null) {
            return
        }
        var timeMenuDialog = menuWheelDialog
        if (timeMenuDialog == null) {
            timeMenuDialog = WheelDialog(context!!)
            menuWheelDialog = timeMenuDialog
            timeMenuDialog.setTitle("选择时段菜单")
            val allItem: StoreMenuListTO.MenuListItemTO = StoreMenuListTO().MenuListItemTO()
            allItem.name = ""
            allItem.poiMenuId = -1L
            // Runs once because the dialog is cached. Index 0 is therefore always the sentinel in
            // later pickers.
            menuItems.add(0, allItem)
            timeMenuDialog.setAdapter(WheelMenuAdapter(menuItems), false)
            // Starts the wheel on the menu whose name matches the header text.
            timeMenuDialog.setCurrentIndex(intArrayOf(getSelectedMenuIndex()))
            timeMenuDialog.setListener(object : WheelDialogListener<StoreMenuListTO.MenuListItemTO> {
                override fun onConfirm(
                    datas: ArrayList<StoreMenuListTO.MenuListItemTO>,
                    dialog: Dialog
                ) {
                    val to: StoreMenuListTO.MenuListItemTO = datas.get(0)
                    // Compares the Long id through BooleanUtils.equals.
                    if (BooleanUtils.equals(to.poiMenuId, -1L)) {
                        viewModel.menuSpuIds = null
                        viewModel.setDisplayDishes(viewModel.allDish)
                        updateDishList(viewModel.allDish)
                        dishCategoryAdapter.setData(viewModel.categoryItems)
                        dishCategoryAdapter.notifyDataSetChanged()
                        showStatus(1)
                    } else {
                        mTimeMenuModifyViewModel.loadMenuDetail(to.poiMenuId)
                    }
                    (mMenuTitleView?.findViewById<View>(R.id.ng_tv_promotion_menu_name) as TextView?)?.text =
                        to.name
                    dialog.dismiss()
                }

                override fun onCancel() {}
            })
        }
        // Keeps a second tap from showing the dialog again while it is open.
        if (timeMenuDialog.isShowing.not()) {
            timeMenuDialog.show()
        }
    }

    /**
     * 返回与当前菜单标题名称一致的菜单下标
     */
    private fun getSelectedMenuIndex(): Int {
        // Returns 0 if no dialog exists yet or no name matches; the last match wins. Example: for
        // [sentinel, A, B] with header text "B", the result is 2.
        var selectedIndex = 0
        if (menuWheelDialog != null) {
            var i = 0
            for (item in menuItems) {
                if (item.name.equals(
                        (mMenuTitleView?.findViewById<View>(R.id.ng_tv_promotion_menu_name) as TextView?)?.text
                    )
                ) {
                    selectedIndex = i
                }
                i++
            }
        }
        return selectedIndex
    }

    protected fun createViewModel(): PromotionDishSelectViewModel {
        return ViewModelProviders.of(this)[PromotionDishSelectViewModel::class.java]
    }

    /**
     * Resolves the selected ids into dishes and shows a toast when none resolve. If
     * showStopSealWarning returns false, delivery waits for the dialog's confirm; otherwise it
     * happens at once. Both paths deliver the same way, chosen by fromRn.
     */
    fun onConfirmClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        val viewModel: PromotionDishSelectViewModel = viewModel
        val selectedIds = mDishMenuSelectAdapter.selectItems
        val selectedDishItems: List<DishItemVO>? =
            viewModel.getSelectedDishes(selectedIds)
        if (selectedDishItems.isNullOrEmpty()) {
            showToast("请至少选择一个菜品")
            return
        }
        if (!showStopSealWarning(selectedDishItems, object : DialogClickListener {
                override fun onDialogClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    if (fromRn == "true") {
                        submitSelection(selectedDishItems)
                    } else {
                        onDishSelectedListener?.invoke(selectedDishItems)
                    }
                }
            })) {
            return
        }
        if (fromRn == "true") {
            submitSelection(selectedDishItems)
        } else {
            onDishSelectedListener?.invoke(selectedDishItems)
        }

    }

    private fun showStopSealWarning(
        items: List<DishItemVO>,
        listener: DialogClickListener
    ): Boolean {
        // The caller guarantees a non-empty list, so a null result means every picked dish is
        // stop-sale. The method then shows the dialog and returns false.
        val onSaleItem = items.firstOrNull { it.saleStatus != SaleStatus.STOP_SEAL.code }
        if (onSaleItem == null) {
            ConfirmDialog.builder()
                .setMessage("当前菜品全部为停售状态，促销活动不会在点餐时生效，请及时修改菜品销售状态")
                .setLeftButtonText("取消")
                .setRightButtonText("继续")
                .setOnConfirmListener(listener)
                .build(context)
                .show()
            return false
        }
        return true
    }

    override fun getPageCid() = ""

    /**
     * Used on confirm whenever fromRn is not "true".
     */
    fun setOnDishSelectedListener(listener: (List<DishItemVO>) -> Unit) {
        onDishSelectedListener = listener
    }

    /** The picked dishes as their sku ids, with each one's extension info under its id. */
    fun setOnSelected(listener: (List<Long>?, HashMap<Long, DishExtensionInfoTO>) -> Unit) =
        setOnDishSelectedListener { dishes ->
            val infos = HashMap<Long, DishExtensionInfoTO>()
            // Each dish is keyed by skuId, including combos, even though their selection uses
            // spuId. A repeated skuId overwrites the map entry, while the id list keeps both
            // copies.
            dishes.forEach { dish ->
                infos[dish.skuId] = DishExtensionInfoTO(dish.skuId).apply {
                    name = dish.name
                    price = dish.price
                    specName = dish.specName
                    // multiSpec is 1 when the dish has a spec name and 0 otherwise; status is
                    // always EFFECTIVE.
                    multiSpec = if (dish.specName.isNullOrEmpty()) 0 else 1
                    status = DishStatus.EFFECTIVE.code
                    saleStatus = dish.saleStatus
                }
            }
            listener(dishes.map { it.skuId }, infos)
        }

    /**
     * Closes this page through the base class's finishPage.
     */
    fun removeFromParent() = finishPage()

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        setTitle(ResourceUtils.getString(R.string.ng_dish_menu_title))
        // Needs mSelectedTitleView, so it assumes onInitBusinessView has run.
        val selectedCount: Int =
            mDishMenuSelectAdapter?.selectItems?.size ?: 0
        updateSelectedCount(selectedCount)
    }

    override fun onFragmentRemove() {
        super.onFragmentRemove()
        // The overlay sits in the activity frame, so it would remain on screen if not detached
        // here.
        if (isSelectedShown) {
            hideSelectedList()
        }
    }

    private fun updateSelectedCount(count: Int) {
        // A zero count hides the overlay and both arrows. Otherwise the down arrow shows while the
        // overlay is open and the up arrow while it is closed.
        mSelectedTitleView.findViewById<TextView>(R.id.ng_tv_promotion_dish_selected_num).text =
            "$count"
        if (count == 0) {
            hideSelectedList()
            updateSelectedTitleArrows(View.GONE, View.GONE)
        } else {
            if (isSelectedShown) {
                updateSelectedTitleArrows(View.GONE, View.VISIBLE)
            } else {
                updateSelectedTitleArrows(View.VISIBLE, View.GONE)
            }
        }
    }

    private fun updateSelectedTitleArrows(upVisibility: Int, downVisibility: Int) {
        // Missing arrow views are tolerated by the safe calls.
        mSelectedTitleView.findViewById<ImageView>(R.id.ng_iv_promotion_up)?.visibility =
            upVisibility
        mSelectedTitleView.findViewById<ImageView>(R.id.ng_iv_promotion_down)?.visibility =
            downVisibility
    }

    fun createDishDataSource(): DishDataSource {
        // Each getter reads selectDishRequest at call time and fills in defaults. weighType is
        // NOT_WEIGHT only when filterWeighDish is set, and null otherwise. categoryGroupCode falls
        // back to the base code.
        return object : DishDataSource {
            override fun getRequestBean(): DishCombineRequestBean {
                return DishCombineRequestBean.builder()
                    .weighType(if (selectDishRequest.filterWeighDish) WeightType.NOT_WEIGHT.code else null)
                    .qrQuery(selectDishRequest.qrQuery)
                    .status(selectDishRequest.status)
                    .dishType(selectDishRequest.dishType)
                    .categoryGroupCode(
                        selectDishRequest.categoryGroupCode
                            ?: CategoryGroupCode.CATEGORY_GROUP_CODE_BASE.code
                    )
                    .build()
            }

            override fun getSelectIds(): List<Long>? {
                return selectDishRequest.selectIds
            }

            override fun getFilterCategoryIds(): List<Long>? {
                return selectDishRequest.filterCategoryIds
            }

            override fun getFilterGoodIds(): List<Long>? {
                return selectDishRequest.filterGoodIds
            }

            /**
             * Any code other than FILTER_UNSET maps to FILTER.
             */
            override fun getFilterMode(): FilterMode {
                return if (selectDishRequest.filterMode == FilterMode.FILTER_UNSET.code) {
                    FilterMode.FILTER_UNSET
                } else {
                    FilterMode.FILTER
                }
            }

            /**
             * A null latitudeType defaults to SPU; only an exact SKU code gives SKU.
             */
            override fun getDishSelectType(): DishSelectType {
                return if (BooleanUtils.intOrDefault(
                        selectDishRequest.latitudeType,
                        DishSelectType.SPU.code
                    ) == DishSelectType.SKU.code
                ) {
                    DishSelectType.SKU
                } else DishSelectType.SPU
            }

            /**
             * FILTER and FILTER_UNSET codes map to themselves; every other value, including null,
             * gives NO_FILTER.
             */
            override fun getDishFilterType(): DishFilterType {
                return if (selectDishRequest.dishFilterType == DishFilterType.FILTER.code) {
                    DishFilterType.FILTER
                } else if (selectDishRequest.dishFilterType == DishFilterType.FILTER_UNSET.code) {
                    DishFilterType.FILTER_UNSET
                } else {
                    DishFilterType.NO_FILTER
                }
            }

            override fun getOperationPermission(): Int {
                // Defaults to 1 when no permission is sent.
                return selectDishRequest.operationPermission ?: 1
            }

            override fun getComboWithSkuId(): Boolean? {
                // Defaults to false when no value is sent.
                return BooleanUtils.booleanOrDefault(selectDishRequest.comboWithSkuId, false)
            }
        }
    }

    private fun submitSelection(items: List<DishItemVO>) {
        // The full dish list goes to shared storage under resultKey. The result intent carries
        // only SelectDishResponse(resultKey), so the receiver reads the list from storage. After
        // that the activity result is RESULT_OK and the page closes.
        val result = JsonUtils.toJson(items)
        StorageUtil.putSharedValue(hostActivity, resultKey, result, 0)
        val intent = Intent()
        intent.putExtra("result", GsonUtils.toJson(SelectDishResponse(resultKey)))
        hostActivity.setResult(Activity.RESULT_OK, intent)
        finishPage()
    }
}
