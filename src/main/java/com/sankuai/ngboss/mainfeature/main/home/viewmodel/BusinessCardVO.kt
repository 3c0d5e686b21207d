/*
 * Wraps a home-page Component with a card view state, LOADING at first and again after reset; the
 * type and ID are read live from the wrapped component.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates

open class BusinessCardVO(var component: Component, var cardState: HomeViewStates.ViewState? = HomeViewStates.ViewState.LOADING) {
    /**
     * 卡片类型
     */
    val componentType: Int get() = component.componentType

    /**
     * 卡片 ID
     */
    val componentId: Int get() = component.componentId

    fun reset() {
        cardState = HomeViewStates.ViewState.LOADING
    }

    /**
     * Spans the whole row by default for any position; subclasses may override this.
     */
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}
