/*
 * Persists one category id and name per merchant, in a preference file named "dish_category"
 * followed by the merchant number; saveCategory writes both values and the two getters read them
 * back.
 */
package com.sankuai.ngboss.mainfeature.dish.view.utils;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;

/**
 * 按商户缓存最近保存的菜品分类id和名称
 */
public class DishCategoryCache {

    public static void saveCategory(String categoryName, long categoryId) {
        // The file name is rebuilt from the current merchant number on every call, so each
        // merchant reads and writes its own saved category.
        SpHelper.getInstance(spJsonFileName + RuntimeEnv.ins().getMerchantNo()).putLong(keyCategoryId, categoryId);
        SpHelper.getInstance(spJsonFileName + RuntimeEnv.ins().getMerchantNo()).putString(keyCategoryName, categoryName);
    }

    public static long getCategoryId() {
        return SpHelper.getInstance(spJsonFileName + RuntimeEnv.ins().getMerchantNo()).getLong(keyCategoryId);
    }

    public static String getCategoryName() {
        return SpHelper.getInstance(spJsonFileName + RuntimeEnv.ins().getMerchantNo()).getString(keyCategoryName);
    }

    private static final String spJsonFileName = "dish_category";

    private static final String keyCategoryId = "category_id";

    private static final String keyCategoryName = "category_name";

}
