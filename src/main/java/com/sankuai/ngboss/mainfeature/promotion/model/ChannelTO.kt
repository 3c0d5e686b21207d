/*
 * Carries one channel from the server and gives non-null code and name views for binding and for
 * the select list. enable is marked @Transient, so Java serialization leaves it out.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.ui.select.SelectableItem
import java.io.Serializable

/**
 * 活动可用的渠道：渠道编号（ChannelType.code）与名称；enable 为渠道选择页里能否勾选
 */
data class ChannelTO(
    var channelCode: Int = 0,
    var channelName: String? = null
) : Serializable, SelectableItem {

    @Transient
    var enable: Boolean = true

    val code: Int
        get() = channelCode

    val name: String
        get() = channelName ?: ""

    override fun getItemName(): String = channelName ?: ""
}
