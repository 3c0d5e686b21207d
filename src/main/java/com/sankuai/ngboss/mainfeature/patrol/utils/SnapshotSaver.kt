package com.sankuai.ngboss.mainfeature.patrol.utils

import android.graphics.Bitmap
import android.net.Uri
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

/** Saves a camera snapshot as a JPEG in the app's own storage and hands back its file's Uri. */
object SnapshotSaver {
    fun saveBitmap(bitmap: Bitmap): Observable<Uri> = Observable.fromCallable {
        val dir = File(ApplicationHolder.getApplication().filesDir, "snapshots")
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("cannot create $dir")
        }
        val file = File(dir, "snapshot_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw IllegalStateException("cannot write $file")
            }
        }
        Uri.fromFile(file)
    }
}
