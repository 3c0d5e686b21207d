/*
 * Edits or creates one side item: its name, group, price, cost, barcode, print targets, extra
 * prices, department and tax rate. readArguments seeds an empty DishSideSpuTO and copies ids from
 * the passed DishCategoryNode, then observeViewModel starts the load for the current action and
 * subscribes to the view model's LiveData. Each detail emission rebuilds mParamsContentVO, which
 * every other method reads through a cast to DishSideSpuTO. Saving runs a permission check, then
 * validateInput's ordered checks, then buildDishSideTO, and then the add or edit call on the view
 * model.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideSpuTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.ParamsLinkDishAdapter
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.CategoryResultVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSideCategoryEditViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

import java.util.ArrayList

/**
 * 加料新建/编辑
 */
class DishSideCreateOrEditFragment : DishParamsBaseFragment<DishSideCategoryEditViewModel, DishParamsBaseVO>() {

    /**
     * Binder for the linked-dish rows; created in setupAdapters, which must run before
     * readArguments calls setDeleteVisible on it.
     */
    private lateinit var mParamsLinkDishBinder: ParamsLinkDishAdapter
    /**
     * Node passed in the arguments; supplies the id, group and operations bits, and is handed
     * unchanged to deleteItem.
     */
    private var dishRelated: DishCategoryNode? = null
    /**
     * Set only by the extra-price editor callback, so it must not be read before that callback has
     * run.
     */
    private lateinit var mPrices: ArrayList<OtherPriceItemVO>

    /**
     * Bit flags read with "and": bit 1 allows editing and bit 2 allows the delete button. They are
     * overwritten from the DishCategoryNode when one is supplied.
     */
    private var operations = 3
    /**
     * Delegates to createViewModel, so both methods return the view model scoped to this fragment.
     */
    override fun obtainViewModel(): DishSideCategoryEditViewModel = createViewModel()

    /**
     * Shows the field-control prompt using the flag's current value, or false while it is unset;
     * the fieldEditableFlag observer later redraws the same prompt whenever the flag changes.
     */
    override fun onFragmentAdd() {
        setDishFieldPromptText(context?.getString(R.string.ng_dish_field_control_des),
                viewModel.fieldEditableFlag.value ?: false) {
            setDishFieldVisibility(false)
        }
    }

    override fun createViewModel(): DishSideCategoryEditViewModel {
        return ViewModelProviders.of(this).get(DishSideCategoryEditViewModel::class.java)
    }

    /**
     * Wires the content binder's callbacks to this fragment's pages. Add-link-dish opens the field
     * editor, reset opens the group picker, a click opens multi-price, and the price tap opens the
     * extra-price editor. The two binders are then registered by VO class so each row type gets
     * its own binder.
     */
    override fun setupAdapters() {
        adapter = DishParamsContentBinder(context, 2, this)
        adapter.setLinkDishListener(object : DishParamsContentBinder.LinkDishListener {
            override fun onAddLinkDish(view: View) {
                openDishFieldEditor()
            }

            override fun onReset() {
                openCategoryPicker()
            }
        })

        adapter.setClickListener { jumpToMultiPrice() }
        adapter.setPriceListener {
            openOtherPriceEditor()
        }
        mParamsLinkDishBinder = ParamsLinkDishAdapter(context)
        mParamsLinkDishBinder.setListener(this)
        multiTypeAdapter.register(DishParamsBaseVO::class.java, adapter)
        multiTypeAdapter.register(ParamsLinkDishVO::class.java, mParamsLinkDishBinder)
    }


