/*
 * Config that ConfigHolder uses. Protocol types switch on RuntimeEnv's isOnline flag at each read,
 * while scene, source and platform values are fixed. Every URL goes through
 * WebNavigator.buildRmsUrl.
 */
package com.sankuai.ngboss.mainfeature

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.mainfeature.knb.WebNavigator

class MainFeatureConfig : ConfigHolder.Config {

    override val serviceType: Int
        get() = if (RuntimeEnv.getInstance().isOnline) 691 else 1553

    override fun getProtocolUrl(type: Int?): String {
        // Example: sceneId 23 and type 691 give protocol.html?sceneId=23&type=691#/noauth, with
        // the query before the fragment.
        return WebNavigator.buildRmsUrl("/web/fe.rms-app/protocol.html?sceneId=$sceneId&type=$type#/noauth")
    }

    override val platformType: Int?
        get() = 6

    override val sourceType: Int?
        get() = 6

    override val sceneId: Int
        get() = 23

    override val privacyType: Int
        get() = if (RuntimeEnv.getInstance().isOnline) 690 else 1554

    override val appIntroUrl: String
        get() = WebNavigator.buildRmsUrl("/web/fe.rms-app/static/lightboat-app/app-intro.html")

    override val serviceUrl: String
        get() = getProtocolUrl(serviceType)

    override val privacyUrl: String
        get() = getProtocolUrl(privacyType)

}
