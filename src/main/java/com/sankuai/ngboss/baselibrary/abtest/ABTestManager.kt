/*
 * A lazily created singleton. On first construction it registers a network factory for the
 * "ab_test" key and builds an ABTestApi service from it. The gateway host depends on RuntimeEnv's
 * envCode: 1 uses the first host, and any other value uses the test host.
 */
package com.sankuai.ngboss.baselibrary.abtest

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ngboss.baselibrary.network.ServiceFactory
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import kotlin.jvm.JvmStatic

class ABTestManager {

    var abTestKey: String? = null
        private set
    var abTestValue: String? = null
        private set
    // 按环境选择网关地址
    private val baseUrl =
            if (RuntimeEnv.instance().envCode == 1) "https://api.example"
            else "https://api-test.example"

    private val api: ABTestApi

    companion object {

        /**
         * Volatile plus the second null check inside synchronized make sure only one instance is
         * created across threads.
         */
        @Volatile
        private var instance: ABTestManager? = null

        @JvmStatic
        fun getInstance(): ABTestManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ABTestManager()
                    }
                }
            }

            return instance!!
        }
    }

    init {
        // The factory must be registered under "ab_test", matching ABTestApi's @UniqueKey, before
        // getService is called.
        NetworkManager.registerFactory("ab_test", ServiceFactory(baseUrl));
        api = NetworkManager.getService(ABTestApi::class.java)
    }
}
