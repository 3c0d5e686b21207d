package com.sankuai.ngboss.mainfeature.setting.model

/** One item of a store configuration: its key and value ("1" on, "2" off, or a mode). */
data class SwitchConfigItemInfo(
    var itemKey: String,
    var value: String
)
