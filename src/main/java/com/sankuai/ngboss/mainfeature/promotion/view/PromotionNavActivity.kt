package com.sankuai.ngboss.mainfeature.promotion.view

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageFragment

/** Route /promotion: the promotion section, opened on its campaign list with the route's parameters. */
class PromotionNavActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startPage(PromotionManageFragment::class.java, intent.extras)
        }
    }
}
