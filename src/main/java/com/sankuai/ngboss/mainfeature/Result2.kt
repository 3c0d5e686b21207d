/*
 * Sealed result keyed by componentId. Success takes its id from its Component, and Loading's
 * private constructor permits creation only inside Loading.
 */
package com.sankuai.ngboss.mainfeature

import com.sankuai.ngboss.mainfeature.main.home.model.to.Component

/**
 * 返回结果封装
 */
sealed class Result2(val componentId: Int) {

    data class Success(val data: Component) : Result2(data.componentId)

    data class Error(private val id: Int, val exception: Exception) : Result2(id)

    data class Loading private constructor(private var id: Int) : Result2(id)

}
