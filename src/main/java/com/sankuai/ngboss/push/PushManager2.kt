package com.sankuai.ngboss.push

/**
 * The device's push registration for the signed-in account. Signing out drops it, so the next
 * account's sign-in registers afresh.
 */
object PushManager2 {

    var isRegistered: Boolean = false
        private set

    fun init() {
        isRegistered = true
    }

    fun unregister() {
        isRegistered = false
    }
}
