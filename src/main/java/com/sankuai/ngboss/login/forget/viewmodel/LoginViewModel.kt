/*
 * Holds login page state in LiveData and runs the protocol flow. loadTemplates fetches templates
 * through ProtocolRepository into protocolTemplates, and signProtocols sends their ids and records
 * the outcome in agreed. signProtocols needs templates already stored, so loadTemplates(true)
 * chains the two in that order. hasHistory and popupShowing are the very same objects as loading
 * and submitting, so a write under either name reaches the observers of both.
 */
package com.sankuai.ngboss.login.forget.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.NetCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.login.model.ProtocolRepository
import com.sankuai.ngboss.login.model.ProtocolSignRequest
import com.sankuai.ngboss.login.model.ProtocolTO
import com.sankuai.ngboss.mainfeature.ConfigHolder

class LoginViewModel : BaseViewModel() {

    companion object

    // 页面加载状态
    @JvmField
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    // 登录操作进度状态
    @JvmField
    var submitting: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The bind pages read loading as "the account has history" and submitting as "the account
     * popup is open".
     */
    @JvmField
    val hasHistory: MutableLiveData<Boolean> = loading

    @JvmField
    val popupShowing: MutableLiveData<Boolean> = submitting

    // 是否同意协议
    @JvmField
    val agreed: MutableLiveData<Boolean> = MutableLiveData()

    // 是否用非中国大陆手机号登录
    @JvmField
    val notMainLandPhone: MutableLiveData<Boolean> = MutableLiveData()

    private val repository: ProtocolRepository = ProtocolRepository()

    /**
     * Null both before any fetch and after a failed one; signProtocols treats null and an empty
     * list alike and skips signing.
     */
    private val protocolTemplates: MutableLiveData<List<ProtocolTO>> = MutableLiveData()

    /**
     * 协议列表
     */
    val protocols: List<ProtocolTO> = arrayListOf(
            ProtocolTO(ConfigHolder.config.serviceType, "产品服务协议"),
            ProtocolTO(ConfigHolder.config.privacyType, "隐私政策")
    )

    /**
     * 获取协议
     * @param autoLogin 获取成功后是否自动签约协议
     */
    fun loadTemplates(autoLogin: Boolean) {
        repository.queryProtocols(object : NetCallback<List<ProtocolTO>> {
            override fun onSuccess(data: List<ProtocolTO>?) {
                protocolTemplates.setValue(data)

                if (autoLogin) {
                    // Signing runs only after the new templates are stored, so it sends the list
                    // just fetched.
                    signProtocols(autoLogin = true)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                // Clearing on failure stops a later signProtocols call from reusing templates from
                // an earlier fetch.
                protocolTemplates.setValue(null)
            }
        })
    }

    /**
     * 获取模板
     */
    fun getProtocolTemplates(): MutableLiveData<List<ProtocolTO>> {
        return protocolTemplates
    }

    /**
     * 签约协议
     */
    fun signProtocols(autoLogin: Boolean) {
        // signTime stays null; sceneId is fixed from config when the request is built.
        val request = ProtocolSignRequest()
        // Example: templates with ids 12 and 15 produce protocolTemplateIds [12, 15]. With no
        // templates, no request is sent and agreed keeps its value.
        if (!protocolTemplates.getValue().isNullOrEmpty()) {
            request.protocolTemplateIds = protocolTemplates.getValue()!!
                    .map { it.id }

            repository.signProtocols(request, object : NetCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // 签约成功
                    agreed.setValue(true)
                }

                override fun onFailure(throwable: Throwable?) {
                    // 签约失败
                    agreed.setValue(false)
                }
            })
        }
    }
}
