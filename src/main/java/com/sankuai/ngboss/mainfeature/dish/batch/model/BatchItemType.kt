package com.sankuai.ngboss.mainfeature.dish.batch.model

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery

/**
 * The batch settings a dish picker can be opened for (the scene codes the React Native pages
 * send): each with the field permission a dish needs for it, if any, and whether it applies to
 * lunch boxes and sides as well as to dishes.
 */
enum class BatchItemType(val code: Int, val permission: String?, private val takesBoxesAndSides: Boolean) {
    METHOD(1, BatchPermission.BATCH_METHODS_PERMISSION.key, false),
    SIDE(2, BatchPermission.BATCH_SIDESPUS_PERMISSION.key, false),
    UNIT(3, BatchPermission.BATCH_UNITID_PERMISSION.key, false),
    MANAGE_INVENTORY(4, null, false),
    SHELF_LIFE(5, null, false),
    COOKING_TIME(6, null, false),
    UPLOADING_IMG(7, BatchPermission.BATCH_IMGURL_PERMISSION.key, true),
    DEVELOPMENT(8, null, true),
    TAXRATE(9, null, true),
    PRINT(10, null, true),
    DIGITAL_MEM_CODE(11, null, true),
    LETTER_MEM_CODE(12, null, true),
    BARCODE(13, null, true),
    DISH_CHANGE_PRICE(14, null, true);

    companion object {
        @JvmField
        val mapper = Mapper()

        @JvmField
        val qrQueryBuilder = QueryBuilder()

        @JvmStatic
        fun fromCode(code: Int): BatchItemType? = values().firstOrNull { it.code == code }
    }

    /**
     * Maps a scene code to what the picker needs.
     */
    class Mapper {
        fun toPermission(code: Int): String? = fromCode(code)?.permission

        /**
         * The kinds a scene's dish query takes in. A scene that also sets boxes and sides shows
         * them; the first scene starts from a fresh query when the request had none (useOrQuery),
         * later ones add to the query before them.
         */
        fun toOrQuery(code: Int, orQuery: DishFilterQuery?, useOrQuery: Boolean): DishFilterQuery? =
            qrQueryBuilder.build(code, orQuery, useOrQuery)
    }

    class QueryBuilder {
        fun build(sceneCode: Int, query: DishFilterQuery?, isNull: Boolean): DishFilterQuery? {
            val type = fromCode(sceneCode) ?: return query
            if (!type.takesBoxesAndSides) {
                return query
            }
            val result = if (isNull || query == null) DishFilterQuery() else query
            result.showBox = 1
            result.showSide = 1
            return result
        }
    }
}
