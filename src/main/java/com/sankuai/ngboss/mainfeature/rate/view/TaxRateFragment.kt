/*
 * Shared base for the tax-rate forms, where subclasses give the view model type and fill in
 * setupContentViews. onInitBusinessView inflates the binding and wires the rate input and the
 * free-tax switch. It then calls the subclass hook and attaches an observer that pushes each
 * emitted TaxRateTO into the binding. Template selection feeds the view model through setTemplate.
 * validateInput checks the view model's current taxRate before a subclass saves.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.Observer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.UpdateRateFragmentBinding
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTemplate
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateViewModel

/**
 * @Description 选择税目/ 新增税率的fragment
 */
abstract class TaxRateFragment<T : TaxRateViewModel> : BaseStateFragment<T>() {

    /**
     * Assigned in onInitBusinessView, so any access before then throws.
     */
    lateinit var mBinding: UpdateRateFragmentBinding

    companion object {}

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = UpdateRateFragmentBinding.inflate(inflater, container, false).apply {
            // The lifecycle owner lets LiveData-backed binding expressions update while the
            // fragment is active.
            setLifecycleOwner(this@TaxRateFragment)
        }
        setupViews()
        // The observer attaches after setupContentViews may have started loading; LiveData still
        // delivers its latest value once the observer is active.
        observeTaxRate()
        return mBinding.root
    }

    private fun setupViews() {
        mBinding.presenter = this@TaxRateFragment
        mBinding.taxRateEdit.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            // Allows whole numbers only, capped at 100.
            setFilters(NgPriceUtils.PriceInputFilter().apply {
                setDecimalDigits(0)
                setMaxValue(100.0)
            })
        }
        // Each toggle pushes viewModel.taxRate into the binding again, so views that depend on the
        // tax-free state rebind.
        mBinding.freeTaxSwitch.setOnCheckChangedListener { _, _ -> mBinding.taxRate = (viewModel.taxRate) }
        setupContentViews()
    }

    abstract fun setupContentViews()

    fun openTemplateList() {
        // The callback is set on the page that startPage returns, and the chosen template goes to
        // the view model.
        startPage(TaxRateTemplateSelectFragment::class.java, null).onTemplateSelectedListener = { updateTemplate(it) }
    }

    private fun updateTemplate(template: TaxRateTemplate) {
        viewModel.setTemplate(template)
    }

    fun observeTaxRate() {
        viewModel.taxRateLiveData.observe(this, Observer {
            // Falls back to an empty tax rate when none is loaded
            it?.let { mBinding.taxRate = it } ?: run { mBinding.taxRate = TaxRateTO(null) }
        })
    }

    fun validateInput(): Boolean {
        // Only null counts as missing, so zero passes; tax-free rates skip this check.
        if (!viewModel.taxRate.freeTax && viewModel.taxRate.latestTaxRate == null) {
            showToast(getString(R.string.ng_tax_rate_empty_tips))
            return false
        }
        // Both the item code and the category name must be non-empty.
        if (viewModel.taxRate.taxItemCode.isNullOrEmpty() || viewModel.taxRate.taxCategoryName.isNullOrEmpty()) {
            showToast(getString(R.string.ng_tax_rate_category_empty_tips))
            return false
        }
        return true
    }
}
