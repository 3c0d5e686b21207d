package com.sankuai.ngboss.mainfeature.accountbook.view

import android.os.Bundle

/**
 * Route /billingBookEdit: records or edits an account book entry; the extras (action, dealing, id)
 * go to the page.
 */
class AccountBookEditActivity : BaseTransparentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(AccountEditFragment::class.java, intent.extras)
    }
}
