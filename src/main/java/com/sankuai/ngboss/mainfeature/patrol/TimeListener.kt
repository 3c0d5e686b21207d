package com.sankuai.ngboss.mainfeature.patrol

/**
 * What the playback timeline reports: a touch (onReset), the time under the centre line while it
 * scrolls (onTimeChanged) and where it comes to rest (onTimeTick), in milliseconds of the day.
 */
interface TimeListener {
    fun onTimeTick(time: Long)

    fun onTimeChanged(time: Long)

    fun onReset()
}
