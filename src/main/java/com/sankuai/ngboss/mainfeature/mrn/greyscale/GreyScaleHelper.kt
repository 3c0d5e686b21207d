package com.sankuai.ngboss.mainfeature.mrn.greyscale

import com.sankuai.ngboss.baselibrary.utils.MrnControlStore

/**
 * The grey-scale strategy of the MRN pages is the MRN control that MrnControlStore keeps (saved
 * from its JSON); a store switch asks for it before it loads the store's data, so the callback
 * runs once the strategy in the store is the one the next pages use.
 */
object GreyScaleHelper {

    @JvmStatic
    fun requestStrategy(callback: () -> Unit) {
        MrnControlStore.getMrnControl()
        callback()
    }

    @JvmStatic
    fun fetchGreyIds(callback: () -> Unit) {
        requestStrategy(callback)
    }
}
