/*
 * Drives a form for adding or editing a lunch box, chosen by the base class's `code` value ("add"
 * or "edit"). initViews reads the fragment arguments and then starts loading through the view
 * model. The LiveData observers copy the loaded data into the shared `paramsVO` and
 * `linkedDishes`, which the list adapters render and the user edits. Picking, removing and
 * deduplicating linked dishes all act on `linkedDishes`. On save, the inputs are checked in order,
 * a LunchBoxTO is built from `paramsVO` and `linkedDishes`, department and tax are checked, and
 * the TO goes to the view model's add or edit call.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.NgDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage
import com.sankuai.ngboss.mainfeature.dish.parameters.LunchBoxSelectCondition
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.BoxInfo
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LinkItem
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.LinkDishBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsContentVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * @Description 新增和编辑餐盒
 */
class DishLunchBoxManagerFragment : DishParamsBaseFragment<DishLunchBoxViewModel, ParamsContentVO>() {
    /**
     * Renders ParamsLinkDishVO rows; initAdapters sets this fragment as its delete listener, so
     * row deletions arrive in onRemoveLinkedDish.
     */
    private lateinit var lunchBoxLinkDishBinder: LinkDishBinder
    /**
     * Assigned only in the other-price save callback, where it is also pushed into paramsVO right
     * away.
     */
    private lateinit var prices: ArrayList<OtherPriceItemVO>
    /**
     * Id of the box in use by the order configuration; onRightClicked refuses to delete a box
     * whose loaded id equals it.
     */
    private var boxId: Long? = null
    /**
     * When true, linked dishes are neither kept nor shown, so saving sends an empty link list.
     */
    private var boxSaleByOrder: Boolean = false
    /**
     * Bit flags: value 1 allows editing outside add mode, value 2 allows the delete action. With
     * the default 3 both are allowed; with 2 the form is read-only in edit mode but the box can
     * still be deleted.
     */
    private var operation: Int = 3

