package com.sankuai.ngboss.baselibrary.upload

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Downloads images to local files (through Glide's cache) for cropping or uploading again.
 */
object ImageDownloadHelper {

    /** Turns each image url into its downloaded file, on the io scheduler. */
    fun downloadTransformer(context: Context): ObservableTransformer<String, File> {
        return ObservableTransformer { upstream ->
            upstream.observeOn(Schedulers.io()).map { url ->
                Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
            }
        }
    }
}
