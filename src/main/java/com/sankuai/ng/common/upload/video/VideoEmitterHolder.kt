package com.sankuai.ng.common.upload.video

import android.net.Uri
import io.reactivex.Emitter

/** The stream waiting for the video that TakeVideoActivity records (at most one). */
object VideoEmitterHolder {
    private var emitter: Emitter<Uri>? = null

    @JvmStatic
    fun getEmitter(): Emitter<Uri>? = emitter

    @JvmStatic
    fun setEmitter(videoEmitter: Emitter<Uri>?) {
        emitter = videoEmitter
    }
}
