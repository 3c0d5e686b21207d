/*
 * Shows the tables chosen for batch mnemonic-code editing, lets the user fill in codes by hand or
 * through BatchGenerateMenCodeFragment, and submits them. The adapter list is a TableCount header
 * followed by the same SelectedTable objects held in selectedTables. Because of that, any write to
 * their no field shows up on the next rebind, whether it comes from the row watcher, the
 * generated-code observer or onActivityResult. Three view-model streams drive the page:
 * tableNoList fills codes, conflictTableIds flags rows, and submitResult closes the flow.
 */
package com.sankuai.ngboss.mainfeature.table.view

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.TableBatchSetMenCodeFragmentBinding
import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoRequestTO
import com.sankuai.ngboss.mainfeature.table.model.UpdateTableNoItemsItem
import com.sankuai.ngboss.mainfeature.table.viewmodel.BatchSetMenCodeViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 描述:批量设置桌台助记码
 */
class BatchSetMenCodeFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: TableBatchSetMenCodeFragmentBinding
    override fun obtainViewModel(): BaseViewModel = createBatchViewModel()
    protected fun createBatchViewModel(): BatchSetMenCodeViewModel =
        ViewModelProviders.of(this).get(BatchSetMenCodeViewModel::class.java)

    private val selectedTables = arrayListOf<SelectedTable>()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private val tableSelectedBinder = TableSelectedBinder()
    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = TableBatchSetMenCodeFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        setupViews()
        return binding.root

    }

    private fun setupViews() {
        loadArguments()
        setTitle("批量设置桌台助记码")
        binding.nextButton.setOnClickListener { onSubmitClick() }
        adapter.register(SelectedTable::class.java, tableSelectedBinder)
        val tableCountBinder = TableCountViewBinder()
        // The header click opens the generator with the header's table count as the table_count
        // argument. It makes this fragment the target with request code 1, so the generated list
        // comes back through onActivityResult.
        tableCountBinder.onItemClick = { tableCount ->
            Statistics2.logClick("b_eco_6imbnvia_mc",pageCid)
            val args = Bundle()
            args.putInt("table_count", tableCount)
            val generate =
                startPage(BatchGenerateMenCodeFragment::class.java, args) as BatchGenerateMenCodeFragment
            generate.setTargetFragment(this, 1)
        }

        adapter.register(TableCount::class.java, tableCountBinder)
        binding.tablesList.setAdapter(adapter)

        // Adapter position 0 is the header, so table i sits at position i + 1;
        // TableSelectedBinder's getItemAt relies on positions matching adapter.items.
        val items = mutableListOf<Any>(TableCount(selectedTables.size))
        items.addAll(selectedTables)
        adapter.items = items
        adapter.notifyDataSetChanged()

        (viewModel as BatchSetMenCodeViewModel).tableNoList.observe(this) {
            // Codes are matched to tables by position, and a shorter list leaves the rest null.
            // For example, three tables and [5, 6] give codes 5, 6 and null, and the third then
            // blocks submission.
            for ((index, selectedTable) in selectedTables.withIndex()) {
                selectedTable.no = it?.getOrNull(index)?.toString()
            }
            adapter.notifyDataSetChanged()
        }
        (viewModel as BatchSetMenCodeViewModel).conflictTableIds.observe(this) {
            if (it != null) {
                // The set is replaced, not merged; a null emission keeps the current flags.
                tableSelectedBinder.selectedIds.clear()
                tableSelectedBinder.selectedIds.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        (viewModel as BatchSetMenCodeViewModel).submitResult.observe(this) {
            if (it == true) {
                //提交成功
                showToast(resources.getString(AppResources.StringRes.ng_dish_batch_success))
                // postAtFrontOfQueue runs the pop ahead of messages already queued on this looper;
                // it pops the host's back stack to the TableSelectFragment entry with flag 1.
                Handler().postAtFrontOfQueue {
                    (activity as PageHost?)?.hostFragmentManager?.popBackStack(
                        TableSelectFragment::class.java.name,
                        1
                    )
                }
            }
        }

    }

    private fun onSubmitClick() {
        Statistics2.logClick("b_eco_e5nwv6o0_mc",pageCid)
        selectedTables.forEach {
            // The return inside forEach leaves onSubmitClick, so nothing is sent while any code is
            // null or blank.
            if (it.no.isNullOrBlank()) {
                showToast("请将助记码填写完整")
                return
            }
        }
        val updateItems = arrayListOf<UpdateTableNoItemsItem>()
        selectedTables.forEach {
            // A code that does not parse as Int is sent as null.
            updateItems.add(UpdateTableNoItemsItem(it.tableId, it.no?.toIntOrNull()))
        }
        val resultTO = BatchSetTableNoRequestTO(updateItems)
        (viewModel as BatchSetMenCodeViewModel).batchSetTableNo(resultTO)
    }


    fun loadArguments() {
        if (arguments != null) {
            try {
                // A missing extra, or a value that is not an ArrayList, throws at the cast and
                // lands in the catch, leaving selectedTables empty.
                val tables = arguments!!.getSerializable("key_selected_tables")
                    selectedTables.clear()
                    selectedTables.addAll(tables as ArrayList<SelectedTable>)
            } catch (e: Exception) {
                selectedTables.clear()
                ELog.error("参数异常", e)
            }
        }
    }


    /**
     * Page id passed to Statistics2.logClick with each click event.
     */
    override fun getPageCid(): String? {
        return "c_eco_ray8cahe"
    }

    override fun onFragmentRemove() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentAdd() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result codes are not checked, so any non-null data replaces tableNoList. A
        // missing result_key extra yields null, which clears every code.
        if(data!=null) {
            (viewModel as BatchSetMenCodeViewModel).tableNoList
                .setValue(data.getIntegerArrayListExtra("result_key"))
        }
    }
}
