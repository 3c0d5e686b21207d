package com.sankuai.ngboss.push

/**
 * The device's push registration for the signed-in account. Signing out drops it, so the next
 * account's sign-in registers afresh.
 */
object PushManager2 {

    var isRegistered: Boolean = false
        private set

    /** When the registration started; pushes stamped before it are stale. */
    private var startTime: Long = 0

    fun init() {
        isRegistered = true
        startTime = System.currentTimeMillis()
    }

    fun getStartTime(): Long = startTime

    fun clearPushData() {
        startTime = 0
    }

    fun unregister() {
        isRegistered = false
    }
}
