/*
 * Holds a display category's details with its SPU list, and keeps the category's image entries and
 * image audit records in step with edits. Image URLs live in multimedias, one or more entries per
 * contentType, and the placeholder, update, removal and read helpers all find entries by that key.
 * The checked and unchecked original URLs are copied from multimedias on first read and then kept,
 * so later edits do not change them. Audit records sit in auditMultimedias, also keyed by
 * contentType, apart from the image entries.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO

data class DisplayCategoryDetailTO(
    var category: DisplayCategory? = null,
    var spus: MutableList<SimpleSpuInfo>? = null
) {
    companion object {
        const val CATEGORY_GROUP_CODE_B = 202
        const val CATEGORY_GROUP_CODE_A = 201

        const val CATEGORY_GROUP_CODE_BASE = 100

        /**
         * canRelDish compares level with LEVEL_FIRST.
         */
        const val LEVEL_FIRST = 1
        const val LEVEL_SECOND = 2
    }

    data class DisplayCategory(
        var categoryId: Long? = null,
        var name: String? = null,
        var parentId: Long? = 0,
        var parentName: String? = null,
        var categoryGroupCode: Long? = null,
        var categoryGroupName: String? = null,
        var brandID: Long? = null,
        var brandName: String? = null,
        var childCategoriesCount: Long? = null,
        var relSpuCount: Int? = 0,
        var level: Int? = null,
        var multimedias: MutableList<MultimediaTO>? = null,
        var fieldControl: FieldControlDetails? = null,
        var auditMultimedias: MutableList<ImageVerifyData>? = null
    ) {
        /**
         * 是否可以添加菜品
         *
         * @return true 可以关联;false 不可以关联
         */
        fun canRelDish(): Boolean {
            // True for any level other than first; a first-level category qualifies only with no
            // children, a null count counting as zero. Example: level 1 with 3 children gives
            // false, level 2 gives true.
            return LEVEL_FIRST != level || (childCategoriesCount ?: 0L) <= 0
        }

        /**
         * Adds an entry with a null URL for the type only when none exists, so calling it again
         * adds no duplicate; the list is created if null.
         */
        fun resetMultimedias(type: Int) {
            if (!hasTypeImgObj(type)) {
                if (multimedias == null) {
                    multimedias = mutableListOf()
                }
                multimedias?.add(MultimediaTO(1, type, null))
            }

        }

        /**
         * Stops at the first entry whose contentType matches under BooleanUtils.isEqual.
         */
        private fun hasTypeImgObj(type: Int): Boolean {
            multimedias?.listIterator()?.forEach {
                if (BooleanUtils.isEqual(it.contentType, type)) {
                    return true
                }
            }
            return false
        }

        fun hasTypeEditOrAddImgUrl(type: Int, imgUrl: String) {

            // Creating the list first means the add below always takes effect.
            if (multimedias == null) {
                multimedias = mutableListOf()
            }
            // every entry of this type gets the new url; add one only if none exists
            var hasType = false
            multimedias?.forEach {
                if (it.contentType == type) {
                    it.fileUrl = imgUrl
                    hasType = true
                }
            }
            if (!hasType) {
                multimedias?.add(MultimediaTO(1, type, imgUrl))
            }
        }


        /**
         * True only when all three hold: the URL is non-empty, the type is the checked or
         * unchecked image, and the status is auditing or failed.
         */
        fun isEditAuditStatus(contentType: Int, auditStatus: Int, imgUrl: String?): Boolean {
            return if (StringUtils.isNotEmpty(imgUrl) && (contentType == CategoryImageType.CHECKED_IMG.value ||
                        contentType == CategoryImageType.UNCHECKED_IMG.value)
            ) {
                if (auditStatus == AuditStatus.AUDITING.value || auditStatus == AuditStatus.FAIL.value) {
                    true
                } else {
                    false

                }

            } else {
                false

            }
        }

        /**
         * For every matching entry, an empty or null URL removes it through the iterator's
         * remove(), which drops the element just returned; any other URL replaces fileUrl. A null
         * list is left null.
         */
        fun setImgUrl(imgUrl: String?, type: Int) {
            multimedias?.listIterator()?.apply {
                forEach {
                    if (BooleanUtils.isEqual(it.contentType, type)) {
                        if (StringUtils.isEmpty(imgUrl)) {
                            remove()
                        } else {
                            it.fileUrl = imgUrl
                        }
                    }
                }
            }
            // Only null, not an empty string, also clears the cached original URL for the type.
            if (imgUrl == null) {
                setDeleteOriginalImg(type)
            }
        }

        private fun setDeleteOriginalImg(type: Int) {
            // Any type other than the checked image clears the unchecked cache.
            if (type == CategoryImageType.CHECKED_IMG.value) {
                checkOriginalImgUrl = ""
            } else {
                unCheckOriginalImgUrl = ""
            }
        }

        /**
         * Returns the first match's fileUrl, which may itself be null.
         */
        fun getImgUrl(type: Int): String? {
            multimedias?.listIterator()?.forEach {
                if (BooleanUtils.isEqual(it.contentType, type)) {
                    return it.fileUrl
                }
            }
            return null
        }

        //选中图片地址
        var checkOriginalImgUrl: String? = null
            get() {
                // Once the field is non-null the lookup is skipped, so the URL is fixed at first
                // read; read before any image is set, it stays empty.
                field = getOriginalImgUrl(CategoryImageType.CHECKED_IMG, field)
                return field
            }
            private set

        //非选中图片地址
        var unCheckOriginalImgUrl: String? = null
            get() {
                field = getOriginalImgUrl(CategoryImageType.UNCHECKED_IMG, field)
                return field
            }
            private set

        /**
         * A null cache falls back to the current image URL, and with no such image to an empty
         * string, so the result is never null.
         */
        private fun getOriginalImgUrl(categoryImageType: CategoryImageType, url: String?): String {
            return url ?: (
                    getImgUrl(categoryImageType.value)?.let {
                        it
                    } ?: run { "" }
                    )

        }

        /**
         * 功能点可编辑信息
         */
        fun isControlEditable(field: String) = fieldControl?.isFieldEditable(field) != false

        /**
         * With no state given, an empty URL means NONE and a non-empty one SUCCESS.
         */
        fun setImageVerifyData(contentType: Int, fileUrl: String?, imageState: AuditStatus = if (StringUtils.isEmpty(fileUrl)) {
            AuditStatus.NONE
        } else {
            AuditStatus.SUCCESS
        }) {
            // With no records yet, only an auditing state starts the list; other states return
            // without recording anything.
            if (auditMultimedias.isNullOrEmpty()) {
                if (imageState == AuditStatus.AUDITING) {
                    auditMultimedias = arrayListOf(
                        ImageVerifyData.create(contentType, imageState, fileUrl)
                    )
                }

                return
            }
            // Updates the first record of the type and stops; if none matches, a new record is
            // appended.
            auditMultimedias?.listIterator()?.forEach {
                if (BooleanUtils.isEqual(it.contentType, contentType)) {
                    it.auditStatus = imageState.value
                    it.fileUrl = fileUrl
                    return
                }
            }
            auditMultimedias?.add(ImageVerifyData.create(contentType, imageState, fileUrl))
        }

        fun getImageVerifyData(contentType: Int):ImageVerifyData? {
            // A match returns from inside forEach; when none matches, the trailing chain always
            // yields null.
            return auditMultimedias?.listIterator()?.apply {
                forEach {
                    if (BooleanUtils.isEqual(it.contentType, contentType)) {
                        return it
                    }
                }
            }?.takeIf {false }.let { null }
        }

    }
}
