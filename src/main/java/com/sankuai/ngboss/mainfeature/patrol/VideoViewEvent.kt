package com.sankuai.ngboss.mainfeature.patrol

/** The events that the playback view sends to its React Native page. */
enum class VideoViewEvent(val value: String) {
    ENTER_FULL_SCREEN_NATIVE("enterFullScreenNative"),
    EXIT_FULL_SCREEN_NATIVE("exitFullScreenNative"),
    CREATE_QUESTION("createQuestion"),
    ON_TIME_CHANGE("onTimeChange")
}
