package com.sankuai.ngboss.app.safety

import android.app.Activity
import android.content.Context
import com.sankuai.ngboss.mainfeature.knb.WebNavigator

/**
 * Opens a protocol link of the consent screens in the app's web page.
 */
object ExpenseModel {

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        WebNavigator.launchWebActivity(context as? Activity, url)
    }
}
