/*
 * Reads the dish switch string that is stored under configKey in SpHelper, parses it as
 * NgDishRestruct, and returns its useNative flag as the answer to whether the native dish path is
 * on.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.util.Log

/**
 * 是否启用mrn菜品重构控制开关
 */
class DishReconstructionControl  private constructor(){
    companion object {

        val configKey = "dish_mrn2native_control"

        fun isDishNativeEnabled(): Boolean {
            val dish_mrn2native_control = SpHelper.getInstance().getString(configKey)
            // Any exception while parsing or reading useNative is logged with the raw stored text
            // and turned into false, so missing or malformed data leaves the native path off.
            return try {
                JsonUtils.fromJson(dish_mrn2native_control, NgDishRestruct::class.java).useNative
            } catch (e: Exception) {
                Log.e("DISH_RECONSTRUCTION_CONTROL", "bad dish_mrn2native_control data: $dish_mrn2native_control")
                false
            }
        }
    }
}
