package com.meituan.android.mrn.component.list.cache.dsl

/**
 * dsl String样例：
 *      component String: [topLayout, banner, overseaLayout, shoppingMallLayout, brain]
 *      要求component的String中：
 *     - 相同规则的component需要相同的字符
 *     - 包含只含有唯一性英文字符
 *
 * data String：非空
 */
data class TurboDSLModel(var dsl: String = "", var data: String = "") {
    companion object{
        /**
         * Only letters are hashed, so "[a, b]" and "a b" hash the same and spaces or punctuation
         * never change the key.
         */
        fun letterHash(dslStr:String):Int{
            return dslStr.filter { it.isLetter() }.hashCode()
        }
    }
}
