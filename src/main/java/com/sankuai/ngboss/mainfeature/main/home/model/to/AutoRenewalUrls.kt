package com.sankuai.ngboss.mainfeature.main.home.model.to

val autoRenewalUrl = "/web/fe.rms-service-market/h5-rms-service-market.html?source=appBannerJump#/auto-renewal-manage"
