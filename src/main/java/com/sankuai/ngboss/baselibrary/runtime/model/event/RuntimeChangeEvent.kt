package com.sankuai.ngboss.baselibrary.runtime.model.event

/**
 * Posted on EventBus when the session (store or role) changes, so MainActivity reloads its data.
 */
class RuntimeChangeEvent
