package com.sankuai.ngboss.baselibrary.runtime.model.event

/**
 * Posted on EventBus when RuntimeEnv's current merchant is replaced by a different one.
 */
class MerchantChangedEvent
