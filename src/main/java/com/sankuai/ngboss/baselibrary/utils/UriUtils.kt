package com.sankuai.ngboss.baselibrary.utils

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/** Files behind Uris, and Uris with a parameter taken off. */
object UriUtils {

    /**
     * The file of a file Uri; a content Uri's bytes are copied into a file of the app's cache, as
     * no path stands behind them. Null when nothing can be read.
     */
    @JvmStatic
    fun getFileFromUri(uri: Uri): File? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path?.let { File(it) }
        }
        val context = ApplicationHolder.getApplication()
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        val name = File(uri.lastPathSegment ?: "content").name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "content"
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** The Uri without the query parameter name (every occurrence). */
    @JvmStatic
    fun removeQueryParameter(uri: Uri, name: String): Uri {
        val builder = uri.buildUpon().clearQuery()
        for (key in uri.queryParameterNames) {
            if (key != name) {
                uri.getQueryParameters(key).forEach { builder.appendQueryParameter(key, it) }
            }
        }
        return builder.build()
    }
}
