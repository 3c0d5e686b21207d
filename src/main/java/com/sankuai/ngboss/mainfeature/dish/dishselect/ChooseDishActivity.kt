/*
 * Parses a JSON dish-selection request from the "params" extra, normalizes its scene codes, dish
 * type and qrQuery, then starts DishSelectFragment with bundle arguments and a DishDataSource that
 * reads the same request. When the fragment reports a selection through DishSelectListener, the
 * list may first be confirmed in a category-link dialog. It is then written as JSON to shared
 * storage under a fixed key, and only that key is returned as the activity result. The request
 * must be parsed in onCreate before putRequestExtras, the data source or any callback runs.
 * Without "params" the activity finishes at once and never sets it.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dianping.titans.utils.StorageUtil
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchItemType
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishResponse
import com.sankuai.ngboss.mainfeature.dish.model.enums.CategoryGroupCode
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.model.enums.FilterMode
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

class ChooseDishActivity : BaseServiceFloatActivity(), DishSelectListener {

    private val tag = "ChooseDishActivity"

    /**
     * Set only in onCreate when "params" is present; the data source and both result paths read
     * it, so none of them may run after the early finish.
     */
    private lateinit var selectDishRequest: SelectDishRequest

    private var categoryType: String? = null
    private var categoryName: String? = null
    private var title: String? = null
    /**
     * Serves both as the shared-storage key and as the value wrapped in SelectDishResponse, so the
     * caller can look up the stored JSON with the returned key.
     */
    private val resultKey = "SELECT_DISH"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent.getStringExtra("params") != null) {
            val dataString = intent.getStringExtra("params")
            ELog.debug(tag, "onCreate called data : " + dataString)
            selectDishRequest = JsonUtils.fromJson(dataString, SelectDishRequest::class.java)
            categoryName = selectDishRequest.categoryName
            categoryType = selectDishRequest.categoryType
            title = selectDishRequest.title
            val bundle = Bundle()
            //转换下场景id
            val pageType = selectDishRequest.pageType?.takeIf { selectDishRequest.batchCodes.isNullOrEmpty() }

            // pageType counts only when batchCodes is null or empty, and then becomes a
            // one-element list: pageType 3 with batchCodes null gives batchCodes [3].
            pageType?.run {
                selectDishRequest.batchCodes = arrayListOf(pageType)
            }
            // This runs after pageType is copied into batchCodes, so a request carrying only
            // pageType gets the scene handling as well.
            putRequestExtras(bundle)

            //二级权限
            bundle.putString("DISH_FIELD_PERMISSION_KEY", selectDishRequest.filterKey)
            // Holds batchCodes after the pageType conversion.
            bundle.putIntegerArrayList("DISH_BATCH_CODES", selectDishRequest.batchCodes)
            bundle.putString("KEY_CHOOSE_DISH_TITLE", selectDishRequest.title)
            // A null sortMode is sent as 0.
            bundle.putInt("KEY_SORT_MODE_TXT", selectDishRequest.sortMode ?: 0)

            // startPage may return null, hence the safe calls; the data source and listener are
            // attached to the returned fragment.
            startPage(DishSelectFragment::class.java, bundle).apply {
                this?.setDataSource(createDataSource())
                this?.setDishSelectListener(this@ChooseDishActivity)
            }
        } else {
            ELog.error(tag, "[参数为空]from mrn to dish select")
            finish()
        }
    }

    /**
     * 放置请求参数
     *
     * @param bundle
     */
    private fun putRequestExtras(bundle: Bundle) {
        // Multi-select is enabled exactly when batchCodes has at least one entry, which decides
        // everything below.
        val supportMultiSelect = !selectDishRequest.batchCodes.isNullOrEmpty()
        // limitCount wins when given; otherwise 500 in multi-select and no limit at all in
        // single-select. For example, limitCount null with batchCodes [5] gives 500, limitCount 20
        // gives 20, and both null puts no MAX_SELECT_COUNT.
        val maxSelectCount = selectDishRequest.limitCount ?: if (supportMultiSelect) 500 else null
        maxSelectCount?.let {
            bundle.putInt("MAX_SELECT_COUNT", it)
        }
        // In single-select mode dishType and qrQuery are left untouched.
        if (!supportMultiSelect) return

        bundle.putString("KEY_ALL_SELECT_COUNT_TXT", getString(R.string.ng_dish_single_select_fail))

        // 菜品类型
        val dishTypeIsNull = selectDishRequest.dishType == null

        //处理批量中二维码场景
        var qrQueryIsNull = selectDishRequest.qrQuery == null
        // Every scene code is processed in list order, and each one can change dishType and
        // qrQuery in place.
        selectDishRequest.batchCodes?.forEach {
            val sceneCode = it.toInt()
            //这些场景下未指定菜品类型时设为10
            val isIgnoreType = sceneCode == BatchItemType.METHOD.code ||
                    sceneCode == BatchItemType.SIDE.code ||
                    sceneCode == BatchItemType.UNIT.code ||
                    sceneCode == BatchItemType.MANAGE_INVENTORY.code ||
                    sceneCode == BatchItemType.SHELF_LIFE.code ||
                    sceneCode == BatchItemType.COOKING_TIME.code
            // dishTypeIsNull is read once before the loop, so 10 is applied only when the caller
            // sent no dishType, and a later scene cannot undo it.
            if (dishTypeIsNull && isIgnoreType) {
                selectDishRequest.dishType = 10
            }

            // Only the first call can pass true, and only if the caller sent no qrQuery; later
            // calls pass false along with the value built so far. With qrQuery null and codes [a,
            // b], the calls are build(a, null, true) and then build(b, result, false).
            selectDishRequest.qrQuery = BatchItemType.qrQueryBuilder.build(sceneCode, selectDishRequest.qrQuery, qrQueryIsNull)
            qrQueryIsNull = false
        }
    }

    /**
     * Each getter reads selectDishRequest when the fragment calls it, so the normalization done in
     * onCreate is what the fragment sees.
     */
    private fun createDataSource() = object : DishDataSource {
        override fun buildRequestBean(): DishCombineRequestBean {
            val request = this@ChooseDishActivity.selectDishRequest
            // weightType is NOT_WEIGHT only when filterWeighDish is set and null otherwise; a
            // missing categoryGroupCode falls back to the base group code.
            return DishCombineRequestBean.builder()
                    .weightType(if (request.filterWeighDish) WeightType.NOT_WEIGHT.code else null)
                    .qrQuery(request.qrQuery)
                    .status(request.status)
                    .dishType(request.dishType)
                    .categoryGroupCode(request.categoryGroupCode ?: CategoryGroupCode.CATEGORY_GROUP_CODE_BASE.code)
                    .build()
        }

        // 已勾选ID
        override fun getSelectedIds(): List<Long>? = this@ChooseDishActivity.selectDishRequest.selectIds

        // 过滤分类ID
        override fun getFilterCategoryIds(): List<Long>? = this@ChooseDishActivity.selectDishRequest.filterCategoryIds

        // 过滤菜品ID
        override fun getFilterGoodIds(): List<Long>? = this@ChooseDishActivity.selectDishRequest.filterGoodIds

        // 过滤方式
        override fun getFilterMode(): FilterMode {
            val filterMode = this@ChooseDishActivity.selectDishRequest.filterMode
            return when (filterMode) {
                // Only the FILTER_UNSET code maps to FILTER_UNSET; every other value becomes
                // FILTER.
                FilterMode.FILTER_UNSET.code -> FilterMode.FILTER_UNSET
                else -> FilterMode.FILTER
            }
        }

        // 默认SPU
        override fun getDishSelectType(): DishSelectType {
            val unit = this@ChooseDishActivity.selectDishRequest.latitudeType
            val defaultValue = DishSelectType.SPU
            // A null latitudeType is treated as the SPU code, so only an explicit SKU code yields
            // SKU.
            return when (BooleanUtils.intOrDefault(unit, DishSelectType.SPU.code)) {
                DishSelectType.SKU.code -> DishSelectType.SKU
                else -> defaultValue
            }
        }

        // 默认不过滤
        override fun getDishFilterType(): DishFilterType {
            val type = this@ChooseDishActivity.selectDishRequest.dishFilterType
            // A null dishFilterType means NO_FILTER, as does any code other than FILTER or
            // FILTER_UNSET.
            return when (BooleanUtils.intOrDefault(type, DishFilterType.NO_FILTER.code)) {
                DishFilterType.FILTER.code -> DishFilterType.FILTER
                DishFilterType.FILTER_UNSET.code -> DishFilterType.FILTER_UNSET
                else -> DishFilterType.NO_FILTER
            }
        }

        // 二级权限
        override fun getOperationPermission(): Int {
            val permission = this@ChooseDishActivity.selectDishRequest.operationPermission
            // A missing permission defaults to 1.
            return permission ?: 1
        }

        // 是否包含组合商品SKU
        override fun isComboWithSkuId(): Boolean {
            val comboWithSkuId = this@ChooseDishActivity.selectDishRequest.comboWithSkuId
            // A null comboWithSkuId counts as false.
            return BooleanUtils.booleanOrDefault(comboWithSkuId, false)
        }

        // 是否仅返回组合商品
        override fun isFilterOnlyCombo(): Boolean {
            val filterOnlyCombo = this@ChooseDishActivity.selectDishRequest.filterOnlyCombo
            // Only presence matters here: any non-null filterOnlyCombo returns true, whatever its
            // value.
            return filterOnlyCombo != null
        }

        // 仅返回组合商品时，dishSelectNoRelateAuth为1才返回true
        override fun isDishSelectNoRelateAuth(): Boolean {
            // The inner returns leave the whole method. filterOnlyCombo null gives false,
            // dishSelectNoRelateAuth null gives false, and otherwise the result is true only for
            // 1.
            return this@ChooseDishActivity.selectDishRequest.filterOnlyCombo?.let {
                this@ChooseDishActivity.selectDishRequest.dishSelectNoRelateAuth?.let {
                    return (it == 1) // 1-开启
                } ?: return false
            } ?: false
        }
    }

    /**
     * 选中菜品后的回调
     */
    override fun onDishSelected(dishItemVOs: List<DishItemVO>) {
        // 为空
        if (CollectionUtils.isEmpty(dishItemVOs)) {
            // With nothing selected the activity stays open, so the user can keep choosing.
            showToast(getString(R.string.ng_please_select_dish))
            return
        }

        // If isCategoryLink is set but categoryLinkWarning is null, no dialog is shown and the
        // result is returned at once.
        selectDishRequest.let {
            // 品类/品组挂载
            if (it.isCategoryLink) {
                if (it.categoryLinkWarning != null) {
                    it.categoryLinkWarning?.let {
                        // The format arguments go in the order count, categoryType, categoryName;
                        // with 3 dishes the first placeholder receives 3.
                        val formatText = String.format(it, dishItemVOs.size, categoryType, categoryName)
                        showCategoryLinkDialog(formatText, dishItemVOs)
                    }
                } else {
                    finishWithResult(dishItemVOs)
                }
            } else {
                finishWithResult(dishItemVOs)
            }
        }
    }

    /**
     * 关闭并设置返回值
     */
    private fun finishWithResult(dishItemVOs: List<DishItemVO>) {
        //结果存入共享存储，只返回resultKey给调用方
        val resultJson = JsonUtils.toJson(dishItemVOs)
        // The JSON is stored before the result is set, so the stored value is already written when
        // the caller receives the key.
        StorageUtil.putSharedValue(this@ChooseDishActivity, resultKey, resultJson, 0)
        val intent = Intent()
        // The result extra carries only the key wrapped in SelectDishResponse, not the dishes
        // themselves.
        intent.putExtra("result", GsonUtils.toJson(SelectDishResponse(resultKey)))
        setResult(Activity.RESULT_OK, intent)
        finishPage()
    }

    /**
     * 挂载弹窗
     * @param message
     * @param dishItemVOs
     */
    private fun showCategoryLinkDialog(message: String, dishItemVOs: List<DishItemVO>) {
        // Cancel only dismisses the dialog and leaves the activity open for another selection;
        // confirm returns the list through finishWithResult.
        ConfirmDialog.builder()
            .message(message)
            .cancelText(getString(R.string.ng_cancel_text))
            .confirmText(getString(R.string.ng_confirm_text))
            .onCancel { it.dismiss() }
            .onConfirm {
                it.dismiss()
                if (CollectionUtils.isEmpty(dishItemVOs)) {
                    ELog.info(tag, "取到的关联菜品数据为空")
                    return@onConfirm
                }
                finishWithResult(dishItemVOs)
            }
            .create(this)
            .show()
    }
}
