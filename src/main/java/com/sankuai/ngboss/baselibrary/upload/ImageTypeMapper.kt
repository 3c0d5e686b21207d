package com.sankuai.ngboss.baselibrary.upload

import android.webkit.MimeTypeMap

/** The file type (extension, "jpg") of an uploaded image's MIME type; "" when unknown. */
class ImageTypeMapper private constructor() {

    fun toFileType(mimeType: String?): String =
        mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: ""

    companion object {
        @JvmField
        val instance = ImageTypeMapper()
    }
}
