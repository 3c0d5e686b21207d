/*
 * Page for adding a tax rate. Both buttons check the input and then save through the view model,
 * and every successful save resets the edited rate.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateAddViewModel

/**
 * Adds a tax rate: "save" saves and closes, "save and add" saves and starts a new, empty rate.
 */
class TaxRateAddFragment : TaxRateFragment<TaxRateAddViewModel>() {

    override fun obtainViewModel(): TaxRateAddViewModel {
        return ViewModelProviders.of(this).get(TaxRateAddViewModel::class.java)
    }

    override fun setupContentViews() {
        setTitle(getString(R.string.ng_tax_rate_add_title))
        mBinding.saveButton.setOnClickListener {
            if (validateInput()) viewModel.save(false)
        }
        mBinding.saveAndAddButton.setOnClickListener {
            if (validateInput()) viewModel.save(true)
        }
        viewModel.saveSuccessLiveData.observe(this, Observer { viewModel.resetTaxRate() })
        // Also reset on opening, so the page starts in the same state it returns to after each
        // save.
        viewModel.resetTaxRate()
    }

    override fun getPageCid(): String {
        return "c_eco_4xnq2qko"
    }
}
