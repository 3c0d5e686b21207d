package com.sankuai.ngboss.login.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetCallback
import com.sankuai.ngboss.login.api.ProtocolApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The login protocols of the server: the templates of the login scene, and signing them for the
 * account that just signed in. Results come back on the main thread; an answer without data
 * reaches onSuccess as null.
 */
class ProtocolRepository {

    private fun getApi(): ProtocolApi {
        return NetworkManager.getService(ProtocolApi::class.java)
    }

    fun queryProtocols(callback: NetCallback<List<ProtocolTO>>) {
        deliver(getApi().getProtocalsByScene().compose(RxTransformer.handleResult<List<ProtocolTO>>()), callback)
    }

    fun signProtocols(request: ProtocolSignRequest, callback: NetCallback<Any>) {
        request.signTime = System.currentTimeMillis()
        deliver(getApi().signProtocols(request).compose(RxTransformer.handleResult<Any>()), callback)
    }

    private fun <T> deliver(source: Observable<T>, callback: NetCallback<T>) {
        var delivered = false
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { delivered = true; callback.onSuccess(it) },
                { callback.onFailure(it) },
                { if (!delivered) callback.onSuccess(null) })
    }
}
