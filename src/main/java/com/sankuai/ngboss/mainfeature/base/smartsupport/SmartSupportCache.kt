/*
 * Holds one process-wide snapshot that putDataList replaces as a whole and the getters read field
 * by field. The maps and lists are kept and returned as the same instances passed in, so changes a
 * caller makes to them show to every later reader. clearDataList resets all data, refreshTime
 * included, to null but leaves dismissed, which only setDismissed changes.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

/**
 * The AI assistant data of this process, as SmartSupportManager last loaded it, and whether the
 * user closed the recommended question.
 */
object SmartSupportCache {
    private var refreshTime: Long? = null
    private var faqMap: HashMap<String, ArrayList<FaqItem>>? = null
    private var entryToastMap: HashMap<String, ArrayList<EntryToastItem>>? = null
    private var entryConfigMap: HashMap<Int, String>? = null
    private var welcomeTextList: List<String?>? = null
    private var guideTextList: List<String?>? = null
    private var dismissed = false

    fun putDataList(
        time: Long?,
        faqMap: HashMap<String, ArrayList<FaqItem>>,
        entryToastMap: HashMap<String, ArrayList<EntryToastItem>>,
        entryConfigMap: HashMap<Int, String>,
        welcomeTextList: List<String?>?,
        guideTextList: List<String?>?
    ) {
        this.refreshTime = time
        this.faqMap = faqMap
        this.entryToastMap = entryToastMap
        this.entryConfigMap = entryConfigMap
        this.welcomeTextList = welcomeTextList
        this.guideTextList = guideTextList
    }

    /**
     * Sets the time the data was loaded; a store switch sets 0, so the next load fetches afresh.
     */
    fun updateCache(time: Long) {
        // Only the time changes; the cached maps and texts stay as they are.
        refreshTime = time
    }

    fun clearDataList() {
        // A null time, unlike the 0 that updateCache may set, means no load is stored.
        refreshTime = null
        faqMap = null
        entryToastMap = null
        entryConfigMap = null
        welcomeTextList = null
        guideTextList = null
    }

    fun getRefreshTime(): Long? = refreshTime

    fun getFaqMap(): HashMap<String, ArrayList<FaqItem>>? = faqMap

    fun getEntryToastMap(): HashMap<String, ArrayList<EntryToastItem>>? = entryToastMap

    fun getEntryConfigMap(): HashMap<Int, String>? = entryConfigMap

    fun getWelcomeTextList(): List<String?>? = welcomeTextList

    fun getGuideTextList(): List<String?>? = guideTextList

    fun isDismissed(): Boolean = dismissed

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }
}
