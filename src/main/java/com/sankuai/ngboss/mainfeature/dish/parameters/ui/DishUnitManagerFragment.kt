/*
 * Runs the screen that creates or edits one dish unit and the list of dishes linked to it.
 * initArguments reads the bundle and calls loadUnitData, which subscribes to the view model's
 * detail and save LiveData. In edit mode it then requests the stored unit; in other modes it posts
 * a blank unit, and onUnitDetailLoaded fills unitWrapper and the linked dishes either way. The
 * adapter shows unitWrapper as row 0 and the linked dishes after it, and updateLinks rebuilds that
 * list. onSaveClick builds a DishUnitTagTO from unitWrapper and the linked goods ids, validates it
 * and sends a create or an edit; a saved result goes to the confirm callback and the page then
 * closes.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishUnitLabel
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.ParamsLinkDishAdapter
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishUnitManagerViewModel
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

/**
 * The type parameter is BaseViewModel, but every call site casts getViewModel() to
 * DishUnitManagerViewModel, the type createViewModel returns.
 */
class DishUnitManagerFragment : BaseDishListFragment<BaseViewModel>() {

    // 点击保存的监听
    private var listener: ConfirmCallback<DishUnitTagTO?>? = null
    /**
     * Id of the unit being edited, from the "id" argument, and 0 when that is absent. Only the
     * edit path attaches it to the request.
     */
    private var unitId: Long = 0

    /**
     * lateinit, so initBinders has to run before initArguments, because loadUnitData calls
     * setFilterType on it.
     */
    private lateinit var mParamsLinkDishBinder: ParamsLinkDishAdapter

    // 单位内容
    private lateinit var mDishUnitContentBinder: DishLabelBinder

    // 进入页面时的单位名称
    private var unitName: String? = ""

    /**
     * Comes from the "link_dish" argument and defaults to true. When false, the unit row is
     * disabled and dish rows get no delete control.
     */
    private var linkDish = true
    /**
     * The single unit row shown first in the list. It is replaced by each loaded detail, and
     * onSaveClick reads its name, type and conversion from here.
     */
    private var unitWrapper = DishUnitDetailVO(DishUnitDetailTO())

    companion object {}

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun initBinders() {
        mParamsLinkDishBinder = ParamsLinkDishAdapter(context)
        mDishUnitContentBinder = DishLabelBinder()
        // Removing from the unit row goes through this fragment's permission check before the base
        // class handles it.
        mDishUnitContentBinder.setOnRemoveListener { checkPermission() }

        // Text typed in the unit row is treated as the conversion string, so the version tip is
        // re-evaluated on every edit.
        mDishUnitContentBinder.textListener = { text -> updateDecimalTips(text) }
        adapter().register(DishUnitDetailVO::class.java, mDishUnitContentBinder)
        mParamsLinkDishBinder.setListener(this)
        adapter().register(ParamsLinkDishVO::class.java, mParamsLinkDishBinder)
        // Each VO class registered above is paired with its own binder, which lets one mixed
        // items() list render both row kinds.
        adapter().setItems(items())
    }

    override fun initArguments() {
        setRightText(getString(R.string.ng_dish_delete_prompt_text))
        setRightVisibility(false)

        // With no arguments, the title and right-click listener are never set and the defaults
        // stay: unitId 0, linkDish true, unitName "".
        arguments?.let { bundle ->
            setTitle(bundle.getString("title"))
            setRightClickListener { onRightClick(it) }
            unitName = bundle.getString("unit")
            unitId = bundle.getLong("id", 0)
            linkDish = bundle.getBoolean("link_dish", true)
        }

        setNoticeButtonListener { onNoticeButtonClick(it) }

        loadUnitData()
    }

    private fun onRightClick(view: View) {
        showDeleteDialog()
    }

    /**
     * Re-requests the same unit by unitId; the reply reaches onUnitDetailLoaded through the
     * observer.
     */
    private fun onNoticeButtonClick(view: View) {
        (getViewModel() as DishUnitManagerViewModel).loadUnitDetail(unitId)
    }

