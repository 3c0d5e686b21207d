/*
 * Hosts the group account book: once the base activity is created, it opens
 * HQAccountBookHomeFragment as its only page, passing no arguments.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.hq

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/** Route /billingBook_Group: the group (HQ) account book. */
class HQAccountBookHomeActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(HQAccountBookHomeFragment::class.java, null)
    }
}
