/*
 * Holds one buy-A-get-B rule as it is sent to and read from the server, plus voType, which serves
 * only while the rule is listed.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 买 A 送 B 规则：购买 thresholdCount 份参与菜品（skuIdList、comboIdList）赠送 freeCount 份赠品
 * （freeSkuIdList）；goodsBuyFreeType 为赠送同款或不同款（BuyFreeType），-1 为未选
 */
data class GoodsBuyFreeRuleTO(
    var goodsBuyFreeType: Int? = -1,
    var skuIdList: MutableList<Long> = ArrayList(),
    var comboIdList: MutableList<Long> = ArrayList(),
    var thresholdCount: Int = 0,
    var freeSkuIdList: MutableList<Long> = ArrayList(),
    var freeCount: Int = 0
) : Serializable {

    /** 列表里这一行是购买菜品行还是赠送菜品行（VoType），不随活动保存 */
    @Transient
    var voType: Int? = null

    /**
     * skuList and comboList return the same mutable lists as the id fields, so an edit through
     * either name changes both.
     */
    val skuList: MutableList<Long>
        get() = skuIdList

    val comboList: MutableList<Long>
        get() = comboIdList
}
