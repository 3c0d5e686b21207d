/*
 * Holds one selectable price row for a dish: a title, an optional amount in fen and a code, plus
 * flags marking it as a cost, member or sale price, with editability per kind. The price text
 * methods convert between the stored amount and a display string, and getEditAble picks which
 * editable flag applies. Equality uses only code and title, so price and flags never affect
 * matching.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchItemModel
import com.sankuai.ngboss.ui.select.SelectableItem
import java.io.Serializable

data class OtherPriceItemVO(var title: String?, var price: Long? = null, var code: Int) : SelectableItem, Serializable {

    var isCostPrice: Boolean = false
    var isMemBerPrice: Boolean = false
    var isSalePrice: Boolean = false
    var type: Int? = null
    var memberPriceEditable: Boolean=true
    var costPriceEditable: Boolean=true
    var isAllowPriceEditable: Boolean=true
    var isSalePriceEditable: Boolean=true
    var isOtherPriceEditable: Boolean=true

    override fun getItemName(): String? {
        return title
    }

    /**
     * 构建 编辑其他价时的 默认数据
     */
    constructor(data: BatchItemModel) : this(data.name, code = data.code)

    /**
     * 特殊价格的文案
     */
    fun getPriceText(): String {
        if (price != null) {
            return NgPriceUtils.getMoneyStr(price!!)
        }
        return ""
    }

    /**
     * 设置 特殊价格的值
     */
    fun setPriceText(priceText: String) {
        // An empty string clears the price to null; other text is parsed to fen.
        if (StringUtils.isNotEmpty(priceText)) {
            price = NgPriceUtils.parseToFen(priceText, 1)
        } else {
            price = null
        }
    }

    /**
     * 视图是否可编辑
     */
    fun getEditAble(): Boolean {
        // The allow flag overrides all the others. After it, the first kind set wins in the order
        // member, cost, sale, so a row flagged both member and cost uses memberPriceEditable.
        if (!isAllowPriceEditable){
            return false
        }
        if (isMemBerPrice) {
            return memberPriceEditable
        } else if (isCostPrice) {
            return costPriceEditable
        } else if (isSalePrice) {
            return isSalePriceEditable
        }
        return isOtherPriceEditable
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OtherPriceItemVO) {
            return false
        }
        return BooleanUtils.isEqual(this.code, other.code) && StringUtils.contentEquals(this.title, other.title)
    }

    /**
     * Uses the same code and title that equals compares, so items that match also hash alike.
     */
    override fun hashCode(): Int {
        return 31 * code + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "OtherPriceItemVO(title=$title, price=$price, code=$code)"
    }

}