    /**
     * Forwards every result to the content binder with a fixed source argument; no other result
     * handling happens here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        adapter.handleActivityResult(requestCode, resultCode, data, 1)
    }


    /**
     * Starts from an empty DishSideSpuTO so the casts below succeed before any detail arrives. The
     * delete button starts hidden and is shown later by the detail observer. This method must
     * finish filling id and groupId before observeViewModel, because loadEditData reads them.
     */
    override fun readArguments() {
        mParamsContentVO = DishSideSpuTO(DishSideTO())
        setRightText(getString(R.string.ng_dish_delete_prompt_text))
        setRightVisibility(false)
        // The notice button reloads the detail for the current id; a null id is sent as 0.
        setNoticeButtonListener(View.OnClickListener {
            viewModel.loadItemDetail(
                    (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.id ?: 0L)
        })

        setRightClickListener(View.OnClickListener {
            // Delete stops with only a log line unless the user holds this permission; otherwise
            // it asks for confirmation first.
            if (!PermissionManager.getInstance().hasPermission(10080)) {
                ELog.info("DishSideCreateOrEditFragment", "没有权限")
                return@OnClickListener
            }
            val dialog = ConfirmDialog.builder()
                    .setCancelText(ResourceUtils.getString(R.string.ng_cancel_text))
                    .setConfirmText(ResourceUtils.getString(R.string.ng_confirm_text))
                    .setContent(ResourceUtils.getString(R.string.ng_dish_batch_delete_tip))
                    .setConfirmListener {
                        it.dismiss()
                        viewModel.deleteItem(dishRelated)
                    }
                    .build(activity)
            dialog.show()
        })

        val bundle = arguments
        if (bundle != null) {
            setTitle(bundle.getString("title"))
            dishRelated = bundle.getSerializable("iDishRelated") as DishCategoryNode
            dishRelated?.let {
                (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.id = it.childId
                (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupId = it.parentId
                (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupName = it.parentName
                // Replaces the default of 3, so the node's bits decide editing and deleting from
                // here on.
                operations = it.operations
            }
            // Linked dishes can be removed only when no "add_dish" argument was passed; the same
            // flag later drives mLinkDishVisible.
            isEnabled = bundle.getString("add_dish", null) == null
            mParamsLinkDishBinder.setDeleteVisible(isEnabled)
        }
        observeViewModel()
    }

    /**
     * Triggers the first load before subscribing; LiveData still delivers the latest value to an
     * observer that subscribes late, so a quick result is not lost.
     */
    fun observeViewModel() {
        loadEditData()
        mParamsLinkDishBinder.setSourceType("dish_side")
        // Each non-null detail replaces mParamsContentVO outright, so every display flag and
        // derived field has to be set again on the new object. viewModel.validateInput runs even
        // when the emission is null.
        viewModel.sideSpuDetail.observe(this, Observer { sideSpu ->
            if (sideSpu != null) {
                // otherPricesList is refilled from simpleSpuTOs instead of being appended to, so
                // repeated emissions do not duplicate entries.
                otherPricesList.clear()
                otherPricesList.addAll(sideSpu.simpleSpuTOs)
                mParamsContentVO = sideSpu
                (mParamsContentVO as DishSideSpuTO).mBelongVisible = belongVisible()
                (mParamsContentVO as DishSideSpuTO).mTextLength = 100
                (mParamsContentVO as DishSideSpuTO).mLinkDishVisible = isEnabled
                (mParamsContentVO as DishSideSpuTO).mTitle = getString(R.string.ng_dish_side_name_prompt_text)
                (mParamsContentVO as DishSideSpuTO).categoryTitle = getString(R.string.ng_dish_side_category_text)
                (mParamsContentVO as DishSideSpuTO).categoryVisibility = true
                (mParamsContentVO as DishSideSpuTO).priceVisible = true
                (mParamsContentVO as DishSideSpuTO).costEstimateVisibility = true
                (mParamsContentVO as DishSideSpuTO).barCodeVisibility = true
                (mParamsContentVO as DishSideSpuTO).printCodeVisibility = true
                (mParamsContentVO as DishSideSpuTO).isNumberCodeVisibility = true
                (mParamsContentVO as DishSideSpuTO).isPrintKitchenVisibility = true

                (mParamsContentVO as DishSideSpuTO).isTempCorrectVisibility = true
                (mParamsContentVO as DishSideSpuTO).isRemarksVisibility = true
                (mParamsContentVO as DishSideSpuTO).isManualDiscountVisibility = true
                (mParamsContentVO as DishSideSpuTO).isShelfLifeDaysVisibility = true


                val printNames = (mParamsContentVO as DishSideSpuTO).prints

                if (CollectionUtils.isNotEmpty(printNames)) {
                    // 去掉id为0的打印配置
                    val configs = ArrayList<PrintInfo>()
                    // Drops only entries whose id is exactly 0; for ids [0, 5, null] the result
                    // keeps 5 and null.
                    printNames.forEach {
                        if (it.id == null || it.id != 0L) {
                            configs.add(it)
                        }

                    }

                    (mParamsContentVO as DishSideSpuTO).prints = configs
                    (mParamsContentVO as DishSideSpuTO).printKitchen = true
                }
                (mParamsContentVO as DishSideSpuTO).saleStateVisibility = true
                (mParamsContentVO as DishSideSpuTO).dishPictureVisibility = true
                (mParamsContentVO as DishSideSpuTO).setOtherPriceVisibility(OtherPriceUtil.isEnabled())

                (mParamsContentVO as DishSideSpuTO).otherPrice = buildOtherPrices(sideSpu.poiSideSpuTO.goodsPriceList)
                (mParamsContentVO as DishSideSpuTO).remarkMap = sideSpu.poiSideSpuTO.getRemarks()
                (mParamsContentVO as DishSideSpuTO).setFieldControl(sideSpu.poiSideSpuTO.fieldControl)
                (mParamsContentVO as DishSideSpuTO).isSideSupport = true
                // Bit 1 of operations gates editing. The default of 3 sets both bits, so editing
                // and deleting are allowed when no DishCategoryNode was passed.
                setCanEdit((operations and 1) == 1)
                // Reduces to: shown only when the action is "edit" and either the item's
                // publishType is POI_DISH or bit 2 of operations is set. Example: operations = 1
                // with another publish type hides the button; operations = 3 shows it for any
                // publish type.
                setRightVisibility(!(!TextUtils.equals(action, "edit") || sideSpu.poiSideSpuTO.publishType != PublishType.POI_DISH.value && (operations and 2) != 2))
                // Copies department and tax data from the loaded item, filling missing inherit
                // flags with INHERIT_BASE before validation reads them.
                applyDishSideTO(sideSpu.poiSideSpuTO)
                applyOtherPricesToAdapter(otherPricesList, false)
            }
            viewModel.validateInput()
        })
        // Fills the print list from the shop's print settings and turns kitchen printing on when
        // default config types exist. It then writes the VO back into sideSpuDetail, so the detail
        // observer runs again and re-applies every flag and the id-0 filter to these prints.
        viewModel.printSettings.observe(this, Observer {
            if (!CollectionUtils.isEmpty(it?.defaultConfigTypes)) {
                (mParamsContentVO as DishSideSpuTO).printKitchen = true
            }
            // When the converted list is null, the existing prints stay as they are; only id and
            // name are carried into each PrintInfo.
            val printConfigs = PrintTOs.toPrintConfigs(it?.printConfigs)
            printConfigs?.let {
                val printInfoList = ArrayList<PrintInfo>()
                it.forEach { printConfig ->
                    val printInfo = PrintInfo()
                    printInfo.configName = printConfig.name
                    printInfo.id = printConfig.id
                    printInfoList.add(printInfo)
                }
                (mParamsContentVO as DishSideSpuTO).prints = printInfoList
            }
            viewModel.sideSpuDetail.value = mParamsContentVO as DishSideSpuTO
        })
        // Only an item that inherits its department takes the category's department. A null
        // category then clears the department name and id.
        viewModel.categoryDetail.observe(this, Observer {
            val inheritDepartment = (mParamsContentVO as DishSideSpuTO).departmentInherit
            if (inheritDepartment != null && inheritDepartment == InheritType.INHERIT_BASE.value) {
                (mParamsContentVO as DishSideSpuTO).departmentName = it?.departmentName
                (mParamsContentVO as DishSideSpuTO).departmentOrgId = it?.departmentOrgId
                multiTypeAdapter.notifyDataSetChanged()
            }
        })
        viewModel.dishDetailMsg.observe(this, Observer { dishDetailMsg ->
            showDishDetailDialog(dishDetailMsg)
        })
        // Re-renders the field-control prompt each time the flag changes; a null flag counts as
        // not editable.
        viewModel.fieldEditableFlag.observe(this, Observer { flag ->
            setDishFieldPromptText(ResourceUtils.getString(R.string.ng_dish_field_control_des), flag ?: false) {
                setDishFieldVisibility(false)
            }
        })
    }

    /**
     * Returns an empty list when the server sent no prices. Otherwise it starts from the full
     * template list from OtherPriceUtil, marks every item as a side type and copies the price of
     * the matching code. For template codes A and B with server [B=300], B becomes 300 and A keeps
     * its template price.
     */
    private fun buildOtherPrices(multiPrice: ArrayList<MultiPriceTO>?): ArrayList<OtherPriceItemVO> {
        var otherPrices: ArrayList<OtherPriceItemVO> = ArrayList()
        if (!CollectionUtils.isEmpty(multiPrice)) {
            otherPrices = OtherPriceUtil.getOtherPriceItems()
            for (otherPriceItemVO in otherPrices) {
                if (multiPrice != null) {
                    for (multiPriceTO in multiPrice) {
                        otherPriceItemVO.type = DishType.DISH_SIDE.value
                        if (otherPriceItemVO.code == multiPriceTO.code) {
                            otherPriceItemVO.price = multiPriceTO.price
                        }
                    }
                }
            }
        }

        return otherPrices
    }

    /**
     * Opens the group picker preselected on the current groupId, or 0 when it is null. A selection
     * writes the group id and name back and refreshes only row 0, which holds these fields.
     */
    private fun openCategoryPicker() {
        val bundle = Bundle()
        bundle.putString("from", "from_side")
        bundle.putLong("category_id", (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupId ?: 0L)
        val selectPage = startPage(CategorySelectPage::class.java, bundle)
        selectPage.setOnCategorySelectedListener(object : CategorySelectPage.OnCategorySelectedListener {
            override fun onCategorySelect(categoryResultVO: CategoryResultVO) {
                selectPage.finishPage()
                (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupId = categoryResultVO.categoryId
                (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupName = categoryResultVO.categoryName
                multiTypeAdapter.notifyItemChanged(0)
            }
        })
    }

    /**
     * "edit" loads the stored item by id; "add" forces editing on and loads the group's category
     * so department inheritance can show. Any other action loads nothing. clearViews runs in every
     * case.
     */
    private fun loadEditData() {
        if (StringUtils.equals(action, "edit")) {
            viewModel.loadItemDetail((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.id ?: 0L)
        } else if (StringUtils.equals(action, "add")) {
            setCanEdit(true)
            viewModel.loadSideCategory((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupId)
        }
        viewModel.clearViews()
    }

    /**
     * In "add" mode the argument is ignored and editing is always allowed, whatever the operations
     * bits say.
     */
    private fun setCanEdit(canEdit: Boolean) {
        if (TextUtils.equals(action, "add")) {
            (mParamsContentVO as DishSideSpuTO).canEdit = true
        } else {
            (mParamsContentVO as DishSideSpuTO).canEdit = canEdit
        }
    }

    override fun createFilterModel(ids: List<Long>): DishFilter {
        return DishIdsFilterModel(ids)
    }

    /**
     * Filter that applies no type filtering and reports exactly the ids it was built with.
     */
    inner class DishIdsFilterModel(private val dishIds: List<Long>) : DishFilter() {

        override val filterType: DishFilterType
            get() = DishFilterType.NO_FILTER

        override fun getDishIds() = dishIds
    }

    /**
     * Each action checks its own permission; any other action skips the check and goes straight to
     * validation.
     */
    override fun onSaveClick(view: View) {
        when {
            action == "add" -> if (!PermissionManager.getInstance().hasPermission(10076)) {
                return
            }
            action == "edit" -> if (!PermissionManager.getInstance().hasPermission(10078)) {
                return
            }
        }
        // Saving depends on both the validation result and the barcode-repeat callback below.
        if (validateInput()) {
            saveDish()
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false. The
     * order is: blank name, group id 0, missing price, negative price, price below cost, barcode,
     * and kitchen printing without printers, followed by department, tax and barcode repeat.
     */
    private fun validateInput(): Boolean {
        if (StringUtils.isBlank((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.name)) {
            showToast("加料名称不可为空")
            return false
        } else if ((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.groupId == 0L) {
            showToast("请选择加料分组")
            return false
        } else if ((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.price == null) {
            showToast("请填写价格")
            return false
        } else if ((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.price ?: 0L < 0) {
            showToast(getString(R.string.ng_dish_side_error_price_prompt_text))
            return false
        } else if ((mParamsContentVO as DishSideSpuTO).poiSideSpuTO.price
                        ?: 0L < (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.costPrice ?: 0L) {
            showToast("成本价不能大于价格")
            return false
        } else if (!validateBarcode((mParamsContentVO as DishSideSpuTO).barcodeStr)) {
            return false
        } else if ((mParamsContentVO as DishSideSpuTO).printKitchen) {
            if ((mParamsContentVO as DishSideSpuTO).prints == null || (mParamsContentVO as DishSideSpuTO).prints?.isEmpty()
                            ?: true) {
                showToast(getString(R.string.ng_please_select_print))
                return false
            }
        }
        if (!validateDepartment()) {
            return false
        }
        if (!validateTaxRate()) {
            return false
        }
        return checkBarcodeRepeat((mParamsContentVO as DishSideSpuTO).barcodeStr) {
            saveDish()
        }
    }

    /**
     * When the department is chosen by hand, an org id that is null, 0 or negative fails; a null
     * id is read as -1 before the > 0 check. Otherwise the department fields are cleared so the
     * inherited one applies.
     */
    private fun validateDepartment(): Boolean {
        if ((mParamsContentVO as DishSideSpuTO).departmentInherit
                        == InheritType.NO_INHERIT_BASE.value) {
            if (BooleanUtils.longValue((mParamsContentVO as DishSideSpuTO).departmentOrgId, -1L) <= 0) {
                showToast(ResourceUtils.getString(R.string.ng_input_department_tip))
                return false
            }
        } else {
            // 继承部门 要清空部门id
            (mParamsContentVO as DishSideSpuTO).departmentName = null
            (mParamsContentVO as DishSideSpuTO).departmentOrgId = null
        }
        return true
    }

    /**
     * Same rule for the tax rate: a hand-chosen rate needs a non-empty uuid, and an inherited rate
     * clears both the uuid and the value.
     */
    private fun validateTaxRate(): Boolean {
        if ((mParamsContentVO as DishSideSpuTO).taxRateInherit
                        == InheritType.NO_INHERIT_BASE.value) {
            if (TextUtils.isEmpty((mParamsContentVO as DishSideSpuTO).taxRateUuid)) {
                showToast(ResourceUtils.getString(R.string.ng_input_tax_rate_tip))
                return false
            }
        } else {
            // 继承税率 要清空税率id
            (mParamsContentVO as DishSideSpuTO).taxRateUuid = null
            (mParamsContentVO as DishSideSpuTO).taxRateValue = null
        }
        return true
    }

    /**
     * "add" sends the built object through updateSide; "edit" first copies the loaded id into it
     * and then calls saveAuditedSide. Each branch logs its own click event, and any other action
     * only logs an error.
     */
    private fun saveDish() {
        when {
            action == "add" -> {
                Statistics2.moduleClick("b_eco_ng010437_mc", pageCid)
                val to = buildDishSideTO()
                if (to != null) {
                    viewModel.updateSide(to)
                }
            }
            action == "edit" -> {
                Statistics2.moduleClick("b_eco_ng010438_mc", pageCid)
                val to = buildDishSideTO()
                if (to != null) {
                    to.id = (mParamsContentVO as DishSideSpuTO).poiSideSpuTO.id
                    viewModel.saveAuditedSide(to)
                }
            }
            else -> ELog.error("DishSideCreateOrEditFragment", "错误的action")
        }
    }

    /**
     * Writes into the VO's own poiSideSpuTO and returns that same object, so the edits remain on
     * the screen state. Print ids are always collected, but they are sent only when kitchen
     * printing is on; otherwise an empty list is sent.
     */
    private fun buildDishSideTO(): DishSideTO {
        val dishSideTO = (mParamsContentVO as DishSideSpuTO).poiSideSpuTO
        dishSideTO.spuIds = spuIds
        val printConfigIds = ArrayList<Long>()
        (mParamsContentVO as DishSideSpuTO).prints.forEach {
            printConfigIds.add(it.id)
        }
        if ((mParamsContentVO as DishSideSpuTO).printKitchen) {
            dishSideTO.printConfigIds = printConfigIds
        } else {
            dishSideTO.printConfigIds = ArrayList()
        }
        dishSideTO.goodsPriceList = (mParamsContentVO as DishSideSpuTO).otherPrice2TO
        dishSideTO.departmentOrgId = (mParamsContentVO as DishSideSpuTO).departmentOrgId
        dishSideTO.departmentName = (mParamsContentVO as DishSideSpuTO).departmentName
        dishSideTO.departmentInherit = (mParamsContentVO as DishSideSpuTO).departmentInherit
        dishSideTO.taxRateValue = (mParamsContentVO as DishSideSpuTO).taxRateValue
        dishSideTO.taxRateInherit = (mParamsContentVO as DishSideSpuTO).taxRateInherit
        dishSideTO.taxRateUuid = (mParamsContentVO as DishSideSpuTO).taxRateUuid

        dishSideTO.setRemarks((mParamsContentVO as DishSideSpuTO).remarkMap)
        // A missing useMultimedia value is sent as 1; a value that is already set is kept.
        if (dishSideTO.useMultimedia == null) {
            dishSideTO.useMultimedia = 1
        }
        return dishSideTO
    }

    /**
     * A null item leaves all department and tax fields as they were.
     */
    private fun applyDishSideTO(dishSideTO: DishSideTO?) {
        if (dishSideTO != null) {
            (mParamsContentVO as DishSideSpuTO).departmentOrgId = dishSideTO.departmentOrgId
            (mParamsContentVO as DishSideSpuTO).departmentName = dishSideTO.departmentName
            (mParamsContentVO as DishSideSpuTO).departmentInherit = dishSideTO.departmentInherit
                    ?: InheritType.INHERIT_BASE.value
            (mParamsContentVO as DishSideSpuTO).taxRateValue = dishSideTO.taxRateValue
            (mParamsContentVO as DishSideSpuTO).taxRateInherit = dishSideTO.taxRateInherit
                    ?: InheritType.INHERIT_BASE.value
            (mParamsContentVO as DishSideSpuTO).taxRateUuid = dishSideTO.taxRateUuid
            (mParamsContentVO as DishSideSpuTO).taxFree = dishSideTO.taxFree
            (mParamsContentVO as DishSideSpuTO).taxCategoryName = dishSideTO.taxCategoryName
        }
    }

    /**
     * The scanned code is applied only when spuList is non-empty. It updates both the VO and the
     * visible edit text, then focuses that field.
     */
    override fun onBarCodeScanned(barCode: String) {
        if (mParamsContentVO != null && CollectionUtils.isNotEmpty(spuList)) {
            (mParamsContentVO as DishSideSpuTO).setBarcodeStr(barCode)
            adapter.binding.barcodeEdit.editText.setText(barCode)
            adapter.binding.barcodeEdit.editText.requestFocus()
        }
    }

    /**
     * Each action reports its own page id, and the base class supplies it for other actions.
     */
    override fun getPageCid(): String {
        return when (action) {
            "add" -> "c_eco_ng010170"
            "edit" -> "c_eco_ng010171"
            else -> super.getPageCid()
        }
    }

    /**
     * The editor gets the field-control editable flag and the current prices, but only when that
     * price list is non-empty. On save, the returned list replaces the VO's prices and the whole
     * list is redrawn.
     */
    override fun openOtherPriceEditor() {
        val bundle = Bundle()
        bundle.putInt("SOURCE", 1)
        bundle.putBoolean("control_editable", (mParamsContentVO as DishSideSpuTO).isControlEditable(DishFieldType.OTHER_PRICE.value))
        if (!CollectionUtils.isEmpty((mParamsContentVO as DishSideSpuTO).getOtherPrice())) {
            bundle.putSerializable("PRICE_KEY", (mParamsContentVO as DishSideSpuTO).getOtherPrice())
        }
        val otherPriceEditorPage = startPage(OtherPriceEditorPage::class.java, bundle) as OtherPriceEditorPage
        otherPriceEditorPage.setSaveListener(object : OtherPriceEditorPage.OtherPriceSaveListener {
            override fun savePriceCallBack(prices: ArrayList<OtherPriceItemVO>) {
                mPrices = prices
                (mParamsContentVO as DishSideSpuTO).setOtherPrice(mPrices)
                multiTypeAdapter.notifyDataSetChanged()

            }
        })
    }

    /**
     * Returns the last category the view model loaded, or null before any category load has
     * finished.
     */
    override fun getParentCategory(): DishCategoryTO? {
        return viewModel.categoryDetail.value
    }

    /**
     * Without this permission nothing opens. Otherwise the side-item permission key is put into
     * the arguments before delegating, so it is already there when the base editor runs.
     */
    override fun openDishFieldEditor() {
        if (!PermissionManager.getInstance().hasPermission(10079)) {
            return
        }

        showDialog(Bundle())
        getArgumentsBundle()?.putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_SIDESPUS_PERMISSION.key)
        super.openDishFieldEditor()

    }

    companion object
}
