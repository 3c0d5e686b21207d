/*
 * Builds the secondary filter page of the dish picker: it turns the tags, status, attribute and
 * price fields the user picked into a DishCombineRequestBean and hands it, with a summary text, to
 * screenListener. The request passed in through setRequestBean must be set before the view is
 * built. It decides which spec and status options the label builders offer, and when no spec is
 * picked it becomes the base of the submitted request. The is/has predicates read that request and
 * feed both createSpecLabels and onInitBusinessView.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPriceRequest
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType
import com.sankuai.ngboss.mainfeature.dish.screen.DishScreenFragment
import com.sankuai.ngboss.mainfeature.dish.screen.FilterItem
import com.sankuai.ngboss.mainfeature.setVisible

/**
 * 选菜页筛选二级页面
 *
 */
class DishFilterPage : DishScreenFragment() {

    /**
     * Request passed in from outside; while it is null both label builders return empty lists and
     * onInitBusinessView hides nothing.
     */
    private var requestBean: DishCombineRequestBean? = null

    /**
     * After the base view exists, hides the status row when the incoming request already fixes a
     * status. It also hides the spec row when it holds zero or one label, because a single option
     * leaves nothing to choose.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val initBusinessView: View = super.onInitBusinessView(inflater, container)
        requestBean?.let {
            binding.statusLabels.setVisible(hasNoStatus(it))

            val isHidden = binding.specLabels.labels.isNullOrEmpty() || binding.specLabels.labels.size == 1
            binding.specLabels.setVisible(!isHidden)
        }

        return initBusinessView
    }

    /**
     * Only the first selected spec is read, and type and status count only when exactly one is
     * picked. A price object is attached even when both price fields are empty, and each applied
     * choice adds its label plus "；" to the summary text.
     */
    override fun submitScreen() {

        // 初始化各种tag的已选值
        collectSelections()

        // 初始化请求体，会追加一些筛选传参
        val initRequestBean = createCombineRequest()

        // A var, because the no-spec branch may swap in a copy of requestBean.
        var request: DishCombineRequestBean = initRequestBean
        val screenTexts = StringBuilder()

        // 单选
        if (selectedTypes.size == 1) {
            request.setPublishType(selectedTypes[0].code)
            screenTexts.append(selectedTypes[0].label).append("；")
        }

        if (selectedSpecs.size > 0) {
            // Only index 0 is read; any further selected specs are ignored.
            val itemCode = selectedSpecs[0].code
            // 单品传参规范
            if (itemCode == DishType.SINGLE.code || itemCode == DishType.COMBO.code) {
                request.setType(itemCode)
                // Single and combo both pin the request to non-weighed items.
                request.setCanWeight(WeightType.NOT_WEIGHT.code)
            }

            // 包装盒传参规范
            if (itemCode == DishType.DISH_BOX.code) {
                request.setType(DishType.DISH_BOX.code)
                val query: DishFilterQuery = DishFilterQuery.createWithAllZero()
                // showBox 1 is the value isBoxLaunch looks for; the query is discarded at the end
                // if an attribute filter ends up set.
                query.showBox = 1
                request.setOrQuery(query)
            }

            // 称重商品传参规范
            if (itemCode == WeightType.WEIGHT.code) {
                // The weighed option sets canWeight only and leaves type as built.
                request.setCanWeight(WeightType.WEIGHT.code)
            }

            screenTexts.append(selectedSpecs[0].label).append("；")
        } else {
            // 未选规格时，以外部传入的请求体副本为准
            val clone = JsonUtils.fromJson(
                JsonUtils.toJson(
                    requestBean
                ), DishCombineRequestBean::class.java
            )
            // The JSON round trip gives an independent copy, so later setters do not change
            // requestBean. Of the request built so far only publishType carries over, and only
            // when the copy has none; if the copy comes back null the built request is kept.
            if (clone != null) {
                if (clone.publishType == null) {
                    clone.publishType = request.publishType
                }
                request = clone
            }
        }

        // 属性未全选时才追加属性筛选
        if (binding.attributeLabels.isAllSelected().not()) {
            // applyAttributes both fills request and appends the chosen attribute labels to
            // screenTexts.
            applyAttributes(selectedAttributes, request, screenTexts)
        }

        // 如果有，在售状态只能有一个选项
        if (selectedStatuses.size == 1) {
            request.setStatus(selectedStatuses[0].code)
            screenTexts.append(selectedStatuses[0].label).append("；")
        }

        // 价格赋值
        val minPrice = binding.minPriceEdit.text.toString().replace("\u00a5", "")
        val maxPrice = binding.maxPriceEdit.text.toString().replace("\u00a5", "")
        val price = DishPriceRequest()
        if (!TextUtils.isEmpty(minPrice)) {
            price.min = NgPriceUtils.parseToFen(minPrice, 1)
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            price.max = NgPriceUtils.parseToFen(maxPrice, 1)
        }
        // Receives the raw strings, so the summary reflects what was typed, not the parsed values.
        appendPriceText(screenTexts, minPrice, maxPrice)
        request.setPrice(price)

        // 筛选条件有属性时，清空 orQuery
        if (request.attribute != null) {
            // This also drops the showBox query set for the box spec.
            request.setOrQuery(null)
        }
        screenListener?.onScreen(request, screenTexts.toString())
        // The page closes even when no listener is registered.
        finishPage()
    }

