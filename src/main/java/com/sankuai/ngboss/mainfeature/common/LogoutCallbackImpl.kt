package com.sankuai.ngboss.mainfeature.common

import android.app.Activity
import com.meituan.epassport.base.network.LogoutCallback
import com.sankuai.ngboss.baselibrary.runtime.AuthManager
import com.sankuai.ngboss.baselibrary.utils.ToastUtils

/**
 * Once the passport has ended the session, the app's own session ends too and it starts over at
 * login; a failed logout keeps the session and says why.
 */
internal class LogoutCallbackImpl(private val activity: Activity) : LogoutCallback {

    override fun onSuccess() {
        AuthManager.logout(activity)
    }

    override fun onFailure(errorMsg: String?) {
        ToastUtils.showShortToast(errorMsg ?: "退出登录失败")
    }
}
