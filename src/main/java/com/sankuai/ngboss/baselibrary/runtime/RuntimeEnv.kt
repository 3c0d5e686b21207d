/*
 * Holds process-wide login, merchant, tenant, user and device state in one lazily created
 * singleton. Several setters copy the value into UserCenter, and some also persist it with
 * SpHelper. The getters for merchant number, hq merchant number and tenant id fall back to the
 * stored value when memory holds none, so those values outlast a restart. setCurrentMerchant takes
 * a merchant only when it matches the current merchant number, and it posts MerchantChangedEvent
 * on EventBus only when it replaces a different merchant. Each alias accessor returns the same
 * instance.
 */
package com.sankuai.ngboss.baselibrary.runtime

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader
import com.sankuai.ng.common.info.UserCenter
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.model.event.MerchantChangedEvent
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StorageUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import org.greenrobot.eventbus.EventBus

class RuntimeEnv {
    companion object {
        @Volatile
        private var INSTANCE: RuntimeEnv? = null

        @JvmStatic
        fun ins(): RuntimeEnv {
            // The second null check inside the lock stops two threads from each creating an
            // instance, and @Volatile makes the stored instance visible to the other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RuntimeEnv().also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun getInstance(): RuntimeEnv = ins()

        @JvmStatic
        fun instance(): RuntimeEnv = ins()

        @JvmStatic
        fun current(): RuntimeEnv = ins()

        @JvmStatic
        fun currentEnv(): RuntimeEnv = ins()

        const val BRAND = "ACME"
        const val APP_CODE = 47
    }

    val wxAppId: String by lazy {
        var wx = ""
        // The value is computed once; if context is not yet set it uses the held application, and
        // it yields an empty string when the package info or the WX_APP_ID meta-data is absent.
        val ctx = if (this::context.isInitialized) context else ApplicationHolder.getApplication()
        val packageManager = ctx?.packageManager
        val app: ApplicationInfo? =
            packageManager?.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        app?.apply {
            wx = metaData?.getString("WX_APP_ID", "") ?: ""
        }
        wx
    }

    lateinit var context: Context
    var versionCode: String = ""
    var versionName: String = ""
    var model: String = ""
    var loginToken = ""
        set(loginToken) {
            // Every assignment is forwarded to UserCenter, including the empty token that logout
            // writes.
            field = loginToken
            UserCenter.getInstance().setToken(loginToken)
        }
    var host: String = ""
    var swimLane: String = ""
    var envCode = 1
    val channel: String by lazy {
        // The channel is read once from the installed package, falling back to "acme" when none is
        // found.
        WalleChannelReader.getChannel(ApplicationHolder.getApplication()) ?: "acme"
    }
    var bizH5Host: String = ""

    private var merchantNo: String = ""

    // Falls back to the stored merchant number when none is held in memory.
    fun getMerchantNo(): String {
        if (StringUtils.isEmpty(merchantNo)) {
            // When storage also holds nothing, the value stays empty and storage is read again on
            // every call.
            merchantNo = SpHelper.getInstance("login_info").getString("sp_merchant_no", "")
        }
        return merchantNo
    }

    fun setMerchantNo(merchantNo: String) {
        this.merchantNo = merchantNo
        UserCenter.getInstance().setMerchantNo(merchantNo)
        SpHelper.getInstance("login_info").putString("sp_merchant_no", merchantNo)
    }

    private var hqMerchantNo: String? = null

    fun getHqMerchantNo(): String? {
        // This value lives in the default SpHelper store, while the merchant number lives in the
        // "login_info" store.
        return hqMerchantNo ?: SpHelper.getInstance().getString("sp_poi_hq_merchant_no")
    }

    fun setHqMerchantNo(hqMerchantNo: String?) {
        this.hqMerchantNo = hqMerchantNo
        SpHelper.getInstance().putString("sp_poi_hq_merchant_no", hqMerchantNo)
    }

    var tenantId: String? = null
        get() {
            return field ?: SpHelper.getInstance().getString("tenant_id")
        }
        set(tenantId) {
            field = tenantId
            // A null or empty id skips UserCenter but is still stored; any other id must be
            // numeric, or toInt throws.
            if (!TextUtils.isEmpty(tenantId)) {
                UserCenter.getInstance().setTenantId(tenantId!!.toInt())
            }
            SpHelper.getInstance().putString("tenant_id", tenantId)
        }

    // Clears only the in-memory value; the stored one is still returned afterwards.
    fun resetHqMerchant() {

        hqMerchantNo = null
    }

    var isNewMerchant = false
        get() = field
        set(bo) {
            field = bo
        }

    var hasStoreChanged = false
        get() = field
        set(hasChanged) {
            field = hasChanged
        }

    var hasRoleChanged = false
        get() = field
        set
    var dishMenuIsMainActIn = false
    var isRelease = false
    var epAppKey: String? = null
    var userId = 0
        get() = field
        set(userId) {
            field = userId
            UserCenter.getInstance().setUserId(userId)
        }

    var isOnline = false

    var onFront = false

    private var mCurrentMerchantTO: MerchantTO? = null

    fun getCurrentMerchant(): MerchantTO? {
        return mCurrentMerchantTO
    }

    /** The current merchant under property syntax, for the Kotlin callers that read and set it so. */
    var currentMerchant: MerchantTO?
        @JvmName("currentMerchant") get() = getCurrentMerchant()
        /**
         * Assigning null throws at the !!, so this property cannot clear the merchant; logout
         * clears the field directly.
         */
        @JvmName("currentMerchant") set(merchanto) = setCurrentMerchant(merchanto!!)

    fun setCurrentMerchant(merchanto: MerchantTO) {
        // Merchants other than the current number are ignored; the number may come from the
        // stored fallback.
        if (getMerchantNo() != merchanto.merchantNo) {
            return
        }
        updateUserCenter(merchanto)
        // The first merchant is stored without an event.
        if (mCurrentMerchantTO == null) {
            mCurrentMerchantTO = merchanto
            return
        }
        // An equal merchant only swaps the reference; an event is posted only when merchant A is
        // replaced by a different merchant B.
        if (mCurrentMerchantTO!!.equals(merchanto)) {
            mCurrentMerchantTO = merchanto
            return
        }
        mCurrentMerchantTO = merchanto
        EventBus.getDefault().post(MerchantChangedEvent())
    }

    private fun updateUserCenter(merchanto: MerchantTO) {
        // A null poiId or tenantId is passed to UserCenter as 0, and a null name as an empty
        // string.
        UserCenter.getInstance().setPoiId(merchanto.poiId?.toInt() ?: 0)
        UserCenter.getInstance().setMerchantNo(merchanto.merchantNo)
        UserCenter.getInstance().setTenantId(merchanto.tenantId?.toInt() ?: 0)
        UserCenter.getInstance().setMerchantName(merchanto.merchantName ?: "")
    }

    fun getNgBossCache(): String {
        return StorageUtils.getExternalRootPath() + "/acme/ngboss/cache"
    }

    @get:JvmName("ngBossCachePath")
    val ngBossCache: String get() = getNgBossCache()

    val deviceUuid: String
        get() = UuidGetter.getUuid()

    fun logout() {
        loginToken = ""
        // This also writes an empty merchant number to storage, so the stored fallback cannot
        // restore it; the hq merchant number and the flags are left as they are.
        setMerchantNo("")
        tenantId = ""
        // The field is cleared directly, so no MerchantChangedEvent is posted.
        mCurrentMerchantTO = null
    }

    fun hasMerchantInfo(): Boolean {
        return isLoginSuccess && getCurrentMerchant() != null
    }

    val isLoginSuccess: Boolean
        get() = loginToken.isNotEmpty() && getMerchantNo().isNotEmpty()

    fun canSwitchStore(): Boolean {
        return SpHelper.getInstance().getBoolean("sp_can_choose_store")
    }

    fun setCanSwitchStore(can: Boolean) {
        SpHelper.getInstance().putBoolean("sp_can_choose_store", can)
    }

}