    fun setRequestBean(dishCombineRequestBean: DishCombineRequestBean?) {
        requestBean = dishCombineRequestBean
    }

    /**
     * 是否是单品商品
     */
    fun isSingleSpec(dishCombineRequestBean: DishCombineRequestBean): Boolean {
        // True when type is unset; otherwise only for SINGLE with canWeight unset.
        return if (dishCombineRequestBean.type != null) dishCombineRequestBean.type == DishType.SINGLE.code && isNotWeighted(
            dishCombineRequestBean
        ) else true
    }

    /**
     * 是否是套餐
     */
    fun isComboType(dishCombineRequestBean: DishCombineRequestBean): Boolean {
        // True when type is unset or already COMBO.
        return if (dishCombineRequestBean.type != null) dishCombineRequestBean.type == DishType.COMBO.code else true
    }

    /**
     * 是否是含称重
     */
    fun isNotWeighted(dishCombineRequestBean: DishCombineRequestBean): Boolean {
        // True only while canWeight is unset, which is when createSpecLabels offers the weighed
        // option.
        return dishCombineRequestBean.canWeight == null
    }

    /**
     * 是否是发布到包装盒的商品
     */
    fun isBoxLaunch(dishCombineRequestBean: DishCombineRequestBean): Boolean {
        // A missing orQuery counts as false.
        return dishCombineRequestBean.orQuery?.showBox == 1
    }

    /**
     * 是否没有选中的状态
     */
    fun hasNoStatus(dishCombineRequestBean: DishCombineRequestBean): Boolean {
        return dishCombineRequestBean.status == null
    }

    /**
     * 规格标签
     * @return
     */
    override fun createSpecLabels(): List<FilterItem> {
        // Example: with type and canWeight unset and no box query, the list holds single, weighed
        // and combo (3 labels). With type SINGLE and canWeight unset it holds single and weighed
        // (2). With type SINGLE and canWeight set it is empty, so onInitBusinessView hides the
        // row.
        val specItems: MutableList<FilterItem> = ArrayList()
        requestBean?.let {
            // 是单品吗？
            if (isSingleSpec(it)) {
                specItems.add(
                    FilterItem(
                        DishType.SINGLE.code,
                        getString(AppResources.StringRes.ng_dish_single_spec_tag), 0, null
                    )
                )
            }
            // 是含称重吗？
            if (isNotWeighted(it)) {
                specItems.add(
                    FilterItem(
                        WeightType.WEIGHT.code,
                        getString(AppResources.StringRes.ng_dish_is_weight), 0, null
                    )
                )
            }
            // 是套餐吗？
            if (isComboType(it)) {
                specItems.add(
                    FilterItem(
                        DishType.COMBO.code,
                        getString(AppResources.StringRes.ng_dish_combo_tag), 0, null
                    )
                )
            }
            // 是发布到包装盒的商品吗？
            if (isBoxLaunch(it)) {
                specItems.add(
                    FilterItem(
                        DishType.DISH_BOX.code,
                        getString(AppResources.StringRes.ng_dish_launch_box_tag), 0, null
                    )
                )
            }
        }
        return specItems
    }

    /**
     * 在售状态标签
     * @return
     */
    override fun createStatusLabels(): List<FilterItem> {
        val statusItems: MutableList<FilterItem> = ArrayList()
        // Returns an empty list when the request already carries a status; onInitBusinessView then
        // hides the row as well.
        requestBean?.let {
            // 未指定状态时提供全部状态选项，否则不提供
            if (hasNoStatus(it)) {
                statusItems.add(
                    FilterItem(
                        SaleStatus.START_SEAL.code,
                        SaleStatus.START_SEAL.label, 0, null
                    )
                )
                statusItems.add(
                    FilterItem(
                        SaleStatus.STOP_SEAL.code,
                        SaleStatus.STOP_SEAL.label, 0, null
                    )
                )
                statusItems.add(
                    FilterItem(
                        SaleStatus.START_SEAL_ONTIME.code,
                        SaleStatus.START_SEAL_ONTIME.label, 0, null
                    )
                )
            }
        }
        return statusItems
    }


}