    /**
     * Insertion-ordered map, emptied when the fragment's view is destroyed so that no cached View
     * outlives its hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Delegates to createViewModel, whose provider is scoped to this fragment, so repeated calls
     * return the same instance.
     */
    override fun obtainViewModel(): DishLunchBoxViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Set before calling super so the flag is already in place when the base class builds the
        // view.
        isBanquetMode = true
        return super.onInitBusinessView(inflater, container)
    }

    /**
     * 初始化界面
     */
    override fun initViews() {
        // Starts from an empty BoxInfo so the argument id can be written into it and
        // refreshBoxData can read boxId before any server data arrives.
        paramsVO = ParamsContentVO(BoxInfo())
        // The delete action gets its text now but stays hidden until onParamsLoaded checks the
        // mode, the publish type and the operation bits.
        setRightText(getString(R.string.ng_dish_delete_prompt_text))
        setRightVisibility(false)
        setRightClickListener {
            onRightClicked()
        }
        // The notice button retries by running the whole load sequence again.
        setNoticeButtonListener {
            refreshBoxData()
        }
        val args = arguments
        if (args != null) {
            setTitle(args.getString("title"))
            // Defaults to true; onParamsLoaded combines it with boxSaleByOrder to decide whether
            // the link-dish section shows.
            isEnabled = args.getBoolean("link_dish", true)
            // Bundle.getLong returns 0 for a missing key, so once arguments exist boxId is 0
            // rather than null when "BoxId" is absent.
            boxId = args.getLong("BoxId")
            boxSaleByOrder = args.getBoolean("BoxSaleByOrder", false)
            // In edit mode this id selects which box refreshBoxData loads.
            paramsVO!!.boxInfo.boxId = args.getLong("id")
            // 获取operation，默认值为3
            operation = args.getInt("operation", 3)
        }
        // Must run after the arguments are read, because it starts loading with the box id and
        // code set above.
        observeViewModel()
    }

    /**
     * Stops after logging if permission 10122 is missing. Otherwise there are three outcomes: no
     * linked dishes and the box is the order-configured one gives an info dialog; no linked dishes
     * otherwise gives a confirm dialog that deletes; any linked dish gives a refusal naming the
     * box.
     */
    private fun onRightClicked() {
        if (!PermissionManager.getInstance().hasPermission(10122)) {
            ELog.info("DishLunchBoxManagerFragment", "没有权限")
            return
        }
        if (linkedDishes!!.size == 0) {
            // 该餐盒正被订单配置使用，不可删除
            if (BooleanUtils.isEqual(boxId, paramsVO!!.boxInfo.boxId)) {
                NgDialog.builder()
                    .setMessage("该餐盒订单配置使用中，请检核！")
                    .setConfirmText(ResourceUtils.getString(R.string.ng_i_know))
                    .setConfirmListener { dialog -> dialog.dismiss() }
                    .build(context)
                    .show()
                return
            }
            NgDialog.builder()
                .setCancelText(ResourceUtils.getString(R.string.ng_cancel_text))
                .setConfirmText(ResourceUtils.getString(R.string.ng_confirm_text))
                .setMessage(ResourceUtils.getString(R.string.ng_dish_batch_delete_tip))
                .setCancelListener { dialog -> dialog.dismiss() }
                .setConfirmListener { dialog ->
                    dialog.dismiss()
                    // Deletion is requested only after confirmation; the view model handles the
                    // result.
                    viewModel.deleteLunchBox(paramsVO!!.boxInfo.boxId)
                }
                .build(activity)
                .show()
            return
        }
        // Reached only when at least one dish is linked; the box name is inserted into the
        // message.
        NgDialog.builder()
            .setMessage(String.format("该%s已经关联了菜品，不可删除！", paramsVO!!.boxInfo.name))
            .setConfirmText("确定")
            .setConfirmListener { dialog -> dialog.dismiss() }
            .build(context)
            .show()
    }


    /**
     * The class object is taken from a throwaway instance; the provider then returns the
     * fragment-scoped ViewModel.
     */
    override fun createViewModel(): DishLunchBoxViewModel {
        return ViewModelProviders.of(this).get(DishLunchBoxViewModel().javaClass)
    }


    private fun observeViewModel() {
        // Loading starts before the observers attach; LiveData hands the latest value to an
        // observer when it becomes active, so results that arrive earlier are still delivered.
        refreshBoxData()
        viewModel.paramsData
            .observe(
                this,
                Observer { contentVO -> onParamsLoaded(contentVO) })
        // setupPrintConfigs writes paramsVO back into paramsData, so each print-config update runs
        // onParamsLoaded again.
        viewModel.printConfigsData
            .observe(
                this,
                Observer { printConfigs -> setupPrintConfigs(printConfigs) })
        // The same LiveData is read directly by getParentCategory.
        viewModel.categoryData
            .observe(
                this,
                Observer { departmentTO -> setDepartmentTO(departmentTO) })
        viewModel.dishDetailData
            .observe(this, Observer { dishMsg -> showDishDetailDialog(dishMsg) })
    }

    /**
     * Replaces paramsVO with the loaded object, turns on the sections this form shows, and applies
     * edit and delete rights. When re-run through setupPrintConfigs, contentVO is paramsVO itself,
     * so linkedDishes is refilled from its own link list.
     */
    private fun onParamsLoaded(contentVO: ParamsContentVO?) {
        if (contentVO != null) {
            linkedDishes!!.clear()
            // linkedDishes is cleared either way. When the box is sold by order it stays empty, so
            // saving sends no link items.
            if (!boxSaleByOrder) {
                // Duplicates within linkDishList are not filtered here, unlike in onDishSelected.
                linkedDishes!!.addAll(contentVO.linkDishList)
            }
            paramsVO = contentVO
            // Any value that paramsVO held before this point is dropped, because paramsVO is
            // reassigned to contentVO.
            paramsVO!!.mBelongVisible = belongVisible()
            // The name input is limited to 100 characters.
            paramsVO!!.mTextLength = 100
            paramsVO!!.mTitle = getString(R.string.ng_dish_lunch_box_name_prompt_text)
            paramsVO!!.priceVisible = true
            paramsVO!!.costEstimateVisibility = true
            paramsVO!!.barCodeVisibility = true
            paramsVO!!.printCodeVisibility = true
            paramsVO!!.isNumberCodeVisibility = true
            paramsVO!!.isPrintKitchenVisibility = true
            paramsVO!!.isTempCorrectVisibility = true
            paramsVO!!.isManualDiscountVisibility = true
            paramsVO!!.isRemarksVisibility = true
            paramsVO!!.dishPictureVisibility = true
            val prints = paramsVO!!.prints
            if (CollectionUtils.isNotEmpty(prints)) {
                // 去掉id为0的打印配置
                paramsVO!!.prints = prints.filter { it.id != 0L }.toMutableList()
                // printKitchen follows the filtered list, so it is off when every entry has id 0.
                paramsVO!!.printKitchen = paramsVO!!.prints.isNotEmpty()
            }
            // The link-dish section needs both the argument flag and a box that is not sold by
            // order.
            paramsVO!!.mLinkDishVisible = isEnabled && !boxSaleByOrder
            paramsVO!!.isOtherPriceVisibility = OtherPriceUtil.isEnabled()
            paramsVO!!.otherPrice = contentVO.otherPriceList
            paramsVO!!.remarkMap = contentVO.boxInfo.remarkMap
            paramsVO!!.setFieldControl(contentVO.boxInfo.fieldControl)
            paramsVO!!.isBoxSupport = true
            // Example: operation 2 gives 2 and 1 = 0, so editing is off unless the code is "add",
            // which setCanEdit always makes editable.
            setCanEdit((operation and 1) == 1)
            // Example: operation 3 gives 3 and 2 = 2, so delete shows in edit mode for a POI_DISH
            // box; operation 1 gives 0 and hides it.
            setRightVisibility(
                TextUtils.equals(code, "edit")
                        && contentVO.boxInfo.publishType == PublishType.POI_DISH.value
                        && (operation and 2) == 2
            )
            // Copies the department and tax fields from the loaded BoxInfo onto paramsVO, which at
            // this point is contentVO.
            setupBoxInfo(contentVO.boxInfo)
            updateLinks(linkedDishes, false)
        }
        // Runs even when contentVO is null, so the view model is told that a delivery arrived
        // either way.
        viewModel.onParamsDataReady()
    }

    /**
     * Turns on kitchen printing when default config types exist, replaces the print list with the
     * converted configs, and republishes paramsVO. Example: default types present and configs
     * giving one entry with id 0 set printKitchen to true; the rerun of onParamsLoaded then
     * filters the list to empty and sets printKitchen back to false.
     */
    private fun setupPrintConfigs(printConfigs: PrintTOs?) {
        if (!CollectionUtils.isEmpty(printConfigs?.defaultConfigTypes)) {
            paramsVO!!.printKitchen = true
        }
        // When the conversion yields null, the existing prints stay as they are.
        val printList = PrintTOs.toPrintTOList(printConfigs?.printConfigs)
        if (printList != null) {
            val printInfos: MutableList<PrintInfo> = ArrayList()
            for (print in printList) {
                val info = PrintInfo()
                info.configName = print.name
                info.id = print.id
                printInfos.add(info)
            }
            paramsVO!!.prints = printInfos
        }
        // Republishing is what sends the changes through onParamsLoaded, where entries with id 0
        // are removed.
        viewModel.paramsData.value = paramsVO
    }

    /**
     * Acts only while the department is inherited, so the shown department follows the parent
     * category; a null category clears both fields. The adapter is redrawn because paramsVO
     * changed in place.
     */
    private fun setDepartmentTO(departmentTO: DishCategoryTO?) {
        if (paramsVO!!.departmentInherit == InheritType.INHERIT_BASE.value) {
            paramsVO!!.departmentName = departmentTO?.departmentName
            paramsVO!!.departmentOrgId = departmentTO?.departmentOrgId
            multiTypeAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Returns null until the category data has loaded.
     */
    override fun getParentCategory(): DishCategoryTO? {
        return viewModel.categoryData
            .value
    }

    /**
     * A null boxInfo leaves the current department and tax values untouched.
     */
    private fun setupBoxInfo(boxInfo: BoxInfo?) {
        if (boxInfo != null) {
            val departmentValue = paramsVO!!
            departmentValue.departmentOrgId = boxInfo.departmentOrgId
            departmentValue.departmentName = boxInfo.departmentName
            departmentValue.departmentInherit = boxInfo.departmentInherit
            departmentValue.taxRateValue = boxInfo.taxRateValue
            departmentValue.taxRateInherit = boxInfo.taxRateInherit
            departmentValue.taxRateUuid = boxInfo.taxRateUuid
            departmentValue.taxFree = boxInfo.taxFree
            departmentValue.taxCategoryName = boxInfo.taxCategoryName
        }
    }

    /**
     * "edit" loads the box by id and "add" starts a blank one; any other code loads only the base
     * data, which is requested in every case.
     */
    private fun refreshBoxData() {
        if (StringUtils.contentEquals(code, "edit")) {
            viewModel.loadLunchBox(paramsVO!!.boxInfo.boxId)
        } else if (StringUtils.contentEquals(code, "add")) {
            viewModel.initNewLunchBox()
        }

        viewModel.loadBaseData()
    }


    /**
     * Returns the relationId of each linked dish in list order, which is the sku id for type 10
     * and the spu id otherwise; the list is empty when nothing is linked.
     */
    override fun getGoodsIds(): MutableList<Long> {
        val totalSku = mutableListOf<Long>()
        if (!CollectionUtils.isEmpty(linkedDishes)) {
            for (dish in linkedDishes!!) {
                totalSku.add(dish.relationId.toLong())
            }
        }
        return totalSku
    }

    /**
     * Add mode is always editable; the flag applies only in the other modes.
     */
    private fun setCanEdit(canEdit: Boolean) {
        if (TextUtils.equals(code, "add")) {
            paramsVO!!.canEdit = true
        } else {
            paramsVO!!.canEdit = canEdit
        }
    }


    /**
     * Stores the field-permission key in a fresh extra bundle, then opens the dish picker only if
     * the mode's permission holds (10119 for add, 10121 for edit). Other codes skip the check. The
     * bundle is filled even when the permission check then returns.
     */
    fun onAddLinkDish() {
        initBundle(Bundle())
        val bundle = extraBundle
        bundle?.putString(
            "DISH_FIELD_PERMISSION_KEY",
            BatchPermission.BATCH_RELATEDBOXIDS_PERMISSION.key
        )
        when (code) {
            "add" -> {
                if (!PermissionManager.getInstance().hasPermission(10119)) {
                    return
                }
            }

            "edit" -> {
                if (!PermissionManager.getInstance().hasPermission(10121)) {
                    return
                }
            }
        }
        openDishFieldEditor()
    }

    /**
     * The picker is filtered through LunchBoxSelectCondition, which receives the given id list.
     */
    override fun createFilter(allDishes: MutableList<Long>): DishFilter {
        return LunchBoxSelectCondition(allDishes)
    }

    // 判断skuid是否已存在
    fun hasSku(skuId: Long): Boolean {
        // Linear scan over linkedDishes comparing sku ids as Long, so one selection of m dishes
        // costs up to m times the list length.
        val totalSku = linkedDishes!!
        for (dish in totalSku) {
            if (BooleanUtils.isEqual(dish.skuId.toLong(), skuId.toLong())) {
                return true
            }
        }
        return false
    }

    /**
     * Same sku comparison as hasSku, but against the list passed in rather than linkedDishes.
     */
    override fun isSkuInList(dishVO: ParamsLinkDishVO, dishItemVOS: MutableList<DishItemVO>): Boolean {
        for (dish in dishItemVOS) {
            if (BooleanUtils.isEqual(
                    dishVO.skuId.toLong(),
                    dish.skuId.toLong()
                )
            ) {
                return true
            }
        }

        return false
    }

    override fun onDishSelected(dishItemVOS: List<DishItemVO>) {
        // The picker is closed before the empty check, so an empty selection still closes it.
        selectFragment?.finishPage()
        if (dishItemVOS.isEmpty()) {
            ELog.info("DishLunchBoxManagerFragment", "取到的关联菜品数据为空")
            return
        }
        // Each new dish is added to linkedDishes before the next one is checked, so duplicates
        // within one selection are dropped too, not just those already linked.
        handleDishSelected(dishItemVOS)
        for (i in dishItemVOS) {
            // 去除重复的
            if (!hasSku(i.skuId)) {
                val dishVO = ParamsLinkDishVO()
                dishVO.name = i.name
                dishVO.id = i.spuId
                dishVO.operations = i.operations
                dishVO.skuName = i.specName
                dishVO.relationType = i.type
                // New links start with a box count of 1.
                dishVO.relationBoxCount = 1
                // Example: type 10 with sku 88 and spu 7 gives relationId 88; any other type gives
                // 7.
                dishVO.relationId = getRelationId(i)
                // Example: type 10 with name "Rice" and spec "Large" shows "Rice-Large"; with an
                // empty spec it shows "Rice".
                dishVO.showName = getShowName(i)
                dishVO.skuId = i.skuId
                linkedDishes!!.add(dishVO)
            }
        }
        updateLinks(linkedDishes, true)
    }


    private fun getRelationId(dish: DishItemVO): Long {
        return if (dish.type == 10) dish.skuId else dish.spuId
    }

    private fun getShowName(dish: DishItemVO): String {
        return if (dish.type == 10 && !StringUtils.isEmpty(dish.specName)) {
            dish.name + "-" + dish.specName
        } else {
            dish.name
        }
    }


    override fun onBarCodeScanned(barCode: String) {
        // Writes the code only once paramsVO exists and the list has items, because the barcode
        // field lives in a bound row; the code goes into both the model and the input, and the
        // input then takes focus.
        if(paramsVO != null && CollectionUtils.isNotEmpty(items)){
            paramsVO!!.barcodeStr = barCode
            adapter.binding.barcodeEdit.setText(barCode)
            adapter.binding.barcodeEdit.editText.requestFocus()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results are forwarded to the content binder with the constant 2; super.onActivityResult
        // is not called.
        adapter.handleActivityResult(
            requestCode,
            resultCode,
            data,
            2
        )
    }

    // 进入到添加其它价格页面
    fun openOtherPricePage() {
        var bundle = Bundle()
        // Existing prices are passed only when non-empty; whether the page may edit them follows
        // the OTHER_PRICE field control.
        bundle.putInt("SOURCE", 2)
        bundle.putBoolean("control_editable", paramsVO!!.isControlEditable(DishFieldType.OTHER_PRICE.value))
        if (!CollectionUtils.isEmpty(paramsVO!!.getOtherPrice())) {
            bundle.putSerializable("PRICE_KEY", paramsVO!!.getOtherPrice() as Serializable)
        }
        startPage(OtherPriceEditorPage::class.java, bundle).setSaveListener(object : OtherPriceEditorPage.OtherPriceSaveListener{
            override fun savePriceCallBack(prices: ArrayList<OtherPriceItemVO>) {
                // The saved list is kept and written into paramsVO, and the rows are redrawn.
                this@DishLunchBoxManagerFragment.prices = prices
                paramsVO!!.setOtherPrice(this@DishLunchBoxManagerFragment.prices)
                multiTypeAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun initAdapters() {
        // Builds the content binder and routes its link-dish, multi-price and other-price
        // callbacks to this fragment. Both binders are registered by VO class, so the multi-type
        // adapter picks the binder for each row type.
        adapter = DishParamsContentBinder(context, 1, this)
        lunchBoxLinkDishBinder = LinkDishBinder()
        adapter.setLinkDishListener {
            onAddLinkDish()
        }
        adapter.setClickListener(object : DishParamsContentBinder.ClickListener {
            override fun onClick() {
                jumpToMultiPrice()
            }
        })
        adapter.setPriceListener(object : DishParamsContentBinder.PriceListener {
            override fun onClickOtherPrice() {
                openOtherPricePage()
            }
        })
        multiTypeAdapter.register( DishParamsBaseVO::class.java, adapter)
        lunchBoxLinkDishBinder.onDeleteClickListener = this
        multiTypeAdapter.register( ParamsLinkDishVO::class.java, lunchBoxLinkDishBinder
        )
    }

    override fun hideTitle() {
        // Despite the method name, this sets the title to visible when dishes are linked and the
        // box is not sold by order, and to hidden otherwise.
        paramsVO!!.lunchBoxListTitleVisible = CollectionUtils.isNotEmpty(
            linkedDishes
        ) && !boxSaleByOrder
    }

    /**
     * 保存点击事件
     */
    override fun onSaveClick(view: View) {
        // Checks run in this order: name, price, barcode format, printer selection when kitchen
        // printing is on, then barcode duplicates. The first failure shows a toast and stops.
        val saveBoxName = dishName
//        判空
        val saveBoxPrice = paramsVO!!.priceStr
        if (StringUtils.isEmpty(saveBoxName)) {
            showToast(getString(R.string.ng_dish_lunch_box_input_prompt_text))
            return
        }

        if (StringUtils.isEmpty(saveBoxPrice)) {
            showToast(getString(R.string.ng_dish_lunch_box_error_price_prompt_text))
            return
        }
        if (!validateBarcode(paramsVO!!.barcodeStr)) {
            return
        }
//        判断是否选打印机

        if (paramsVO!!.printKitchen) {
            val list = paramsVO!!.prints
            if (list == null || list.isEmpty()) {
                showToast(getString(R.string.ng_please_select_print))
                return
            }
        }

        // When checkBarcodeRepeat returns false the method stops here, and saving is left to the
        // lambda passed to it; when it returns true the box is saved right away.
        if (!checkBarcodeRepeat(paramsVO!!.barcodeStr) {
                saveLunchBox(
                    saveBoxName,
                    saveBoxPrice
                )
            }
        ) {
            return
        }
        saveLunchBox(saveBoxName, saveBoxPrice)
    }


    /**
     * 判断是需要保存还是更新
     */
    private fun saveLunchBox(saveBoxName: String?, saveBoxPrice: String?) {
        // Codes other than "add" and "edit" save nothing.
        if (code == "add") {
            addLunchBox(saveBoxName, saveBoxPrice)
        } else if (code == "edit") {
            editLunchBox(saveBoxName, saveBoxPrice)
        }
    }

    /**
     * 添加餐盒
     */
    private fun addLunchBox(saveBoxName: String?, saveBoxPrice: String?) {
        val items = buildLinkItems()
//        价格要转成分
        val priceFen = NgPriceUtils.parseToFen(saveBoxPrice, 1)
        // The name was checked non-empty in onSaveClick, which makes the non-null assertion hold.
        val lunchBoxTO = LunchBoxTO(saveBoxName!!)
        lunchBoxTO.setItems(items)
        lunchBoxTO.setPrice(priceFen)
        // The cost price is converted with the same call as the sale price.
        lunchBoxTO.setCostPrice(NgPriceUtils.parseToFen(paramsVO!!.costPriceStr, 1))
        lunchBoxTO.setNumMnemonicCode(paramsVO!!.numberCode)
        lunchBoxTO.setLetterMnemonicCode(paramsVO!!.pinyinCode)
        lunchBoxTO.setBarcodeList(paramsVO!!.boxInfo.barcodeList)
        // Price change support and manual discount below follow isTempCorrect and
        // isManualDiscount, as in editLunchBox.
        if (paramsVO!!.isTempCorrect) {
            lunchBoxTO.setPriceChangeSupport(1)
        } else {
            lunchBoxTO.setPriceChangeSupport(0)
        }
        lunchBoxTO.setCheckNumMnemonicCode(1)
        val printIds: MutableList<Long> = ArrayList()
        // Print ids are always gathered, but they are sent only when kitchen printing is on;
        // otherwise an empty list is sent.
        for (print in paramsVO!!.prints) {
            printIds.add(print.id)
        }
        if (paramsVO!!.printKitchen) {
            lunchBoxTO.setPrintConfigIds(printIds)
        } else {
            lunchBoxTO.setPrintConfigIds(ArrayList())
        }

        lunchBoxTO.setGoodsPriceList(paramsVO!!.getOtherPrice2TO())
        val remarkMap = paramsVO!!.remarkMap
        lunchBoxTO.setRemarks(remarkMap)
        // Add mode sends the current image URL directly; only edit mode considers the audit image.
        lunchBoxTO.setImgUrl(paramsVO!!.imgUrl)

        // Copied as is, whereas editLunchBox derives this flag from the number of media entries.
        lunchBoxTO.setUseMultimedia(paramsVO!!.useMultimedia)
        fillDepartmentAndTax(lunchBoxTO)
        lunchBoxTO.setManualDiscount(
            if (paramsVO!!.isManualDiscount()) DishDiscountType.CAN_DISCOUNT.value else DishDiscountType.CANNOT_DISCOUNT.value
        )
        // Validation may null out department or tax fields, or show a toast and cancel the
        // request.
        if(validateLunchBox(lunchBoxTO)){
            viewModel.addLunchBox(lunchBoxTO)
        }
    }

    /**
     * 编辑餐盒
     */
    private fun editLunchBox(saveBoxName: String?, saveBoxPrice: String?) {
        val items = buildLinkItems()
//        价格要转成分
        val priceFen = NgPriceUtils.parseToFen(saveBoxPrice, 1)
        // The permission (10120) is checked after the items and price are built; without it the
        // method returns with no message.
        if (!PermissionManager.getInstance()
                .hasPermission(10120)
        ) {
            return
        }

        val lunchBoxTO = LunchBoxTO(saveBoxName!!)
        lunchBoxTO.setBoxId(paramsVO!!.boxInfo.boxId)
        lunchBoxTO.setItems(items)
        lunchBoxTO.setPrice(priceFen)
        lunchBoxTO.setCostPrice(NgPriceUtils.parseToFen(paramsVO!!.costPriceStr, 1))
        lunchBoxTO.setNumMnemonicCode(paramsVO!!.numberCode)
        lunchBoxTO.setLetterMnemonicCode(paramsVO!!.pinyinCode)
        lunchBoxTO.setBarcodeList(paramsVO!!.boxInfo.barcodeList)
        if (paramsVO!!.isTempCorrect) {
            lunchBoxTO.setPriceChangeSupport(1)
        } else {
            lunchBoxTO.setPriceChangeSupport(0)
        }
        lunchBoxTO.setCheckNumMnemonicCode(1)
        val printIds: MutableList<Long> = ArrayList()
        for (print in paramsVO!!.prints) {
            printIds.add(print.id)
        }
        if (paramsVO!!.printKitchen) {
            lunchBoxTO.setPrintConfigIds(printIds)
        } else {
            lunchBoxTO.setPrintConfigIds(ArrayList())
        }

        lunchBoxTO.setGoodsPriceList(paramsVO!!.getOtherPrice2TO())
        val remarkMap = paramsVO!!.remarkMap
        lunchBoxTO.setRemarks(remarkMap)
        val auditImage = auditImageUrl
        // A non-empty audit image URL takes precedence over the current image URL.
        lunchBoxTO.setImgUrl(if (StringUtils.isEmpty(auditImage)) paramsVO!!.imgUrl else auditImage)

        // With an audit image, the media list is replaced by a single entry holding that URL with
        // content type 1.
        val multimedias =
            if (StringUtils.isEmpty(auditImage)) paramsVO!!.multimedias else ArrayList(
                listOf(
                    MultimediaTO().apply {
                        contentType = 1
                        fileUrl = auditImage
                    }
                )
            )
        lunchBoxTO.setMultimedias(multimedias)
        // Example: one audit entry gives 0; three or more entries give 1; a null list counts as 0.
        lunchBoxTO.setUseMultimedia(if ((lunchBoxTO.getMultimedias()?.size ?: 0) < 3) 0 else 1)

        //部门、税率
        fillDepartmentAndTax(lunchBoxTO)

        // The click is recorded before validation, so it is logged even when validateLunchBox then
        // cancels the save.
        Statistics2.moduleClick("b_eco_ng010424_mc", getPageCid())
        //设置打折的参数
        lunchBoxTO.setManualDiscount(
            if (paramsVO!!.isManualDiscount()) DishDiscountType.CAN_DISCOUNT.value else DishDiscountType.CANNOT_DISCOUNT.value
        )
        if(validateLunchBox(lunchBoxTO)){
            viewModel.editLunchBox(lunchBoxTO)
        }

    }


    // 审核中且图片已更换，或审核失败时，取审核图片地址
    private val auditImageUrl: String
        get() {
            // Yields the audit URL when the audit is in progress and its URL differs from the
            // current image, or when the audit failed; otherwise it returns "". Example: an audit
            // in progress with the same URL as imgUrl gives "".
            val auditMultimedia = paramsVO?.auditMultimedia ?: return ""
            return if ((!StringUtils.contentEquals(
                    paramsVO?.imgUrl,
                    auditMultimedia.fileUrl
                ) && auditMultimedia.auditStatus == AuditStatus.AUDITING.value)
                || auditMultimedia.auditStatus == AuditStatus.FAIL.value
            ) auditMultimedia.fileUrl ?: "" else ""
        }

    /**
     * Null inherit flags default to INHERIT_BASE, so the box inherits its department and tax rate
     * unless NO_INHERIT_BASE is set.
     */
    private fun fillDepartmentAndTax(lunchBoxTO: LunchBoxTO?) {
        if (lunchBoxTO == null) {
            return
        }
        lunchBoxTO.setDepartmentInherit(paramsVO!!.departmentInherit ?: InheritType.INHERIT_BASE.value)
        lunchBoxTO.setDepartmentOrgId(paramsVO!!.departmentOrgId)
        lunchBoxTO.setDepartmentName(paramsVO!!.departmentName)
        lunchBoxTO.setTaxRateInherit(paramsVO!!.taxRateInherit?: InheritType.INHERIT_BASE.value)
        lunchBoxTO.setTaxRateUuid(paramsVO!!.taxRateUuid)
        lunchBoxTO.setTaxRateValue(paramsVO!!.taxRateValue)
        lunchBoxTO.setTaxFree(paramsVO!!.taxFree)
        lunchBoxTO.setTaxCategoryName(paramsVO!!.taxCategoryName)
    }

    /**
     * For both department and tax: when not set to NO_INHERIT_BASE, the explicit values are nulled
     * so that inheritance applies. Otherwise a department needs an org id above 0, with null
     * treated as -1, and a tax rate needs a non-empty uuid. A failed check shows a toast and
     * returns false.
     */
    private fun validateLunchBox(lunchBoxTO : LunchBoxTO?): Boolean {
        if(lunchBoxTO == null){
            return false
        }
        if (lunchBoxTO.getDepartmentInherit() == null || lunchBoxTO.getDepartmentInherit() != InheritType.NO_INHERIT_BASE.value) {
            lunchBoxTO.setDepartmentName(null)
            lunchBoxTO.setDepartmentOrgId(null)
        } else if (BooleanUtils.getOrDefault(lunchBoxTO.getDepartmentOrgId(), -1L) <= 0L) {
            showToast(ResourceUtils.getString(R.string.ng_input_department_tip))
            return false
        }
        if (lunchBoxTO.getTaxRateInherit() == null || lunchBoxTO.getTaxRateInherit() != InheritType.NO_INHERIT_BASE.value) {
            lunchBoxTO.setTaxRateUuid(null)
            lunchBoxTO.setTaxRateValue(null)
        } else if (TextUtils.isEmpty(lunchBoxTO.getTaxRateUuid())) {
            showToast(ResourceUtils.getString(R.string.ng_input_tax_rate_tip))
            return false
        }
        return true
    }
    /**
     * Makes one LinkItem per linked dish in list order; the list is empty when nothing is linked,
     * which is always the case for boxes sold by order.
     */
    private fun buildLinkItems(): ArrayList<LinkItem> {
        val items: ArrayList<LinkItem> = ArrayList()
        if (CollectionUtils.isNotEmpty(linkedDishes)) {
            for (i in linkedDishes!!) {
//                关联菜品转化为关联项
                val dishVo = LinkItem(
                    i.relationBoxCount,
                    i.relationId,
                    i.relationType,
                    i.id,
                    i.name
                )
                items.add(dishVo)
            }
        }
        return items
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // The cache is cleared after the base class tears down the view.
        super.onDestroyView()
        clearViewCache()
    }

    companion object {}


    /**
     * Removing a link needs the same mode permission as adding one; other codes pass straight to
     * the base removal.
     */
    override fun onRemoveLinkedDish(
        dishVo: ParamsLinkDishVO,
        position: Int
    ) {
        when (code) {
            "add" -> {
                if (!PermissionManager.getInstance()
                        .hasPermission(10119)
                ) {
                    return
                }
            }

            "edit" -> {
                if (!PermissionManager.getInstance().hasPermission(10121)) {
                    return
                }
            }
        }
        super.onRemoveLinkedDish(dishVo, position)
    }


    /**
     * The page id goes into the statistics call in editLunchBox; unknown codes give "".
     */
    override fun getPageCid(): String {
        return when (code) {
            "add" -> {
                "c_eco_ng010153"
            }

            "edit" -> {
                "c_eco_ng010154"
            }

            else -> {
                ""
            }
        }
    }
}
