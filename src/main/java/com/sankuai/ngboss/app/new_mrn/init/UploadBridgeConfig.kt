package com.sankuai.ngboss.app.new_mrn.init

import com.sankuai.ng.common.upload.bridge.UploadConfig

/** The upload bridge's settings: images go to the cashier's image upload path; the PaaS config caps the uploads at once. */
object UploadBridgeConfig {
    fun get(): UploadConfig = UploadConfig("/api/v1/cashier/images/ba-token", PaasConfigHornControl.getMaxParallelUpload())
}
