/*
 * Builds the display values for two home-page cards from a list of ThirdPartBusinessInfoTO and an
 * optional purchase list. The constructor picks the first take-away entry and the first
 * isMeituanStore entry. mBuyInfoList is assigned later, and until then every purchase lookup
 * returns null, so each getter falls back to those entries or to fixed defaults. The take-away
 * card reads the MTWM purchase record together with mTakeAwayInfo. The second card shows the ELEME
 * purchase record when its isElmCard flag is set, and otherwise shows mMeituanStoreInfo.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.home.model.to.BizType
import com.sankuai.ngboss.mainfeature.main.home.model.to.ThirdPartBusinessInfoTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.WmPurchaseInfoListRespTO

data class ThirdPartBusinessInfoVO(var businessInfoTOList : MutableList<ThirdPartBusinessInfoTO>) {

    // 第三方业务商品信息
    var mBuyInfoList: MutableList<WmPurchaseInfoListRespTO>? = null

    private var mTakeAwayInfo: ThirdPartBusinessInfoTO? = null

    private var mMeituanStoreInfo: ThirdPartBusinessInfoTO? = null

    init {
        // This runs once at construction, so later changes to businessInfoTOList are not reflected
        // here. Each field stays null when nothing matches.
        mTakeAwayInfo = businessInfoTOList.firstOrNull { it.isTakeAway }
        mMeituanStoreInfo = businessInfoTOList.firstOrNull { it.isMeituanStore }
    }

    /**
     * 根据业务类型获取对应的渠道数据
     */
    fun getWmPurchaseInfo(bizType: BizType): WmPurchaseInfoListRespTO? {
        // Because findLast is used, the last of several records with the same code wins. The
        // result is null when mBuyInfoList is unset or has no match.
        return mBuyInfoList?.findLast { it.bizType == bizType.code }
    }

    fun getEleType() = BizType.ELEME

    fun getMtWmType() = BizType.MTWM

    fun isTakeWayShowBusinessStatus(): Boolean {
        // A record counts only when isControl is true. With such a record, the status shows when
        // isPurchased is not false and isBindStatus is true. Without one, it shows only when
        // mTakeAwayInfo is correlated and has a businessStatus.
        val purchaseInfo = getWmPurchaseInfo(getMtWmType())
            ?.takeIf { it.operableInfo?.isControl == true }
        return (purchaseInfo?.isPurchased ?: true) && (purchaseInfo?.isBindStatus
            ?: (mTakeAwayInfo?.isCorrelated == true && mTakeAwayInfo?.businessStatus != null))
    }

    /**
     * Only an explicit true counts, so a missing entry or a null flag reads as resting.
     */
    private fun isTakeAwayOnBusiness() = mTakeAwayInfo?.isOnBussiness == true

    fun getTakeAwayBusinessStatusBackground(): Drawable {
        return if (isTakeAwayOnBusiness()) {
            ResourceUtils.getDrawable(AppResources.DrawableRes.ng_waimai_on_business_bg)
        } else {
            ResourceUtils.getDrawable(AppResources.DrawableRes.ng_waimai_not_on_business_bg)
        }
    }

    fun getTakeAwayBusinessStatusText(): String = if (isTakeAwayOnBusiness()) {
        "营业中"
    } else {
        "休息中"
    }

    fun getTakeAwayDescription(): String {
        return mTakeAwayInfo?.businessDesc ?: "拓展营业空间 线上线下统一管理"
    }

    /**
     * Example: a controlled MTWM record with non-empty wmMarketGoods and isBindStatus false gives
     * VISIBLE. The same record with empty wmMarketGoods falls through to the correlation check, so
     * a correlated take-away entry gives INVISIBLE.
     */
    fun getMtBtnVisibility(): Int =
        (getWmPurchaseInfo(getMtWmType())?.let {
            (it.operableInfo?.isControl == true && CollectionUtils.isNotEmpty(it.wmMarketGoods))
                .let { isControl ->
                    if (isControl) {
                        if (it.isBindStatus) View.INVISIBLE else View.VISIBLE
                    } else if (mTakeAwayInfo?.isCorrelated == true) View.INVISIBLE else View.VISIBLE
                }
        }) ?: if (mTakeAwayInfo?.isCorrelated == true) View.INVISIBLE else View.VISIBLE


    fun getTakeAwayUrl() = mTakeAwayInfo?.businessUrl ?: ""

    fun getTakeAwayTitle() = mTakeAwayInfo?.businessName ?: "美团外卖"

    fun getMtImgSource(): Any {
        // Returns either the icon string or a drawable resource id, hence Any.
        return getWmPurchaseInfo(getMtWmType())?.icon?.takeIf { StringUtils.isNotEmpty(it) }
            ?: AppResources.DrawableRes.ng_waimai_icon
    }

    /**
     * Ignores position and always returns spanCount, so every item takes all spans.
     */
    fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    fun getSecondStoreUrl(): String {
        // An ELEME record overrides the second card only when isElmCard is true. Otherwise the
        // mMeituanStoreInfo values are used, and the same rule applies in the getters below.
        getWmPurchaseInfo(getEleType())?.let {
            if (it.isElmCard) {
                return it.bindInfo?.bindUrl ?: ""
            }
        }
        return mMeituanStoreInfo?.businessUrl ?: ""
    }

    fun getSecondImgSource(): Any? {
        getWmPurchaseInfo(getEleType())?.let {
            if (it.isElmCard) {
                return it.icon?.takeIf { StringUtils.isNotEmpty(it) } ?: AppResources.DrawableRes.ng_e_icon
            }
        }
        return AppResources.DrawableRes.ng_meituan_icon

    }

    fun getSecondCardTitle(): String {
        getWmPurchaseInfo(getEleType())?.let {
            if (it.isElmCard) {
                return it.title?.takeIf { StringUtils.isNotEmpty(it) } ?: "饿了么外卖"
            }
        }
        return mMeituanStoreInfo?.businessName ?: "美团线上门店"
    }

    fun getSecondCardDescription(): String? {
        getWmPurchaseInfo(getEleType())?.let {
            if (it.isElmCard) {
                // Only null falls back here, so an empty desc is returned as is, unlike the title.
                return it.desc ?: "聚合饿了么外卖管理、POS接外卖订单"
            }
        }
        val storeInfo = mMeituanStoreInfo
        // A present store entry returns its businessDesc even when that is null. The default is
        // used only when there is no entry.
        return if (storeInfo != null) storeInfo.businessDesc else "提升门店曝光，获取海量线上流量"
    }

    fun getCardBtnText(type: BizType): String {
        // The record is used only if it qualifies for its card. Expired takes priority over
        // need-to-buy. An unqualified record, or one without marketGoods, gets the bind text.
        return getWmPurchaseInfo(type)?.takeIf {
            if (type == getEleType()) {
                it.isElmCard
            } else {
                it.operableInfo?.isControl == true
            }
        }?.marketGoods?.let {
            when {
                it.isExpired -> ResourceUtils.getString(AppResources.StringRes.ng_go_renewal)
                it.isNeedBuy -> ResourceUtils.getString(AppResources.StringRes.ng_go_buy)
                else -> ResourceUtils.getString(AppResources.StringRes.ng_go_bing)
            }
        } ?: ResourceUtils.getString(AppResources.StringRes.ng_go_bing)
    }

    fun getSecondBtnVisibility(): Int {
        getWmPurchaseInfo(getEleType())?.let {
            val isBound = it.isBindStatus //  是否绑定， 有门店绑定过外卖赋能 那么就是绑定
            val isPurchased = it.isPurchased == true
            val isExpired = it.isExpired == true
            // Example: isControl true, bound, not purchased and not expired gives linkFlag false
            // and INVISIBLE. If isPurchased were true, the result would come from
            // mMeituanStoreInfo instead.
            val linkFlag = isBound && (isPurchased || isExpired)
            // 可操作且未形成绑定购买链路时，已绑定则隐藏按钮；其余情况按美团线上门店的关联状态展示
            return if (it.operableInfo?.isControl == true && !linkFlag) {
                if (isBound) View.INVISIBLE else View.VISIBLE
            } else {
                getMtStoreBtnVisibility()
            }
        }
        return getMtStoreBtnVisibility()
    }

    /**
     * A missing store entry shows the button.
     */
    private fun getMtStoreBtnVisibility() = if (mMeituanStoreInfo?.isCorrelated == true) View.INVISIBLE else View.VISIBLE
}
