/*
 * Stores smart-support state in one private SharedPreferences file: the floating entry's position,
 * two show-once flags, and JSON copies of the FAQ, bubble and page maps along with the welcome and
 * guide lists. One Editor is created when the object is first used and reused by every write. Each
 * write ends in apply, so changes reach memory at once and disk asynchronously.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import android.content.Context
import android.content.SharedPreferences
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.JsonUtils

object SmartSupportPrefs {
    private val preferences: SharedPreferences = ApplicationHolder.getApplication()
        .getSharedPreferences("SmartSupportDataPreferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun saveDoraPosition(x: Float, y: Float) {
        editor.putFloat("dora_x", x)
        editor.putFloat("dora_y", y)
       
        editor.apply()
    }

    fun clearHomeQuestion() {
        editor.putBoolean("home_question", false)
        editor.apply()
    }

    /**
     * Defaults to true, so the home tip shows until clearHomeQuestion writes false.
     */
    fun shouldShowHomeQuestion(): Boolean {
        // Defaults to true, so the home tip shows until clearHomeQuestion writes false.
        return preferences.getBoolean("home_question", true)
    }

    fun clearGuideFlag() {
        editor.putBoolean("smart_support_data_global_entry_guide_flag", false)
        editor.apply()
    }

    fun shouldShowGlobalGuide(): Boolean {
        // Like the home question flag, this stays true until clearGuideFlag stores false.
        return preferences.getBoolean("smart_support_data_global_entry_guide_flag", true)
    }

    fun saveSmartSupportData(
        refreshTime: Long?,
        faqMap: HashMap<String, ArrayList<FaqItem>>,
        entryToastMap: HashMap<String, ArrayList<EntryToastItem>>,
        entryConfigMap: HashMap<Int, String>,
        welcomeTextList: List<String?>?,
        guideTextList: List<String?>?
    ) {
        // A null refresh time is stored as 0.
        editor.putLong("smart_support_data_refresh_time", refreshTime ?: 0L)
        editor.putString("smart_support_data_faq_map", JsonUtils.toJson(faqMap))
        editor.putString("smart_support_data_entry_toast_map", JsonUtils.toJson(entryToastMap))
        editor.putString("smart_support_data_entry_config_map", JsonUtils.toJson(entryConfigMap))
        editor.putString("smart_support_data_entry_welcome_list", JsonUtils.toJson(welcomeTextList))
        editor.putString("smart_support_data_entry_guide_list", JsonUtils.toJson(guideTextList))
        editor.apply()
    }

    fun saveEntryToastMap(entryToastMap: HashMap<String, ArrayList<EntryToastItem>>?) {
        val entryToastMapJson = JsonUtils.toJson(entryToastMap)
        // Only the bubble map is overwritten; the other maps and the refresh time are left as they
        // are.
        editor.putString("smart_support_data_entry_toast_map", entryToastMapJson)
        editor.apply()
    }

    /**
     * Both values default to 0 when no position has been saved.
     */
    fun getDoraPosition(): Pair<Float, Float> {
        return Pair(preferences.getFloat("dora_x", 0f), preferences.getFloat("dora_y", 0f))
    }

    fun clearPersistedData() {
        // Removes the refresh time and the FAQ and bubble maps. The page map, text lists, flags
        // and position remain.
        editor.remove("smart_support_data_refresh_time")
        editor.remove("smart_support_data_faq_map")
        editor.remove("smart_support_data_entry_toast_map")
        editor.apply()
    }
}
