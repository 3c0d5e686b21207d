package com.sankuai.ngboss.mainfeature.mrn

import com.facebook.react.bridge.ReadableMap

/**
 * A request from an MRN bundle to the container view that runs it; reactContextKey names the
 * React context that sent it, so each container acts only on its own bundle's events.
 */
class MrnContainerEvent(val reactContextKey: String?, val eventName: String?, val params: ReadableMap?)
