/*
 * Shows a sortable list of sub rules for one account book category and saves the new order.
 * onCreate reads the direction and category id from the arguments. onInitBusinessView wires the
 * view model's sub rule list and sort result to the view, and onFragmentAdd starts the load. Each
 * loaded list goes to the sort view, whose sort callback saves it together with direction; a sort
 * result then closes the page.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.PaymethodSortFragmentBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookSubRuleTO
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookSortViewModel
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse
import com.sankuai.ngboss.ui.sort.NGSortView

class AccountBookSortFragment : BaseStateFragment<BaseViewModel>() {

    lateinit var binding: PaymethodSortFragmentBinding

    /**
     * Defaults to 1 when there are no arguments. If arguments exist but lack DIRECTION,
     * Bundle.getInt returns 0.
     */
    var direction:Int = 1
        private set
    /**
     * Follows the same rule as direction: 1 without arguments, and 0 when arguments lack
     * CATEGORY_ID.
     */
    private var categoryId: Long = 1


    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            direction = it.getInt("DIRECTION")
            categoryId = it.getLong("CATEGORY_ID")
        }
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = PaymethodSortFragmentBinding.inflate(inflater, container, false).apply { setLifecycleOwner(this@AccountBookSortFragment)
        }

            setTitle("子类排序")
            getSortViewModel().getSubRuleList().observe(this) {
                subRules -> bindSubRules(subRules)
            }

            getSortViewModel().getSortResult().observe(this) {
                aBoolean -> onSortSaved(aBoolean)
            }

        return binding.root
    }

    /**
     * Runs on every emission. Each call resets the data and replaces the listener, so a save
     * always uses the latest list. With a null list, a sort does nothing.
     */
    private fun bindSubRules(subRules: List<AccountBookSubRuleTO>?) {
        binding.sortView.setData(subRules)
        binding.sortView.setOnSortListener(object : NGSortView.OnSortListener {
            override fun onSort() {
                subRules?.let {
                    getSortViewModel().saveSortOrder(direction, it)
                }
            }
        })
    }

    /**
     * Shows the success toast and closes the page for any emitted response, whatever its value.
     */
    private fun onSortSaved(response: BooleanApiResponse?) {
        showToast("排序成功")
        postFinishPage()
    }

    override fun getPageCid(): String {
        return "c_eco_fxvcilbm"
    }

    /**
     * Requests the sub rules with a one-item id list that holds categoryId.
     */
    override fun onFragmentAdd() {
        val orders = mutableListOf<Long>()
        orders.add(categoryId)
        getSortViewModel().loadSubRules(orders)
    }

    protected fun createViewModel(): AccountBookSortViewModel {
        return ViewModelProviders.of(this).get(AccountBookSortViewModel::class.java)
    }

    /**
     * The cast holds because obtainViewModel returns the AccountBookSortViewModel built by
     * createViewModel.
     */
    private fun getSortViewModel(): AccountBookSortViewModel {
        return getViewModel() as (AccountBookSortViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
