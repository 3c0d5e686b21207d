/*
 * Holds every data section of the home screen and flattens them into one ordered list of display
 * items in getListVos. Single cards, banners, messages, food info and recommendations sit in their
 * own fields. Channel composition, sales rank and MRN cards share cardComponents, and each setter
 * replaces only the entries of its own kind. The merged banner property is rebuilt from its two
 * sources on every read, so a value assigned to it is never returned.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HotMessageTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.MarketingReachBannerInfoTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.RecommendListTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.ShareBannerListTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.AppCardType
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.HomeModuleType

class CombineHomeVO : android.databinding.BaseObservable() {

    var paymentCardVO: Component? = null

    var shareBannerListTO: ShareBannerListTO? = null

    var hotMessageTO: HotMessageTO? = null

    var singleSmartCardVO: Component? = null

    var menuCardVo: Component? = null

    var reportCardVo: Component? = null

    /**
     * 合并分享 banner 与营销触达 banner, 每次读取都重新生成
     */
    var combineShareBannerListTO: ShareBannerListTO? = null
        get() {
            // Starts from an empty list so the non-null assertions below hold. Share banners go
            // first and marketing banners after, so 2 share banners and 1 marketing banner give 3
            // items in that order.
            val shareBannerListTO = ShareBannerListTO().apply { bannerList = emptyList() }
            this.shareBannerListTO?.bannerList?.let { shareBannerListTO.bannerList = shareBannerListTO.bannerList!! + it }
            marketingReachBannerInfoTO?.toBannerList()?.let { shareBannerListTO.bannerList = shareBannerListTO.bannerList!! + it }
            return shareBannerListTO
        }

    var foodInfoTo: FoodInformationTO? = null

    var recommendListTO: RecommendListTO? = null

    var marketingReachBannerInfoTO: MarketingReachBannerInfoTO? = null

    var thirdPartyBusinessInfo: ThirdPartBusinessInfoVO? = null

    var bottomVO: BottomViewModel? = null

    var cardComponents: MutableList<Component> = mutableListOf()

    var cardSort: MutableList<Int> = mutableListOf()

    var cardsComponentList: List<Component>? = null

    /**
     * 设置渠道构成组件
     */
    fun setChannelCompositionVO(value: Component?) {
        // Clearing old entries first stops repeated calls from duplicating the card, and passing
        // null only removes it.
        cardComponents.removeAll { HomeModuleType.isChannelComposition(it.componentId) }
        value?.let { cardComponents.add(it) }
    }

    /**
     * 获取渠道构成组件
     */
    fun getChannelCompositionVO(): Component? {
        return cardComponents.firstOrNull { HomeModuleType.isChannelComposition(it.componentId) }
    }

    /**
     * 设置畅销榜组件
     */
    fun setDishSaleRankVO(value: Component?) {
        // Same replace-by-kind rule as the channel composition setter.
        cardComponents.removeAll { HomeModuleType.isDishSalesRank(it.componentId) }
        value?.let { cardComponents.add(it) }
    }

    /**
     * 获取畅销榜组件
     */
    fun getDishSaleRankVO(): Component? {
        return cardComponents.firstOrNull { HomeModuleType.isDishSalesRank(it.componentId) }
    }

    /**
     * 设置mrn组件
     */
    fun setMrnCardComponents(value: List<Component>?) {
        // Matches on appCardType alone, so the whole MRN set is swapped for the new list, and null
        // clears it.
        cardComponents.removeAll { it.appCardType == AppCardType.MRN.value }
        value?.let { cardComponents.addAll(it) }
    }

    /**
     * 获取所有MRN组件
     */
    fun getMrnCardComponents(): List<Component> {
        // A null appCardType counts as NATIVE, so only entries explicitly marked MRN are returned.
        return cardComponents.filter { it.appCardType ?: AppCardType.NATIVE.value == AppCardType.MRN.value }
    }

    /**
     * 过滤排序, 数据为空时不显示, 首页卡片按 cardSort 排序
     */
    fun getListVos(): List<Any> {
        val vos = mutableListOf<Any>()
        // The payment card leads the list and is added only when it has elements.
        paymentCardVO?.takeIf { !it.elements.isNullOrEmpty() }?.let { vos.add(it) }
        // indexOf gives -1 for IDs missing from cardSort, so those cards come before every listed
        // one in insertion order, because sortedBy is stable. With cardSort [5,3] and components
        // 3,7,5, the result is 7,5,3.
        vos.addAll(cardComponents.sortedBy { o1 -> cardSort.indexOf(o1.componentId) })
        // The remaining sections follow in this fixed order, and each is skipped when it is null
        // or empty.
        singleSmartCardVO?.takeIf { !it.elements.isNullOrEmpty() }?.let { vos.add(it) }
        hotMessageTO?.takeIf { !it.items.isNullOrEmpty() }?.let { vos.add(it) }
        reportCardVo?.takeIf { !it.elements.isNullOrEmpty() }?.let { vos.add(it) }
        menuCardVo?.takeIf { !it.elements.isNullOrEmpty() }?.let { vos.add(it) }
        // Third-party info has no emptiness check and is added whenever it is set.
        thirdPartyBusinessInfo?.let { vos.add(it) }
        combineShareBannerListTO?.takeIf { !it.bannerList.isNullOrEmpty() }?.let { vos.add(it) }
        // A non-empty food info or recommend section adds a SectionHeaderVO with its localized
        // title, then its items one by one.
        foodInfoTo?.let { infoTo ->
            if (!infoTo.items.isNullOrEmpty()) {
                vos.add(SectionHeaderVO(ResourceUtils.getString(AppResources.StringRes.ng_food_info_title)))
                vos.addAll(infoTo.items!!)
            }
        }
        recommendListTO?.let { list ->
            if (!list.recommendIconList.isNullOrEmpty()) {
                vos.add(SectionHeaderVO(ResourceUtils.getString(AppResources.StringRes.ng_recommend_services)))
                vos.addAll(list.recommendIconList!!)
            }
        }
        // When set, the bottom item ends the list.
        bottomVO?.let {
            vos.add(it)
        }
        return vos
    }
}
