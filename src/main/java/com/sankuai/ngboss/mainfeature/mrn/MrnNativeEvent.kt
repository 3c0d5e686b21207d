package com.sankuai.ngboss.mainfeature.mrn

/**
 * A request from a native page to the MRN container (posted sticky, as the container may open
 * after it); type is a MrnNativeAction value.
 */
data class MrnNativeEvent(val type: String?, val params: Map<String, Any>?)
