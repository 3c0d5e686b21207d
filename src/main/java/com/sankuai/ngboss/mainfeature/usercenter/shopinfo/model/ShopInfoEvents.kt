package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

/** The logo was changed (url "" when it was removed). */
data class PicEditEvent(val url: String)

/** The shop info flow is done; its pages close. */
class FinishPageEvent

/** What the logo preview posts: the same event the shop info page listens for. */
typealias ShopLogoEvent = PicEditEvent

/** The settlement-rule explanation page is closing. */
class BusinessTipBackEvent

/** An image (url) was picked and uploaded from a React Native page. */
data class ImageUploadedEvent(val url: String)
