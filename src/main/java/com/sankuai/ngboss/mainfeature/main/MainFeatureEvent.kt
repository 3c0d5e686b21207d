package com.sankuai.ngboss.mainfeature.main

/**
 * Posted on EventBus when the main feature's data changes: the home page reloads at once, or, for
 * a menu change, on its next resume.
 */
class MainFeatureEvent(val isMenuChanged: Boolean = false)
