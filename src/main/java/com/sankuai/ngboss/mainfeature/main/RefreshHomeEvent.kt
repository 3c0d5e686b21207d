package com.sankuai.ngboss.mainfeature.main

/**
 * Posted on EventBus when the home page should reload its data.
 */
class RefreshHomeEvent(val needRefresh: Boolean)
