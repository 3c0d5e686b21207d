/*
 * Drives one screen that adds a table area, edits one area, or applies price and dish-category
 * settings to several areas at once, with the mode taken from an integer in the fragment
 * arguments. On creation it reads the arguments, subscribes to the view model's LiveData, and then
 * asks the view model to load the area config; setupViews then fits the title and buttons to the
 * mode. Layout-bound click handlers open the category page, price wheel, help dialog or delete
 * confirmation, and write each choice back into view-model LiveData, whose observers redraw the
 * rows. Saving validates input, builds a transfer object for the mode and hands it to the view
 * model. Results come back through saveResult or batchSaveResult, which close the page or clear
 * the name for another entry, and tell the target fragment to scroll to the end.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ng.commonutils.TextUtil
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.TableAreaEditBindingBase
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaAddConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.PriceWheelAdapter
import com.sankuai.ngboss.mainfeature.table.tablearea.model.PriceWheelItem
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel.TableAreaEditViewModel
import com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView
import com.sankuai.ngboss.ui.line.NGSingleLineView
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener

/**
 * 编辑/新增/批量设置 区域属性界面
 */
class TableAreaEditFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * Assigned in onInitBusinessView; reading it before that throws, because it is lateinit.
     */
    private lateinit var binding: TableAreaEditBindingBase
    /**
     * Stays 0 when the argument is missing; it is the ID used for loading, saving in edit mode,
     * and deleting.
     */
    private var areaId: Int = 0
    /**
     * Read only by onClickDelete, where any value above 0 blocks deletion.
     */
    private var tableCount: Int = 0
    private var areaName: String? = null
    /**
     * Used only in batch mode (3), as the list of areas the batch config targets.
     */
    private var areaIdList: ArrayList<Int>? = null
    // 1 新增，2 编辑，3 批量设置
    private var editType = 1
    /**
     * Lets the first non-null price code, normally the one emitted by the initial load, pass
     * without a toast, so only later changes can show the price tip.
     */
    private var skipNextPriceToast = true
    /**
     * 首次 onFragmentAdd 时不刷新，之后每次回到页面时刷新
     */
    private var skipFirstAddRefresh = true

    /**
     * The cast holds because obtainViewModel returns createViewModel, which always builds a
     * TableAreaEditViewModel.
     */
    private val viewModel: TableAreaEditViewModel
        get() = getViewModel() as TableAreaEditViewModel

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    /**
     * Exposes the fragment itself as the layout's viewModel variable, so layout expressions bound
     * to it reach the public onClick methods and version helpers below.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = TableAreaEditBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = this
        // Must run before setupViews, because it is where editType, areaName and the IDs are read
        // from the arguments that setupViews depends on.
        observeViewModel()

        setupViews()

        return binding.root
    }

    private fun observeViewModel() {
        // Bundle.getInt returns 0 for a missing key, so an absent KEY_TYPE gives editType 0, which
        // matches no branch in setupViews or save.
        arguments?.let {
            editType = it.getInt("KEY_TYPE")
            areaName = it.getString("KEY_AREA_NAME")
            areaId = it.getInt("KEY_AREA_ID")
            tableCount = it.getInt("EDIT_AREA_TABLE_COUNT")
            areaIdList = it.getIntegerArrayList("KEY_AREA_ID_LIST")
        }
        viewModel.priceCode.observe(this, Observer { updatePriceText(it) })
        viewModel.categoryIds.observe(this, Observer { updateCategoryText() })
        viewModel.categoryChanged.observe(this, Observer { if (it == true) updateCategoryText() })

        viewModel.saveResult.observe(this, Observer { onSaveResult(it) })

        viewModel.batchSaveResult.observe(this, Observer { onBatchSaveResult(it) })

        viewModel.actionState.observe(this, Observer { updateButtonsVisibility(it) })

        // Called after every observer is registered, so values posted by the load reach
        // updatePriceText, updateCategoryText and updateButtonsVisibility.
        viewModel.loadArea(areaId)
    }

    /**
     * True closes the page and sends SCROLL_TO_END to the target fragment with request and result
     * codes 0. Both false and null show the save-failure toast.
     */
    private fun onSaveResult(success: Boolean?) {
        if (true == success) {
            finishPage()

            val intent = Intent()
            intent.putExtra("SCROLL_TO_END", true)
            targetFragment?.onActivityResult(0, 0, intent)
        } else {
            showToast(getString(AppResources.StringRes.ng_table_save_failure))
        }
    }

    /**
     * On success the page stays open: the name is cleared and the keyboard is raised again so
     * another area can be typed. The target fragment still gets SCROLL_TO_END. False or null shows
     * the failure toast.
     */
    private fun onBatchSaveResult(success: Boolean?) {
        if (true == success) {
            // 保存成功，继续添加，刷新当前页面
            binding.nameEdit.setText(null)
            showKeyboardDelayed(500)

            val intent = Intent()
            intent.putExtra("SCROLL_TO_END", true)
            targetFragment?.onActivityResult(0, 0, intent)
        } else {
            showToast(getString(AppResources.StringRes.ng_table_save_failure))
        }
    }

    private fun setupViews() {
        val nameEdit = binding.nameEdit
        // Caps the name at 20 characters and prefills it with the passed area name.
        InputFilterUtils.setMaxLength(nameEdit, 20)
        nameEdit.setText(areaName)
        // Mode 1 shows the extra add button. Mode 2 relabels deleteButton as save and puts delete
        // in the title bar's right action. Mode 3 relabels it as save too and hides listLayout.
        when (editType) {
            1 -> {
                setTitle(ResourceUtils.getString(AppResources.StringRes.ng_table_area_add))
                setRightVisibility(false)
                binding.addButton.visibility = View.VISIBLE
            }

            2 -> {
                setTitle(ResourceUtils.getString(AppResources.StringRes.ng_table_area_edit))
                setRightVisibility(true)
                setRightText(ResourceUtils.getString(AppResources.StringRes.ng_table_delete))
                binding.addButton.visibility = View.GONE
                binding.deleteButton.text = ResourceUtils.getString(AppResources.StringRes.ng_table_save)
                setRightClickListener { onClickDelete() }
            }

            3 -> {
                setTitle(ResourceUtils.getString(AppResources.StringRes.ng_table_area_sell_setting))
                setRightVisibility(false)
                binding.addButton.visibility = View.GONE
                binding.deleteButton.text = ResourceUtils.getString(AppResources.StringRes.ng_table_save)
                binding.listLayout.visibility = View.GONE
            }
        }
        // The notice button retries the same load with the same areaId.
        setNoticeButtonListener { viewModel.loadArea(areaId) }
    }

    /**
     * Falls back to empty lists while allConfig or categoryIds is still null, so the row text can
     * be built before the config arrives.
     */
    private fun updateCategoryText() {
        val enableCategoryList = viewModel.allConfig?.categoryConfig ?: ArrayList()
        val selectedCategoryList = viewModel.categoryIds.value ?: ArrayList()
        val countText = viewModel.categoryText(enableCategoryList, selectedCategoryList)
        NGSingleLineView.setText(binding.categoryLine, countText)
    }

    /**
     * In edit mode the title-bar delete action follows the state: shown only for true. A false
     * state returns early and leaves row visibility unchanged. True or null re-applies
     * showCategory and showPrice to the rows and their dividers.
     */
    private fun updateButtonsVisibility(saveEnable: Boolean?) {
        if (editType == 2) {
            setRightVisibility(saveEnable == true)
        }
        if (saveEnable == false) {
            return
        }
        binding.categoryLine.visibility = if (viewModel.showCategory) View.VISIBLE else View.GONE
        binding.categoryDivider.visibility = if (viewModel.showCategory) View.VISIBLE else View.GONE

        binding.priceLine.visibility = if (viewModel.showPrice) View.VISIBLE else View.GONE
        binding.priceDivider.visibility = if (viewModel.showPrice) View.VISIBLE else View.GONE
    }

    private fun updatePriceText(priceCode: Int?) {
        // A null code changes nothing, and it also leaves skipNextPriceToast set for the next
        // emission.
        priceCode?.let { code ->
            val mutiPriceList =
                    viewModel.allConfig?.priceConfigTO?.priceCategoryList ?: ArrayList()
            val priceText = viewModel.priceText(code, mutiPriceList)
            NGSingleLineQuestionMarkView.setText(binding.priceLine, priceText)
            val isEmpty = TextUtil.isEmpty(priceText)
            // The question mark appears only when no price name resolves for the code.
            NGSingleLineQuestionMarkView.setQuestionMarkVisible(binding.priceLine, isEmpty)
            if (skipNextPriceToast) {
                skipNextPriceToast = false
                return@let
            }
            // No toast for code 10 or for an empty name. For example, the initial load emits a
            // code, which is skipped; a user then picks a code whose name resolves to a non-empty
            // value, and the tip shows that name.
            if (code == 10 || isEmpty) {
                return@let
            }
            showToast(ResourceUtils.getFormattedString(AppResources.StringRes.ng_table_area_no_other_price_tip, priceText))
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls return
     * the same view model.
     */
    protected fun createViewModel(): TableAreaEditViewModel {
        return ViewModelProviders.of(this)[TableAreaEditViewModel::class.java]
    }

    /**
     * Raises the keyboard on every add. The view-model refresh runs only from the second call
     * onward, because the first call is covered by loadArea in observeViewModel.
     */
    override fun onFragmentAdd() {
        showKeyboardDelayed(500)
        if (!skipFirstAddRefresh) {
            viewModel.refresh()
        } else {
            skipFirstAddRefresh = false
        }
    }

    private fun showKeyboardDelayed(delay: Int) {
        // Batch mode has no name entry to focus, so no keyboard is shown.
        if (editType == 3) {
            ELog.info("TableAreaEditFragment", "当前状态为批量设置，不弹出键盘")
            return
        }
        binding.nameEdit.isFocusable = true
        binding.nameEdit.requestFocus()

        val imm = binding.nameEdit.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Handler() uses the calling thread's looper; the show request runs delay milliseconds
        // later, 500 from both callers.
        Handler().postDelayed({ imm.showSoftInput(binding.nameEdit, 0) }, delay.toLong())
    }

    /**
     * Nothing is sent if validation fails.
     */
    private fun save(needContinue: Boolean) {
        if (!validateInput()) {
            return
        }
        when (editType) {
            1 -> {
                saveWithTables(needContinue)
            }

            // A hidden category row sends an empty list, and a hidden price row sends a null code,
            // instead of the current LiveData values.
            2 -> {
                Statistics2.track("b_eco_ng010469_mc", getPageCid())
                val config = TableAreaConfigTO()
                config.tableAreaName = binding.nameEdit.text.toString()
                config.tableAreaId = areaId
                config.categoryIdList =
                        if (viewModel.showCategory) viewModel.categoryIds.value else ArrayList()
                config.priceCategoryCode =
                        if (viewModel.showPrice) viewModel.priceCode.value else null
                viewModel.saveTableArea(config)
            }

            // Carries the whole areaIdList and no name.
            3 -> {
                Statistics2.track("b_eco_ng010469_mc", getPageCid())
                val config = BatchTableAreaConfigTO()
                config.tableAreaId = areaIdList
                config.priceCategoryCode =
                        if (viewModel.showPrice) viewModel.priceCode.value else null
                config.categoryIdList =
                        if (viewModel.showCategory) viewModel.categoryIds.value else ArrayList()
                viewModel.saveBatchTableArea(config)
            }

            else -> {}
        }
    }

    /**
     * Wraps the single new area in a one-element list together with the current merchant's poiId,
     * which is null when there is no current merchant.
     */
    private fun saveWithTables(needContinue: Boolean) {
        val config = TableAreaConfigTO()
        config.tableAreaName = binding.nameEdit.text.toString()
        config.categoryIdList =
                if (viewModel.showCategory) viewModel.categoryIds.value else ArrayList()
        config.priceCategoryCode = if (viewModel.showPrice) viewModel.priceCode.value else null
        config.tableAreaId = areaId
        val configList = ArrayList<TableAreaConfigTO>()
        configList.add(config)

        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        val batchConfig = BatchTableAreaAddConfigTO(currentMerchant?.poiId, configList)
        // needContinue chooses the add-and-continue call and its own tracking event; otherwise the
        // plain add is used.
        if (needContinue) {
            Statistics2.track("b_eco_c158myy6_mc", getPageCid())
            viewModel.addTableAreasAndContinue(batchConfig)
        } else {
            Statistics2.track("b_eco_ng010469_mc", getPageCid())
            viewModel.addTableAreas(batchConfig)
        }
    }

    private fun validateInput(): Boolean {
        val tableAreaAllConfigTO =
                viewModel.allConfig

        // Defaults to false while the config is unloaded, which turns the category check off.
        val authResultCategory = tableAreaAllConfigTO?.authResultCategory?.authResult ?: false

        // Only the add and edit modes require a name; batch mode skips this check.
        if (editType == 2 || editType == 1) {
            val name = binding.nameEdit.text.toString()
            if (TextUtil.isEmpty(name)) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_table_name_needed))
                return false
            }
        }

        // The category check depends on authResult alone, not on showCategory, so a null or empty
        // selection fails whenever auth is true.
        if (authResultCategory && CollectionUtils.isEmpty(viewModel.categoryIds.value)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_table_category_needed))
            return false
        }
        return true
    }

    fun onClickCategory() {
        Statistics2.track("b_eco_rss61u3k_mc", getPageCid())
        val arguments = Bundle()
        val enableCategoryList =
            viewModel.allConfig?.categoryConfig ?: ArrayList()

        val selectedCategoryList = viewModel.categoryIds.value ?: ArrayList()

        // The page receives the selection as a long array derived by categoryIdsFor from the
        // enabled and selected lists.
        arguments.putLongArray("KEY_CONFIG_SELECTED", viewModel.categoryIdsFor(enableCategoryList, selectedCategoryList).toLongArray())
        val dishCategoryPage = startPage(DishCategoryPage::class.java, arguments)
        // The listener is set on the page instance returned by startPage, and selections come back
        // through onCategoriesSelected.
        dishCategoryPage.setOnCategoriesSelectedListener { selected -> onCategoriesSelected(selected) }
    }

    private fun onCategoriesSelected(selected: List<Long>?) {
        // A null result is treated as an empty selection.
        val selectedIds = selected ?: ArrayList()
        ELog.info("TableAreaEditFragment", "选中的菜品分类列表 selected = " + selectedIds)
        val enableCategoryList = viewModel.allConfig?.categoryConfig ?: ArrayList()
        // Setting the value triggers the categoryIds observer, which redraws the category row.
        viewModel.categoryIds.value = viewModel.resolveCategories(enableCategoryList, selectedIds)
    }

    fun onClickPrice() {
        Statistics2.track("b_eco_5yuu15wb_mc", getPageCid())
        val multiPriceList =
                viewModel.allConfig?.priceConfigTO?.priceCategoryList ?: ArrayList()

        // With no price list the wheel is not opened; only an error is logged.
        if (multiPriceList.isEmpty()) {
            ELog.error("TableAreaEditFragment", "method = 【onClickPrice】，菜品价格配置信息为空")
            return
        }

        var currentIndex = 0
        // The loop keeps the last index whose code equals the current price code, and the index
        // stays 0 when none match. For example, codes [10, 20, 30] with current code 20 give index
        // 1.
        multiPriceList.forEachIndexed { index, multiPriceConfigTO ->
            if (viewModel.priceCode.value == multiPriceConfigTO.code) {
                currentIndex = index
            }
        }

        val adapter = PriceWheelAdapter(multiPriceList)
        val dialog = WheelDialog<PriceWheelItem>(requireContext())
        dialog.setTitle(getString(AppResources.StringRes.ng_table_area_price_select))
        dialog.setAdapter(adapter, false, 0)
        dialog.setListener(object : WheelDialogListener<PriceWheelItem> {
            override fun onCancel() {
                ELog.info("TableAreaEditFragment", "method = 【onClickPrice】，选择菜品价格取消")
            }

            override fun onSelected(
                types: java.util.ArrayList<PriceWheelItem>,
                dialog: Dialog
            ) {
                // An empty selection just closes the dialog and leaves the price unchanged.
                if (types.isEmpty()) {
                    dialog.dismiss()
                    return
                }
                // Only the first selected item is used. Writing priceCode triggers
                // updatePriceText, which may show the price tip.
                viewModel.priceCode.value = types[0].code
                ELog.info(
                    "TableAreaEditFragment",
                    "method = 【onClickPrice】，选择菜品价格 code = " + types[0].code + ",name = " + types[0].name
                )
                dialog.dismiss()
            }
        })

        dialog.setSelectedIndexes(intArrayOf(currentIndex))
        dialog.show()
    }

    fun onClickHelp() {
        Statistics2.track("b_eco_j45y8u2d_mc", getPageCid())
        val currentPriceCode =
                viewModel.priceCode.value
        // Empty when no price code is set, or when the code resolves to no name.
        val currentPriceName =
                currentPriceCode?.let {
                    val multiPriceList =
                            viewModel.allConfig?.priceConfigTO?.priceCategoryList
                                    ?: ArrayList()
                    viewModel.priceText(it, multiPriceList)
                }
                        ?: ""

        val dialog = TableAreaDialog.newBuilder()
                .setTitle(ResourceUtils.getString(AppResources.StringRes.ng_table_area_help_title))
                .setSubtitle(
                        if (!TextUtil.isEmpty(currentPriceName)) {
                            // The price sentence is appended only for a non-empty name and a code
                            // other than 10; every other case shows the base tip alone.
                            if (viewModel.priceCode.value == 10) {
                                ResourceUtils.getString(AppResources.StringRes.ng_table_area_help_tip)
                            } else {
                                ResourceUtils.getString(AppResources.StringRes.ng_table_area_help_tip) +
                                        ResourceUtils.getFormattedString(AppResources.StringRes.ng_table_area_price_tip, currentPriceName)
                            }
                        } else {
                            ResourceUtils.getString(AppResources.StringRes.ng_table_area_help_tip)
                        }
                )
                .setIconRes(AppResources.DrawableRes.ng_table_area_dish_price)
                .setButtonText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                .create(context)
        dialog.show()
    }

    fun onClickSave() {
        save(false)
    }


    fun onClickSaveAndContinue() {
        save(true)
    }

    fun showVersion(versionEnum: VersionFeature) {
        VersionManager.instance.openVersionUrl(this, versionEnum)
    }

    fun isVersionBlocked(versionEnum: VersionFeature): Boolean {
        // Blocked means no URL is registered for the feature, so showVersion would have nothing to
        // open.
        return !VersionManager.instance.hasVersionUrl(versionEnum)
    }

    /**
     * The guards run in order: edit mode only, then permission 10099, then no tables left in the
     * area; the first two fail silently apart from a log line.
     */
    fun onClickDelete() {
        if (editType != 2) {
            ELog.info("TableAreaEditFragment", "当前页面不是编辑状态")
            return
        }
        if (!PermissionManager.getInstance().hasPermission(10099)) {
            ELog.info("TableAreaEditFragment", "无删除权限")
            return
        }
        if (tableCount > 0) {
            showToast("区域下有桌台，请删除桌台后重试")
            return
        }
        ConfirmDialog.builder()
                .setMessage(getString(AppResources.StringRes.ng_table_area_delete_alert))
                .setConfirmText(getString(AppResources.StringRes.ng_table_delete))
                .setCancelText(getString(AppResources.StringRes.ng_table_cancel))
                .setConfirmListener { it -> viewModel.deleteArea(areaId); it.dismiss() }
                .setCancelListener { it -> it.dismiss() }
                .create(context)
                .show()
    }


    /**
     * Passed to every Statistics2.track call on this page.
     */
    override fun getPageCid(): String {
        return "c_eco_ng010185"
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
