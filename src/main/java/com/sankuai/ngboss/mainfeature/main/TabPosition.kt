package com.sankuai.ngboss.mainfeature.main

/** tab位置
 */
class TabPosition(val tabPosition: Int)
