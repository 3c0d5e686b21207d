package com.sankuai.ngboss.share

import android.content.Context
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp

/** WeChat's answer to a share: the user is told whether it went out, and the share that waits for it gets it. */
class ShareCallbackHandler {
    companion object {
        fun handleResponse(context: Context, resp: BaseResp) {
            val text = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "分享成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "分享已取消"
                else -> "分享失败"
            }
            ToastUtils.showShortToast(text)
            ShareManager.onWeChatReply(resp.errCode)
        }
    }
}
