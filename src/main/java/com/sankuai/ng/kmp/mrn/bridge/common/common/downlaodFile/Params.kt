package com.sankuai.ng.kmp.mrn.bridge.common.common.downlaodFile

/**
 * What a page asks paas.downloadFile for: the file's address, where to put it (a path, or a name in the public
 * Pictures/Downloads folder as fileType "image" says) and the request's headers.
 */
class Params(
    val url: String? = null,
    val filePath: String? = null,
    val fileName: String? = null,
    val fileType: String? = null,
    val header: Map<String, String>? = null
)

/** The answer of paas.downloadFile: where the file was put. */
class Result {
    var filePath: String? = null
}
