package com.sankuai.ngboss.baselibrary.runtime.model.event

/**
 * Posted on EventBus when the account's current role changes; the home page reloads on its next resume.
 */
class RoleChangedEvent
