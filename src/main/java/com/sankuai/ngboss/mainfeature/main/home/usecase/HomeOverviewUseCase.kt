/*
 * Holds a HomeRepository reference and defines no methods.
 */
package com.sankuai.ngboss.mainfeature.main.home.usecase

import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository

class HomeOverviewUseCase(
    private val repository: HomeRepository
) {
}
