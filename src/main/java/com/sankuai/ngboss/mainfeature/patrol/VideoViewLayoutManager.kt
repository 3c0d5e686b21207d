/*
 * Registers the camera playback view with React Native under the name VideoViewLayout and builds
 * one VideoViewLayout for each use. Each @ReactProp setter passes a page prop straight to the
 * view, and some use a different method name, such as deviceStatus going to setVideoDeviceStatus.
 * Page commands arrive by string id in receiveCommand, where pause maps to pausePlayback and stop
 * to stopPlayback.
 */
package com.sankuai.ngboss.mainfeature.patrol

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/** The camera playback view as its React Native pages name it: its settings and the page's commands. */
class VideoViewLayoutManager : SimpleViewManager<VideoViewLayout>() {

    /**
     * Pages must use exactly this name to get this view.
     */
    override fun getName() = "VideoViewLayout"

    override fun createViewInstance(reactContext: ThemedReactContext) = VideoViewLayout(reactContext)

    @ReactProp(name = "videoUrl")
    fun setVideoUrl(view: VideoViewLayout, url: String?) = view.setVideoUrl(url)

    @ReactProp(name = "poiName")
    fun setPoiName(view: VideoViewLayout, poiName: String?) = view.setPoiName(poiName)

    @ReactProp(name = "areaName")
    fun setAreaName(view: VideoViewLayout, areaName: String?) = view.setAreaName(areaName)

    @ReactProp(name = "defaultSeconds")
    fun setDefaultSeconds(view: VideoViewLayout, seconds: Int) = view.setDefaultSeconds(seconds)

    @ReactProp(name = "deviceStatus")
    fun setDeviceStatus(view: VideoViewLayout, status: Int) = view.setVideoDeviceStatus(status)

    /**
     * The ranges go to the view as the raw ReadableArray, null included, with no parsing here.
     */
    @ReactProp(name = "validTimeRanges")
    fun setValidTimeRanges(view: VideoViewLayout, ranges: ReadableArray?) = view.setValidTimeRanges(ranges)

    @ReactProp(name = "timeControlsEnabled")
    fun setTimeControlsEnabled(view: VideoViewLayout, enabled: Boolean) = view.setTimeControlsEnabled(enabled)

    @ReactProp(name = "isToday")
    fun setTodayMode(view: VideoViewLayout, isToday: Boolean) = view.setTodayMode(isToday)

    @ReactProp(name = "isPlayback")
    fun setPlaybackMode(view: VideoViewLayout, isPlayback: Boolean) = view.setPlaybackMode(isPlayback)

    @ReactProp(name = "isLandscape")
    fun setLandscapeScreen(view: VideoViewLayout, isLandscape: Boolean) = view.setLandscapeScreen(isLandscape)

    /**
     * An unknown id does nothing, and none of the three commands reads args.
     */
    override fun receiveCommand(view: VideoViewLayout, commandId: String, args: ReadableArray?) {
        when (commandId) {
            "togglePlayPause" -> view.togglePlayPause()
            "pause" -> view.pausePlayback()
            "stop" -> view.stopPlayback()
        }
    }
}
