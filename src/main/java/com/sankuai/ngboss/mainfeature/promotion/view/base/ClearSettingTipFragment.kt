/*
 * Shows a fixed tip screen inside the base state fragment. The view model comes from a provider
 * scoped to this fragment, and the layout is inflated through data binding with this fragment set
 * as its presenter and lifecycle owner.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.databinding.PromotionStockTipFragmentBinding

class ClearSettingTipFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: PromotionStockTipFragmentBinding
    override fun obtainViewModel(): BaseViewModel = getStateViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PromotionStockTipFragmentBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe live data against this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this)
        setTitle("沽清设置提示")
        binding.setPresenter(this)
        return binding.root
    }

    protected fun getStateViewModel(): StateViewModel = ViewModelProviders.of(this).get(StateViewModel::class.java)
}
