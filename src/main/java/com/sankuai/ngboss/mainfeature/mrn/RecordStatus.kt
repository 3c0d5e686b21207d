package com.sankuai.ngboss.mainfeature.mrn

/**
 * Status of the voice dish recording sent to the MRN dish library (3 asks it to reload the dishes).
 */
enum class RecordStatus(val value: Int) {
    STATUS_RECORD_CLOSE(2)
}
