/*
 * Answers the push LoginChecker with RuntimeEnv's login-success flag, read fresh on each call.
 */
package com.sankuai.ngboss.app.push

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

class LoginStatusChecker : com.sankuai.ng.common.push.config.LoginChecker {
    override fun a(): Boolean {
        return RuntimeEnv.getInstance().isLoginSuccess
    }
}
