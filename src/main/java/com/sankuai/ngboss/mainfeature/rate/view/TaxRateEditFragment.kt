/*
 * Edit screen for an existing tax rate, built on the shared form in TaxRateFragment.
 * setupContentViews retitles the page, turns the right action into delete, hides the plain save
 * button and reuses save-and-add as the only save. It then asks the view model to load the rate
 * passed under the "taxRate" argument. Delete needs permission 10160 and a confirmation before
 * deleteTaxRate runs, and save must pass the shared validateInput first.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.ViewModelProviders
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateEditViewModel

class TaxRateEditFragment: TaxRateFragment<TaxRateEditViewModel>() {

    override fun obtainViewModel(): TaxRateEditViewModel {
        return provideViewModel()
    }

    override fun setupContentViews() {
        setTitle(getString(R.string.ng_tax_rate_update_title))
        setRightText(getString(R.string.ng_delete))
        setRightClickListener {
            showDeleteDialog()
        }
        mBinding.saveButton.visibility = View.GONE
        mBinding.saveAndAddButton.text = getString(R.string.ng_save)
        mBinding.saveAndAddButton.setOnClickListener {
            saveTaxRate()
        }
        // A missing argument passes an empty string to loadTaxRate.
        viewModel.loadTaxRate(arguments?.getString("taxRate")?:"")
    }

    fun showDeleteDialog() {
        Statistics.track("b_eco_t65tn2by_mc", getPageCid())
        // Without the permission the tap is still tracked, but no dialog or message appears.
        if (!PermissionManager.getInstance().hasPermission(10160)) return
        ConfirmDialog.builder()
                .setCancelText(getString(R.string.ng_cancel_text))
                .setConfirmText(getString(R.string.ng_confirm_text))
                .setMessage(getString(R.string.ng_tax_rate_delete_msg))
                .setCancelListener { it.dismiss() }
                .setConfirmListener {
                    it.dismiss()
                    viewModel.deleteTaxRate()
                }
                .create(activity)
                .show()
    }

    fun saveTaxRate() {
        Statistics.track("b_eco_92ei2f48_mc", getPageCid())
        // On failure validateInput has already shown the toast, and the form stays as it is.
        if (!validateInput()) return;
        viewModel.save()
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so it survives configuration
     * changes.
     */
    protected fun provideViewModel(): TaxRateEditViewModel = ViewModelProviders.of(this).get(TaxRateEditViewModel::class.java)

    override fun getPageCid(): String {
        return "c_eco_4xnq2qko"
    }
}
