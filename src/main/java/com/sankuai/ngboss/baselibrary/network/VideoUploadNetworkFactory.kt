package com.sankuai.ngboss.baselibrary.network

import com.sankuai.ng.common.network.NetworkFactory
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

/** The services of video uploads; their calls carry the whole signed address of the file. */
class VideoUploadNetworkFactory : NetworkFactory {
    private val factory = ServiceFactory(RuntimeEnv.ins().host)

    override fun <T> createService(service: Class<T>): T = factory.createService(service)
}
