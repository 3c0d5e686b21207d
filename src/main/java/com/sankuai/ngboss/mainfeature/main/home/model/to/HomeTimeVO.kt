package com.sankuai.ngboss.mainfeature.main.home.model.to

data class HomeTimeVO(
    val timeType: Int,
    val start: Long,
    val end: Long
)
