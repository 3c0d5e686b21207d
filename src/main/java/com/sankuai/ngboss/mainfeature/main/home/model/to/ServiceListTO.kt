package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The services shown on the home page, as HomeViewModel holds them.
 */
class ServiceListTO
