package com.sankuai.ngboss.baselibrary.utils

import android.graphics.Bitmap
import java.io.File

/** Writes bitmaps to files. */
object ImageUtils {

    /** Writes bitmap to path in format (its folders made), at full quality; recycle frees it after. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat, recycle: Boolean): Boolean {
        val file = File(path)
        FileUtils.ensureDirExists(file.parentFile)
        val written = file.outputStream().use { bitmap.compress(format, 100, it) }
        if (recycle) {
            bitmap.recycle()
        }
        return written
    }
}
