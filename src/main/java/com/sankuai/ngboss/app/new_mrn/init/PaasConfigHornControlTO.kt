package com.sankuai.ngboss.app.new_mrn.init

/**
 * The "paas_config" remote setting: how many uploads may run at once.
 */
class PaasConfigHornControlTO {
    var max_parallel_upload: Int? = null
}
