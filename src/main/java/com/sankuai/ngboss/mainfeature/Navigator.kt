/*
 * BaseActivity extensions that open the main content fragment or the table manager fragment
 * through startPage, passing null arguments.
 */
package com.sankuai.ngboss.mainfeature

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment
import com.sankuai.ngboss.mainfeature.table.view.TableManagerFragment

/**
 * 功能模块的页面跳转入口
 */
object Navigator {

    fun BaseActivity.openMainPage() {
        startPage(MainContentFragment::class.java, null)
    }

    fun BaseActivity.openTablePage() {
        startPage(TableManagerFragment::class.java, null)
    }
}
