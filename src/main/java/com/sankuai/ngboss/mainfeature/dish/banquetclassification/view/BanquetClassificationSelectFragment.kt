/*
 * Lets the user pick a parent banquet classification from a single-choice list that confirms on
 * tap. setInitialSelection must run before the view is built, because radioState is lateinit and
 * the observer writes to it. Parent data loads in onFragmentAdd and again from the notice button.
 * Each result refills radioState and reapplies selectedItem. Tapping a row calls confirmListener
 * with no arguments and closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.SelectFragmentBinding
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel
import com.sankuai.ngboss.ui.select.NGSelectView
import com.sankuai.ngboss.ui.select.SelectDialog

class BanquetClassificationSelectFragment : BaseStateFragment<BaseViewModel>(), NGSelectView.OnItemClickListener {

    private lateinit var binding: SelectFragmentBinding
    private var confirmListener: SelectCallback? = null
    private lateinit var radioState: SelectDialog<BanquetClassificationTO>
    private var selectedItem: BanquetClassificationTO? = null

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SelectFragmentBinding.inflate(inflater, container, false)
        binding.selectView.setOnItemClickListener(this)
        // The OK button stays hidden because a tap confirms directly in onItemClick.
        binding.okButton.visibility = View.GONE
        setNoticeButtonListener {
            (viewModel as BanquetClassificationViewModel).loadParentClassifications()
        }

        (viewModel as BanquetClassificationViewModel).getParentClassifications().observe(this, Observer {
            // A null or empty result switches to status 3 and leaves radioState unchanged.
            if (it.isNullOrEmpty()) {
                showStatus(3)
            } else {
                showStatus(1)
                radioState.setData(it)
                // The selection is reapplied after every setData, so the initial choice survives a
                // retry.
                radioState.setSelected(selectedItem)
                binding.selectView.setSelectState(radioState)
                binding.selectView.refresh()
            }
        })
        setTitle(getString(AppResources.StringRes.ng_banquet_classification_select_parent))
        return binding.root
    }

    override fun onFragmentAdd() {
        (viewModel as BanquetClassificationViewModel).loadParentClassifications()
    }

    /**
     * Must be called before onInitBusinessView runs; otherwise the observer hits an uninitialized
     * radioState.
     */
    fun setInitialSelection(radioState: SelectDialog<BanquetClassificationTO>, selectedItem: BanquetClassificationTO?) {
        this.radioState = radioState
        this.selectedItem = selectedItem
    }

    fun setConfirmListener(onConfirmListener: SelectCallback) {
        this.confirmListener = onConfirmListener
    }

    protected fun createViewModel(): BanquetClassificationViewModel {
        return ViewModelProviders.of(this).get(BanquetClassificationViewModel::class.java)
    }

    override fun onItemClick(position: Int) {
        // The tapped position is not passed on; without a confirm listener the page simply closes.
        confirmListener?.onConfirm()
        finishPage() //触发结束
    }

}
