package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The takeaway agreement state, as HomeViewModel holds it.
 */
class TakeawayAgreementTo
