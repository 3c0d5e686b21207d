/*
 * Shows a searchable list of box details. The view model loads the list, an observer puts it into
 * a multitype adapter, and input in the search box filters the loaded list by box name. setQuery
 * skips repeated queries and calls filterBoxes, which reads the view model's current list and
 * replaces the adapter items with the matches. The refresh action in the title bar asks the view
 * model to load again.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.databinding.StoreParamsBoxDetailFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO
import com.sankuai.ngboss.mainfeature.setting.viewmodel.StoreBoxDetailViewModel
import me.drakeet.multitype.MultiTypeAdapter

class StoreBoxDetailFragment : BaseStateFragment<BaseViewModel>() {

    private val adapter = MultiTypeAdapter()
    private var query: String? = null
    lateinit var mBinding: StoreParamsBoxDetailFragmentBinding

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = StoreParamsBoxDetailFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData used in the binding follow this fragment's lifecycle.
        mBinding.setLifecycleOwner(this)
        initViews()
        observeViewModel()
        return mBinding.root
    }

    fun initViews() {
        setTitle("查看详情")
        setNoticeButtonListener { onRefreshClicked(it) }
        // Each StoreBoxDetailTO item is drawn by StoreBoxDetailViewBinder.
        adapter.register(StoreBoxDetailTO::class.java, StoreBoxDetailViewBinder())
        mBinding.recyclerView.adapter = adapter
        mBinding.searchEditBox.editText.hint = "请输入"
        mBinding.searchEditBox.setOnActionCallback(object : DishSearchEditBox.SearchCallback {
            override fun onAction(s: String) {
                setQuery(s)
                KeyboardUtils.hideSoftInput(mBinding.searchEditBox.editText)
                mBinding.searchEditBox.clearEditFocus()
            }

            override fun onSearchChanged(s: String) {
                setQuery(s)
            }

            override fun onSearchCleared() {
                setQuery("");
            }
        })
    }

    private fun onRefreshClicked(view: View) {
        (getViewModel() as StoreBoxDetailViewModel).loadBoxDetails()
    }

    fun observeViewModel() {
        (getViewModel() as StoreBoxDetailViewModel).getBoxDetailList().observe(this, Observer {
            onListChanged(it)
        })
        (getViewModel() as StoreBoxDetailViewModel).loadBoxDetails()
    }

    private fun onListChanged(it: List<StoreBoxDetailTO>?) {
        // A null list leaves the adapter unchanged.
        it ?: return

        adapter.setItems(it)
        adapter.notifyDataSetChanged()
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    private fun setQuery(query: String) {
        // query starts as null, so the first call always filters, even for an empty query.
        if (this.query == query) {
            return
        }

        this.query = query
        filterBoxes()
    }

    private fun filterBoxes() {
        // Nothing is filtered until both a query is set and a list has loaded.
        val query = this.query ?: return
        val boxes = (getViewModel() as StoreBoxDetailViewModel).getBoxDetailList().value ?: return
        val filtered = ArrayList<StoreBoxDetailTO>()
        for (box in boxes) {
            val boxName = box.getBoxName()
            // Matching ignores case, and boxes with a null name never match. For example, query
            // "a" keeps "Box A", and an empty query keeps every box that has a name.
            if (boxName != null && boxName.contains(query, true)) {
                filtered.add(box)
            }
        }
        adapter.setItems(filtered)
        adapter.notifyDataSetChanged()
    }

    protected fun createViewModel(): StoreBoxDetailViewModel {
        // ViewModelProviders returns the same instance each time for this fragment.
        return ViewModelProviders.of(this).get(StoreBoxDetailViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
