package com.sankuai.ngboss.mainfeature.dish.model.bean

/**
 * 菜品图片预览: the crops the server makes of one uploaded image, one multimedia entry per
 * content type (the original, the 4:3, 1:1 and 16:9 crops, or a banner's single crop).
 */
class DishIconPreviewTO {
    @JvmField
    var multimedias: ArrayList<MultimediaTO> = ArrayList()

    fun getMultimedias(): ArrayList<MultimediaTO> = multimedias

    /** The url of the entry of the given content type, or null when there is none. */
    fun urlOf(contentType: Int): String? {
        return multimedias.firstOrNull { it.contentType == contentType }?.fileUrl
    }

    companion object {
        const val prepare_original = 210
        const val prepare_4_3 = 201
        const val prepare_1_1 = 202
        const val prepare_16_9 = 203
        /** A banner's or category icon's crop at the page's fixed ratio. */
        const val prepare_clip = 220

        val originalContentType: Int get() = prepare_original

        @JvmStatic fun originalContentType(): Int = prepare_original
        @JvmStatic fun getOriginImageType(): Int = prepare_original
        @JvmStatic fun getSourceImageType(): Int = prepare_original
        @JvmStatic fun getContentTypeOriginal(): Int = prepare_original
        @JvmStatic fun clipContentType(): Int = prepare_clip
        @JvmStatic fun getClipImageType(): Int = prepare_clip
        @JvmStatic fun getContentType4To3(): Int = prepare_4_3
        @JvmStatic fun getContentType1To1(): Int = prepare_1_1
        @JvmStatic fun getContentType16To9(): Int = prepare_16_9
        // The four entries of an icon (4:3, 1:1, 16:9 after the original) and a banner's two.
        val firstIconContentType: Int get() = prepare_4_3
        val secondIconContentType: Int get() = prepare_1_1
        val thirdIconContentType: Int get() = prepare_16_9
        val bannerOriginalContentType: Int get() = prepare_original
        val bannerClippedContentType: Int get() = prepare_clip
    }
}
