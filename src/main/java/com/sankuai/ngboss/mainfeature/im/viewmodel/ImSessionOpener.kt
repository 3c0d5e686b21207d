/*
 * Opens an IM chat screen for a tapped session in two steps: it fetches the chat's info from
 * ChatInfoRepository, then opens the session with that info attached. openSession picks
 * openThreeChat for conversation type 2 and openSingleChat for any other type. When a context is
 * given, each path shows a LoadingDialog and hands it to a response callback that dismisses it on
 * both success and error. On success, the callback copies the session title into the chat info and
 * stores the info in SessionParams under ChatExtraKeys.chatInfoKey(). It then opens the session
 * with a SessionId and a ChannelSessionProvider built here, calls ImManager refresh and logs the
 * result.
 */
package com.sankuai.ngboss.mainfeature.im.viewmodel

import android.content.Context
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog
import com.sankuai.ngboss.mainfeature.im.constant.ChatExtraKeys
import com.sankuai.ngboss.mainfeature.im.manager.ImManager
import com.sankuai.ngboss.mainfeature.im.model.ChatInfoRepository
import com.sankuai.ngboss.mainfeature.im.model.to.IMSingleChatInfo
import com.sankuai.ngboss.mainfeature.im.model.to.IMThreeChatInfo
import com.sankuai.ngboss.mainfeature.im.model.to.ImSessionTO
import com.sankuai.xm.im.session.SessionId
import com.sankuai.xm.imui.session.SessionProvider
import com.sankuai.xm.imui.session.entity.SessionParams

/**
 * 打开会话类
 */
class ImSessionOpener {

    class ImSessionOpenerHelper {

        fun openSession(session: ImSessionTO, context: Context?) {
            if (session.conversationType == 2) {
                openThreeChat(session, context)
            } else {
                openSingleChat(session, context)
            }
        }

        private val TAG = "IM_IMOpenSessionUtil"


        /**
         * Needs userId: without one, no dialog is shown and nothing is requested. A null context
         * skips only the dialog; the request still goes out and the callback opens with the null
         * context.
         */
        private fun openSingleChat(session: ImSessionTO, context: Context?) {
            session.userId?.let {
                var dialog: LoadingDialog? = null
                context?.let { context ->
                    dialog = LoadingDialog(context)
                    dialog?.show()
                }
                ChatInfoRepository().getSingleChatInfo(it, SingleChatCallback(session, context, dialog))
            }
        }

        private fun openThreeChat(session: ImSessionTO, imSession: Context?) {
            // Keyed by sessionId converted with toLong, whereas the single-chat path is keyed by
            // userId; a null sessionId does nothing.
            session.sessionId?.let {
                var dialog: LoadingDialog? = null
                imSession?.let { context ->
                    dialog = LoadingDialog(context)
                    dialog?.show()
                }
                ChatInfoRepository().getThreeChatInfo(
                    it.toLong(), ThreeChatCallback(session, imSession, dialog)
                )

            }
        }

        /**
         * Declared inner so it can use the outer helper's TAG and its private id and provider
         * builders.
         */
        inner class SingleChatCallback(
            private val session: ImSessionTO,
            private val context: Context?,
            private val dialog: LoadingDialog?
        ) : ResponseCallback<IMSingleChatInfo>() {
            override fun onSuccess(chatInfo: IMSingleChatInfo?) {
                val sessionParams = SessionParams()
                // If chatInfo is null, nothing is attached to sessionParams, but the session is
                // still opened.
                chatInfo?.showTitle = session.title
                chatInfo?.let {
                    sessionParams.i()
                        .putSerializable(ChatExtraKeys.chatInfoKey(), it)
                }
                val result = com.sankuai.xm.ui.a.a().a(
                    context,
                    singleChatSessionId(session),
                    createProvider(0),
                    sessionParams
                )
                ImManager.get().refresh()
                dialog?.dismiss()
                ELog.debug(TAG, "openSingleChatSession result $result")
            }

            /**
             * Only closes the dialog and logs; no chat screen is opened.
             */
            override fun onError(code: Int, message: String?) {
                dialog?.dismiss()
                ELog.debug(TAG, "getUserChatInfo error code  $code,msg $message")
            }
        }

        inner class ThreeChatCallback(
            private val session: ImSessionTO,
            private val imSession: Context?,
            private val dialog: LoadingDialog?
        ) : ResponseCallback<IMThreeChatInfo>() {
            /**
             * Follows the same steps as SingleChatCallback, except that it dismisses before
             * refreshing and uses the three-chat id and provider.
             */
            override fun onSuccess(chatInfo: IMThreeChatInfo?) {
                val sessionParams = SessionParams()
                chatInfo?.let {
                    it.showTitle = session.title
                    sessionParams.i()
                        .putSerializable(ChatExtraKeys.chatInfoKey(), it)
                }


                val result = com.sankuai.xm.ui.a.a().a(
                    imSession,
                    threeChatSessionId(session),
                    createProvider(1025),
                    sessionParams
                )
                dialog?.dismiss()
                ImManager.get().refresh()
                ELog.debug(TAG, "openThreeChatSession result $result")
            }

            override fun onError(code: Int, message: String?) {
                dialog?.dismiss()
                ELog.debug(TAG, "openThreeChatSession error code  $code,msg $message")
            }
        }

        /**
         * Both id builders take chatId and peerDxId from the session and differ only in the three
         * trailing constants.
         */
        private fun singleChatSessionId(session: ImSessionTO): SessionId {
            return SessionId.a(
                session.chatId,
                session.peerDxId,
                3,
                0,
                1001
            )
        }

        private fun threeChatSessionId(session: ImSessionTO): SessionId {
            return SessionId.a(
                session.chatId,
                session.peerDxId,
                2,
                4,
                1025
            )
        }

        /**
         * The single-chat open passes 0 here, while the three-chat open passes 1025, the same
         * value that ends threeChatSessionId.
         */
        private fun createProvider(bizType: Short): SessionProvider {
            val provider: SessionProvider = ChannelSessionProvider(bizType)
            return provider
        }
    }

    companion object {
        /**
         * A single shared helper that keeps no per-request state, since each open creates a new
         * repository and callback.
         */
        val helper = ImSessionOpenerHelper()
    }

}
