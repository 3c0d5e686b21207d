/*
 * Reads a JSON string extra from the broadcast, takes its url and starts a view activity for that
 * address. Malformed data and a failed start are caught and logged instead of being thrown from
 * onReceive.
 */
package com.sankuai.ngboss.baselibrary.knb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sankuai.ngboss.baselibrary.log.ELog
import org.json.JSONObject

/**
 * Hears a web page inside a dialog asking for a native page ({"url": …} under "data") and opens
 * that page.
 */
class OpenNativeBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val ACTION_OPEN_NATIVE = "erpbosspro-lightboat:openNativePage"

        fun action(): String = ACTION_OPEN_NATIVE
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // A missing extra returns at once. Text that is not JSON throws JSONException, which
            // is caught below. A missing url key yields an empty string.
            val url = JSONObject(intent.getStringExtra("data") ?: return).optString("url")
            if (url.isNotEmpty()) {
                val page = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The receiver's context is not an activity, so starting one from it needs
                // NEW_TASK.
                page.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(page)
            }
        } catch (e: Exception) {
            ELog.error("OpenNativeBroadcastReceiver", "bad open native data: $e")
        }
    }
}
