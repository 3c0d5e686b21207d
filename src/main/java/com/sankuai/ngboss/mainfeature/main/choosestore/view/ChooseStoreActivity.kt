package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity

/**
 * The store picker. Its caller gets request code 2 back once it closes; RuntimeEnv's current
 * merchant then holds the store chosen. Right after login (no store yet) a single store is taken
 * at once and there is no way back; when switching, a title bar leads back.
 */
class ChooseStoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startPage(GoodsBuySingleFreeFragment::class.java, null)
        }
    }

    companion object {

        private var autoResolveOrg = false
        private var showTitleBar = false

        @JvmStatic
        fun start(activity: Activity) {
            val switching = RuntimeEnv.ins().getCurrentMerchant() != null
            autoResolveOrg = !switching
            showTitleBar = switching
            activity.startActivityForResult(Intent(activity, ChooseStoreActivity::class.java), 2)
        }

        @JvmStatic
        fun isAutoResolveOrg(): Boolean = autoResolveOrg

        @JvmStatic
        fun isShowTitleBar(): Boolean = showTitleBar
    }
}
