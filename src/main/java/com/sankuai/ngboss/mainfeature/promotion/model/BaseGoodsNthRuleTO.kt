/*
 * Holds the state shared by the three nth-item rule kinds and converts it to and from the text the
 * editor shows: counts and money become strings, and rule flags become labels. Each subclass fixes
 * rule to its GoodsNthRuleType code and maps nthValueStr to its own value field. The base class
 * derives the promotion title and the nth description from that rule code. A threshold of -1 means
 * unset; it shows as empty text, or as N in the description.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.promotion.view.bean.GoodsNthRuleType
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem
import java.io.Serializable

/**
 * 第 N 份优惠规则的共同部分：买到第 thresholdCount 份时其中一份享受优惠；参与菜品为 skuIdList、comboIdList；
 * calRule 为是否按最低价的一份优惠，goodsRule 为 1 时只算同一菜品
 */
abstract class BaseGoodsNthRuleTO(
    var thresholdCount: Int = -1
) : Serializable, NthDiscountItem {

    var skuIdList: List<Long> = ArrayList()
    var comboIdList: List<Long> = ArrayList()
    override var calRule: Boolean = false
    var goodsRule: Int = 0

    override val skuIds: List<Long>
        get() = skuIdList

    override val comboIds: List<Long>
        get() = comboIdList

    val dishCount: Int
        get() = skuIdList.size + comboIdList.size

    /**
     * Any goodsRule other than 1, including the default 0, counts as different dishes.
     */
    override val dishRule: Boolean
        get() = goodsRule == 1

    override fun sameGoods(): Boolean = dishRule

    override var nthThresholdStr: String
        get() = if (thresholdCount > 0) thresholdCount.toString() else ""
        set(value) {
            // Empty text stores -1, the unset value. A stored 0 or a negative number also reads
            // back as empty text, because the getter shows only positive counts.
            thresholdCount = if (StringUtils.isEmpty(value)) -1 else BooleanUtils.parseToInt(value, -1)
        }

    override fun getPromotionType(): String = GoodsNthRuleType.fromCode(rule)?.title ?: ""

    override fun getDishRuleStr(): String = if (dishRule) "同一菜品" else "不同菜品"

    override fun getRuleStr(): String = if (calRule) "按最低价的一份优惠" else "按下单顺序优惠"

    override fun getNthDescription(): String {
        // With thresholdCount 3 the text is 第3份 followed by the type title. With -1 it is 第N份
        // followed by the title. An unknown rule code leaves the title empty.
        val n = if (thresholdCount > 0) thresholdCount.toString() else "N"
        return "第${n}份${getPromotionType()}"
    }

    protected fun centsText(cents: Long?): String = cents?.let { NgPriceUtils.getMoneyStr(it) } ?: ""

    protected fun parseCents(text: String): Long? = if (StringUtils.isEmpty(text)) null else NgPriceUtils.parseToFen(text, 1)
}

/** 第 N 份折扣：其中一份按 discountRate（%）打折 */
class GoodsNthDiscountRuleTO(thresholdCount: Int = -1, var discountRate: Int? = null) : BaseGoodsNthRuleTO(thresholdCount) {
    override val rule: Int?
        get() = GoodsNthRuleType.NTH_DISCOUNT.code

    override var nthValueStr: String
        get() = discountRate?.toString() ?: ""
        set(value) {
            // Empty text clears the rate to null, which the getter reads back as empty text.
            discountRate = if (StringUtils.isEmpty(value)) null else BooleanUtils.parseToInt(value, 0)
        }
}

/** 第 N 份减钱：其中一份减 reduceValue（分） */
class GoodsNthReduceRuleTO(thresholdCount: Int = -1, var reduceValue: Long = 0) : BaseGoodsNthRuleTO(thresholdCount) {
    override val rule: Int?
        get() = GoodsNthRuleType.NTH_REDUCE.code

    override var nthValueStr: String
        get() = if (reduceValue > 0) centsText(reduceValue) else ""
        set(value) {
            // Empty text makes parseCents return null, so the stored value becomes 0, the unset
            // value.
            reduceValue = parseCents(value) ?: 0
        }
}

/** 第 N 份特价：其中一份按 specialPrice（分）售卖 */
class GoodsNthSpecialRuleTO(thresholdCount: Int = -1, var specialPrice: Long = 0) : BaseGoodsNthRuleTO(thresholdCount) {
    override val rule: Int?
        get() = GoodsNthRuleType.NTH_SPECIAL.code

    override var nthValueStr: String
        get() = if (specialPrice > 0) centsText(specialPrice) else ""
        set(value) {
            specialPrice = parseCents(value) ?: 0
        }
}
