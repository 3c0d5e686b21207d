package com.sankuai.ngboss.mainfeature

object ConfigHolder {

    interface Config {

        /**
         * 登录相关 - 服务协议url
         */
        val serviceUrl: String

        /**
         * 登录相关 - 隐私协议url
         */
        val privacyUrl: String

        /**
         * 登录相关 - 产品介绍url
         */
        val appIntroUrl: String

        /**
         * 登录相关 - 服务协议 type
         */
        val serviceType: Int

        /**
         * 登录相关 - 隐私协议 type
         */
        val privacyType: Int

        /**
         * 获取用户协议相关页面的url
         */
        fun getProtocolUrl(type: Int?): String

        /**
         * 获取场景id，用于拉取协议等使用场景
         */
        val sceneId: Int

        /**
         * 渠道
         */
        val sourceType: Int?

        /**
         * 终端平台类型
         */
        val platformType: Int?
    }

    /**
     * Created once when ConfigHolder loads. Its environment-dependent getters read RuntimeEnv
     * again on every access.
     */
    val config: Config = MainFeatureConfig()
}
