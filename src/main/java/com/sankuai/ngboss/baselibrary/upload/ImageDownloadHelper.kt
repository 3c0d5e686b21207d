/*
 * Maps each URL coming down an Rx stream to a freshly written cache file, moving the blocking
 * fetch onto the io scheduler. One shared OkHttpClient serves every download.
 */
package com.sankuai.ngboss.baselibrary.upload

import android.content.Context
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads images by URL into the app's cache, so that they can be cropped or uploaded again.
 */
object ImageDownloadHelper {

    private val client = OkHttpClient()

    fun downloadTransformer(context: Context): ObservableTransformer<String, File> {
        return ObservableTransformer { upstream ->
            upstream.observeOn(Schedulers.io()).map { url -> download(context, url) }
        }
    }

    private fun download(context: Context, url: String): File {
        // The name joins the URL's hash in hex with the current millis, so a later download of the
        // same URL gets its own file.
        val file = File(context.cacheDir, "download_" + Integer.toHexString(url.hashCode()) + "_" + System.currentTimeMillis())
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            // A non-2xx reply or a missing body throws, which map turns into the stream's error.
            if (!response.isSuccessful || body == null) {
                throw IOException("download failed: " + response.code() + " " + url)
            }
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return file
    }
}
