package com.sankuai.ngboss.baselibrary.pinyin

import android.icu.text.Transliterator

/**
 * Pinyin initials of a name, for the letter mnemonic code: 红烧肉 gives "hsr". Chinese characters
 * are spelled by the platform's Han-Latin transliterator; letters and digits are kept, anything
 * else is dropped.
 */
class PinyinUtils {

    fun toInitials(text: String?): String = getInitials(text)

    companion object {
        @JvmField
        val instance = PinyinUtils()

        private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

        @JvmStatic
        fun getInitials(text: String?): String {
            if (text.isNullOrEmpty()) {
                return ""
            }
            val initials = StringBuilder()
            for (ch in text) {
                if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                    val spelled = hanToLatin.transliterate(ch.toString()).trim()
                    if (spelled.isNotEmpty() && spelled[0].isLetter()) {
                        initials.append(spelled[0].lowercaseChar())
                    }
                } else if (ch.isLetterOrDigit() && ch.code < 128) {
                    initials.append(ch)
                }
            }
            return initials.toString()
        }
    }
}
