/*
 * Registers the live camera view with React Native. getName gives the component name that pages
 * use, createViewInstance builds one RMSVideoView for each use, and each @ReactProp setter passes
 * its prop straight to that view. Commands from the page arrive by string id in receiveCommand,
 * which calls the matching playback method.
 */
package com.sankuai.ngboss.mainfeature.patrol

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/** The live camera view as its React Native pages name it: its settings and the page's commands. */
class RMSVideoViewManager : SimpleViewManager<RMSVideoView>() {

    /**
     * Pages must use exactly this name to get this view.
     */
    override fun getName() = "RMSVideoView"

    override fun createViewInstance(reactContext: ThemedReactContext) = RMSVideoView(reactContext)

    @ReactProp(name = "videoUrl")
    fun setVideoUrl(view: RMSVideoView, url: String?) = view.setVideoUrl(url)

    @ReactProp(name = "autoPlay")
    fun setAutoPlay(view: RMSVideoView, autoPlay: Boolean) = view.setAutoPlay(autoPlay)

    @ReactProp(name = "businessToken")
    fun setBusinessToken(view: RMSVideoView, token: String) = view.setBusinessToken(token)

    @ReactProp(name = "renderMode")
    fun setRenderMode(view: RMSVideoView, mode: Int) = view.setRenderMode(mode)

    @ReactProp(name = "volume")
    fun setVolume(view: RMSVideoView, volume: Float) = view.setVolume(volume)

    override fun receiveCommand(view: RMSVideoView, commandId: String, args: ReadableArray?) {
        // An unknown command id matches no branch and does nothing; no command reads args.
        when (commandId) {
            "start" -> view.start()
            "pause" -> view.pause()
            "stop" -> view.stop()
            "getSnapshot" -> view.getSnapshot()
        }
    }
}
