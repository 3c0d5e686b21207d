/*
 * Opens the account book by reading a per-merchant flag, then hosting either the home fragment or
 * the welcome fragment in this transparent activity.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.os.Bundle
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.SpHelper

class AccountBookHomeActivity : BaseTransparentActivity() {
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //判断是否第一次使用账本
        val isFirst = SpHelper.getInstance(RuntimeEnv.getInstance().getMerchantNo()).getBoolean("ACCOUNT_BOOK_WELCOME",false)
        // The flag defaults to false when it is unset, so only a stored true skips the welcome
        // page.
        if (isFirst) {
            startPage(AccountBookHomeFragment::class.java, null)
        } else {
            startPage(AccountBookWelcomeFragment::class.java, null)
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
