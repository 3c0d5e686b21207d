package com.sankuai.ngboss.baselibrary.network

/**
 * Tells whether a response code is an error that the user is shown: any code but success (0).
 */
class NetworkErrorChecker private constructor() {
    companion object {
        fun isErrorCode(code: Int): Boolean {
            return code != 0
        }
    }
}
