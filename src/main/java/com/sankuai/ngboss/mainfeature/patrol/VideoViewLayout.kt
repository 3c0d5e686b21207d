/*
 * Plays a camera video stream inside a React Native view and keeps a portrait layout and a
 * landscape layout in step: status overlays, time text, timelines and snapshot previews. Both
 * layouts are inflated into this view when it is built, and the one player draws into whichever
 * layout's playerView setLandscapeScreen has chosen. Player state callbacks go to setVideoStatus,
 * which hides every overlay and then shows the matching one in both layouts. A Handler carries
 * four delayed message codes that hide controls after 3000 ms and snapshot previews after 5000 ms.
 * A snapshot goes from the player to a preview, then to SnapshotSaver and PictureUploadHelper, and
 * ends as a CREATE_QUESTION event that carries the uploaded URL.
 */
package com.sankuai.ngboss.mainfeature.patrol

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.jakewharton.rxbinding.view.RxView
import com.sankuai.meituan.riverrunplayer.MTRiverRunPlayerReport
import com.sankuai.meituan.riverrunplayer.RiverRunPlayerManager
import com.sankuai.meituan.riverrunplayer.player.IMTRiverRunPlayer
import com.sankuai.meituan.riverrunplayer.player.RiverRunPlayerConfig
import com.sankuai.meituan.riverrunplayer.player.RiverRunPlayerFactory
import com.sankuai.meituan.riverrunplayer.report.ReportInfoProvider
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.location.LocalDataManager
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.NetworkUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.LandscapeVideoBinding
import com.sankuai.ngboss.databinding.PortraitVideoBinding
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper
import com.sankuai.ngboss.mainfeature.patrol.utils.PatrolDateUtils
import com.sankuai.ngboss.mainfeature.patrol.utils.SnapshotSaver
import rx.android.schedulers.AndroidSchedulers

/**
 * The context passed in must be a ReactContext, because sendEventWithData casts getContext() to
 * ReactContext whenever an event is emitted.
 */
class VideoViewLayout(context: Context) : RelativeLayout(context) {
    private val logTag = "VideoViewLayout"

    /**
     * Both bindings attach to this view, so both layouts are always children of it; only their
     * visibility decides which one the user sees.
     */
    val bindingLandscape: LandscapeVideoBinding =
        LandscapeVideoBinding.inflate(LayoutInflater.from(context), this, true)
    val bindingPortrait: PortraitVideoBinding =
        PortraitVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One player per view. Every start, stop, pause, resume and snapshot in this class goes
     * through this instance.
     */
    private val player: IMTRiverRunPlayer = RiverRunPlayerFactory.createRiverRunPlayer(getContext(), 60630)

    /**
     * Holds the last bitmap captured by either layout. Both share buttons read it, and each new
     * capture overwrites it.
     */
    private var snapshot: Bitmap? = null

    /**
     * Delay in milliseconds used by every control auto-hide message.
     */
    private val controlHideDelay = 3000L

    /**
     * Kept so that the retry buttons can restart the same stream. While it is null, playUrl
     * returns without doing anything.
     */
    private var videoUrl: String? = null

    /**
     * Message codes for the handler. Callers always remove a code before sending it again, so at
     * most one message per code is pending and a new request restarts the countdown.
     */
    private val landscapeHideMsg = 1
    private val portraitHideMsg = 2
    private val landscapeSnapshotHideMsg = 3
    private val portraitSnapshotHideMsg = 4

    /**
     * Tells which layout is on screen. updateTimeDisplay also reads it to decide which timeline to
     * seek.
     */
    private var landscape = false
    private var deviceStatus = DeviceStatus.ONLINE.value
    /**
     * Gates the cut button in updateControlsVisibility: the button is shown only while this is
     * true and the controls are shown.
     */
    private var timeControlsEnabled = true
    /**
     * Snapshot capture is allowed only while this equals VideoStatus.NORMAL.value.
     */
    private var videoStatus: Int = VideoStatus.LOADING.value

