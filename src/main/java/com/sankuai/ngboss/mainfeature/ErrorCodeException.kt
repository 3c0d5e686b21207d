/*
 * Carries a nullable error code; errorMsg stays private and is not passed on as the exception
 * message.
 */
package com.sankuai.ngboss.mainfeature

class ErrorCodeException(val errorCode: Int?, private val errorMsg: String?) : Exception()
