package com.sankuai.ngboss.mainfeature.im.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.im.manager.ImManager
import com.sankuai.ngboss.mainfeature.im.model.ChatInfoRepository
import com.sankuai.ngboss.mainfeature.im.model.to.ImSession

/**
 * The customer chat home, shared with its session list pages: the store's online state and the
 * sessions.
 */
class ImViewModel : StateViewModel() {

    private val repository = ChatInfoRepository()

    /** True while the store receives customer messages. */
    val onlineState = MutableLiveData<Boolean>()

    val sessions = MutableLiveData<ImSession>()

    fun sessions(): MutableLiveData<ImSession> = sessions

    fun loadOnlineState() {
        repository.getOnlineState(object : ResponseCallback<Boolean>(null) {
            override fun onSuccess(data: Boolean?) {
                onlineState.value = data ?: true
            }
        })
    }

    fun updateOnlineState(online: Boolean) {
        repository.updateOnlineState(online, object : ResponseCallback<Boolean>(this) {
            override fun onSuccess(data: Boolean?) {
                onlineState.value = data ?: online
            }
        })
    }

    /** The first pageSize sessions, or only those with unread messages. */
    fun loadSessions(pageSize: Int, unreadOnly: Boolean = false) {
        sessions.value = ImSession(ImManager.get().loadSessions(pageSize, unreadOnly))
    }

    /** Resyncs the sessions and the online state. */
    fun refresh() {
        ImManager.get().refresh()
        loadOnlineState()
    }

    fun onResume() {
        ImManager.get().refresh()
    }

    fun onDestroy() {
        sessions.value = null
    }
}
