package com.sankuai.ngboss.app.safety

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.sankuai.ngboss.mainfeature.knb.WebNavigator

/**
 * Opens a protocol link of the consent screens in the app's web page.
 */
object ExpenseModel {

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // A dialog's context wraps the activity that shows it.
        var host: Context? = context
        while (host !is Activity && host is ContextWrapper) {
            host = host.baseContext
        }
        WebNavigator.launchWebActivity(host as? Activity, url)
    }
}