    private fun showDeleteDialog() {
        // Without this permission the tap does nothing and shows no message.
        if (!PermissionManager.getInstance().hasPermission(10052)) {
            return
        }

        ConfirmDialog.builder()
            .setCancelText(getString(R.string.ng_cancel_text))
            .setConfirmText(getString(R.string.ng_confirm_text))
            .setMessage(getString(R.string.ng_dish_delete_unit_text))
            .setCancelListener { dismissDialog(it) }
            .setConfirmListener { confirmDelete(it) }
            .setContext(activity)
            .show()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmDelete(dialog: Dialog) {
        dialog.dismiss()
        (getViewModel() as DishUnitManagerViewModel).deleteUnit(unitId)
    }

    private fun loadUnitData() {
        mParamsLinkDishBinder.setFilterType("dish_unit")
        (getViewModel() as DishUnitManagerViewModel).run {
            // Both observers use this fragment as lifecycle owner, so results stop arriving once
            // it is destroyed.
            unitInfoLiveData.observe(this@DishUnitManagerFragment, Observer<DishUnitDetailVO> { onUnitDetailLoaded(it) })
            unitSaveLiveData.observe(this@DishUnitManagerFragment, Observer<DishUnitTagTO> { onUnitSaved(it) })

            if (getCode() == "edit") {
                loadUnitDetail(unitId)
            } else {
                // Modes other than edit build an empty unit locally and push it through the same
                // LiveData, so one handler serves both paths.
                val dishUnitDetailTO = DishUnitDetailTO()
                dishUnitDetailTO.fieldControl = FieldControlDetails(1, null)
                dishUnitDetailTO.operations = 1
                val dishUnitDetailVO = DishUnitDetailVO(dishUnitDetailTO).apply {
                    name = ""
                    itemCount = 0
                    isNameRequired = true
                }
                // setValue must run on the main thread. The observer above receives the value once
                // the fragment is active.
                unitInfoLiveData.setValue(dishUnitDetailVO)
            }
        }
    }

    private fun onUnitDetailLoaded(detail: DishUnitDetailVO?) {
        detail?.let {
            if (it.linkedParams.isNotEmpty()) {
                setLinkedDishes(it.linkedParams)
            }

            // 关联菜品的operations只保留最低位
            setLinkedDishes(it.linkedParams.map { dish ->
                dish.apply {
                    // apply mutates each dish in place and keeps only bit 0 of its operations, so
                    // 3 becomes 1 and 2 becomes 0.
                    operations = operations and 1
                }
            }.toMutableList())

            unitWrapper = it

            // Only edit mode sets the remark and editability from the loaded unit and drops the
            // name requirement. The version tip appears in edit mode only for weight units, but
            // always in other modes.
            if (getCode() == "edit") {
                applyUnitDefaults(it)
                unitWrapper.isNameRequired = false

                if (it.isWeightUnit) {
                    updateDecimalTips(it.formattedStandardConversion)
                }
            } else {
                updateDecimalTips(it.formattedStandardConversion)
            }
            setRightVisibility(isRightVisible())
            unitWrapper.unitType = getUnitTypeCode()
            // Runs after the edit-mode block, so linkDish decides isEnabled in every mode.
            unitWrapper.isEnabled = linkDish
            mParamsLinkDishBinder.setDeleteVisible(linkDish)
            // Rebuilds the list with unitWrapper at row 0 and does not scroll.
            updateLinkedDishes(getLinkedDishes(), false)
        }
    }

    /**
     * The page finishes even when the result is null; the callback runs only for a non-null
     * result.
     */
    private fun onUnitSaved(to: DishUnitTagTO?) {
        to?.let { tagTo ->
            listener?.onConfirm(tagTo)
        }
        postFinishPage()
    }

    /**
     * 根据单位详情设置可编辑状态和归属备注
     */
    private fun applyUnitDefaults(unitVO: DishUnitDetailVO) {
        // A unit whose systemDefault differs from the user-created code gets the system-default
        // name as its remark. A user-created unit gets the head-quarters name when orgType is that
        // code, and the POI name otherwise.
        val orgType = unitVO.orgType
        val systemDefault = unitVO.systemDefault
        applyFlagTwo(unitVO.hasFlagTwo())
        unitVO.isEditable = unitVO.hasFlagOne()

        //对所归属字段处理
        if (systemDefault != DishSystemDefault.USER_CREATE.code) {
            val remark = DishSystemDefault.findNameByCode(systemDefault)
            unitVO.remark = remark
        } else {
            if (orgType == BelongType.HEAD_QUARTERS.code) {
                val remark = BelongType.findNameByCode(orgType)
                unitVO.remark = remark
            } else {
                val remark = BelongType.POI.typeName
                unitVO.remark = remark
            }
        }
    }

    /**
     * 更新系数提示
     */
    private fun updateDecimalTips(conversion: String) {
        // 低版本时展示版本提示
        if (!VersionManager.getFirstPosVersion().hasVersionUrl(VersionFeature.WEIGHT_UNIT)) {
            // The weight-unit check comes first, so on versions without it the conversion string
            // is never inspected.
            setTopTipsVisibility(true)
            setTopTips(getString(R.string.ng_dish_unit_low_version_note))
        } else if (!VersionManager.getFirstPosVersion().hasVersionUrl(VersionFeature.DISH_UNIT_CONVERSION_CODE) &&
            conversion.indexOf('.') >= 0 && (conversion.length - conversion.indexOf('.')) >= 5  // 长度判断得加上.
        ) {
            setTopTipsVisibility(true)
            setTopTips(getString(R.string.ng_dish_unit_low_version_note_50410))
        } else {
            setTopTipsVisibility(false)
        }
    }

    override fun createViewModel(): DishUnitManagerViewModel {
        // Scoped to this fragment, so repeated calls return the same view model instance.
        return ViewModelProviders.of(this).get(DishUnitManagerViewModel::class.java)
    }

    /**
     * 按当前操作检查权限
     */
    override fun checkPermission() {
        // A fresh bundle is set on each call before the permission key is added, so nothing from
        // an earlier call remains.
        initBundle(Bundle())
        getExtraBundle()?.putString(
            "DISH_FIELD_PERMISSION_KEY",
            BatchPermission.BATCH_UNITID_PERMISSION.code
        )
        // Codes other than "add" and "edit" skip the local check and go straight to the base
        // class.
        when (getCode()) {
            "add" ->
                if (!PermissionManager.getInstance().hasPermission(10049)) {
                    return
                }
            "edit" ->
                if (!PermissionManager.getInstance().hasPermission(10051)) {
                    return
                }
        }
        super.checkPermission()
    }

    override fun createFilter(ids: List<Long>): DishFilter {
        // Matches exactly the given ids and applies no type filter.
        return object : DishFilter() {
            override fun getIds(): List<Long>? {
                return ids
            }

            override val filterType: DishFilterType
                get() = DishFilterType.NO_FILTER
        }
    }

    override fun onSaveClick(view: View) {
        // Starts with id 0 for create; the edit path sets unitId just before sending.
        val to = DishUnitTagTO(0L)
        // The name is trimmed and null becomes "", so a name of only spaces fails the isEmpty
        // check below.
        to.setName(unitWrapper.name?.trim() ?: "")
        to.setUnitType(unitWrapper.unitType)
        to.setStandardConversionDouble(unitWrapper.standardConversion)
        to.setGoodsIds(getGoodsIds())

        when (getCode()) {
            "add" -> {
                Statistics2.record(
                    "b_eco_ng010408_mc",
                    pageCid
                )
                if (to.getName().isEmpty()) {
                    showToast(getString(R.string.ng_dish_unit_input_prompt_text))
                    return
                }
                if (!validateUnit(to)) {
                    return
                }

                (getViewModel() as DishUnitManagerViewModel).createUnit(to)
            }
            "edit" -> {
                if (!PermissionManager.getInstance().hasPermission(10050)) {
                    return
                }
                Statistics2.record(
                    "b_eco_ng010409_mc",
                    pageCid
                )
                if (to.getName().isEmpty()) {
                    showToast(getString(R.string.ng_dish_unit_input_prompt_text))
                    return
                }
                if (!validateUnit(to)) {
                    return
                }
                // Renaming a unit that has linked goods asks for confirmation, with the goods
                // count in the message. Confirming sends the edit through confirmModify;
                // cancelling leaves the page open and sends nothing.
                if (to.getName() != unitName && getGoodsIds().isNotEmpty()) {
                    ConfirmDialog.builder()
                        .setCancelText(getString(R.string.ng_cancel_text))
                        .setConfirmText(getString(R.string.ng_confirm_text))
                        .setMessage(getString(R.string.ng_dish_unit_modify_prompt_text, getGoodsIds().size))
                        .setCancelListener { dismissModifyDialog(it) }
                        .setConfirmListener { confirmModify(to, it) }
                        .setContext(activity)
                        .show()
                    return
                }

                to.setId(unitId)
                (getViewModel() as DishUnitManagerViewModel).editUnit(to)
            }
            else -> ELog.error("DishUnitManagerFragment", "错误的action")
        }
    }

    private fun dismissModifyDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmModify(to: DishUnitTagTO, dialog: Dialog) {
        dialog.dismiss()
        // Sets the id here because the dialog path returned before the id was set below.
        to.setId(unitId)
        (getViewModel() as DishUnitManagerViewModel).editUnit(to)
    }

    /**
     * Applies only to weight units, and only the integer part is compared with zero: -0.5 becomes
     * 0 and passes, while -1.2 becomes -1 and is rejected. A non-weight unit has its conversion
     * cleared to null.
     */
    private fun validateUnit(to: DishUnitTagTO): Boolean {
        if (to.isWeightUnit) {
            val standardConversionDouble: Double? = to.standardConversionDouble
            if ((standardConversionDouble?.toInt() ?: 0) < 0) {
                showToast("请输入0～999.99999之间的数字，支持小数点后5位")
                return false
            }
        } else {
            to.setStandardConversionDouble(null)
        }
        return true
    }

    override fun onRemoveLinkedDish(dish: ParamsLinkDishVO, position: Int) {
        // Removes by equality from the shared list; position is not used.
        getLinkedDishes().remove(dish)
        updateLinkedDishes(getLinkedDishes(), false)
    }

    override fun updateLinks(dishes: List<ParamsLinkDishVO>, scrollBottom: Boolean) {
        setLinkedDishes(dishes)
        if (getLinkedDishes().isNotEmpty()) {
            // itemCount always equals the current number of linked dishes, so the unit row's count
            // matches the rows below it.
            unitWrapper.itemCount = getLinkedDishes().size
        } else {
            unitWrapper.itemCount = 0
        }
        // The list is cleared and refilled in full: unit row first, then dishes. For example, one
        // unit plus 3 dishes gives 4 items, and scrollBottom moves to position 3.
        items().clear()
        items().add(unitWrapper)
        items().addAll(getLinkedDishes())
        adapter().setItems(items())
        adapter().notifyDataSetChanged()

        if (scrollBottom) {
            binding().recyclerView.scrollToPosition(adapter().itemCount - 1)
        }
    }

    /**
     * 选完菜品后关闭选择页，并加入尚未关联的菜品
     */
    override fun onDishSelected(dishItemVOS: List<DishItemVO>) {
        // The selection page closes even when nothing was picked.
        getSelectFragment()?.finishPage()

        if (dishItemVOS.isEmpty()) {
            ELog.info("DishUnitManagerFragment", "取到的关联菜品数据为空")
            return
        }

        dishItemVOS.forEach {
            // Dishes whose spu is already linked are skipped, so picking the same dish twice adds
            // it once and the earlier order is kept.
            if (!containsSpu(it.getSpuId())) {
                val paramsLinkDishVO = ParamsLinkDishVO()
                paramsLinkDishVO.setName(it.getName())
                paramsLinkDishVO.setId(it.getSpuId())
                paramsLinkDishVO.setOperations(it.getOperations())
                paramsLinkDishVO.setMultiPriceVO(buildPriceVO(it))
                getLinkedDishes().add(paramsLinkDishVO)
            }
        }
        updateLinkedDishes(getLinkedDishes(), true)
    }

    override fun getPageCid(): String {
        // Page id used for the statistics calls in onSaveClick; any other mode gets an empty id.
        return when (getCode()) {
            "add" -> "c_eco_ng010138"
            "edit" -> "c_eco_ng010139"
            else -> ""
        }
    }

    /**
     * The kind of the unit shown; a unit that has none counts as a portion unit.
     */
    private fun getUnitTypeCode(): Int = unitWrapper.unitType.takeIf { it > 0 } ?: DishUnitLabel.PORTION_UNIT.code

    /**
     * Set by the caller before save; it is invoked only from onUnitSaved with a non-null result.
     */
    fun setConfirmCallback(listener: ConfirmCallback<DishUnitTagTO?>) {
        this.listener = listener
    }
}
