package com.sankuai.ngboss.app.monitor

/**
 * The steps of a paid-order voice broadcast that the business monitor records.
 */
enum class MonitorAction(val value: String) {
    CLIENT_RECEIVE_ACTION("client_receive"),
    CLIENT_SEND_ACTION("client_send"),
}
