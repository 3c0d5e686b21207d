/*
 * Lets a home list item report how many of spanCount grid columns it takes at a position.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页列表项在网格里占的列数。
 */
interface SpanSizeProvider {
    fun getSpanSize(spanCount: Int, position: Int): Int
}
