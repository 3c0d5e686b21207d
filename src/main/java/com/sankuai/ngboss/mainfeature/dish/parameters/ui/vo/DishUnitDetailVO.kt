/*
 * Wraps a DishUnitDetailTO for unit editing. Name, item count and unit type read and write
 * straight through to the wrapped object, while selection, flags, editability, remark and linked
 * params live only here. The conversion rate is stored as kilogram input times 1000 and is shown
 * divided back. As a data class over one constructor property, its equals and hashCode depend on
 * the wrapped object alone.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo

import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishUnitLabel
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO
import java.math.BigDecimal

/**
 * 菜品单位详情
 */
data class DishUnitDetailVO(private val to: DishUnitDetailTO) {

    /**
     * Setters write into the wrapped object, so every holder of that same object sees the change.
     */
    var name: String?
        get() = to.name
        set(value) {
            to.name = value
        }

    var itemCount: Int
        get() = to.itemCount
        set(value) {
            to.itemCount = value
        }

    var unitType: Int
        get() = to.unitType
        set(value) {
            to.unitType = value
        }

    /**
     * 获取单位类型文案
     */
    val unitTypeText: String
        get() = DishUnitLabel.labelOf(to.unitType)

    /**
     * 是否为称重单位
     */
    val isWeightUnit: Boolean
        get() = to.unitType == DishUnitLabel.WEIGHT_UNIT.code

    /**
     * 单位转化率
     */
    val standardConversion: Double
        get() = to.standardConversionDouble ?: 0.0

    /**
     * 按输入的公斤数设置单位转化率
     */
    fun setStandardConversion(standardConversion: String) {
        // Input is in kilograms and is stored times 1000, so "1.5" becomes 1500.0; 0.0 is the
        // fallback passed to parseDouble.
        to.standardConversionDouble = BooleanUtils.parseDouble(standardConversion, 0.0) * 1000
    }

    /**
     * 是否支持修改单位名称
     */
    var isNameRequired: Boolean = true

    /**
     * 公斤数输入框提示文案
     */
    val unitHint: String
        get() {
            // With a name set, both branches build the same prompt; the resource hint is used only
            // when names are required and the name is empty.
            return if (isNameRequired) {
                if (name.isNullOrEmpty()) {
                    ResourceUtils.getString(AppResources.StringRes.ng_dish_unit_description)
                } else {
                    "请输入【$name】对应的公斤数"
                }
            } else {
                "请输入【$name】对应的公斤数"
            }
        }

    /**
     * 格式化后的公斤数
     */
    val formattedStandardConversion: String
        get() {
            // Reverses the ×1000 scaling to 5 decimals, rounding half up: 1500.0 gives 1.50000
            // before trimTrailingZeros. An unset value gives an empty string.
            return if (to.standardConversionDouble != null) {
                NgPriceUtils.trimTrailingZeros(
                        BigDecimal(BooleanUtils.parseDouble(to.standardConversionDouble, 0.0))
                                .divide(BigDecimal(1000), 5, BigDecimal.ROUND_HALF_UP).toString()
                )
            } else {
                ""
            }
        }

    /**
     * 当前是否被选中
     */
    var isSelected: Boolean = false

    val systemDefault: Int
        get() = to.systemDefault

    val orgType: Int
        get() = to.orgType

    var flags = 0

    fun hasFlagOne(): Boolean {
        // Tests bit 1 of flags; hasFlagTwo tests bit 2, and the two bits are independent.
        return (flags and 1) > 0
    }

    fun hasFlagTwo(): Boolean {
        return (flags and 2) > 0
    }

    /**
     * 是否可以编辑
     */
    var isEditable = true

    /**
     * 备注
     */
    var remark = ""

    /**
     * 是否支持选择
     */
    var isEnabled = true

    /**
     * 关联的菜品
     */
    var linkedParams: List<ParamsLinkDishVO> = ArrayList()

    /**
     * 判断字段是否可编辑
     */
    fun isFieldEditable(field: String): Boolean {
        if (!isEditable) {
            return false
        }
        // Both the local switch and the field control must allow the field; with no field control
        // the field is read-only.
        return to.fieldControl?.isFieldEditable(field) ?: false
    }
}
