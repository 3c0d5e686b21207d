package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

/** The settlement-time explanation under the settlement-time row, with its link to the records. */
class SettlementTipItem

/** The builder and the page name the settlement-time explanation row under these names too. */
typealias BusinessRecordItem = SettlementTipItem
typealias ShopInfoDividerItem = SettlementTipItem

/** Empty space between the sections. */
class SpacerItem

typealias ShopInfoSectionGap = SpacerItem

/** A section's header: type 0 basic info, 1 business info. */
class TitleItem(var type: Int = 0) {
    fun setSectionType(type: Int) {
        this.type = type
    }
}

typealias ShopInfoSectionHeader = TitleItem

/** A fixed row with no data. */
class PlaceholderItem
