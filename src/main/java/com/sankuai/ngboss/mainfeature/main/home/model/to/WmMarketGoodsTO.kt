/*
 * Holds one market service SKU from the server and turns its raw fields into display text, status
 * checks and a purchase link. getExpired reformats the yyyy-MM-dd validity dates into a Chinese
 * date range, and getPriceYuanDot prefixes the formatted price with ¥. The status checks compare
 * serviceStatus with ServiceStatus codes, and isEle compares bizType with BizType.ELEME.
 * getPurchaseUrlQuery builds the purchase link from purchaseUrl plus SKU, product and current
 * merchant data, and getPurchaseUrlTrackMcBid picks the tracking id by bizType.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.ServiceStatus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

data class WmMarketGoodsTO(
    val serviceId: Long?,          // 订阅 id
    val bizType: Int?,             // 业务方
    val skuId: Long?,              // 商品 sku id
    val skuName: String?,          // 商品 sku 名称
    val skuDesc: String?,          // 商品 sku 描述
    val skuIcon: String?,          // 商品 sku 图标
    val unitDesc: String?,         // 售卖单位描述
    val price: Long?,              // 单价
    val startTime: String?,        // 有效期开始时间，结构示例：2023-05-05
    val endTime: String?,          // 有效期结束时间，结构示例：2023-05-05
    val purchaseUrl: String?,      // 购买链接
    val purchaseTitle: String?,    // 购买标题
    val purchaseDesc: String?,     // 购买描述
    val productName: String?,      // 商品名称
    val productIcon: String?,      // 商品 icon
    val serviceStatus: Int?        // 服务状态

) {

    fun getExpired(): String {

        // 有效期。结构：有效期：2022年09月08日 - 2023年09月08日
        return if (startTime != null) {
            val serverPattern = "yyyy-MM-dd"
            val displayPattern = "yyyy年MM月dd日"

            // start is non-null only when both startTime and endTime are non-empty; otherwise the
            // result is an empty string.
            val start = startTime.takeIf { StringUtils.isNotEmpty(it) && StringUtils.isNotEmpty(this@WmMarketGoodsTO.endTime) }
            if (start != null) {
                val serverFormat = SimpleDateFormat(serverPattern, Locale.getDefault())
                val displayFormat = SimpleDateFormat(displayPattern, Locale.getDefault())

                // A date that fails to parse with the server pattern becomes null, e.g.
                // "2023-05-05" becomes "2023年05月05日".
                val dateStart = DateUtils.string2Date(this.startTime, serverFormat)?.let { displayFormat.format(it) }
                val dateEnd = DateUtils.string2Date(this.endTime, serverFormat)?.let { displayFormat.format(it) }

                // Both dates must parse, so "2023-05-05" and "2024-05-05" give "有效期：2023年05月05日 -
                // 2024年05月05日", while one unparsable date gives "".
                if (StringUtils.isNotEmpty(dateStart) && StringUtils.isNotEmpty(dateEnd)) {
                    "有效期：$dateStart - $dateEnd"
                } else {
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
    }


    /**
     * A null price yields an empty string rather than a bare ¥.
     */
    fun getPriceYuanDot(): String {
        // 设置单价
        return price?.let { "¥" + (NgPriceUtils.formatFixed2(it)) } ?: ""
    }

    /**
     * A null serviceStatus matches none of the status checks, so it is neither to buy, purchased
     * nor expired.
     */
    fun isNeedBuy(): Boolean {
        return serviceStatus == ServiceStatus.NOT_OPEN.code || serviceStatus == ServiceStatus.CANCELED.code
    }

    fun isEle(): Boolean {
        return bizType == BizType.ELEME.code
    }
    fun isPurchased(): Boolean {
        return serviceStatus == ServiceStatus.WAIT_OPEN.code || serviceStatus == ServiceStatus.SERVICING.code
    }

    fun isExpired(): Boolean {
        return serviceStatus == ServiceStatus.END.code
    }

    @Throws(UnsupportedEncodingException::class)
    fun getPurchaseUrlQuery(): String? {
        // A null or empty purchaseUrl makes the whole result null.
        return purchaseUrl?.takeIf { StringUtils.isNotEmpty(it) }?.let {
            // Only productName is URL-encoded as UTF-8, and poiId comes from the merchant
            // currently set in RuntimeEnv.
            val web = "$purchaseUrl?skuId=$skuId&productName=${URLEncoder.encode(productName, "utf-8")}&price=$price&returnUrl=&poiId=${RuntimeEnv.getInstance().currentMerchant?.poiId}"
            return@let web
        }
    }

    fun getPurchaseUrlTrackMcBid(): String {
        // ELEME gets its own tracking id; every other bizType, including null, falls to the
        // default.
        return when (bizType) {
            BizType.ELEME.code -> "b_eco_entyhd5o_mc"
            else -> "b_eco_3vhwpm9a_mc"
        }
    }
}
