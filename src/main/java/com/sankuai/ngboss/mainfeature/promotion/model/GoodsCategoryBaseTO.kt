/*
 * Holds a campaign dish category; id reads back the same categoryId value.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 活动里用到的菜品分类：分类 id 与名称
 */
data class GoodsCategoryBaseTO(var categoryId: Long = 0, var name: String? = null) : Serializable {
    val id: Long
        get() = categoryId
}
