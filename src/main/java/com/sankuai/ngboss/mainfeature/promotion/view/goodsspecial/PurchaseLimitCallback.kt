/*
 * Receives the confirmed purchase-limit settings, stores them on the host's campaign and finishes
 * the limit page.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment

/**
 * 限购页确认后的回调：把确认的限购设置放到特价活动上，并关闭限购页。
 */
class PurchaseLimitCallback(
    private val host: GoodsSpecialFragment,
    private val page: PurchaseLimitFragment
) : (PurchaseLimitTO) -> Unit {

    override fun invoke(limit: PurchaseLimitTO) {
        // With no campaign on the host the limit is dropped, but the page still closes.
        host.getCampaign()?.purchaseLimit = limit
        page.finishPage()
    }
}
