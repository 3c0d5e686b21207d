/*
 * Hosts a React Native bundle selected by the launching intent's URI. Before the base onCreate
 * runs, the URI's server parameter decides local-server mode, which changes how startActivity and
 * finish behave. After creation, the URI's mrn_entry and isLogin parameters decide whether a page
 * opened without login is reopened under a rewritten host. While started, the activity is
 * registered on EventBus: dish-record events are forwarded to JavaScript as "onDishChange", and
 * native-action events open the record dialog or trigger a refresh. It also offers a smart-support
 * float, a loading dialog and a one-callback result launcher to callers.
 */
package com.sankuai.ngboss.mainfeature.mrn

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.meituan.android.mrn.container.MRNBaseActivity
import com.meituan.android.mrn.container.ReactSceneCompatDelegate
import com.sankuai.ng.common.utils.CurrentActivity
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.record.RecordDishChangeEvent
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper
import com.sankuai.ngboss.mainfeature.dish.record.DishRecordDialog

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mrn bundle容器页
 */
class MrnBundleContainerActivity : MRNBaseActivity() {
    /**
     * Set only by parseServerParam. When true, finish() does nothing and startActivity closes the
     * page through super.finish instead.
     */
    private var isLocalServer = false //是否连接本地调试服务器
    private var smartSupport: ServiceFloatHelper? = null
    private var resultCallback: ResultCallback? = null

    /**
     * Reused across voice-record requests and dropped when a STATUS_RECORD_CLOSE event arrives, so
     * the next request builds a fresh dialog.
     */
    private var recordDialog: DishRecordDialog? = null

    //SmartSupport按钮是否显示
    private var showLoading = true

