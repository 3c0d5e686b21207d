package com.sankuai.ngboss.mainfeature.main.home.viewmodel

/**
 * A section title in the home list, put before the rows of its section.
 */
data class SectionHeaderVO(val title: String)
