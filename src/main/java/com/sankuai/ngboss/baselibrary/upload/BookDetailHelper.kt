package com.sankuai.ngboss.baselibrary.upload

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * The MIME type of a picked image: what the content resolver says, else what its file extension
 * says.
 */
object BookDetailHelper {

    fun getMimeType(uri: Uri, context: Context): String? {
        context.contentResolver.getType(uri)?.let { return it }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
