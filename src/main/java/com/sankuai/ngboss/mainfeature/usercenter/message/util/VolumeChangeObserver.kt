/*
 * Tracks the music-stream volume. getCurrentVolume reads it on demand, and between
 * registerVolumeReceiver and unregisterVolumeReceiver each volume broadcast for that stream calls
 * the listener with the new level. The receiver and listener are held in fields that the register
 * and unregister calls share.
 */
package com.sankuai.ngboss.mainfeature.usercenter.message.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/** Watches the media volume: its current level, and each change while registered. */
class VolumeChangeObserver(private val context: Context) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface VolumeChangeListener {
        fun onVolumeChanged(value: Int)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Read at each broadcast, so it can be set before or after registering; until set, changes are
     * dropped.
     */
    private var listener: VolumeChangeListener? = null
    private var receiver: BroadcastReceiver? = null

    fun getCurrentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun setVolumeChangeListener(volumeChangeListener: VolumeChangeListener) {
        listener = volumeChangeListener
    }

    /**
     * Call unregister before registering again: a second call overwrites receiver, and only the
     * latest one can then be removed.
     */
    fun registerVolumeReceiver() {
        val volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts for other streams, or with no stream type (read as -1), are ignored.
                if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                    // Reports the level read from AudioManager, not a value from the intent.
                    listener?.onVolumeChanged(getCurrentVolume())
                }
            }
        }
        receiver = volumeReceiver
        context.registerReceiver(volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION))
    }

    fun unregisterVolumeReceiver() {
        // With nothing registered this does nothing, so calling it twice is harmless.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }

    private companion object {
        /**
         * Both the action and the extra key are spelled out as platform strings.
         */
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }
}
