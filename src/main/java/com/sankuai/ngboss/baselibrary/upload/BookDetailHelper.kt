package com.sankuai.ngboss.baselibrary.upload

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Reads what kind of file a picked image is.
 */
object BookDetailHelper {

    /** The content resolver's type, else the type of the file name's extension, else null. */
    fun getMimeType(uri: Uri, context: Context): String? {
        if (uri.scheme == "content") {
            context.contentResolver.getType(uri)?.let { return it }
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
