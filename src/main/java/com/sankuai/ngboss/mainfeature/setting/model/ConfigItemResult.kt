package com.sankuai.ngboss.mainfeature.setting.model

/** The server's pre-check of one configuration item: whether the change may go ahead, and why not. */
data class ConfigItemResult(
    var itemKey: String? = null,
    var checkPass: Boolean? = null,
    var checkResultMessage: String? = null
)
