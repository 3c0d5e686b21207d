/*
 * Decides which dish fields the user may edit. With controlType equal to ALL_EDITABLE, the
 * default, every field passes; otherwise only names listed in editFields pass, and compound keys
 * must have each part listed.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 菜品模块字段控制细节
 *
 *
 * @param editFields 可编辑的字段集合
 * @param controlType 1:全部可编辑 2 部分可编辑
 */
data class FieldControlDetails(val controlType: Int? = 1, val editFields: List<String>? = null) : Serializable {

    companion object {
        /**
         * 全部可编辑-即所有权限可编辑
         */
        const val ALL_EDITABLE = 1
        /**
         * 部分可编辑-某部分字段可编辑，不在该字段名称之列的为不可编辑
         */
        const val PART_EDITABLE = 2

        const val PERMISSION_KEY_SPLIT = "&&"
    }

    fun isAllFieldEditable(): Boolean {
        return BooleanUtils.isEqual(controlType, ALL_EDITABLE)
    }

    fun isFieldEditable(field: String?): Boolean {
        if (isAllFieldEditable()) {
            return true
        }
        field?.let {
            // A key joined by && passes only if editFields holds each non-empty part. For example,
            // "price&&name" needs both "price" and "name", and a key made only of separators
            // leaves an empty list, which containsAll accepts.
            if (it.contains(PERMISSION_KEY_SPLIT)) {
                val list = it.split(PERMISSION_KEY_SPLIT).filter { s -> StringUtils.isNotEmpty(s) }
                return editFields?.containsAll(list) ?: false
            }
        }
        // With a null editFields, any field that is not fully editable gets false.
        return editFields?.contains(field) ?: false
    }

}