    /**
     * Handler() with no argument binds to the looper of the thread that builds the view. Each code
     * maps to one hide action. Controls are hidden by calling updateControlsVisibility with false,
     * which does not schedule another message, so the hide step does not loop.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == landscapeHideMsg) {
                updateControlsVisibility(true, false)
            } else if (msg.what == portraitHideMsg) {
                updateControlsVisibility(false, false)
            } else if (msg.what == landscapeSnapshotHideMsg) {
                bindingLandscape.snapshotLayout.visibility = GONE
            } else if (msg.what == portraitSnapshotHideMsg) {
                bindingPortrait.snapshotLayout.visibility = GONE
            }
        }
    }

    /**
     * Runs after the property initializers above it, because Kotlin runs initializers and init
     * blocks in the order they appear. The bindings and the handler therefore already exist when
     * the listeners are bound.
     */
    init {
        initStatusView()

        initPlayer()

        initClickListeners()

        bindPlayerViewTaps()

        bindSnapshotClicks()

        bindTimeListeners()
    }

    /**
     * Attaches the player to the portrait playerView, which matches landscape starting as false.
     * The manager is initialised with reporting set to not-playing and with ReportInfo as the
     * source of identity fields.
     */
    private fun initPlayer() {
        player.setConfig(
            RiverRunPlayerConfig.Builder()
                .setAutoManageAudioFocusEnabled(false)
                .setUsingInFloatWindowEnabled(false)
                .setScreenOnWhilePlaying(true)
                .build()
        )
        player.setPlayerView(bindingPortrait.playerView)
        player.setPlayStateChangedListener { state: Int ->
            onPlayStateChanged(
                state
            )
        }
        RiverRunPlayerManager.getInstance().init(
            getContext(),
            MTRiverRunPlayerReport.Builder().setIsPlay(false).setReportInfo(ReportInfo())
                .build()
        )
    }

