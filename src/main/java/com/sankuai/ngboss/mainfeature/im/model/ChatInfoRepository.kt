/*
 * Turns each chat call into a callback: the method builds the API call, passes it through
 * RxTransformer.handleResponse, moves delivery to the main thread and subscribes the given
 * callback.
 */
package com.sankuai.ngboss.mainfeature.im.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.im.model.to.IMSingleChatInfo
import com.sankuai.ngboss.mainfeature.im.model.to.IMThreeChatInfo
import io.reactivex.android.schedulers.AndroidSchedulers

/** The customer chat's server calls; each result reaches its callback on the main thread. */
class ChatInfoRepository {

    /**
     * A custom getter, so NetworkManager is asked for the service on every access rather than
     * once.
     */
    private val api: ImApi
        get() = NetworkManager.getService(ImApi::class.java)

    /**
     * Chats with one customer are looked up by that customer's userId.
     */
    fun getSingleChatInfo(userId: Long, callback: ResponseCallback<IMSingleChatInfo>) {
        api.getSingleChatInfo(userId).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    /**
     * Three-way chats are looked up by the IM sessionId instead.
     */
    fun getThreeChatInfo(sessionId: Long, callback: ResponseCallback<IMThreeChatInfo>) {
        api.getThreeChatInfo(sessionId).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    fun getOnlineState(callback: ResponseCallback<Boolean>) {
        api.onlineState.compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    /**
     * The callback receives the server's answer, not the requested value; ImViewModel falls back
     * to the requested value only when that answer is null.
     */
    fun updateOnlineState(online: Boolean, callback: ResponseCallback<Boolean>) {
        api.updateOnlineState(online).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }
}
