/*
 * Lets the user search tax rate templates and pick one. Search text goes to
 * TaxRateViewModel.searchTemplates, and getTemplateList emissions are loaded into a SelectDialog
 * state object. The NGSelectView renders that state. When an item is clicked, the selected
 * template is read back from the same state, passed to onTemplateSelectedListener, and the page
 * closes.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.FragmentTaxRateTemplateSelectBinding
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTemplate
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateViewModel
import com.sankuai.ngboss.ui.select.NGSelectView
import com.sankuai.ngboss.ui.select.SelectDialog

class TaxRateTemplateSelectFragment : BaseStateFragment<BaseViewModel>(), NGSelectView.OnItemClickListener {
    private val taxRateViewModel: TaxRateViewModel get() = viewModel as TaxRateViewModel
    /**
     * Holds both the list shown in selectView and the current selection. Data is swapped in with
     * setData and then reattached before each refresh.
     */
    private val selectState = SelectDialog<TaxRateTemplate>()
    lateinit var mBinding: FragmentTaxRateTemplateSelectBinding

    var onTemplateSelectedListener: ((TaxRateTemplate) -> Unit)? = null

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentTaxRateTemplateSelectBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        setupViews()
        observeTemplates()
        return mBinding.root
    }

    private fun setupViews() {
        setTitle(getString(R.string.ng_tax_rate_select_template))
        setNoticeButtonListener { onNoticeButtonClick() }

        mBinding.searchEditBox.setOnActionCallback(object : DishSearchEditBox.SearchCallback {
            override fun onAction(text: String?) {
                taxRateViewModel.searchTemplates(text ?: "")
            }

            override fun onSearchChanged(text: String?) {
                taxRateViewModel.searchTemplates(text ?: "")
            }

            // Clearing does not call the view model. It empties the select view locally, so no
            // templates are shown until the user types again.
            override fun onSearchCleared() {
                mBinding.searchEmptyText.visibility = View.GONE
                mBinding.selectView.visibility = View.VISIBLE
                selectState.setData(mutableListOf())
                mBinding.selectView.setSelectState(selectState)
                mBinding.selectView.refresh()
            }
        })

        mBinding.selectView.setOnItemClickListener(this)
    }

    private fun observeTemplates() {
        taxRateViewModel.getTemplateList().observe(this) { repeatCodeTemplates ->
            if (repeatCodeTemplates.isNullOrEmpty()) {
                mBinding.searchEmptyText.visibility = View.VISIBLE
                mBinding.selectView.visibility = View.GONE
            } else {
                mBinding.searchEmptyText.visibility = View.GONE
                mBinding.selectView.visibility = View.VISIBLE

                selectState.setData(repeatCodeTemplates)
                mBinding.selectView.setSelectState(selectState)
                mBinding.selectView.refresh()
            }
        }
    }

    private fun onNoticeButtonClick() {
        taxRateViewModel.searchTemplates("")
    }

    /**
     * The selection is read from selectState, not from index. The listener only fires when both a
     * selected item and a listener exist; otherwise an error is logged. The page closes in every
     * case, so a click with nothing selected still dismisses it.
     */
    override fun onItemClick(index: Int) {
        var selectTemplate= selectState.selectedItem
        if (selectTemplate != null && onTemplateSelectedListener != null) {
            onTemplateSelectedListener?.invoke(selectState.selectedItem)
        } else {
            ELog.error(tag, "没有选中数据")
        }
        finishPage()
    }

    protected fun createViewModel() : TaxRateViewModel {
        return ViewModelProviders.of(this).get(TaxRateViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
