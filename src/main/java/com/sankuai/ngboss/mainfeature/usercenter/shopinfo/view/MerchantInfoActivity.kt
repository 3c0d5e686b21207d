package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/**
 * Routes /storeManage, /groupManage and /merchantInfo: the current merchant's shop (or
 * headquarters) info. The route's extras (such as ANCHOR_TO_END) go to the page.
 */
class MerchantInfoActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(MerchantInfoFragment::class.java, intent.extras)
    }
}
