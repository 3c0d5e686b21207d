package com.sankuai.ngboss.mainfeature.base.smartsupport

/**
 * Posted on the EventBus when the smart-support A/B result switches the feature on or off.
 */
data class SmartSupportStateEvent(val enabled: Boolean)
