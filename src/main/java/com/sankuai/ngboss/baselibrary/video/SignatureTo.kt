package com.sankuai.ngboss.baselibrary.video

/** Where one video goes: the signed upload address and the bucket and object it is stored as. */
data class SignatureTo(
    var url: String? = null,
    var bucketName: String? = null,
    var objectName: String? = null
)
