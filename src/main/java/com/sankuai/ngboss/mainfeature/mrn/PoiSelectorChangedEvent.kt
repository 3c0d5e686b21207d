package com.sankuai.ngboss.mainfeature.mrn

/** The selected shops or the time range changed; MRN containers tell their bundles. */
class PoiSelectorChangedEvent
