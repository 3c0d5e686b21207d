/*
 * Exposes customer-service and survey results to the UI as LiveData and loads them through
 * BusinessRepository. Each load method picks a private callback class that writes into one
 * LiveData field: the service URL, the full CustomServiceTO, or the survey list. When showLoading
 * is true, the callback receives this view model as its loading owner; otherwise it receives null.
 */
package com.sankuai.ngboss.mainfeature.base

import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.SingleLiveEvent
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.common.model.SurveysRes
import com.sankuai.ngboss.mainfeature.main.workbench.model.WorkbenchModel

open class BusinessViewModel : StateViewModel() {

    val repository: BusinessRepository = BusinessRepository()

    private var workbench = WorkbenchModel()

    fun setWorkbench(workbench: WorkbenchModel) {
        this.workbench = workbench
    }

    /**
     * This field is private so only ServiceUrlCallback writes it, and outside code reads it
     * through getServiceUrl.
     */
    private val serviceUrl = SingleLiveEvent<String>()
    /**
     * This is set to null when the request fails, so observers must treat a null value as the
     * error case.
     */
    val customService = SingleLiveEvent<CustomServiceTO>()
    val surveys = MutableLiveData<List<SurveysRes>>()

    /** 加载url和客服问题 */
    fun loadServiceUrlAndQuestion(type: Int, showLoading: Boolean = true) {
        Log.d("Fragment:", "getServiceUrlAndQuestion() called with: type = $type, showLoading = $showLoading")
        repository.fetchCustomService(type, CustomServiceCallback(if (showLoading) this else null, this))
    }

    /** 加载url */
    fun loadServiceUrl(type: Int, showLoading: Boolean = false) {
        Log.d("Fragment:", "getServiceUrl() called with: type = $type, showLoading = $showLoading")
        // Both URL loaders call the same endpoint. They differ only in which callback consumes the
        // response and in the showLoading default.
        repository.fetchCustomService(type, ServiceUrlCallback(if (showLoading) this else null, this))
    }

    fun loadSurveys(type: Int, showLoading: Boolean = false) {
        repository.fetchSurveys(type, SurveysCallback(if (showLoading) this else null, this))
    }

    private class ServiceUrlCallback(loadingViewModel: BaseViewModel?, private val viewModel: BusinessViewModel) : ResponseCallback<CustomServiceTO>(loadingViewModel) {
        override fun onSuccess(data: CustomServiceTO?) {
            // A response without a url is handled like a network failure and shows the same toast.
            data?.url?.let {
                viewModel.getServiceUrl().setValue(it)
            } ?: run {
                viewModel.showToast("网络异常")
            }
        }

        override fun onError(code: Int, message: String?) {
            viewModel.showToast("网络异常")
        }
    }

    fun getServiceUrl(): SingleLiveEvent<String> {
        return serviceUrl
    }

    private class CustomServiceCallback(loadingViewModel: BaseViewModel?, private val viewModel: BusinessViewModel) : ResponseCallback<CustomServiceTO>(loadingViewModel) {
        override fun onSuccess(data: CustomServiceTO?) {
            viewModel.customService.setValue(data)
        }

        override fun onError(code: Int, message: String?) {
            viewModel.customService.setValue(null)
        }
    }

    private class SurveysCallback(loadingViewModel: BaseViewModel?, private val viewModel: BusinessViewModel) : ResponseCallback<List<SurveysRes>>(loadingViewModel) {
        /**
         * On failure, surveys is left unchanged and only a toast is shown, so observers keep the
         * previous list.
         */
        override fun onSuccess(data: List<SurveysRes>) {
            viewModel.surveys.setValue(data)
        }

        override fun onError(code: Int, message: String?) {
            viewModel.showToast("网络异常")
        }
    }
}
