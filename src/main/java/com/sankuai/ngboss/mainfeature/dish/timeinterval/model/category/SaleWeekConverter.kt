package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

/**
 * A menu's sale weekdays (values joined by commas) as the text the detail page shows.
 */
class SaleWeekConverter {
    companion object {
        fun toWeekText(saleWeek: String?): String =
            MenuCategoryGrouper.joinWeekNames(MenuCategoryGrouper.parseWeekValues(saleWeek))
    }
}
