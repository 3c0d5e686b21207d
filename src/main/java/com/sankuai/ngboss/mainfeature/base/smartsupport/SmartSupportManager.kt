/*
 * Process-wide holder for the smart-support feature. It keeps in-memory flags for which prompts
 * are showing, fetches the FAQ data, caches it in both SmartSupportCache and SmartSupportPrefs,
 * and answers lookups from that cache. Lookups go through two maps: the entry config map turns a
 * menu code into a page name, and that name keys the FAQ and bubble maps, which are grouped by
 * each item's from field. pickEntryToast and openSmartSupport read only the cache, so before a
 * successful load they return null or send fewer extras.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.UiThreadUtil
import com.sankuai.meituan.android.knb.listener.OnLoginListener
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.mainfeature.base.AbTestManager
import com.sankuai.ngboss.mainfeature.base.BusinessRepository
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.random.Random

object SmartSupportManager {
    private var isWelcomeShown = false
    private var isGuideShown = false
    /**
     * Guards loadSmartSupportData so only one fetch runs at a time. It is set back to false on
     * both success and error.
     */
    private var isDataLoading = false
    private var isDoraShown = false
    private var entranceConfig: ServiceFloatHelper? = null

    fun setWelcomeShown(shown: Boolean) {
        isWelcomeShown = shown
    }

    fun isWelcomeShown(): Boolean {
        return isWelcomeShown
    }

    fun setGuideShown(shown: Boolean) {
        isGuideShown = shown
    }

    fun setDataLoading(loading: Boolean) {
        isDataLoading = loading
    }

    fun setDoraShown(shown: Boolean) {
        isDoraShown = shown
    }

    fun setEntranceConfig(config: ServiceFloatHelper?) {
        entranceConfig = config
    }

    fun getEntranceConfig(): ServiceFloatHelper? {
        return entranceConfig
    }

    @JvmStatic
    fun isDoraShown(): Boolean {
        return isDoraShown
    }

    @JvmStatic
    fun shouldShowDora(): Boolean {
        return isDoraShown
    }

    @JvmStatic
    fun cacheSmartSupportData(time: Long?, dataResp: SmartSupportDataResp) {
        // Items with a null from are grouped under the empty-string key. Within each group, items
        // keep the order of the response.
        val faqMap = HashMap<String, ArrayList<FaqItem>>()
        val entryToastMap = HashMap<String, ArrayList<EntryToastItem>>()
        val entryConfigMap = HashMap<Int, String>()
        dataResp.getFaqList()?. forEach {

            val from = it.from ?: ""
            val faqItems = faqMap[from] ?: ArrayList<FaqItem>().apply {
                faqMap[from] = this
            }
            faqItems.add(
                FaqItem(
                    id = it.id,
                    title = it.title,
                    icon = it.icon,
                    msg = it.msg
                )
            )
        }

        dataResp.getEntryToastList()?.forEach {

            val from = it.from ?: ""
            val entryToastItems = entryToastMap[from] ?: ArrayList<EntryToastItem>().apply {
                entryToastMap[from] = this
            }
            // Every bubble is rebuilt with showed = false on each refresh.
            entryToastItems.add(
                EntryToastItem(
                    id = it.id,
                    title = it.title,
                    msg = it.msg,
                    showed = false
                )
            )
        }

        dataResp.getEntryConfig()?.forEach {

            // Entries missing a page code or page name are skipped. If a page code repeats, the
            // last page name wins.
            val menuCode = it.pageCode?.toInt() ?: return@forEach
            val menuName = it.pageName ?: return@forEach
            entryConfigMap[menuCode] = menuName
        }

        // The same maps go to the in-memory cache and to preferences, so both hold one snapshot.
        // time is the refresh stamp that isRefreshDue later reads from the cache.
        SmartSupportCache.putDataList(
            time = time,
            faqMap = faqMap,
            entryToastMap = entryToastMap,
            entryConfigMap = entryConfigMap,
            welcomeTextList = dataResp.getWelcomeTextList(),
            guideTextList = dataResp.getGuideTextList()
        )
        SmartSupportPrefs.saveSmartSupportData(
            refreshTime = time,
            faqMap = faqMap,
            entryToastMap = entryToastMap,
            entryConfigMap = entryConfigMap,
            welcomeTextList = dataResp.getWelcomeTextList(),
            guideTextList = dataResp.getGuideTextList()
        )
    }

    @JvmStatic
    fun clearCachedData() {
        SmartSupportCache.clearDataList()
        SmartSupportPrefs.clearPersistedData()
    }

    /**
     * 从缓存中随机取一条气泡内容
     */
    @JvmStatic
    fun pickEntryToast(menuCode: Int): EntryToastItem? {

        // An unknown menu code gives a null name, so no bubble list is found and the method
        // returns null.
        val menuName = SmartSupportCache.getEntryConfigMap()?.get(menuCode)
        val entryToastList = SmartSupportCache.getEntryToastMap()?.get(menuName)
        if (entryToastList.isNullOrEmpty()) {
            return null
        }
        // Random.nextInt(size) gives an index from 0 to size - 1, for example 0..2 for three
        // bubbles, so each bubble is equally likely.
        return entryToastList[Random.nextInt(entryToastList.size)]
    }

    /**
     * 删除缓存中已展示过的气泡内容
     */
    @JvmStatic
    fun removeEntryToast(menuCode: Int, item: EntryToastItem) {
        val menuName = SmartSupportCache.getEntryConfigMap()?.get(menuCode)
        // The cached list is edited in place, then the whole bubble map is written back to
        // preferences on the main dispatcher so the saved copy matches.
        SmartSupportCache.getEntryToastMap()?.get(menuName)?.remove(item)
        GlobalScope.launch(Dispatchers.Main) {
            SmartSupportPrefs.saveEntryToastMap(SmartSupportCache.getEntryToastMap())
        }
    }

    @JvmStatic
    fun openSmartSupport(activity: Activity, menuCode: Int, item: EntryToastItem? = null) {

        val bundle = Intent().apply {
            putExtra("from", SmartSupportCache.getEntryConfigMap()?.get(menuCode))
            // putExtra returns the Intent, so the run block runs only when item is null. A chosen
            // bubble is sent as JSON holding only its msg; otherwise a random welcome text and
            // guide text are sent.
            item?.let {
                val jsonObj = JSONObject()
                jsonObj.put("msg", it.msg)
                putExtra("chooseQuestion", jsonObj.toString())
            } ?: run {
                putRandomExtra(this, "welcomeText", SmartSupportCache.getWelcomeTextList())
                putRandomExtra(this, "guideText", SmartSupportCache.getGuideTextList())
            }
        }
        // 1000 is the request code the calling activity receives with the result.
        RouterNavigator.startMrnForResult(activity, getSmartSupportUrl(), bundle, 1000)
    }

    /**
     * 随机获取一条数据 put in intent
     */
    private fun putRandomExtra(intent: Intent, key: String, data: List<String?>?) {
        // A null or empty list adds no extra, and a null element that is picked is put as a null
        // string.
        if (!data.isNullOrEmpty()) {
            intent.putExtra(key, data[Random.nextInt(data.size)])
        }
    }

    fun isRefreshDue(): Boolean {
        // A missing refresh time counts as 0, so the refresh is then always due. For example, a
        // refresh at 1_000_000 ms and a current time of 1_070_000 ms give 70_000 > 60_000, so a
        // refresh is due.
        return System.currentTimeMillis() - (SmartSupportCache.getRefreshTime() ?: 0L) > 60_000L
    }

    @JvmStatic
    fun loadSmartSupportData(callBack: OnLoginListener.CallBack?) {
        // A call made while a fetch is running returns at once, and its callback is never invoked.
        if (isDataLoading) {
            return
        }
        setDataLoading(true)
        BusinessRepository().fetchFaqConfig(object : ResponseCallback<SmartSupportDataResp>() {
            override fun onSuccess(dataResp: SmartSupportDataResp) {
                ELog.debug("ServiceFloatManager", "method = loadSmartSupportData success,$dataResp")
                cacheSmartSupportData(System.currentTimeMillis(), dataResp)
                setDataLoading(false)
                callBack?.run {
                    // onCall always runs on the UI thread, whichever thread delivers the response.
                    UiThreadUtil.runOnUiThread { onCall() }
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                ELog.debug("ServiceFloatManager", "method = loadSmartSupportData,errorCode:${errorCode}msg$msg")
                // A failed fetch drops both the cached and the persisted data, so lookups find
                // nothing until a later fetch succeeds.
                clearCachedData()
                setDataLoading(false)
                callBack?.run {
                    UiThreadUtil.runOnUiThread { onCall() }
                }
            }
        })
    }

    fun loadDoraEntrance() {
        // The flag is cleared before the request, so it reads false while the request is pending.
        isDoraShown = false
        try {
            BusinessRepository().fetchEntrance(
                DoraEntranceCallback()
            )
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request are caught here.
            ELog.debug("ServiceFloatManager", "method = getDoraEntrance,exception:${e.localizedMessage}")
        }
    }

    @JvmStatic
    fun trackIconClick(menuCode: Int) {
        val params = hashMapOf<String, Any>(
            "clickedLocation" to "icon",
            "menuCode" to menuCode
        )
        Statistics2.trackClick("b_eco_3p9ngmop_mc", "c_eco_ng010001", params)
    }

    @JvmStatic
    fun trackQuestionClick(menuCode: Int) {
        val params = hashMapOf<String, Any>(
            "clickedLocation" to "question",
            "menuCode" to menuCode
        )
        // This sends the same event as trackIconClick; only clickedLocation tells the two apart.
        Statistics2.trackClick("b_eco_3p9ngmop_mc", "c_eco_ng010001", params)
    }

    /** The user is in the smart-support group: the global experiment, or the located one with its own. */
    fun isMatchAbTest(): Boolean {
        val abTest = AbTestManager.instance
        return abTest.isEnabled("ab_stratey_mt_smart_support_global")
                || (abTest.isEnabled("ab_stratey_mt_smart_support_location") && abTest.isEnabled("ab_stratey_mt_smart_support"))
    }

    @JvmStatic
    fun getSmartSupportUrl(): String {
        return "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-smart-support&mrn_component=boss-smart-support"
    }
}
