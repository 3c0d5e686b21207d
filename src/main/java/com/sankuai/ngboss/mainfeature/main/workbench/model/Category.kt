package com.sankuai.ngboss.mainfeature.main.workbench.model

import com.sankuai.ngboss.mainfeature.main.home.model.to.Element

/**
 * A function category of the workbench: its title and the entries shown in its grid.
 */
data class Category(
    val name: String? = null,
    val elements: List<Element>? = null
)
