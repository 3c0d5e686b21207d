package com.sankuai.ngboss.mainfeature.main.home.viewmodel

/**
 * The row at the end of the home list, shown for chain merchants while the status is on.
 */
class BottomViewModel