    //loading弹窗
    private val loadingDialog: LoadingDialog by lazy {
        // Created on first access, which may come from showLoading or from dismissLoading's
        // isShowing check. It cannot be closed by back or an outside touch, so only dismissLoading
        // hides it.
        LoadingDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so local-server mode is already set during base
        // initialization.
        parseServerParam()
        super.onCreate(savedInstanceState)
        // isLoginSatisfied is true for every entry except cooperation-intention. So any entry that
        // is neither debug-panel nor org-register is redirected when there is no login. A
        // cooperation-intention entry is redirected only if its URI carries isLogin=true.
        if (!RuntimeEnv.getInstance().isLoginSuccess && isNotDebugPanelEntry() && isLoginSatisfied() && !isOrgRegisterEntry()) {
            ELog.wtf("MrnActivity", "打开MRN页面失败，登录信息为空")
            redirectToLightboat()
        }

        // onResume sets this again, and onDestroy clears it only if no other activity has replaced
        // it.
        CurrentActivity.setCurrent(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second registration, so the check guards against registering again
        // before onStop has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // showLoading holds the last visibility passed to showSmartSupport. Resuming re-shows the
        // float only if it was last shown, and never for org-register pages.
        if (showLoading && !isOrgRegisterEntry()) {
            showSmartSupport(showLoading)
        }
        CurrentActivity.setCurrent(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (CurrentActivity.getCurrent() == this) {
            CurrentActivity.setCurrent(null)
        }
        smartSupport?.detach()
    }

    /**
     * 解析服务器名参数
     */
    private fun parseServerParam() {
        val uri: Uri? = intent?.data
        val serverName = uri?.getQueryParameter("server")
        if (serverName != null) {
            isLocalServer = serverName.contains("127.0.0.1")
        }
    }

    /**
     * 是否不是调试面板入口
     */
    private fun isNotDebugPanelEntry(): Boolean {
        val uriString = intent?.data?.toString()
        // A missing URI counts as not the debug panel.
        return uriString == null || !uriString.contains("mrn_entry=boss-debug-panel")
    }

    //判断是否组织注册模块，如果是则隐藏SmartSupport
    private fun isOrgRegisterEntry(): Boolean {
        val uriString = intent?.data?.toString()
        return uriString != null && uriString.contains("mrn_entry=boss-org-register")
    }

    /**
     * 只有合作意向需要校验是否是登陆，其他mrn场景不需要校验
     */
    private fun isLoginSatisfied(): Boolean {
        val uriString = intent?.data?.toString()
        if (uriString != null) {
            if (uriString.contains("mrn_entry=boss-cooperation-intention")) {
                //运营意向填写页面，需要要求是登陆状态
                if (uriString.contains("isLogin=")) {
                    // Takes the value after "isLogin=" up to the next "&" or the end of the URI.
                    // For example, "...isLogin=true&a=1" gives "true".
                    val isLoginStr = uriString.substring(
                        uriString.indexOf("isLogin=") + "isLogin=".length,
                        uriString.length
                    ).substringBefore("&")
                    // For example, isLogin=TRUE gives true, so a missing login triggers the
                    // redirect. isLogin=false gives false, and the page opens without login.
                    return StringUtils.equalsIgnoreCase(isLoginStr, "true")
                } else {
                    // With no isLogin parameter, a cooperation-intention page is never redirected.
                    return false
                }
            }
        }
        return true
    }

    //显示SmartSupport
    fun showSmartSupport(show: Boolean, config: ServiceFloatHelper.FloatConfig? = null) {
        // Callable from any thread, since all float work is posted to the UI thread.
        runOnUiThread {
            run {
                showLoading = show
                var floatConfig =
                    config ?: ServiceFloatHelper.FloatConfig.forPageType(ServiceFloatHelper.PageType.DEFAULT.code)
                var isFixPosition = false
                // The first call creates and attaches the float. Later calls swap the config only
                // when its service type differs, and then pass isFixPosition=true to setVisible.
                if (smartSupport == null) {
                    smartSupport = ServiceFloatHelper(this, floatConfig)
                    smartSupport?.attach()
                } else {
                    val oldType = smartSupport?.config?.serviceType
                    val newType = floatConfig.serviceType
                    if (oldType != newType) {
                        smartSupport?.config = floatConfig
                        isFixPosition = true
                    }
                }
                smartSupport?.setVisible(show, isFixPosition)
            }
        }
    }

    /**
     * 显示loading
     */
    fun showLoading(msg: String) {
        // The catch covers only posting the runnable. Off the UI thread, the runnable runs later,
        // outside this try.
        try {
            // Loading需要在on主线程
            runOnUiThread {
                run {
                    // If the dialog is already showing, only its text is updated instead of
                    // opening it again.
                    if (loadingDialog.isShowing) {
                        loadingDialog.setMessage(msg)
                    } else {
                        loadingDialog.showWithMessage(msg)
                    }
                }
            }
        } catch (ex: Exception) {
            ELog.error("MrnActivity", "showLoading error.", ex)
        }
    }

    /**
     * 停止loading
     */
    fun dismissLoading() {
        try {
            // Loading需要在on主线程
            runOnUiThread {
                run {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            }
        } catch (ex: Exception) {
            ELog.error("MrnActivity", "dismissLoading error.", ex)
        }
    }

    /**
     * 替换域名后重新打开当前链接
     */
    private fun redirectToLightboat() {
        // With no URI, nothing happens and the page stays open. Otherwise the rewritten link goes
        // through the overridden startActivity, which adds FORWARD_RESULT.
        var uriString = intent?.data?.toString()
        if (uriString != null) {
            uriString =
                uriString.replace("erpbosspro-lightboat://www.vendor.example", "erpbosspro-lightboat://erp.vendor.example")
            val targetIntent = Intent()
            targetIntent.data = Uri.parse(uriString)
            ELog.wtf("MrnActivity", targetIntent.toString())
            startActivity(targetIntent)
            finish()
        }
    }

    /**
     * 打开页面并接收返回结果
     */
    fun launchForResult(url: String, imageCallback: ResultCallback) {
        // Applies the same host rewrite as redirectToLightboat. Only one callback is kept, so a
        // second launch replaces the first callback.
        var uriString = url
        uriString =
            uriString.replace("erpbosspro-lightboat://www.vendor.example", "erpbosspro-lightboat://erp.vendor.example")
        val targetIntent = Intent()
        targetIntent.data = Uri.parse(uriString)
        ELog.wtf("MrnActivity", targetIntent.toString())
        startActivityForResult(targetIntent, ACTIVITY_REQUEST_CODE)
        this.resultCallback = imageCallback
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1001 with RESULT_OK and a non-null "result" string reaches the callback.
        // Every other case goes to the base class. The callback stays stored after use.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (data.extras != null && data.extras!!.getString("result") != null) {
                try {
                    val errorJson = data.extras!!.getString("result")
                    if (errorJson != null) {
                        resultCallback?.onResult(errorJson)
                    }
                } catch (e: Exception) {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun startActivity(intent: Intent?) {
        // FORWARD_RESULT is added to the caller's flags (a sign-out's NEW_TASK|CLEAR_TASK stays).
        // launchForResult uses startActivityForResult and does not pass through here.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        super.startActivity(intent)
        // In local-server mode, the overridden finish() ignores calls, so super.finish() is called
        // directly to close this page after launching.
        if (isLocalServer) {
            super.finish()
        }
    }

    override fun finish() {
        // Keeps the page open for local debugging, including the finish() calls in
        // redirectToLightboat and from the base class.
        if (isLocalServer) {
            return
        }
        super.finish()
    }

    override fun createReactSceneCompatDelegate(): ReactSceneCompatDelegate {
        try {
            // Runtime data is serialized to JSON, URL-encoded as UTF-8 and put in the "userInfo"
            // intent extra before the base delegate is created. UTF-8 is always supported, so the
            // catch branch only logs.
            val paramStr = JsonUtils.toJson(RuntimeDataBridge.buildRuntimeData())
            val encoderInfo = URLEncoder.encode(paramStr, "UTF-8")
            getIntent()?.putExtra("userInfo", encoderInfo)
        } catch (e: UnsupportedEncodingException) {
            ELog.error("MrnActivity", e)
        }
        return super.createReactSceneCompatDelegate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecordDishChangeEvent?) {
        if (event == null) {
            return
        }

        // Dish events are dropped entirely while the dish library is disabled.
        if (!MrnControlStore.isDishLibraryEnabled()) {
            return
        }

        ELog.info("MrnActivity", "RecordDishChangeEvent onEvent...showLoading:${event.showLoading}, status:${event.status}")
        if (event.status == RecordStatus.STATUS_RECORD_CLOSE.value) {
            //退出的时候，清理一下
            recordDialog = null
        }
        sendDishChangeEvent(event.status, event.showLoading)
    }

    //发送消息给RN
    private fun sendDishChangeEvent(status: Int, showLoading: Boolean) {
        val params = Arguments.createMap()
        params.putInt("status", status)
        params.putBoolean("showLoading", showLoading)
        // If no React context exists yet, the safe calls skip the emit without error.
        getReactInstanceManager()?.currentReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit("onDishChange", params);
    }

    /**
     * 绑定MRN特有的事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MrnNativeEvent) {
        // A sticky event is delivered again on each onStart registration. It is removed only on
        // the dish-library entry, so other entries receive the last event every time they start.
        val mrnEntry = intent?.data?.getQueryParameter("mrn_entry")
        if (StringUtils.contentEquals(mrnEntry, "boss-dish-library")) {
            EventBus.getDefault().removeStickyEvent(event)
        }
        ELog.info("MrnActivity", "MrnNativeEvent onEvent...type:${event.type}, params:${event.params}")
        if (StringUtils.contentEquals(MrnNativeAction.START_FOR_VOICE_RECORD.value, event.type)) {
            // 显示录菜弹窗
            showRecordDialog(event.params)
        } else if (StringUtils.contentEquals(MrnNativeAction.REFRESH_DISH_DATA.value, event.type)) {
            // 刷新录菜数据
            val showLoading = event.params?.get("showLoading") as? Boolean
            // A refresh is sent to JavaScript as status 3. A showLoading parameter that is missing
            // or not a Boolean becomes false.
            sendDishChangeEvent(3, showLoading ?: false)
        }
    }

    //展示录菜弹窗
    private fun showRecordDialog(params: Map<String, Any>?) {
        if (recordDialog == null) {
            recordDialog = DishRecordDialog(this)
        }
        val categoryId = params?.get("categoryId")?.toString()
        // The category id is converted to a string and parsed to a Long, with 0L passed as the
        // fallback.
        recordDialog?.setCategoryId(BooleanUtils.parseLong(categoryId, 0L))
        // The isShowing != true check also covers a null dialog, so show() is not called twice on
        // an open dialog.
        if (recordDialog?.isShowing != true) {
            recordDialog?.show()
        }
    }

    interface ResultCallback {
        fun onResult(json: String)
    }

    companion object {
        /**
         * Distinguishes results of launchForResult from other requests handled by the base class.
         */
        private const val ACTIVITY_REQUEST_CODE = 1001
    }
}
