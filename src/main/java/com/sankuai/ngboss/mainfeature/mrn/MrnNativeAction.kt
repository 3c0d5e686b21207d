package com.sankuai.ngboss.mainfeature.mrn

/**
 * What a native page asks the MRN container to do through a MrnNativeEvent.
 */
enum class MrnNativeAction(val value: String) {
    START_FOR_VOICE_RECORD("startForVoiceRecord"),
    REFRESH_DISH_DATA("refreshDishData");

    val code: String
        get() = value
}
