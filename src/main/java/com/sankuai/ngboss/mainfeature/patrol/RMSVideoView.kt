/*
 * Wraps a RiverRunVideoView and its player in a FrameLayout and reports playback to React Native
 * as events addressed to this view's id. Construction builds the view, then the player bound to
 * it, then a one-second timer. Callers store a URL, which start or setAutoPlay(true) then plays.
 * Player state changes start or cancel the timer, which samples the network speed of an
 * IjkMediaPlayer reached through reflection and emits an average. getSnapshot asks for storage
 * permission, saves the current frame, copies it into the public pictures directory and emits
 * either the saved URI or an error code.
 */
package com.sankuai.ngboss.mainfeature.patrol

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.ijk.media.player.IjkMediaPlayer
import com.sankuai.meituan.riverrunplayer.player.IMTRiverRunPlayer
import com.sankuai.meituan.riverrunplayer.player.RiverRunPlayer
import com.sankuai.meituan.riverrunplayer.player.RiverRunPlayerConfig
import com.sankuai.meituan.riverrunplayer.player.RiverRunPlayerFactory
import com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.location.LocalDataManager
import com.sankuai.ngboss.baselibrary.utils.NetworkUtils
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.mainfeature.patrol.utils.SnapshotSaver
import com.sankuai.titans.widget.media.utils.ImageCaptureManager
import com.sankuai.titans.widget.media.utils.MediaStoreHelper
import java.io.File
import java.io.FileInputStream

class RMSVideoView(context: Context) : FrameLayout(context) {

    private lateinit var player: IMTRiverRunPlayer
    private var videoUrl: String? = null
    private val logTag = "RMSVideoView"

    /**
     * Stays null when the reflection in initPlayer fails, and the timer then samples 0.
     */
    private var ijkPlayer: IjkMediaPlayer? = null
    private lateinit var progressTimer: CountDownTimer

    private lateinit var videoView: RiverRunVideoView

    private var businessToken: String? = null

    /**
     * initVideoView must run first, because initPlayer passes videoView to setPlayerView and
     * reading the lateinit field before it is assigned would throw.
     */
    init {
        initVideoView()
        initPlayer()

        // A total of Long.MAX_VALUE makes the timer tick every 1000 ms until a state change
        // cancels it.
        progressTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {

            // time counts samples since the last report and times holds them. Both live in this
            // timer object, so they carry over when the timer is cancelled and started again.
            private var time = 0
            private val times = mutableListOf<Long>()

            override fun onTick(millisUntilFinished: Long) {
                // Integer arithmetic: a tcpSpeed of 128000 gives 128000*8/1024 = 1000, and a
                // tcpSpeed of 100 gives 800/1024 = 0.
                val current = (ijkPlayer?.tcpSpeed ?: 0L) * 8 / 1024
                val currentTime = time
                // 每采集 3 次后上报平均网速
                if (currentTime == 3) {
                    val average = times.average().toInt()
                    val params = Arguments.createMap()
                    params.putInt("tcpSpeed", average)
                    emitEventWithParams(RMSVideoEvent.ON_TCP_SPEED.eventName, params)

                    time = 0
                    times.clear()
                } else {
                    times.add(current)
                    time++
                }
            }

            override fun onFinish() {}

        }
    }

    /**
     * Only stores the URL; playback begins through start or setAutoPlay.
     */
    fun setVideoUrl(url: String?) {
        this.videoUrl = url
        ELog.info("method=【setVideoUrl】，url=$url")
    }

