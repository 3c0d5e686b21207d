/*
 * Lets the user reorder banquet menus. The menus arrive as JSON under MENUS from the manage page,
 * are parsed into the view model's LiveData, and the observer passes them on to the sort view.
 * When the sort view reports a sort, the view model's current list is turned into id/position
 * pairs and submitted in one request. The observer is registered before the arguments are written,
 * so the initial list reaches the view through it.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.SortFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortItem
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortRequest
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuSortViewModel
import com.sankuai.ngboss.ui.sort.NGSortView

class BanquetMenuSortFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: SortFragmentBinding

    companion object {
        /**
         * Argument key for the JSON list built by the manage page's openSortPage.
         */
        const val MENUS = "MENUS"
    }

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SortFragmentBinding.inflate(inflater, container, false)
        setTitle("宴会套餐排序")

        binding.sortView.setOnSortListener(object : NGSortView.OnSortListener {
            override fun onSort() {
                // Uses the view model's current list, not data read back from the sort view. For
                // example, [A, B, C] becomes (A.id, 1), (B.id, 2), (C.id, 3), and a null or empty
                // list submits nothing.
                val list = obtainSortViewModel().getSortItems().value
                // Sort positions start at 1
                list?.mapIndexed { index, item ->
                    BanquetMenuSortRequest.BanquetSortItem(item.id, index + 1)
                }?.ifEmpty { null }?.let { items ->
                    obtainSortViewModel().submitSort(BanquetMenuSortRequest(items))
                }
            }
        })

        // Registered before the arguments are applied below, so setting the value immediately
        // feeds the sort view.
        obtainSortViewModel().getSortItems().observe(this, this::onSortItemsChanged)

        arguments?.let {
            val sortItems: List<BanquetMenuSortItem> = JsonUtils.fromJson(it.getString(MENUS, ""), JsonUtils.listTypeOf(BanquetMenuSortItem::class.java))
            obtainSortViewModel().getSortItems().value = sortItems
        }

        return binding.getRoot()
    }

    private fun onSortItemsChanged(items: List<BanquetMenuSortItem>?) {
        binding.sortView.setData(items)
    }

    private fun obtainSortViewModel(): BanquetMenuSortViewModel {
        // The cast works because obtainViewModel supplies the BanquetMenuSortViewModel from
        // createViewModel.
        return viewModel as BanquetMenuSortViewModel
    }

    protected fun createViewModel(): BanquetMenuSortViewModel {
        return ViewModelProviders.of(this).get(BanquetMenuSortViewModel::class.java)
    }

}
