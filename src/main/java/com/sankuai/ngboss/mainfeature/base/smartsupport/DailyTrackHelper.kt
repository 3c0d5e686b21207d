/*
 * Reports module view and click statistics at most once per day for each combination of bid, rule
 * id and position. It records what was sent in a private SharedPreferences file. Every key embeds
 * the day string, and on first access each stored key that does not contain the current day is
 * removed, so the file holds only one day's flags.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyTrackHelper {

    private const val SP_NAME = "DailyTrackData"

    private val prefs: SharedPreferences = ApplicationHolder.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    /**
     * This is computed once when the object is initialized, so the day used in keys stays fixed
     * for the life of the process.
     */
    private val todayKey = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    private const val RULE_ID_KEY = "rule_ID"
    private const val RULE_SPACE_KEY = "rule_space"

    // 初始化时清理非当天的记录
    init {
        clearStaleKeys()
    }

    private fun clearStaleKeys() {
        val allKeys = prefs.all.keys
        prefs.edit().apply {
            allKeys.forEach { key ->
                if (!key.contains(todayKey)) {
                    remove(key)
                }
            }
            apply()
        }
    }

    /** 曝光统计 */
    fun trackView(bid: String, cid: String, ruleId: Long, space: Int) {
        // Position is reported one-based: for bid "b1", ruleId 7 and space 0, the key ends in
        // -b1-7-1 and rule_space is sent as 1.
        val key = "$todayKey-$bid-$ruleId-${space + 1}"
        Log.d("DailyTrack", ":trackMv")
        if (!prefs.getBoolean(key, false)) {
            Log.d("DailyTrack", " ：上报了 mv")
            Statistics2.moduleView(bid, cid, mapOf(RULE_ID_KEY to ruleId, RULE_SPACE_KEY to (space + 1)))
            prefs.edit().putBoolean(key, true).apply()
        }
    }

    /** 点击统计 */
    fun trackClick(bid: String, cid: String, ruleId: Long, space: Int) {
        val key = "$todayKey-$bid-$ruleId-${space + 1}"
        Log.d("DailyTrack", ":trackMc")
        if (!prefs.getBoolean(key, false)) {
            Log.d("DailyTrack", " ：上报了 mc")
            Statistics2.moduleClick(bid, cid, mapOf(RULE_ID_KEY to ruleId, RULE_SPACE_KEY to (space + 1)))
            prefs.edit().putBoolean(key, true).apply()
        }
    }
}
