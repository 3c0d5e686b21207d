/*
 * Reports app and device environment values to IEnvInfo. Most getters read the RuntimeEnv
 * singleton on every call, so a value that changes at runtime, such as the user id after a login,
 * shows up on the next call without rebuilding this object. The app code, app id, app name and
 * mobile app id are fixed literals. The app id and app code match the literals that
 * MsiAppInfoProvider returns from a and c.
 */
package com.sankuai.ngboss.app.mmp

import android.app.Application
import android.content.Context
import com.meituan.mmp.main.IEnvInfo
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.AppVersionUtils

class MmpEnvInfo(private val application: Application) : IEnvInfo() {
    override fun getApplicationContext(): Context = application

    override fun getUUID() = RuntimeEnv.getInstance().deviceUuid

    /**
     * A user id of 0 becomes an empty string rather than "0". For example, 0 gives "" and 1234
     * gives "1234".
     */
    override fun getUserID(): String = if (RuntimeEnv.getInstance().userId == 0) "" else RuntimeEnv.getInstance().userId.toString()

    override fun getChannel() = RuntimeEnv.getInstance().channel

    override fun getAppVersionName() = RuntimeEnv.getInstance().versionName

    override fun getAppVersionCode() = AppVersionUtils.getVersionCode()

    override fun isProdEnv() = RuntimeEnv.getInstance().isRelease

    override fun getWXAppId() = RuntimeEnv.getInstance().wxAppId

    override fun getAppCode() = "erpbosspro"

    override fun getAppID() = "19x20"

    override fun getAppName() = "erp_boss_pro"

    override fun getMobileAppId() = 605

    companion object {

    }
}
