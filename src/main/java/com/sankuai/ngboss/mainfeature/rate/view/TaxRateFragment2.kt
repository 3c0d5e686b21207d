/*
 * Shows a searchable, paged list of tax rates backed by TaxRateViewModel, with one footer text row
 * appended after the rates. Each emission of the view model's tax-rate LiveData rebuilds the
 * adapter's item list, and the footer text depends on isNoMore. Loads start in onFragmentAdd with
 * the stored keyword, from search callbacks with the typed query, and from the notice button or
 * scrolling near the end with the current list size as a second argument. Item clicks and the add
 * action check a permission code before opening the edit or add page. showStatus maps codes 3 and
 * 4 to its own empty and error views.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.FragmentDishSpecsBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push.PushTextBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParameterListener
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateViewModel
import me.drakeet.multitype.MultiTypeAdapter

class TaxRateFragment2 : BaseStateFragment<BaseViewModel>(), DishParameterListener {
    private lateinit var mBinding: FragmentDishSpecsBinding
    private val adapter = MultiTypeAdapter()
    /**
     * Reused backing list for the adapter, holding TaxRateTO rows followed by one String footer
     * row.
     */
    private val items = mutableListOf<Any>()
    /**
     * Last visible adapter position, refreshed on every scroll and read when scrolling goes idle.
     */
    private var scrollOffset = 0

    /**
     * viewModelOf casts getViewModel() to TaxRateViewModel, which works because this returns that
     * type.
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mBinding = FragmentDishSpecsBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        // Views and adapter are set up before observing, so the first emission lands in a
        // registered adapter.
        setupViews()
        observeData()
        return mBinding.root
    }

    fun setupViews() {
        // 设置标题
        setTitle(getString(R.string.ng_tax_rate_manager_title))
        setNoticeButtonListener { onNoticeClick(it) }

        mBinding.setListener(this)
        // 初始化适配器
        adapter.register(TaxRateTO::class.java, TaxRateItemBinder().apply {
            onItemClick = {
                Statistics2.logClick("b_eco_v9ashieh_mc", getPageCid())
                if (PermissionManager.getInstance().hasPermission(10161)) {
                    val bundle = Bundle().apply {
                        // The clicked rate goes to the edit page as JSON under the "taxRate" key.
                        putString("taxRate", JsonUtils.toJson(it))
                    }
                    startPage(TaxRateEditFragment::class.java, bundle)
                }
            }
        })
        adapter.register(String::class.java, PushTextBinder())
        mBinding.recyclerView.adapter = adapter

        // 搜索框回调
        mBinding.searchBox.setOnActionCallback(object : DishSearchEditBox.SearchCallback {
            override fun onAction(query: String) {
                viewModelOf().loadTaxRates(query)
            }

            override fun onSearchChanged(query: String) {
                viewModelOf().loadTaxRates(query)
            }

            override fun onSearchCleared() {
                viewModelOf().loadTaxRates("")
            }
        })

        // 列表滚动监听
        val layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.setLayoutManager(layoutManager)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 判断是否滚动到底，进行分页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollOffset >= layoutManager.getItemCount() - 2 && !viewModelOf().isNoMore()) {
                    // The current list size is the second argument, e.g. 20; a null list gives 0.
                    viewModelOf().loadTaxRates(viewModelOf().getKeyword(), viewModelOf().getTaxRates().value?.size ?: 0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset = layoutManager.findLastVisibleItemPosition()
            }
        })
    }

    /**
     * Issues the same load as scroll paging, with the current keyword and list size.
     */
    private fun onNoticeClick(view: View?) {
        (getViewModel() as TaxRateViewModel).loadTaxRates(viewModelOf().getKeyword(), viewModelOf().getTaxRates().value?.size ?: 0)
    }

    fun observeData() {
        // Observing with the fragment as owner stops updates once it is no longer active.
        viewModelOf().getTaxRates().observe(this) {
            updateItems(it)
        }
    }

    private fun updateItems(data: List<TaxRateTO>?) {
        // The list is rebuilt on each emission, so it shows exactly the emitted rates plus one
        // footer; null data leaves only the footer.
        items.clear()
        items.addAll(data ?: emptyList())
        // 判断是否有更多，加入状态
        if (viewModelOf().isNoMore()) {
            items.add(ResourceUtils.getString(R.string.ng_no_more))
        } else {
            items.add(ResourceUtils.getString(R.string.ng_loading_more))
        }
        adapter.setItems(items)
        // A full refresh, since the list is replaced rather than diffed.
        adapter.notifyDataSetChanged()
    }

    override fun onFragmentAdd() {
        // First load on add, using the view model's stored keyword.
        super.onFragmentAdd()
        (getViewModel() as TaxRateViewModel).loadTaxRates(viewModelOf().getKeyword())
    }

    override fun getAddTitle(): String {
        return getString(R.string.ng_tax_rate_add_title)
    }

    override fun getHint(): String {
        return getString(R.string.ng_tax_rate_manager_hint)
    }

    override fun getSearchText(): String {
        return ""
    }

    override fun onAddClick(view: View?) {
        Statistics2.logClick("b_eco_q38f5oxw_mc", getPageCid())
        // Without the permission the tap only logs the click and does nothing.
        if (!PermissionManager.getInstance().hasPermission(10162)) {
            return
        }
        startPage(TaxRateAddFragment::class.java, null)
    }

    // 创建 ViewModel
    protected fun createViewModel(): TaxRateViewModel {
        return ViewModelProviders.of(this).get(TaxRateViewModel::class.java)
    }

    // 获取 ViewModel
    private fun viewModelOf(): TaxRateViewModel {
        return getViewModel() as TaxRateViewModel
    }

    /**
     * Cleared in onDestroyView along with the view.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // ========== 页面状态 ==========
    override fun showStatus(status: Int) {
        // Code 1 shows the list, 3 shows the empty layout with its action button hidden, and 4
        // shows the error view. Each of these then passes 1 to the base class, while other codes
        // go to the base class unchanged.
        when (status) {
            1 -> {
                mBinding.emptyLayout.root.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.errorView.visibility = View.GONE
                super.showStatus(1)
            }

            3 -> {
                mBinding.emptyLayout.root.visibility = View.VISIBLE
                mBinding.emptyLayout.actionButton.visibility = View.GONE
                mBinding.errorView.visibility = View.GONE
                mBinding.emptyLayout.emptyText.text = getString(R.string.ng_tax_rate_empty)
                mBinding.recyclerView.visibility = View.GONE
                mBinding.emptyLayout.emptyImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ng_state_empty))
                super.showStatus(1)
            }

            4 -> {
                mBinding.emptyLayout.root.visibility = View.GONE
                mBinding.errorView.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
                super.showStatus(1)
            }

            else -> super.showStatus(status)
        }

    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown so cached views are not kept past the view's lifetime.
        clearViewCache()
    }

    override fun getPageCid(): String? {
        return "c_eco_ogfq9dko"
    }


}
