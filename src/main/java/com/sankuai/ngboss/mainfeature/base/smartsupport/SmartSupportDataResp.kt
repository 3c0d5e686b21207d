package com.sankuai.ngboss.mainfeature.base.smartsupport

/**
 * The AI assistant's FAQ configuration: questions and entry tips per page name, the page codes
 * that map to those names, and the welcome and guide texts.
 */
class SmartSupportDataResp {

    private var faqList: List<Item>? = null
    private var entryToastList: List<Item>? = null
    private var entryConfig: List<EntryConfig>? = null
    private var welcomeTextList: List<String?>? = null
    private var guideTextList: List<String?>? = null

    fun getFaqList(): List<Item>? = faqList

    fun getEntryToastList(): List<Item>? = entryToastList

    fun getEntryConfig(): List<EntryConfig>? = entryConfig

    fun getWelcomeTextList(): List<String?>? = welcomeTextList

    fun getGuideTextList(): List<String?>? = guideTextList

    /** A question or an entry tip, with the page name it belongs to. */
    data class Item(
        var id: Long? = null,
        var title: String? = null,
        var icon: String? = null,
        var msg: String? = null,
        var from: String? = null
    )

    data class EntryConfig(
        var pageCode: String? = null,
        var pageName: String? = null
    )

    override fun toString(): String {
        return "SmartSupportDataResp(faqList=$faqList, entryToastList=$entryToastList, entryConfig=$entryConfig)"
    }
}
