package com.sankuai.ngboss.mainfeature.usercenter.account.view

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/**
 * The account page's "freeze account" entry: shows the cancellation notice with the hotline.
 */
class FreezeAccountActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(CancelAccountFragment::class.java, intent.extras)
    }
}
