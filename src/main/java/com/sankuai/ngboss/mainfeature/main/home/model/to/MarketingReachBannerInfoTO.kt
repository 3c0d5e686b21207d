/*
 * Holds marketing reach banner entries and converts each one into the shared banner item type,
 * keeping the list order.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 营销触达banner 信息
 */
data class MarketingReachBannerInfoTO(
    val marketingReachBannerInfoDtoList: List<MarketingReachBannerInfo>?
) {
    fun toBannerList(): List<ShareBannerListTO.ShareBannerItemTO>? {
        // A null entry list gives null, not an empty list.
        return marketingReachBannerInfoDtoList?.map { it.toBannerModel() }
    }

    data class MarketingReachBannerInfo(val link: String?, val content: String?, val imgUrl: String?) {
        fun toBannerModel(): ShareBannerListTO.ShareBannerItemTO {
            val bannerModel = ShareBannerListTO.ShareBannerItemTO()
            // Only imgUrl comes from this entry. The id, redirect URL and source are fixed or
            // shared values, the same for every entry.
            bannerModel.setId(-1)
            bannerModel.setImgUrl(imgUrl)
            bannerModel.setRedirectUrl(BookDetailHelper.getRedirectUrl())
            bannerModel.setSource(DishAdditionAdapter.MARKET.value())
            return bannerModel
        }
    }
}
