/*
 * Lets the user pick several table areas from a list loaded through TableAreaViewModel. Ids passed
 * in beforehand are pre-checked. onInitBusinessView subscribes to the area list in bindListeners,
 * then starts the fetch in loadData, and the notice button fetches again. Confirm notifies the
 * SelectCallback and then closes the page. The caller reads the picks from multiState through
 * getSelectedIds or selectedAreas.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.databinding.PromotionTableSelectFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea
import com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel.TableAreaViewModel
import com.sankuai.ngboss.ui.select.SelectState

/**
 * The declared view model type is BaseViewModel, but obtainViewModel returns a TableAreaViewModel.
 * The code below casts to that type before using it.
 */
class TableAreaSelectFragment : BaseStateFragment<com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel>() {

    private lateinit var binding: PromotionTableSelectFragmentBindingBase

    private var selectListener: SelectCallback? = null

    fun setSelectListener(listener: SelectCallback) {
        this.selectListener = listener
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = PromotionTableSelectFragmentBindingBase.inflate(inflater, container, false).apply { lifecycleOwner = this@TableAreaSelectFragment }

        bindListeners()
        loadData()

        return binding.root
    }

    private var selectedIds: List<Int>? = null

    /**
     * Must be set before the area list arrives, because the ids are matched only inside the list
     * observer.
     */
    fun setSelectedIds(select: List<Int>?) {
        selectedIds = select
    }

    /**
     * Maps each selected area to its id in selection-state order. Returns an empty list when
     * nothing is picked.
     */
    fun getSelectedIds(): List<Int>{
        val res: ArrayList<Int> = arrayListOf<Int>()
        multiState.selectedItems.forEach{
            res.add(it.id)
        }
        return res
    }

    /** The picked areas, whose names the campaign shows. */
    val selectedAreas: List<TableArea>
        get() = multiState.selectedItems

    private val multiState: SelectState<TableArea> = SelectState()

    private fun bindListeners() {
        setTitle("")
        setNoticeButtonListener {
            loadData()
        }

        // The listener runs before finishPage, so the caller can still read the selections from
        // this fragment.
        binding.confirmButton.setOnClickListener {
            selectListener?.onConfirm()
            finishPage()
        }

        binding.selectView.setSelectState(multiState)
        (viewModel as TableAreaViewModel).getAreaList().observe(this, Observer {
            // A null or empty result calls showStatus and leaves the previous selection data
            // untouched.
            if (it == null || it.isEmpty()) {
                showStatus(4)
                return@Observer
            }
            // Each loaded area is compared against every passed id. Ids with no matching area are
            // ignored.
            multiState.setData(it)
            // Re-select the areas whose ids were passed in beforehand
            multiState.data.forEach {
                selectedIds?.forEach { selected ->
                    if (it?.id == selected) {
                        multiState.select(it)
                    }
                }
            }
            binding.selectView.notifyDataChanged()
        })
    }

    /**
     * Each call asks the view model to fetch again. The observer registered in bindListeners then
     * receives the new list.
     */
    private fun loadData() {
        (viewModel as TableAreaViewModel).loadAreaList()
    }

    override fun getNoticeText(): String {
        return "当前暂无可选桌台区域"
    }

    /**
     * Scoped to this fragment, so the area list is fetched per page instance.
     */
    override fun obtainViewModel(): TableAreaViewModel {
        return ViewModelProviders.of(this).get(TableAreaViewModel::class.java)
    }
}
