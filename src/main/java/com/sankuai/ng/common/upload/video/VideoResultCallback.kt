/*
 * Contract for delivering a recorded video's Uri, or a failure.
 */
package com.sankuai.ng.common.upload.video

import android.net.Uri

interface VideoResultCallback {
    fun onSuccess(videoUri: Uri)
    fun onError(e:Throwable)
}
