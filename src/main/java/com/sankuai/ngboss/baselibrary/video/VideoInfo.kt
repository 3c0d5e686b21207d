package com.sankuai.ngboss.baselibrary.video

/** An uploaded video: where it was stored, its cover image and its play address. */
data class VideoInfo(val signatureTo: SignatureTo, var imageUrl: String, val videoUrl: String)
