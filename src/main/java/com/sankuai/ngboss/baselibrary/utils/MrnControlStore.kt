/*
 * Keeps one parsed MrnControl in a companion field. The field is filled lazily from the string
 * stored in SpHelper on first read and is replaced whenever a new string is saved.
 * isDishLibraryEnabled is a feature check built on that cached value.
 */
package com.sankuai.ngboss.baselibrary.utils

import com.sankuai.ngboss.baselibrary.log.ELog

class MrnControlStore {
    companion object {
        private var mrnControl: MrnControl? = null

        fun setMrnControl(control: MrnControl?) {
            mrnControl = control
        }

        fun getMrnControl(): MrnControl? {
            // If parsing fails, the field stays null, so every later call reads and parses the
            // stored string again.
            if (mrnControl == null) {
                setMrnControl(parseMrnControl(null))
            }

            return mrnControl
        }

        fun saveMrnControl(result: String) {
            // The write happens before parsing, so the stored text is kept even if it cannot be
            // parsed and the cache becomes null.
            SpHelper.getInstance().putString("mrn_control", result)
            setMrnControl(parseMrnControl(result))
        }

        fun isDishLibraryEnabled(): Boolean {
            // A null control gives false rather than null.
            return getMrnControl()?.enableMRNDishLibrary == true
        }

        private fun parseMrnControl(mrnControlStr: String?): MrnControl? {
            // Null or empty input falls back to the stored string, so saving empty text re-parses
            // the empty value that was just written.
            val control = if (StringUtils.isEmpty(mrnControlStr)) {
                SpHelper.getInstance().getString("mrn_control")
            } else {
                mrnControlStr
            }

            return try {
                JsonUtils.fromJson(control, MrnControl::class.java)
            } catch (e: Exception) {
                ELog.error("mrnControl", "bad mrn_control data: $control")
                null
            }
        }
    }

}
