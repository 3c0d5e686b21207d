package com.sankuai.ngboss.mainfeature.accountbook.view

import android.os.Bundle

/** The account book's category management, opened from the home page's title bar. */
class AccountBookCategoryManageActivity : BaseTransparentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(AccountBookCategoryManageFragment::class.java, intent.extras)
    }
}