    /**
     * false does nothing. true with no network shows a toast and returns. Otherwise the player is
     * stopped and restarted on the stored URL, and nothing happens if no URL is set.
     */
    fun setAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.showLongToast("网络异常，请检查网络设置")
                return
            }
            videoUrl?.let {
                player.stopPlay()
                player.startPlay(it)
            }
        }
    }

    fun setBusinessToken(businessToken: String) {
        this.businessToken = businessToken
    }

    fun setRenderMode(mode: Int) {
        player.setRenderMode(mode)
    }

    fun setVolume(volume: Float) {
        this.player.setVolume(volume)
    }

    /**
     * Unlike setAutoPlay, neither checks the network nor stops the player first.
     */
    fun start() {
        Log.i(logTag, "start")
        videoUrl?.let {
            player.startPlay(it)
        }
    }

    fun pause() {
        if (this.player.isPlaying) {
            Log.i(logTag, "pause")
            this.player.pause()
        }
    }

    fun stop() {
        Log.i(logTag, "stop")
        this.player.stopPlay()
    }

    /**
     * Requires the view's context to resolve to an Activity. A denied permission emits errCode 100
     * and a failed save emits errCode 101. On success the frame is copied into the public pictures
     * directory, the media scanner is run on it, and its URI is emitted.
     */
    fun getSnapshot() {
        val activity = findActivity(context)
        NgPermissionUtils.checkAndRequestPermission(activity!!, "Storage.write",
            "your-privacy-token", object : NgPermissionUtils.PermissionResultCallback {
            override fun onResult(isGranted: Boolean, permissionId: String?, errorCode: Int) {
                if (isGranted) {
                    // The frame is captured only after permission is granted, so it is the frame
                    // shown at that moment.
                    val snapshot: Bitmap = player.snapshot
                    SnapshotSaver.saveBitmap(snapshot)
                        .doOnError { throwable ->
                            Log.e(logTag, "saveBitmapFailed: " + throwable.message)
                            val params = Arguments.createMap()
                            params.putInt("errCode", 101)
                            emitEventWithParams(RMSVideoEvent.ON_SNAPSHOT_CAPTURED_FAILED.eventName, params)
                        }
                        .subscribe { snapshotUri -> // 处理图片URI
                            val sourceFile = File(snapshotUri.path)
                            Log.i(logTag, "sourceFile path=${sourceFile.absolutePath}")

                            val snapshotFile: File = ImageCaptureManager.createFile(Environment.DIRECTORY_PICTURES)

                            MediaStoreHelper.saveBitmapToPublicDirectory(context, snapshotFile,
                                snapshotFile.name, "image/*", FileInputStream(sourceFile), businessToken)?.let {
                                // The scan callback rebroadcasts the scanned URI, but only when an
                                // Activity can still be found from the context.
                                MediaScannerConnection.scanFile(context, arrayOf(snapshotFile.absolutePath),
                                arrayOf("image/*")
                                ) { path, uri -> // 刷新媒体库，让图片显示在相册app中
                                    Log.i(logTag, "path=$path uri=$uri")
                                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                                    val pickerActivity = findActivity(context)
                                    if (pickerActivity != null) {
                                        pickerActivity.sendBroadcast(mediaScanIntent)
                                    }
                                }

                                // The event carries snapshotUri, the file saved by SnapshotSaver,
                                // not the copy in the public directory.
                                val params = Arguments.createMap()
                                params.putString("snapshotUrl", snapshotUri.toString())
                                emitEventWithParams(RMSVideoEvent.ON_SNAPSHOT_CAPTURED.eventName, params)
                            } ?: Log.e("RMSVideoView", "imageUri is null")
                        }
                } else {
                    Log.e(logTag, "saveBitmapFailed: permission denied")
                    val params = Arguments.createMap()
                    params.putInt("errCode", 100)
                    emitEventWithParams(RMSVideoEvent.ON_SNAPSHOT_CAPTURED_FAILED.eventName, params)
                }
            }
        })
    }

    private fun initVideoView() {
        videoView = RiverRunVideoView(context)
        videoView.setBackgroundColor(Color.BLACK)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(videoView, layoutParams)
    }

    private fun initPlayer() {
        this.player = RiverRunPlayerFactory.createRiverRunPlayer(context, 60630)
        this.player.setConfig(RiverRunPlayerConfig.Builder()
            .setAutoManageAudioFocusEnabled(false)
            .setUsingInFloatWindowEnabled(true)
            .setScreenOnWhilePlaying(true)
            .build())
        this.player.setPlayerView(videoView)
        this.player.setPlayStateChangedListener {
            onPlayStateChanged(it)
        }

        com.sankuai.meituan.riverrunplayer.RiverRunPlayerManager.getInstance().init(context, com.sankuai.meituan.riverrunplayer.MTRiverRunPlayerReport.Builder()
            .setIsPlay(false)
            .setReportInfo(PlayerReportInfo())
            .build())

        // 通过反射取出内部的 IjkMediaPlayer，用于读取网速
        try {
            // Reads RiverRunPlayer's private field mAsyncPlayer, then that object's field mPlayer.
            // Any exception on the way, whether a missing field, a null, a player of another class
            // or a failed cast, leaves ijkPlayer null.
            val privateMethod = RiverRunPlayer::class.java.getDeclaredField("mAsyncPlayer")
            privateMethod.isAccessible = true // 设置为可访问私有字段

            val asyncPlayer = privateMethod.get(this.player)
            val fieldDebug = asyncPlayer!!.javaClass.getDeclaredField("mPlayer")
            fieldDebug.isAccessible = true
            val ijkMediaPlayer = fieldDebug.get(asyncPlayer)
            this.ijkPlayer = ijkMediaPlayer as IjkMediaPlayer
        } catch (_: Exception) {
            this.ijkPlayer = null
        }
    }

    /**
     * 监听播放器状态
     *
     * @param playerState 状态
     */
    private fun onPlayStateChanged(playerState: Int) {
        ELog.info("播放器状态监听=$playerState")
        // Only error (-1), stop (5) and completion (8) cancel the timer, and only start (3) starts
        // it. Pause and buffering just log, so sampling continues through them. Unlisted values
        // are ignored.
        when (playerState) {
            -1 -> {
                ELog.info("PLAY_STATE_ERROR")

                emitEvent(RMSVideoEvent.ON_VIDEO_ERROR.eventName)

                this.progressTimer.cancel()
            }
            0 -> {
                ELog.info("PLAY_STATE_IDLE")
            }
            1 -> {
                ELog.info("PLAY_STATE_PREPARING")

                emitEvent(RMSVideoEvent.ON_VIDEO_PREPARING.eventName)
            }
            2 -> {
                ELog.info("PLAY_STATE_PREPARED")

                emitEvent(RMSVideoEvent.ON_VIDEO_PREPARED.eventName)
            }
            3 -> {
                ELog.info("PLAY_STATE_START")

                emitEvent(RMSVideoEvent.ON_VIDEO_PROGRESS.eventName)

                this.progressTimer.start()
            }
            4 -> ELog.info("PLAY_STATE_PAUSE")
            5 -> {
                ELog.info("PLAY_STATE_STOP")
                this.progressTimer.cancel()
            }
            6 -> ELog.info("PLAY_STATE_BUFFERING_BEGIN")
            7 -> ELog.info("PLAY_STATE_BUFFERING_END")
            8 -> {
                ELog.info("PLAY_STATE_COMPLETION")
                this.progressTimer.cancel()
            }
            else -> {}
        }
    }

    private fun emitEvent(event: String) {
        emitEventWithParams(event, null)
    }

    private fun emitEventWithParams(event: String, params: WritableMap?) {
        // Requires the view to have been created with a ReactContext. The event goes to the JS
        // emitter under this view's id, and params may be null.
        val context = context as ReactContext
        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, event, params)
    }

    /**
     * Supplies device, city and user values from RuntimeEnv and LocalDataManager for player
     * reporting, with a fixed business id.
     */
    class PlayerReportInfo : com.sankuai.meituan.riverrunplayer.report.ReportInfoProvider {

        override fun getDeviceUuid(): String {
            return RuntimeEnv.getInstance().deviceUuid
        }

        override fun getCityName(): String {
            return LocalDataManager.getInstance().cityName
        }

        override fun getBusinessId(): Int {
            return 605
        }

        override fun getUserId(): String {
            return RuntimeEnv.getInstance().userId.toString()
        }

    }

    private fun findActivity(context: Context?): Activity? {
        // Checks the context itself and then one level of baseContext only. A deeper chain of
        // wrappers yields null.
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                return baseContext
            }
        }
        return null
    }

}
