package com.sankuai.ngboss.mainfeature.patrol

/** The events that the live camera view sends to its React Native page. */
enum class RMSVideoEvent(val eventName: String) {
    ON_VIDEO_PREPARING("onVideoPreparing"),
    ON_VIDEO_PREPARED("onVideoPrepared"),
    ON_VIDEO_PROGRESS("onVideoProgress"),
    ON_VIDEO_ERROR("onVideoError"),
    ON_TCP_SPEED("onTcpSpeed"),
    ON_SNAPSHOT_CAPTURED("onSnapshotCaptured"),
    ON_SNAPSHOT_CAPTURED_FAILED("onSnapshotCapturedFailed")
}
