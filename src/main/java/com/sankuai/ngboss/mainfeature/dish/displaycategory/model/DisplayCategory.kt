package com.sankuai.ngboss.mainfeature.dish.displaycategory.model

/**
 * The category groups a dish can be shown under: the base categories and the two display
 * category groups A and B. code is the server's categoryGroupCode.
 */
enum class DisplayCategory(val code: Int, val groupName: String) {
    BASE_CATEGORY(100, "基础分类"),
    DISPLAY_CATEGORY_A(201, "展示分类A"),
    DISPLAY_CATEGORY_B(202, "展示分类B");

    fun code(): Int = code

    /**
     * The header row of this group in a list of picked categories.
     */
    fun header(): String = groupName

    companion object {
        @JvmStatic
        fun of(code: Int?): DisplayCategory? = values().firstOrNull { it.code == code }

        @JvmStatic
        fun isSupported(code: Int?): Boolean = of(code) != null

        @JvmStatic
        fun getName(code: Int?): String = of(code)?.groupName ?: ""

        @JvmStatic
        fun getNameByCode(code: Int?): String = getName(code)

        @JvmStatic
        fun getGroupName(code: Int?): String = getName(code)

        /**
         * 0 for the base categories, 1 for a display category group, null for an unknown code.
         */
        @JvmStatic
        fun getCategoryType(code: Int?): Int? = when (of(code)) {
            BASE_CATEGORY -> 0
            null -> null
            else -> 1
        }
    }
}