    /**
     * Maps raw player states to overlays. -1 shows the error overlay. 0, 1 and 5 show loading. 2,
     * 3 and 4 clear the overlay. 3 also switches both play buttons to the pause drawable, while 4
     * and 5 switch them back to the play drawable. Any other value changes nothing.
     */
    private fun onPlayStateChanged(state: Int) {
        ELog.log("播放器状态监听=$state")
        when (state) {
            -1 -> setVideoStatus(VideoStatus.LOADING_ERROR)
            0 -> setVideoStatus(VideoStatus.LOADING)
            1 -> setVideoStatus(VideoStatus.LOADING)
            2 -> setVideoStatus(VideoStatus.NORMAL)
            3 -> {
                setVideoStatus(VideoStatus.NORMAL)
                bindingPortrait.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_pause_portrait))
                bindingLandscape.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_pause_landscape))
            }

            4 -> {
                setVideoStatus(VideoStatus.NORMAL)
                bindingPortrait.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_player_portrait))
                bindingLandscape.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_player_landscape))
            }

            5 -> {
                setVideoStatus(VideoStatus.LOADING)
                bindingPortrait.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_player_portrait))
                bindingLandscape.playButton.setImageDrawable(ResourceUtils.getDrawable(AppResources.DrawableRes.ng_player_landscape))
            }

            else -> {}
        }
    }

    /**
     * Both retry overlays (wifi and error) in each layout replay the stored videoUrl. The
     * full-screen buttons only emit events; the layouts are swapped only when setLandscapeScreen
     * is called.
     */
    private fun initClickListeners() {
        bindingPortrait.statusLayout.wifiLayout.errorLoadingLayout.setOnClickListener { v: View? -> onPortraitRetryClick(v) }
        bindingLandscape.statusLayout.wifiLayout.errorLoadingLayout.setOnClickListener { v: View? -> onLandscapeRetryClick(v) }
        bindingPortrait.fullScreenButton.setOnClickListener { v: View? -> onEnterFullScreenClick(v) }
        bindingLandscape.fullScreenButton.setOnClickListener { v: View? -> onExitFullScreenClick(v) }
        bindingPortrait.playButton.setOnClickListener { v: View? -> onPortraitPauseClick(v) }
        bindingLandscape.playButton.setOnClickListener { v: View? -> onLandscapePauseClick(v) }
        bindingPortrait.statusLayout.errorLayout.errorLoadingLayout.setOnClickListener { v: View? ->
            onPortraitErrorRetryClick(
                v
            )
        }
        bindingLandscape.statusLayout.errorLayout.errorLoadingLayout.setOnClickListener { v: View? ->
            onLandscapeErrorRetryClick(
                v
            )
        }
    }

    private fun onPortraitRetryClick(v: View?) {
        playUrl(videoUrl)
    }

    private fun onLandscapeRetryClick(v: View?) {
        playUrl(videoUrl)
    }

    private fun onEnterFullScreenClick(v: View?) {
        sendEvent(VideoViewEvent.ENTER_FULL_SCREEN_NATIVE.value)
    }

    private fun onExitFullScreenClick(v: View?) {
        sendEvent(VideoViewEvent.EXIT_FULL_SCREEN_NATIVE.value)
    }

    private fun onPortraitPauseClick(v: View?) {
        togglePlayPause()
    }

    private fun onLandscapePauseClick(v: View?) {
        togglePlayPause()
    }

    private fun onPortraitErrorRetryClick(v: View?) {
        playUrl(videoUrl)
    }

    private fun onLandscapeErrorRetryClick(v: View?) {
        playUrl(videoUrl)
    }

    /**
     * A tap on the video toggles the controls. The landscape layout judges whether they are shown
     * by its timeLineLayout, and the portrait layout by its fullScreenButton.
     */
    fun bindPlayerViewTaps() {
        RxView.clicks(bindingLandscape.playerView).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { aVoid: Void? ->
                onLandscapePlayerViewTap(
                    aVoid
                )
            }
        RxView.clicks(bindingPortrait.playerView).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { aVoid: Void? ->
                onPortraitPlayerViewTap(
                    aVoid
                )
            }
    }

    /**
     * Example: if the landscape timeline is VISIBLE, this passes false and the controls hide; if
     * it is GONE, this passes true, the controls show and the 3000 ms hide timer starts.
     */
    private fun onLandscapePlayerViewTap(aVoid: Void?) {
        updateControlsVisibility(
            true, bindingLandscape.timeLineLayout.visibility != VISIBLE
        )
    }

    private fun onPortraitPlayerViewTap(aVoid: Void?) {
        updateControlsVisibility(
            false, bindingPortrait.fullScreenButton.visibility != VISIBLE
        )
    }

    fun bindSnapshotClicks() {
        bindingPortrait.cutButton.setOnClickListener { v: View? ->
            onPortraitSnapshotClick(
                v
            )
        }
        bindingPortrait.closeButton.setOnClickListener { v: View? ->
            onPortraitSnapshotCloseClick(
                v
            )
        }
        bindingPortrait.createButton.setOnClickListener { v: View? ->
            onPortraitSnapshotShareClick(
                v
            )
        }
        bindingLandscape.cutButton.setOnClickListener { v: View? ->
            onLandscapeSnapshotClick(
                v
            )
        }
        bindingLandscape.closeButton.setOnClickListener { v: View? ->
            onLandscapeSnapshotCloseClick(
                v
            )
        }
        bindingLandscape.createButton.setOnClickListener { v: View? ->
            onLandscapeSnapshotShareClick(
                v
            )
        }
    }

    /**
     * Captures only while the video is NORMAL. If the player returns null, the failure is logged
     * and a toast is shown, and the preview stays as it was. On success the preview shows for 5000
     * ms, and a new capture restarts that countdown.
     */
    private fun onPortraitSnapshotClick(v: View?) {
        if (videoStatus != VideoStatus.NORMAL.value) return
        snapshot = player.snapshot
        if (snapshot == null) {
            ELog.log(logTag, "method=【截图】,snapshot is null")
            ToastUtils.showLongToast("截图失败，请稍后重试")
            return
        }

        bindingPortrait.snapshotLayout.visibility = VISIBLE
        bindingPortrait.snapshotImage.setImageBitmap(snapshot)

        handler.removeMessages(portraitSnapshotHideMsg)
        handler.sendEmptyMessageDelayed(portraitSnapshotHideMsg, 5000)
    }

    private fun onPortraitSnapshotCloseClick(v: View?) {
        bindingPortrait.snapshotLayout.visibility = GONE
    }

    /**
     * Saving and uploading run asynchronously with the bitmap already passed in, so the preview
     * can be hidden at once.
     */
    private fun onPortraitSnapshotShareClick(v: View?) {
        shareSnapshot(snapshot)
        bindingPortrait.snapshotLayout.visibility = GONE
    }

    private fun onLandscapeSnapshotClick(v: View?) {
        if (videoStatus != VideoStatus.NORMAL.value) return
        snapshot = player.snapshot
        if (snapshot == null) {
            ELog.log(logTag, "method=【截图】,snapshot is null")
            ToastUtils.showLongToast("截图失败，请稍后重试")
            return
        }

        bindingLandscape.snapshotLayout.visibility = VISIBLE
        bindingLandscape.snapshotImage.setImageBitmap(snapshot)

        handler.removeMessages(landscapeSnapshotHideMsg)
        handler.sendEmptyMessageDelayed(landscapeSnapshotHideMsg, 5000)
    }

    private fun onLandscapeSnapshotCloseClick(v: View?) {
        bindingLandscape.snapshotLayout.visibility = GONE
    }

    private fun onLandscapeSnapshotShareClick(v: View?) {
        shareSnapshot(snapshot)
        bindingLandscape.snapshotLayout.visibility = GONE
    }

    /**
     * A null bitmap, for example when no capture has succeeded yet, is ignored. A save error is
     * only logged: no toast is shown and no event is sent.
     */
    fun shareSnapshot(bitmap: Bitmap?) {
        if (bitmap == null) return

        SnapshotSaver.saveBitmap(bitmap).subscribe({ uri: Uri ->
            onSnapshotUriReady(
                uri
            )
        }, { e: Throwable ->
            ELog.log(logTag, "method=【截图】,save failed: " + e.message)
        })
    }

    private fun onSnapshotUriReady(uri: Uri) {
        PictureUploadHelper.uploadImage(uri, { imageBean: ImageBean ->
            onSnapshotUploaded(
                imageBean
            )
        }, getContext())
    }

    /**
     * JavaScript receives the uploaded image URL under the key imageUrl.
     */
    private fun onSnapshotUploaded(imageBean: ImageBean) {
        ELog.log("图片上传成功，地址是" + imageBean.url)

        val data = Arguments.createMap()
        data.putString("imageUrl", imageBean.url)

        sendEventWithData(VideoViewEvent.CREATE_QUESTION.value, data)
    }

    /**
     * The two timelines get the same kind of listener. A positive tick updates the time text,
     * seeks the other layout's timeline and reports whole seconds, truncated: 125900 ms is
     * reported as 125. onTimeChanged updates the display but reports nothing. onReset restarts
     * only that layout's hide timer.
     */
    fun bindTimeListeners() {
        bindingLandscape.timeLine.setTimeListener(object : TimeListener {
            override fun onTimeTick(time: Long) {
                if (time > 0) {
                    updateTime(time)
                    val seconds = (time / 1000).toInt()
                    reportTimeChange(seconds)
                }
            }

            override fun onTimeChanged(time: Long) {
                updateTime(time)
            }

            override fun onReset() {
                handler.removeMessages(landscapeHideMsg)
                handler.sendEmptyMessageDelayed(landscapeHideMsg, controlHideDelay)
            }
        })
        bindingPortrait.timeLine.setTimeListener(object : TimeListener {
            override fun onTimeTick(time: Long) {
                if (time > 0) {
                    updateTime(time)
                    val seconds = (time / 1000).toInt()
                    reportTimeChange(seconds)
                }
            }

            override fun onTimeChanged(time: Long) {
                updateTime(time)
            }

            override fun onReset() {
                handler.removeMessages(portraitHideMsg)
                handler.sendEmptyMessageDelayed(portraitHideMsg, controlHideDelay)
            }
        })
    }

    /**
     * The null guard only matters for callers that pass a nullable value; the tick handlers always
     * pass a number.
     */
    private fun reportTimeChange(seconds: Int?) {
        if (seconds == null) {
            return
        }
        val data = Arguments.createMap()
        data.putInt("seconds", seconds)

        ELog.log(logTag, "seconds=$seconds")

        sendEventWithData(VideoViewEvent.ON_TIME_CHANGE.value, data)
    }

    /**
     * showLandscape picks the layout to change. The cut button needs both timeControlsEnabled and
     * visible, while the other controls follow visible alone. The landscape branch changes only
     * the timeline block and the cut button, and its play button is left as it is. Showing the
     * controls schedules the matching hide message.
     */
    private fun updateControlsVisibility(showLandscape: Boolean, visible: Boolean) {
        val realVisibility =
            if (timeControlsEnabled && visible) VISIBLE else GONE
        if (showLandscape) {
            bindingLandscape.timeLineLayout.visibility = if (visible) VISIBLE else GONE
            bindingLandscape.cutButton.visibility = realVisibility

            if (visible) {
                handler.removeMessages(landscapeHideMsg)
                handler.sendEmptyMessageDelayed(landscapeHideMsg, controlHideDelay)
            }
        } else {
            bindingPortrait.cutButton.visibility = realVisibility
            bindingPortrait.playButton.visibility = if (visible) VISIBLE else GONE
            bindingPortrait.fullScreenButton.visibility = if (visible) VISIBLE else GONE
            bindingPortrait.realTime.visibility = if (visible) VISIBLE else GONE

            if (visible) {
                handler.removeMessages(portraitHideMsg)
                handler.sendEmptyMessageDelayed(portraitHideMsg, controlHideDelay)
            }
        }
    }

    private fun updateTime(time: Long) {
        updateTimeDisplay(time, false)
    }

    /**
     * Writes the formatted time to both layouts and forces the portrait time text visible, even
     * while the other portrait controls are hidden. With defaultSync both timelines are seeked.
     * Otherwise only the timeline of the layout not on screen is seeked, which is the portrait one
     * while landscape is true.
     */
    private fun updateTimeDisplay(time: Long, defaultSync: Boolean) {
        bindingLandscape.realTime.text = PatrolDateUtils.formatTimeHms(time)
        bindingPortrait.realTime.text = PatrolDateUtils.formatTimeHms(time)

        bindingPortrait.realTime.visibility = VISIBLE

        if (defaultSync) {
            bindingPortrait.timeLine.seekTo(time)
            bindingLandscape.timeLine.seekTo(time)
        } else {
            if (landscape) {
                bindingPortrait.timeLine.seekTo(time)
            } else {
                bindingLandscape.timeLine.seekTo(time)
            }
        }
    }

    /**
     * The play button drawables are not changed here. They follow the player's state callbacks,
     * states 3 and 4, in onPlayStateChanged.
     */
    fun togglePlayPause() {
        if (player.isPlaying) {
            player.pause()
        } else {
            player.resume()
        }
    }

    /**
     * Stopping first means that calling this while a stream is playing restarts playback from the
     * given URL.
     */
    private fun playUrl(url: String?) {
        if (url == null) return

        player.stopPlay()
        player.startPlay(url)
    }

    /**
     * Pauses only when the player reports that it is playing, whereas stopPlayback always calls
     * stopPlay.
     */
    fun pausePlayback() {
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun stopPlayback() {
        player.stopPlay()
    }

    /**
     * Records the status, hides every overlay in both layouts, then shows the one for this status
     * in both layouts. NORMAL leaves everything hidden. NO_MATCH, UPGRADE and OFFLINE share
     * noMatchLayout and differ only in errorText, which is taken from myName().
     */
    private fun setVideoStatus(status: VideoStatus) {
        ELog.log("method=【setVideoStatus】,video=" + status.value + "-->" + status.myName())
        videoStatus = status.value
        resetStatusViews()
        when (status) {
            VideoStatus.NORMAL -> {
                bindingPortrait.statusLayout.statusContainer.visibility = INVISIBLE
                bindingLandscape.statusLayout.statusContainer.visibility = INVISIBLE
            }

            VideoStatus.LOADING -> {
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.loadingLayout.root.visibility = VISIBLE
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.loadingLayout.root.visibility = VISIBLE
            }

            VideoStatus.LOADING_ERROR -> {
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.errorLayout.root.visibility = VISIBLE
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.errorLayout.root.visibility = VISIBLE
            }

            VideoStatus.NO_MATCH -> {
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingPortrait.statusLayout.errorText.text = VideoStatus.NO_MATCH.myName()
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingLandscape.statusLayout.errorText.text = VideoStatus.NO_MATCH.myName()
            }

            VideoStatus.NO_WIFI -> {
                // The two calls pass landscape and then !landscape, so the controls of both
                // layouts are hidden whichever one is on screen.
                updateControlsVisibility(landscape, false)
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.wifiLayout.root.visibility = VISIBLE
                updateControlsVisibility(!landscape, false)
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.wifiLayout.root.visibility = VISIBLE
            }

            VideoStatus.UPGRADE -> {
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingPortrait.statusLayout.errorText.text = VideoStatus.UPGRADE.myName()
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingLandscape.statusLayout.errorText.text = VideoStatus.UPGRADE.myName()
            }

            VideoStatus.OFFLINE -> {
                bindingPortrait.statusLayout.statusContainer.visibility = VISIBLE
                bindingPortrait.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingPortrait.statusLayout.errorText.text = VideoStatus.OFFLINE.myName()
                bindingLandscape.statusLayout.statusContainer.visibility = VISIBLE
                bindingLandscape.statusLayout.noMatchLayout.visibility = VISIBLE
                bindingLandscape.statusLayout.errorText.text = VideoStatus.OFFLINE.myName()
            }

            else -> {}
        }
    }

    /**
     * Each overlay and container in both layouts is set to INVISIBLE, so a status with no case in
     * setVideoStatus leaves nothing shown.
     */
    private fun resetStatusViews() {
        bindingPortrait.statusLayout.statusContainer.visibility = INVISIBLE
        bindingPortrait.statusLayout.noMatchLayout.visibility = INVISIBLE
        bindingPortrait.statusLayout.loadingLayout.root.visibility = INVISIBLE
        bindingPortrait.statusLayout.errorLayout.root.visibility = INVISIBLE
        bindingPortrait.statusLayout.wifiLayout.root.visibility = INVISIBLE
        bindingLandscape.statusLayout.statusContainer.visibility = INVISIBLE
        bindingLandscape.statusLayout.noMatchLayout.visibility = INVISIBLE
        bindingLandscape.statusLayout.loadingLayout.root.visibility = INVISIBLE
        bindingLandscape.statusLayout.errorLayout.root.visibility = INVISIBLE
        bindingLandscape.statusLayout.wifiLayout.root.visibility = INVISIBLE
    }

    /**
     * One RotateAnimation is shared by both loading images. It pivots on each image's centre and
     * turns 360 degrees every 1000 ms, repeating without end.
     */
    fun initStatusView() {
        ELog.log("method=【initStatusView】")

        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        //loading的循环动画
        rotateAnimation.setDuration(1000)
        rotateAnimation.setRepeatMode(Animation.RESTART)
        rotateAnimation.setRepeatCount(Animation.INFINITE)

        bindingPortrait.statusLayout.loadingLayout.loadingImg.animation = rotateAnimation
        bindingLandscape.statusLayout.loadingLayout.loadingImg.animation = rotateAnimation
        rotateAnimation.start()

        rotateAnimation.start()
    }

    fun sendEvent(name: String) {
        sendEventWithData(name, null)
    }

    /**
     * getId() is the view's own id, and JavaScript uses it to route the event to this view. data
     * may be null, as it is for sendEvent.
     */
    fun sendEventWithData(name: String, data: WritableMap?) {
        val reactContext: ReactContext = getContext() as ReactContext
        val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        eventEmitter.receiveEvent(getId(), name, data)
    }

    /**
     * A null name leaves the current text unchanged. Only the landscape layout shows this name.
     */
    fun setPoiName(poiName: String?) {
        if (poiName != null) {
            bindingLandscape.poiName.text = poiName
        }
    }

    /**
     * A null area name leaves the current text unchanged. Only the landscape layout shows it.
     */
    fun setAreaName(areaName: String?) {
        if (areaName != null) {
            bindingLandscape.areaName.text = areaName
        }
    }

    /**
     * A null value counts as 0. Example: 90 becomes 90000 ms, and with defaultSync true both
     * timelines are seeked to it.
     */
    fun setDefaultSeconds(seconds: Int?) {
        updateTimeDisplay((seconds?.toLong() ?: 0L) * 1000, true)
    }

    /**
     * Stores the code and shows its name in the landscape layout. Offline, upgrading and online
     * each map to a VideoStatus. Any other code only updates the text and the field, and the
     * overlay stays as it was.
     */
    fun setVideoDeviceStatus(status: Int) {
        ELog.log("method=【setVideoDeviceStatus】")

        deviceStatus = status
        bindingLandscape.statusText.text = DeviceStatus.myName(status)
        if (status == DeviceStatus.OFF_LINE.value) { //离线
            setVideoStatus(VideoStatus.OFFLINE)
        } else if (status == DeviceStatus.UP_GRADE.value) { //升级中
            setVideoStatus(VideoStatus.UPGRADE)
        } else if (status == DeviceStatus.ONLINE.value) { //在线
            setVideoStatus(VideoStatus.NORMAL)
        }
    }

    /**
     * A null array is logged and ignored. An empty array, or one that yields no ranges, leaves
     * both timelines unchanged.
     */
    fun setValidTimeRanges(validTimeRanges: ReadableArray?) {
        if (validTimeRanges == null) {
            ELog.d("有效时间为空")
            return
        }

        val array = validTimeRanges.toArrayList()
        val validRanges: MutableList<Map<String, Long>> = ArrayList()
        for (range in array) {
            // JavaScript numbers arrive as Double, and toLong drops any fractional milliseconds. A
            // missing key counts as 0, which yields 28800000 for both start and end.
            val map: Map<String, Double> = range as Map<String, Double>
            // shift the timestamps by 8 hours and keep only the time of day; an end at midnight is
            // 24:00, not 00:00
            val start: Long = ((map["startTime"]?.toLong() ?: 0L) + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000)
            // Worked example: an end that is exact midnight once shifted gives k*86400000;
            // subtracting 1 gives k*86400000-1, the modulo gives 86399999, and adding 1 gives
            // 86400000. A start at the same instant gives 0.
            val end: Long = ((map["endTime"]?.toLong() ?: 0L) + 8 * 60 * 60 * 1000 - 1) % (24 * 60 * 60 * 1000) + 1
            validRanges.add(
                mapOf("startTime" to start, "endTime" to end)
            )
        }

        if (validRanges.isNotEmpty()) {
            bindingPortrait.timeLine.setVideoTime(validRanges)
            bindingLandscape.timeLine.setVideoTime(validRanges)
        }
    }

    /**
     * Uses INVISIBLE where updateControlsVisibility uses GONE. Enabling shows both cut buttons at
     * once, whether or not the other controls are showing; the next updateControlsVisibility call
     * applies the flag again.
     */
    fun setTimeControlsEnabled(enabled: Boolean) {
        timeControlsEnabled = enabled
        bindingLandscape.cutButton.visibility =
            if (enabled) VISIBLE else INVISIBLE
        bindingPortrait.cutButton.visibility =
            if (enabled) VISIBLE else INVISIBLE
    }

    /**
     * Both timelines get the flag, but only the portrait hide timer is restarted.
     */
    fun setTodayMode(isToday: Boolean) {
        bindingPortrait.timeLine.setToday(isToday)
        bindingLandscape.timeLine.setToday(isToday)

        handler.removeMessages(portraitHideMsg)
        handler.sendEmptyMessageDelayed(portraitHideMsg, controlHideDelay)
    }

    fun setPlaybackMode(isPlayback: Boolean) {
        ELog.log("method=【isPlayback】")
    }

    /**
     * Does nothing when the orientation is unchanged. Otherwise it swaps which root is visible,
     * moves the player's rendering to the new layout's playerView and shows that layout's
     * controls. Both pending hide messages are cleared so that the old layout's timer cannot fire,
     * and then one timer is scheduled for the new layout.
     */
    fun setLandscapeScreen(isLandscape: Boolean) {
        if (landscape == isLandscape) {
            return
        }

        landscape = isLandscape

        bindingLandscape.rootLayout.visibility = if (isLandscape) VISIBLE else GONE
        bindingPortrait.root.visibility = if (isLandscape) GONE else VISIBLE

        player.setPlayerView(if (isLandscape) bindingLandscape.playerView else bindingPortrait.playerView)

        updateControlsVisibility(landscape, true)

        handler.removeMessages(portraitHideMsg)
        handler.removeMessages(landscapeHideMsg)
        handler.sendEmptyMessageDelayed(
            if (landscape) landscapeHideMsg else portraitHideMsg,
            controlHideDelay
        )
    }

    /**
     * The URL is stored before the network checks, so a retry button can play it later. The retry
     * handlers call playUrl directly and skip these checks. No connection shows the error overlay
     * and a toast. A connection without wifi shows the NO_WIFI overlay and does not start
     * playback.
     */
    fun setVideoUrl(url: String?) {
        videoUrl = url
        ELog.log("method=【setVideoUrl】，url=$url")

        if (!NetworkUtils.isNetworkConnected()) {
            setVideoStatus(VideoStatus.LOADING_ERROR)
            ToastUtils.showLongToast("网络异常，请检查网络设置")
            return
        }
        if (!NetworkUtils.isWifiEnabled()) {
            setVideoStatus(VideoStatus.NO_WIFI)
            return
        }

        playUrl(url)
    }

    /**
     * Supplies the player's reporting with the user id and device uuid from RuntimeEnv, the city
     * name from LocalDataManager, and a fixed business id.
     */
    internal class ReportInfo : ReportInfoProvider {
        override fun getUserId(): String {
            return RuntimeEnv.Companion.getInstance().userId.toString()
        }

        override fun getDeviceUuid(): String? {
            return RuntimeEnv.Companion.getInstance().deviceUuid
        }

        override fun getCityName(): String {
            return LocalDataManager.getInstance().getCityName()
        }

        override fun getBusinessId(): Int {
            return 605
        }
    }
}
