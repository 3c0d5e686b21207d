package com.sankuai.ngboss.app.monitor

/**
 * How a step of a voice broadcast ended; 0 is success, the rest say why it stopped.
 */
enum class ResultCode(val code: Int, val desc: String) {
    SUCCESS(0, "success"),
    RECEIVED(0, "received"),
    DATA_PARSE_ERR(1, "message can't be parsed"),
    OFFLINE_MSG(2, "message older than the push registration"),
    DATA_PARAM_ERR(3, "message lacks a field"),
    TIME_OUT_ONE_MINUTE(4, "message more than a minute late"),
    SWITCH_OFF(5, "voice broadcast switched off"),
    WITHOUT_PAY_METHOD(6, "unknown pay type"),
    WITHOUT_PAY_AMOUNT(7, "no amount"),
    TTS_VOICE_PLAY_FAILED(8, "voice play failed"),
}
