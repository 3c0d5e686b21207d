package com.sankuai.ngboss.ui.wheel.wheelview.source

/**
 * An item a wheel shows by its content text, as Kotlin items give it.
 */
interface WheelSource {
    val content: String
}
