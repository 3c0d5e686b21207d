/*
 * Receives notification clicks and external URIs. On creation it first reports click statistics
 * from the intent extras. It then asks SplashViewModel for the login token and routes when
 * tokenData emits. Routing picks a demo-account link, the login screen, in-app navigation when
 * MainActivity is already in the stack, or a launch with the token. New intents carrying
 * "popBackStackImmediate" pop the hosted fragment back stack, and successful activity results are
 * passed on to the three preview fragments.
 */
package com.sankuai.ngboss.app.router

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle

import com.meituan.android.privacy.aop.PrivacyDidCallAgent
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.app.ActivityStackManager
import com.sankuai.ngboss.app.guide.SplashViewModel
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.AuthManager
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.BannerPreviewFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.CategoryIconPreviewFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragmentV2
import com.sankuai.ngboss.mainfeature.main.view.MainActivity
import com.sankuai.ngboss.mainfeature.router.RouteHelper
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

import java.net.URLEncoder

/**
 * 点击系统通知的回调，专门负责接收 外部数据
 * 点击 `push`,处理跳转链接的时候用
 */
class UriProxyActivity : BaseServiceFloatActivity() {

    private val logTag: String = javaClass.simpleName
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先处理消息点击统计（此地方负责收到消息点击的统计处理）
        handleNotificationIntent(intent)
        // 然后处理路由跳转
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        // handleRoute runs on every emission of tokenData while this activity's lifecycle allows,
        // not just the first one.
        viewModel.tokenData.observe(this, Observer {
            handleRoute(this, it)
        })
        viewModel.fetchLoginToken()
    }

    companion object {
        /**
         * The checks run in a fixed order. A demo-account URI is routed whatever the token is. An
         * empty token goes to login. An existing MainActivity gets in-app navigation, and
         * otherwise the app launches with the token and the intent's data URI.
         */
        private fun handleRoute(activity: UriProxyActivity, token: String?) {
            if (activity.isDemoAccountUri(activity.intent)) {
                if (ActivityStackManager.isExistMainUI(MainActivity::class.java)) {
                    // The finish broadcast is sent only when MainActivity is in the stack; the
                    // demo link is routed in both cases.
                    activity.sendBroadcast(Intent("receiver_action_finish"))
                }
                activity.routeIntent(activity.intent)
            } else if (StringUtils.isEmpty(token)) {
                // 拿不到token 认为未登录 跳转登录界面
                AuthManager.toLogin(activity)
            } else if (ActivityStackManager.isExistMainUI(MainActivity::class.java)) {
                // 如果已经存在主页 跳转对应的页面
                activity.routeIntent(activity.intent)
            } else {
                AuthManager.launchWithToken(activity, token, activity.intent.data);
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An empty extra is treated the same as a missing one.
        val stackTag = intent?.getStringExtra("popBackStackImmediate")?.takeIf { StringUtils.isNotEmpty(it) }

        stackTag?.let {
            // With flags 0, FragmentManager pops back to the named entry and keeps it. A null
            // fragment manager logs isBack as false.
            val isBack = hostFragmentManager?.popBackStackImmediate(it, 0) ?: false
            ELog.info(logTag, "onNewIntent... isBack:$isBack")
        }
    }

    /*
    * activity 需要onActivityResult，导致此Activity也需要将自身的onActivityResult找地方通知。
    */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PrivacyDidCallAgent.on()
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data is forwarded, and only to the three preview fragment
        // types; other hosted fragments receive nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            hostFragmentManager?.fragments?.forEach { fragment ->
                if (fragment is DishIconPreviewFragmentV2
                        || fragment is CategoryIconPreviewFragment
                        || fragment is BannerPreviewFragment
                ) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        PrivacyDidCallAgent.off()
    }

    private fun isDemoAccountUri(intent: Intent?): Boolean {
        // A null intent or a null data string yields false.
        val dataString = if (intent == null) {
            ""
        } else {
            intent.dataString
        };

        // The path is matched only in its URL-encoded form, with slashes as %2F, so a plain
        // unencoded path in the URI does not count as a demo-account link.
        val demoAccountUri = URLEncoder.encode("/web/fe.rms-app/common/DemoAccount.html", "utf-8")

        return dataString?.contains(demoAccountUri) ?: false
    }

    private fun routeIntent(intent: Intent?) {

        // Navigation always happens first. The activity then closes only for the dish library path
        // when MrnControlStore enables it, or for an activity route.
        RouterNavigator.navigate(this, intent?.dataString)
        // 菜品库页面跳转后关闭当前页面
        if (StringUtils.contentEquals("/dishLibrary", intent?.data?.path) && MrnControlStore.isDishLibraryEnabled()) {
            finish()
        }
        if(RouteHelper.isActivityRoute(intent?.getDataString())){
            finish()
        }
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // Only intents flagged notification_mc are counted. A missing cid or bid ends the method
        // with no report, while missing params are parsed from "".
        if (intent != null && intent.getBooleanExtra("notification_mc", false)) {
            val cid = intent.getStringExtra("cid") ?: return
            val bid = intent.getStringExtra("bid") ?: return
            val params = intent.getStringExtra("params")
            Statistics2.reportClick(cid, bid, GsonUtils.fromJson(params ?: "", Map::class.java) as MutableMap<String, Any>?)
        }
    }
}
