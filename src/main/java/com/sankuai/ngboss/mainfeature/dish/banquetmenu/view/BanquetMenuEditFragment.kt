/*
 * Drives a screen that creates or edits a banquet set menu. The arguments pick add or edit mode,
 * setup wires the header inputs, the dish list and the save button, and observers on the view
 * model's menu, skuList and fieldControl values redraw the form. Header edits write straight into
 * the menu object held by editViewModel.menu. The dish list lives in editViewModel.skuList and is
 * copied onto the menu only when a save passes validation. Each dish's share is its count in
 * thousandths times its percent, and saving requires the shares to total 100.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.BanquetMenuEditBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.enums.BanquetMenuField
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceReqTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceSkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuCreateEditViewModel
import com.sankuai.ngboss.mainfeature.dish.batch.view.changecategory.ChangeCategoryFragment
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleStatusDialog
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.MaxLengthTextWatcher
import com.sankuai.ngboss.mainfeature.setVisible
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.MultiTypeAdapter
import java.math.BigDecimal

/**
 * Extends BaseStateFragment typed to BaseViewModel; the concrete view model is reached only
 * through the editViewModel cast below.
 */
class BanquetMenuEditFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * Argument keys and the two mode values. Any actionType other than ACTION_TYPE_ADD is handled
     * as edit by the title bar, header rows, save and loading. Reload on notice click and exit
     * confirmation check ACTION_TYPE_EDIT exactly.
     */
    companion object {
        const val KEY_BANQUET_MENU_ID = "key_banquet_menu_id"
        const val KEY_ACTION_TYPE = "key_action_type"
        const val ACTION_TYPE_ADD = 0
        const val ACTION_TYPE_EDIT = 1
    }

    private lateinit var mBinding: BanquetMenuEditBinding
    /**
     * The single adapter behind the dish list; only SkuTO items are registered, and its items are
     * replaced wholesale whenever skuList emits.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * -1 marks the absence of a menu id; getLong falls back to it when the argument is missing,
     * and the delete confirmation skips its call while it holds -1.
     */
    private var menuId: Long? = -1L
    private var actionType = ACTION_TYPE_ADD

    /**
     * Set once the user confirms leaving, so shouldConfirmExit stops prompting for the rest of
     * this fragment's life.
     */
    private var exitConfirmed = false

    /**
     * The base class keeps this as viewModel; the editViewModel cast relies on createViewModel
     * returning BanquetMenuCreateEditViewModel.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = BanquetMenuEditBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)

        // Arguments are read before setupViews and setupObservers, because both branch on
        // actionType and the observer setup uses menuId.
        arguments?.apply {
            menuId = getLong(KEY_BANQUET_MENU_ID, -1L)
            actionType = getInt(KEY_ACTION_TYPE, ACTION_TYPE_ADD)
        }

        setupViews()
        setupObservers()
        return mBinding.root
    }

    private fun setupViews() {
        setupTitleBar()
        setupInputListeners()
        setupSkuList()
    }

    private fun setupTitleBar() {
        if (actionType == ACTION_TYPE_ADD) {
            setTitle("创建宴会套餐")
        } else {
            setTitle("编辑宴会套餐")
            setRightText("删除")
            // Only edit mode gets the right-hand delete action; bindMenu later shows or hides it
            // from the menu's canDelete.
            setRightClickListener { view ->
                confirmDelete(view)
            }
        }
    }

    private fun confirmDelete(view: View) {
        // Nothing happens unless a menu has loaded and reports canDelete. The confirm listener
        // deletes only for a real id and dismisses the dialog either way.
        val menu = editViewModel.menu.value
        if (menu != null && menu.canDelete()) {
            ConfirmDialog.builder()
                .setMessage("确认要删除该宴会套餐吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setCancelListener { dialog ->
                    dialog.dismiss()
                }
                .setConfirmListener { dialog ->
                    menuId?.takeIf { it != -1L }
                        ?.let { editViewModel.deleteMenu(it) }
                    dialog.dismiss()
                }
                .setContext(context)
                .show()
        }
    }

    private fun setupInputListeners() {
        // Code and owning-store rows describe an existing menu, so they are hidden while creating.
        if (actionType == ACTION_TYPE_ADD) {
            mBinding.header.ngDishBanquetMenuCodeContainer.setVisible(false)
            mBinding.header.ngDishBanquetMenuBelongContainer.setVisible(false)
        } else {
            mBinding.header.ngDishBanquetMenuCodeContainer.setVisible(true)
            mBinding.header.ngDishBanquetMenuBelongContainer.setVisible(true)
        }
        mBinding.header.ngBanquetMenuName.setFilters(InputFilterUtils.maxLength(100))
        mBinding.header.ngBanquetMenuName.setFilters(InputFilterUtils.defaultFilter())
        // Name edits mutate the live menu object without re-emitting menu, so bindMenu does not
        // run again. Submit also re-reads the name from the field.
        mBinding.header.ngBanquetMenuName.addTextWatcher(object : MaxLengthTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.menu.value?.let {
                    it.banquetName = s?.toString()
                }
            }
        })
        // Only digits and a dot can be typed; setPriceFilter is given a 999999.99 ceiling and 2
        // decimals.
        mBinding.header.ngBanquetMenuPrice.editText.setKeyListener(DigitsKeyListener.getInstance("1234567890."))
        NgPriceUtils.setPriceFilter(mBinding.header.ngBanquetMenuPrice.editText, 999999.99, 2)

        mBinding.header.ngBanquetMenuPrice.addTextWatcher(object : MaxLengthTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.menu.value?.let {
                    // Only a null Editable falls back to "0"; an emptied field passes its empty
                    // text to parseYuanToFen.
                    val priceYuanStr = s?.toString() ?: "0"
                    it.price = NgPriceUtils.parseYuanToFen(priceYuanStr)
                    // Each price change re-runs visibility. For every dish that has a percent, it
                    // then recomputes salePrice from the new menu price via applyRate. Dishes
                    // without a percent keep their salePrice, and the mutated list is passed to
                    // updateSkuList.
                    updateSkuSectionVisibility(it)
                    editViewModel.menu.value?.skuList?.forEach { sku ->
                        if (sku.percent != null) {
                            val price = it.price ?: 0L
                            val percentValue = sku.percent?.toDouble() ?: 0.0
                            sku.salePrice = NgPriceUtils.applyRate(price, percentValue)
                        }
                    }
                    editViewModel.menu.value?.skuList?.let { skuList ->
                        editViewModel.updateSkuList(skuList)
                    }
                }
            }
        })
        mBinding.header.ngBanquetMenuCategory.setOnClickListener { view ->
            onCategoryClick(view)
        }

        // Built once here and reused on every click on the status row; openSaleStatusDialog resets
        // its preselected row before each show.
        val saleStatusDialog = SaleStatusDialog(context!!, false).apply {
            setListener(object : WheelDialogListener<SaleStatus> {
                override fun onCancel() {}
                override fun onSelected(datas: ArrayList<SaleStatus>, dialog: Dialog) {
                    dialog.dismiss()
                    mBinding.header.ngDishBanquetMenuSaleStatus.setText(datas.getOrNull(0)?.label)
                    // An empty selection falls back to START_SEAL's code, while the label set just
                    // above becomes null.
                    editViewModel.menu.value?.saleStatus =
                        datas.getOrNull(0)?.code ?: SaleStatus.START_SEAL.code
                }
            })
        }
        mBinding.header.ngDishBanquetMenuSaleStatus.setOnClickListener { view ->
            openSaleStatusDialog(saleStatusDialog, view)
        }

        mBinding.header.ngPriceChangeSupport.setOnCheckChangedListener { buttonView, isChecked ->
            onPriceChangeSupportChanged(buttonView, isChecked)
        }

        mBinding.header.ngDishBanquetMenuAddDish.setOnClickListener { view ->
            onAddDishClick(view)
        }
        mBinding.header.ngDishBanquetMenuSortDish.setOnClickListener { view ->
            onSortDishClick(view)
        }

        mBinding.header.ngAutoCalculate.setOnClickListener { view ->
            onAutoCalculateClick(view)
        }

        mBinding.header.ngAutoCalculateQuestion.setOnClickListener { view ->
            showAutoCalculateTip(view)
        }
    }

    private fun onCategoryClick(view: View) {
        // The picker is preselected with the menu's current category when one is set, and its
        // callback writes the choice back through onCategoryChosen.
        val categoryFragment = startPage(ChangeCategoryFragment::class.java, Bundle().apply {
            putInt("key_entry_page", 1)
        })
        editViewModel.menu.value?.categoryId?.let { categoryFragment.setCategoryId(it) }
        categoryFragment.setOnCategoryChosen { categoryTO ->
            onCategoryChosen(categoryTO)
        }
    }

    private fun onCategoryChosen(parent: DishCategoryTO) {
        editViewModel.menu.value?.apply {
            // Only the id goes into the menu. The name is just shown on the field, with an empty
            // string when it is null.
            categoryId = parent.categoryId
        }
        mBinding.header.ngBanquetMenuCategory.setText(parent.categoryName ?: "")
    }

    /**
     * 打开售卖状态选择对话框
     */
    private fun openSaleStatusDialog(saleStatusDialog: SaleStatusDialog, view: View) {
        // Preselect the wheel row matching the currently shown status
        if (mBinding.header.ngDishBanquetMenuSaleStatus.text == SaleStatus.STOP_SEAL.label) {
            // Index 1 is chosen only when the field shows STOP_SEAL's label; any other text,
            // including an empty field, preselects index 0.
            saleStatusDialog.setSelected(intArrayOf(1))
        } else {
            saleStatusDialog.setSelected(intArrayOf(0))
        }

        saleStatusDialog.show()
    }

    private fun onPriceChangeSupportChanged(buttonView: CompoundButton, isChecked: Boolean) {
        editViewModel.menu.value?.apply {
            // Stored on the menu as 1 or 0; the tip text below matches what bindMenu shows for the
            // same switch state.
            priceChangeSupport = if (isChecked) 1 else 0
        }
        if (!isChecked) {
            mBinding.header.ngPriceChangeTip.text =
                "注：做法和加料包含在餐标中，需确保菜单内菜品未配置必选做法、加料，否则会导致在收银端无法下单"
        } else {
            mBinding.header.ngPriceChangeTip.text =
                "注：做法和加料包含在餐标中"
        }
    }

    private fun onAddDishClick(view: View) {
        openDishSelector()
    }

    private fun onSortDishClick(view: View) {
        openSelectedDishes()
    }

    private fun onAutoCalculateClick(view: View) {
        // Sends the current dishes and menu price to requestPrice; submitPriceRequest holds the
        // checks that can stop it first.
        submitPriceRequest()
    }

    /**
     * 点击提示语，弹窗展示提示语
     */
    private fun showAutoCalculateTip(view: View) {
        val text = "根据您设置的餐标金额、菜品价格，按比例分摊到宴会单菜售价"
        val confirmText = "我知道了"
        MessageDialog.builder()
            .setMessage(text)
            .setConfirmText(confirmText)
            .setContext(context)
            .show()
    }

    private fun setupSkuList() {
        // The view model itself is handed to DishAdditionAdapter as its delegate.
        val multiTypeDelegate = editViewModel
        val skuAdapter = DishAdditionAdapter(multiTypeDelegate).apply {
            // Removal goes by skuId, so a dish whose skuId is null is not removed through this
            // listener.
            setOnRemoveListener {
                it.skuId?.let {
                    editViewModel.removeSku(it)
                }
            }
            // Any in-row change re-runs updateSkuSectionVisibility, which recomputes the total
            // share and balance from the menu's own skuList rather than editViewModel.skuList.
            setOnChangeListener {
                editViewModel.menu.value?.also {
                    updateSkuSectionVisibility(it)
                }
            }
        }
        adapter.register(SkuTO::class.java, skuAdapter)
        mBinding.dishList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BanquetMenuEditFragment.adapter
        }
        mBinding.saveButton.setOnClickListener { view ->
            onSaveClick(view)
        }

        setNoticeButtonListener { view ->
            onNoticeClick(view)
        }
    }

    private fun onSaveClick(view: View) {
        if (editViewModel.menu.value != null) {
            if (actionType == ACTION_TYPE_ADD) {
                // Only creation is tracked, under the add-mode page id that getPageCid returns.
                Statistics2.track("b_eco_9hqyguye_mc", getPageCid())
                submitCreate()
            } else {
                submitUpdate()
            }
        }
    }

    /**
     * Reloads through loadMenu only in edit mode; in add mode the tap does nothing.
     */
    private fun onNoticeClick(view: View) {
        if (actionType == ACTION_TYPE_EDIT) {
            menuId?.let {
                editViewModel.loadMenu(it)
            }
        }
    }

    private fun setupObservers() {
        // Each menu emission rebinds the whole header; null emissions are ignored.
        editViewModel.menu.observe(this) { menu ->
            menu?.also {
                bindMenu(it)
            }
        }

        // An unset fieldControl is treated as false when the prompt is configured.
        editViewModel.fieldControl.observe(this) { fieldControl ->
            setDishFieldPromptText(
                context?.getString(R.string.ng_dish_field_control_des),
                fieldControl ?: false
            ) {
                setDishFieldVisibility(false)
            }
        }

        // Visibility is recomputed before the new items are shown. The adapter's items are then
        // swapped for the emitted list and fully redrawn.
        editViewModel.skuList.observe(this) { skuList ->
            if (skuList != null) {
                editViewModel.menu.value?.also {
                    updateSkuSectionVisibility(it)
                }
                adapter.items = skuList
                adapter.notifyDataSetChanged()
            }
        }

        // Runs after the observers are attached, so the seeded or loaded menu reaches bindMenu. A
        // new menu starts on sale with price changes supported.
        if (actionType == ACTION_TYPE_ADD) {
            editViewModel.menu.value = BanquetMenuTO().apply {
                saleStatus = SaleStatus.START_SEAL.code
                priceChangeSupport = 1
            }
        } else {
            menuId?.let {
                editViewModel.loadMenu(it)
            }
        }
    }

    /**
     * Fills the header from the menu. Field locks apply only when isBelongHQ is true; other menus
     * keep whatever editability the fields already had.
     */
    private fun bindMenu(menu: BanquetMenuTO) {
        showStopReasonTips(menu)
        setRightVisibility(menu.canDelete())
        mBinding.header.ngBanquetMenuName.setText(menu.banquetName)
        val priceStr: String = menu.price?.let { NgPriceUtils.formatFixed2(it) } ?: ""
        mBinding.header.ngBanquetMenuPrice.setText(priceStr)
        mBinding.header.ngBanquetMenuCategory.setText(menu.categoryName ?: "")
        mBinding.header.ngBanquetMenuCode.setText(menu.code)
        mBinding.header.ngDishBanquetMenuBelong.setText(menu.belongStr)
        mBinding.header.ngDishBanquetMenuSaleStatus.setText(menu.stateStr)

        // Price changes count as supported only when the value equals 1; null or any other value
        // leaves the switch off and shows the longer warning.
        mBinding.header.ngPriceChangeSupport.isChecked = menu.priceChangeSupport != null && menu.priceChangeSupport == 1
        if (!mBinding.header.ngPriceChangeSupport.isChecked) {
            mBinding.header.ngPriceChangeTip.text =
                "注：做法和加料包含在餐标中，需确保菜单内菜品未配置必选做法、加料，否则会导致在收银端无法下单"
        } else {
            mBinding.header.ngPriceChangeTip.text =
                "注：做法和加料包含在餐标中"
        }

        // Remarks and the extra remarks field share the single REMARKS control code.
        if (menu.isBelongHQ) {
            mBinding.header.ngBanquetMenuName.setEditable(
                menu.isControlEditable(BanquetMenuField.BANQUET_NAME.code)
            )
            mBinding.header.ngBanquetMenuPrice.setEditable(
                menu.isControlEditable(BanquetMenuField.PRICE.code)
            )
            mBinding.header.ngBanquetMenuCategory.setEditable(
                menu.isControlEditable(BanquetMenuField.CATEGORY_NAME.code)
            )
            mBinding.header.ngRemarks.setEditable(
                menu.isControlEditable(BanquetMenuField.REMARKS.code)
            )
            mBinding.header.ngRemarksExtra.setEditable(
                menu.isControlEditable(BanquetMenuField.REMARKS.code)
            )
            mBinding.header.ngDishBanquetMenuSaleStatus.setEditable(
                menu.isControlEditable(BanquetMenuField.SALE_STATUS.code)
            )
            mBinding.header.ngPriceChangeSupport.setEditable(
                menu.isControlEditable(BanquetMenuField.PRICE_CHANGE_SUPPORT.code)
            )
        }
        // The menu is also handed to the header binding before visibility is recalculated.
        mBinding.header.setMenu(menu)
        updateSkuSectionVisibility(menu)
    }

    /**
     * Shows up to two notices: a weight-feature tip of type 2 when the first POS version lacks
     * BANQUET_WEIGHT, and a stop-reason message.
     */
    private fun showStopReasonTips(menu: BanquetMenuTO) {
        var needShowNotice = false
        if (!VersionManager.getFirstPosVersion().hasVersionUrl(VersionFeature.BANQUET_WEIGHT)) {
            setTopTipsVisibility(true)
            setTopTips(
                2, getString(R.string.ng_banquet_weight_tips)
            )
            needShowNotice = true
        }
        // Stop-reason codes are joined with "、" into one sentence. A code with no matching enum
        // adds an empty string, and an empty or null list gives no message.
        val stopReason = menu.stopReason?.takeIf { it.isNotEmpty() }?.let {
            "因${
                it.joinToString(
                    "、"
                ) { reason -> BanquetMenuStopReasonsEnum.getCodeAsEnum(reason)?.description ?: "" }
            }被停售或删除，该宴会套餐暂不可售，请重新编辑保存"
        }
        // When the weight tip already fills the top banner, the stop reason goes into the header's
        // notice line instead of becoming a type 3 top tip.
        if (stopReason != null) {
            if (needShowNotice) {
                mBinding.header.ngNoticeSplit.setVisible(true)
                mBinding.header.ngNoticeText.setVisible(true)
                mBinding.header.ngNoticeText.text = stopReason
            } else {
                setTopTipsVisibility(true)
                setTopTips(
                    3, stopReason
                )
            }
        }
    }

    /**
     * Keeps the header in step with the menu's skuList: the sort button, price area, balance row
     * and dish header appear only when it has dishes.
     */
    private fun updateSkuSectionVisibility(menu: BanquetMenuTO) {
        val hasDishes = !menu.skuList.isNullOrEmpty()
        mBinding.header.ngDishBanquetMenuSortDish.setVisible(hasDishes)
        mBinding.header.ngPriceContainer.setVisible(hasDishes)
        mBinding.header.ngBalancePriceDiff.setVisible(hasDishes)
        mBinding.header.ngDishHeaderContainer.setVisible(hasDishes)
        if (menu.isBelongHQ) {
            mBinding.header.ngDishBanquetMenuAddDish.setVisible(menu.isControlEditable(BanquetMenuField.ADD_AND_DELETE.code))
            // isReadOnly is set through the DishAdditionAdapter class rather than one adapter
            // instance. It is set only for HQ menus, so it keeps its last value when another menu
            // is shown.
            DishAdditionAdapter.isReadOnly = !menu.isControlEditable(BanquetMenuField.ADD_AND_DELETE.code)
            mBinding.header.ngAutoCalculate.setVisible(menu.isControlEditable(BanquetMenuField.PRICE.code))
            mBinding.header.ngAutoCalculateQuestion.setVisible(menu.isControlEditable(BanquetMenuField.PRICE.code))
        }
        if (hasDishes) {
            var totalPercent = menu.skuList?.let { calcTotalPercent(it) } ?: 0.0
            mBinding.header.ngDishTotalPercent.text = totalPercent.formatAmount()
            val remainPercent = BooleanUtils.calcRemain(100.0, totalPercent)
            mBinding.header.ngBalancePrice.text = BooleanUtils.formatRate(remainPercent)
            // The balance text and its prefix and suffix are hidden once the remainder against 100
            // compares equal to 0, so a correctly split menu shows no balance.
            mBinding.header.ngBalancePricePre.setVisible(!BooleanUtils.isEqualValue(remainPercent, 0.0))
            mBinding.header.ngBalancePrice.setVisible(!BooleanUtils.isEqualValue(remainPercent, 0.0))
            mBinding.header.ngBalancePriceSuffix.setVisible(!BooleanUtils.isEqualValue(remainPercent, 0.0))
        }

        updateSkuSizeText()
    }

    /**
     * Returns count/1000 times percent. Example: count 1500 and percent 12.5 give 1.50 × 12.50 =
     * 18.75. A null sku, count or percent counts as 0.
     */
    private fun calcSkuSalePrice(sku: SkuTO?): Double {
        if (sku != null) {
            val percent = BigDecimal(sku.percent?.toDouble() ?: 0.0).setScale(2, BigDecimal.ROUND_HALF_UP)
            // Weighable dishes keep more decimals of the weight (count is in thousandths)
            val scale = if (sku.canWeight != null && sku.canWeight == 1) 5 else 2
            // Dividing by exactly 1000 always terminates, so divide without a rounding mode cannot
            // throw here; the scale is fixed only afterwards.
            val realWeight = BigDecimal(sku.count ?: 0L).divide(BigDecimal(1000.0)).setScale(scale, BigDecimal.ROUND_HALF_UP)
            val salePrice = realWeight.multiply(percent)
            return salePrice.toDouble()
        }
        return 0.0
    }


    private fun updateSkuSizeText() {
        mBinding.header.ngSkuSize.text = editViewModel.menu.value?.skuSizeString
    }

    /**
     * Builds the selector's data source inline. It preselects the skuIds of dishes currently on
     * sale, and it requests on-sale single dishes with showBox and showSide set to 0.
     */
    private fun openDishSelector() {
        val dataSource = object : DefaultDishModel() {
            override fun getFilterType(): DishFilterType = DishFilterType.NO_FILTER

            override fun getSelectType(): DishSelectType = DishSelectType.SKU

            override fun getMaxSelect(): Int = 0

            override fun getSelectedIds(): List<Long> {
                val selectedIds = mutableListOf<Long>()
                editViewModel.menu.value?.skuList?.forEach { sku ->
                    sku.skuId?.takeIf { sku.saleStatus == SaleStatus.START_SEAL.code }?.also {
                        selectedIds.add(it)
                    }
                }
                return selectedIds
            }

            override fun getRequestBean(): DishCombineRequestBean {
                val dishFilterQuery = DishFilterQuery().apply {
                    showBox = 0
                    showSide = 0
                }
                return DishCombineRequestBean.builder().setType(DishType.SINGLE.code)
                        .setFilterQuery(dishFilterQuery)
                        .setStatus(SaleStatus.START_SEAL.code).build()
            }
        }

        val dishSelectFragment = startPage(DishSelectFragment::class.java, null)
        dishSelectFragment.setDataSource(dataSource)
        // DishSelectCallback receives both the selector and this fragment for handling the
        // confirmed choice.
        dishSelectFragment.setOnConfirmed(DishSelectCallback(dishSelectFragment, this))
    }

    private fun openSelectedDishes() {
        // Does nothing when there are no dishes. Otherwise the sort page gets the view model's own
        // list, and on confirm that same list instance is passed to updateSkuList.
        val dishList = editViewModel.skuList.value.takeIf {
            !it.isNullOrEmpty()
        } ?: return
        val sortFragment = startPage(OnDeleteListener::class.java, null)
        sortFragment.setSelectedDishes(dishList)
        sortFragment.setOnConfirmed {
            editViewModel.updateSkuList(dishList)
        }
    }

    private fun submitPriceRequest() {
        // Stops with a toast when the price field is empty or any dish has a null or zero count;
        // with no dishes it returns silently.
        if (TextUtils.isEmpty(mBinding.header.ngBanquetMenuPrice.text)) {
            showToast("请输入宴会餐标金额")
            return
        }
        val skuList = editViewModel.skuList.value.takeIf {
            !it.isNullOrEmpty()
        } ?: return
        for (sku in skuList) {
            if ((sku.count ?: 0L) == 0L) {
                showToast(getString(R.string.ng_dish_banquet_dish_count_can_not_be_empty))
                return
            }
        }
        // The name comes from the field, while the price comes from the menu, where the price
        // watcher has already stored it.
        val menuName = mBinding.header.ngBanquetMenuName.text

        val price = editViewModel.menu.value?.price
        val skuRequests = skuList.map {
            BanquetMenuPriceSkuTO(
                skuId = it.skuId,
                count = it.count,
                price = it.price,
                banquetPrice = it.banquetPrice,
                percent = it.percent
            )
        }.toMutableList()
        val request = BanquetMenuPriceReqTO(
            name = menuName, price = price, skuParams = skuRequests
        )
        editViewModel.requestPrice(request)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, price, category, at
     * least 2 dishes, no zero counts, no cost price above sale price, then shares totalling 100.
     * The name, sale status and price flag are already written into the live menu, so they stay
     * written even if a later check fails.
     */
    private fun submitCreate() {
        editViewModel.menu.value?.let {
            it.banquetName = mBinding.header.ngBanquetMenuName.text
            if (it.banquetName.isNullOrBlank()) {
                showToast("请填写宴会套餐名称")
                return
            }
            if (it.price == null) {
                showToast("请填写菜单餐标金额")
                return
            }
            if (it.categoryId == null){
                showToast("请选择菜品分类")
                return
            }
            it.saleStatus = SaleStatus.fromLabel(mBinding.header.ngDishBanquetMenuSaleStatus.text).code
            it.priceChangeSupport = if (mBinding.header.ngPriceChangeSupport.isChecked) 1 else 0
            if ((editViewModel.skuList.value?.size ?: 0) < 2) {
                showToast("请至少添加2个菜品")
                return
            }
            val message = StringBuilder()
            // return inside this inline forEach leaves submitCreate itself, so a single zero count
            // stops the whole save before other names are collected.
            editViewModel.skuList.value?.forEach { sku ->
                if ((sku.count ?: 0L) == 0L) {
                    showToast(getString(R.string.ng_dish_banquet_dish_count_can_not_be_empty))
                    return
                }
                // Names of dishes whose set cost price exceeds their sale price are collected with
                // trailing commas, then reported in one toast.
                if (sku.banquetCostPrice != null && BooleanUtils.isGreater(sku.banquetCostPrice, sku.salePrice)){
                    message.append(sku.name + ",")
                }
            }
            if (StringUtils.isNotEmpty(message.toString())){
                showToast("${message}成本价不能大于价格")
                return
            }
            if (!validateSkuPercent(it)) {
                return
            }
            // Only a fully valid form copies the view model's dish list onto the menu before
            // createMenu.
            it.skuList = editViewModel.skuList.value
            editViewModel.createMenu(it)
        }
    }

    /**
     * Same checks in the same order as submitCreate except there is no category check, and it ends
     * in updateMenu instead.
     */
    private fun submitUpdate() {
        editViewModel.menu.value?.also {
            it.banquetName = mBinding.header.ngBanquetMenuName.text
            if (it.banquetName.isNullOrBlank()) {
                showToast("请填写宴会套餐名称")
                return
            }
            if (it.price == null) {
                showToast("请填写菜单餐标金额")
                return
            }
            it.saleStatus = SaleStatus.fromLabel(mBinding.header.ngDishBanquetMenuSaleStatus.text).code
            it.priceChangeSupport = if (mBinding.header.ngPriceChangeSupport.isChecked) 1 else 0
            if ((editViewModel.skuList.value?.size ?: 0) < 2) {
                showToast("请至少添加2个菜品")
                return
            }
            val message = StringBuilder()
            editViewModel.skuList.value?.forEach { sku ->
                if ((sku.count ?: 0L) == 0L) {
                    showToast(getString(R.string.ng_dish_banquet_dish_count_can_not_be_empty))
                    return
                }
                if (sku.banquetCostPrice != null && BooleanUtils.isGreater(sku.banquetCostPrice, sku.salePrice)) {
                    message.append(sku.name + ",")
                }
            }
            if (StringUtils.isNotEmpty(message.toString())) {
                showToast("${message}成本价不能大于价格")
                return
            }
            if (!validateSkuPercent(it)) {
                return
            }
            it.skuList = editViewModel.skuList.value
            editViewModel.updateMenu(it)
        }
    }

    /**
     * Compares the total share with 100 and refreshes the total label either way. On mismatch the
     * toast shows the total and calcDifference against 100.
     */
    private fun validateSkuPercent(menu: BanquetMenuTO): Boolean {
        val totalPercent = menu.skuList?.let { calcTotalPercent(it) } ?: 0.0
        mBinding.header.ngDishTotalPercent.text = totalPercent.formatAmount()
        val equal = BooleanUtils.isEqualValue(BooleanUtils.calcRemain(100.0, totalPercent), 0.0)
        if (!equal) {
            showToast(
                ResourceUtils.getFormattedString(
                    R.string.ng_dish_combo_price_percent_tip,
                    "${BooleanUtils.formatRate(totalPercent)}%",
                    "${BooleanUtils.calcDifference(100.0, totalPercent)}%"
                )
            )
        }
        return equal
    }

    /**
     * Each entry is one dish's count × percent from calcSkuSalePrice. The entries are summed, and
     * the total is compared against 100 both on screen and on save.
     */
    private fun calcTotalPercent(skuList: List<SkuTO>): Double {
        val percentList = arrayListOf<Double>()
        skuList.forEach {
            percentList.add(calcSkuSalePrice(it))
        }
        // Summed through BooleanUtils.add starting from 0.0, so an empty list totals 0 and fails
        // the 100 check.
        return percentList.fold(0.0) { total, percent -> BooleanUtils.add(total, percent) }
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this).
     */
    protected fun createViewModel(): BanquetMenuCreateEditViewModel {
        return ViewModelProviders.of(this).get(BanquetMenuCreateEditViewModel::class.java)
    }

    private val editViewModel: BanquetMenuCreateEditViewModel
        get() = viewModel as BanquetMenuCreateEditViewModel

    /**
     * The analytics page id differs between modes; onSaveClick reports its event under the
     * add-mode one.
     */
    override fun getPageCid(): String {
        return if (actionType == ACTION_TYPE_ADD) {
            "c_eco_wi0xh9sa"
        } else {
            "c_eco_7a0qys0a"
        }
    }

    /**
     * Applies the field-control prompt with the view model's current value, treating an unset
     * value as false, like the fieldControl observer.
     */
    override fun onFragmentAdd() {
        val des: String? = context?.getString(R.string.ng_dish_field_control_des)
        val fieldControl: Boolean = editViewModel.fieldControl.value ?: false
        setDishFieldPromptText(des, fieldControl) {
            setDishFieldVisibility(
                false
            )
        }
    }

    /**
     * Returning true consumes the back press while the dialog is up; leaving then goes only
     * through onExitConfirmed.
     */
    override fun onBackPressed(): Boolean {
        if (shouldConfirmExit()) {
            ConfirmDialog.builder()
                .setMessage("您有未保存的内容，确认要删除吗？")
                .setCancelText("暂不")
                .setConfirmText("返回")
                .setConfirmListener { dialog ->
                    onExitConfirmed(dialog)
                }
                .setContext(context)
                .show()
            return true
        }
        return super.onBackPressed()
    }

    private fun onExitConfirmed(dialog: Dialog) {
        dialog.dismiss()
        // Set before finishPage so that any further back press skips the prompt.
        exitConfirmed = true
        finishPage()
    }

    private fun shouldConfirmExit(): Boolean {
        // Prompting needs all four: edit mode, no confirmed exit yet, saved not true, and a
        // modified menu.
        return actionType == ACTION_TYPE_EDIT && !exitConfirmed && editViewModel.saved.value != true && isMenuModified()
    }

    private fun isMenuModified(): Boolean {
        val originalMenu = editViewModel.originalMenu.value
        // A missing originalMenu counts as unmodified. Otherwise BanquetMenuTO's equals decides
        // against the live menu, which the header watchers mutate in place.
        return !(originalMenu?.equals(editViewModel.menu.value) ?: true)
    }
}
