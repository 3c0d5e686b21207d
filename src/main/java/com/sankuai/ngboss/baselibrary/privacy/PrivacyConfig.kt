/*
 * Supplies the privacy library with this app's settings: the logo drawable, the device uuid taken
 * from RuntimeEnv, debug mode as the inverse of the release flag, and a fixed business id.
 */
package com.sankuai.ngboss.baselibrary.privacy

import com.meituan.android.privacy.interfaces.BasePrivacyConfig
import com.sankuai.ngboss.baselibrary.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

class PrivacyConfig : BasePrivacyConfig() {

    companion object {

    }

    override fun getLogoResId(): Int {
        return R.drawable.ng_boss_logo
    }

    override fun getUuid(): String {
        return RuntimeEnv.ins().deviceUuid
    }

    override fun isDebug(): Boolean {
        return RuntimeEnv.ins().run {
            !isRelease
        }
    }

    override fun getBusinessId(): String {
        return "YOUR_PRIVACY_APP_ID"
    }
}
