package com.sankuai.ngboss.mainfeature.rate.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.rate.api.TaxRateApi
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTemplate
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The tax-rate list pages: loads the rates a page of PAGE_SIZE at a time for a keyword. Offset 0
 * starts the list anew; a later offset appends. A page shorter than PAGE_SIZE means no more.
 * The list pages read state 1 as content, 3 as empty and 4 as failed. For the add and edit pages
 * it also holds the rate being edited (taxRate, shown through taxRateLiveData) and searches the
 * tax-item templates that fill its code and category.
 */
open class TaxRateViewModel : StateViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    private val taxRates = MutableLiveData<List<TaxRateTO>>()
    private var keyword: String? = ""
    private var noMore = false
    private val templates = MutableLiveData<List<TaxRateTemplate>>()

    var taxRate: TaxRateTO = TaxRateTO(null)
    val taxRateLiveData = MutableLiveData<TaxRateTO>()

    fun getTaxRates(): MutableLiveData<List<TaxRateTO>> = taxRates

    fun getTaxRateList(): MutableLiveData<List<TaxRateTO>> = taxRates

    fun getKeyword(): String? = keyword

    fun getSearchKeyword(): String? = keyword

    fun isNoMore(): Boolean = noMore

    fun isNoMoreData(): Boolean = noMore

    @JvmOverloads
    fun loadTaxRates(keyword: String? = this.keyword, offset: Int = 0) {
        this.keyword = keyword
        NetworkManager.getService(TaxRateApi::class.java).queryTaxRates(keyword ?: "", offset, PAGE_SIZE)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<TaxRateTO>>(this) {
                override fun onSuccess(page: List<TaxRateTO>?) {
                    // A reply for an older keyword is dropped.
                    if (keyword != this@TaxRateViewModel.keyword) return
                    val rows = page ?: emptyList()
                    noMore = rows.size < PAGE_SIZE
                    val list = if (offset == 0) rows else (taxRates.value ?: emptyList()) + rows
                    taxRates.value = list
                    setState(if (list.isEmpty()) 3 else 1)
                }

                override fun onFailure(code: Int, msg: String?) {
                    showToast(msg)
                    if (taxRates.value.isNullOrEmpty()) setState(4)
                }
            })
    }

    fun getTemplateList(): MutableLiveData<List<TaxRateTemplate>> = templates

    fun searchTemplates(keyword: String) {
        NetworkManager.getService(TaxRateApi::class.java).queryTemplates(keyword)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<TaxRateTemplate>>(this) {
                override fun onSuccess(list: List<TaxRateTemplate>?) {
                    templates.value = list ?: emptyList()
                }
            })
    }

    /**
     * The chosen template's code and category replace the edited rate's.
     */
    fun setTemplate(template: TaxRateTemplate) {
        taxRate.taxItemCode = template.taxItemCode
        taxRate.taxCategoryName = template.taxCategoryName
        taxRateLiveData.value = taxRate
    }
}
