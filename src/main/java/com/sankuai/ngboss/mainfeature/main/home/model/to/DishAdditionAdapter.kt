package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The source a banner of the combined home banner list carries; marketing-reach banners are
 * marked MARKET.
 */
enum class DishAdditionAdapter(private val code: Int) {
    MARKET(2);

    fun value(): Int = code
}
