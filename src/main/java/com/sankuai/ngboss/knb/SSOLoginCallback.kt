/*
 * Reacts to the result of a RequestCallback request for an account. Success clears push
 * registration and the current runtime session, then restarts login with that account. Failure
 * restarts login, shows a long toast and logs the error.
 */
package com.sankuai.ngboss.knb

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.meituan.epassport.base.network.RequestCallback
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.AuthManager
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.push.PushManager2

class SSOLoginCallback(private val context: Context, private val account: String) : RequestCallback {

    /**
     * Logout and resetHqMerchant run before the restart, so login begins again from a logged-out
     * state. Context must be an Activity, or the cast throws ClassCastException.
     */
    override fun onSuccess() {
        PushManager2.unregister()
        RuntimeEnv.getInstance().logout()
        RuntimeEnv.getInstance().resetHqMerchant()
        AuthManager.startLoginWithAccount(context as Activity, account)
    }

    /**
     * If a login token is stored, login restarts with the given account; otherwise it restarts with no account.
     * The toast shows either way.
     */
    override fun onFailure(throwable: Throwable?) {
        if (!TextUtils.isEmpty(RuntimeEnv.getInstance().loginToken)) {
            AuthManager.startLoginWithAccount(context as Activity, account)
        } else {
            AuthManager.startLogin(context as Activity)
        }

        ToastUtils.showLongToast("获取免密登录账号信息失败，请重试")

        // A null throwable logs as the text null.
        ELog.debug("EP获取免密登录账号信息失败，失败信息是：${throwable?.message}")
    }


}
