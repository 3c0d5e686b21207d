/*
 * Shows a paged list of banquet classifications and opens the add or detail page. onResume reloads
 * from page one, and reaching the bottom of the list asks the view model for the next page. Two
 * LiveData observers feed the adapter and set hasMoreData. That flag is the one piece of shared
 * state: each request clears it, and only a response sets it again, so repeated scroll events
 * during a request start no second load. Item taps open BanquetClassificationFragment with the
 * item as JSON; the add action opens it with no arguments.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.BanquetClassificationManageBindingBase
import com.sankuai.ngboss.mainfeature.base.PermissionCode
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

class BanquetClassificationFragment2 : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: BanquetClassificationManageBindingBase

    private val adapter = BanquetClassificationAdapter()
    /**
     * Gate for next-page loads: false while a request is pending or when everything is loaded.
     */
    private var hasMoreData = false

    companion object {
        /**
         * canScrollVertically with a positive direction checks downward scrolling, so false means
         * the list cannot scroll further down.
         */
        private const val RECYCLER_DIRECTION_BOTTOM = 1
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BanquetClassificationManageBindingBase.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = this@BanquetClassificationFragment2
                listHandler = this@BanquetClassificationFragment2
            }

        setupViews()
        observeViewModel()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts again from page one, so changes made on the detail or add page
        // appear on return.
        loadData(true)
    }

    private fun observeViewModel() {
        (viewModel as BanquetClassificationViewModel).getClassificationData().observe(this, Observer { model ->
            model?.items?.let { items ->
                showStatus(1)
                adapter.setCategories(items).also {
                    updateEmptyState()
                }
                // With page.totalCount 45 and 40 rows loaded this gives true; with 45 rows loaded
                // it gives false. Without a page or totalCount, paging stays enabled whenever the
                // adapter shows rows.
                hasMoreData =
                    model.page?.totalCount?.let { adapter.getDataCount() < it.toInt() }
                        ?: (adapter.itemCount != 0)
            } ?: apply {
                // Null items: status 2 is shown only when nothing is on screen yet. Paging stays
                // enabled if rows exist, so the next scroll to the bottom retries.
                if (adapter.itemCount == 0) {
                    showStatus(2)
                }
                hasMoreData = adapter.itemCount != 0
                showToast("请求失败，请重试")
            }
        })

        (viewModel as BanquetClassificationViewModel).getErrorResult().observe(this, Observer { result ->
            result?.let {
                // Only code -1 changes paging and status state; other error codes just show their
                // message.
                if (result.first == -1) {
                    hasMoreData = adapter.itemCount != 0
                    if (adapter.itemCount == 0) {
                        showStatus(2)
                    }
                }
                showToast(result.second)
            } ?: run {
                showToast("请求失败，请重试")
            }
        })
    }

    private fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_banquet_classification_manage_title))

        setNoticeButtonListener {
            loadData(true)
        }

        adapter.itemClickListener = { startDetailPage(it) }

        binding.run {
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //滑动到底部
                    if (!binding.recyclerView.canScrollVertically(RECYCLER_DIRECTION_BOTTOM)) {
                        // This fires on every scroll event at the bottom; loadNextPage's
                        // hasMoreData check stops duplicate requests.
                        loadNextPage()
                    }
                }
            })
        }
    }

    fun loadNextPage() {
        // Clearing the flag here and in loadData keeps it false until the observer handles the
        // response.
        if (hasMoreData) {
            loadData(false)
            hasMoreData = false
        }
    }


    private fun loadData(reload: Boolean) {
        // A reload resets pageNo on the current LiveData value; before any data has arrived there
        // is no value, so nothing is reset.
        if (reload) {
            (viewModel as BanquetClassificationViewModel).getClassificationData().value?.page?.pageNo = 1
        }
        hasMoreData = false
        (viewModel as BanquetClassificationViewModel).loadClassifications(shouldClearList = reload)
    }

    /**
     * Without the add permission this returns silently, with no message.
     */
    fun openAddPage() {
        if (!PermissionManager.getInstance()
                .hasPermission(PermissionCode.BANQUET_CLASSIFICATION_ADD.code())
        ) {
            return
        }
        startPage(BanquetClassificationFragment::class.java, null)
    }

    private fun startDetailPage(to: BanquetClassificationTO) {
        val bundle = Bundle().apply {
            // The key is the TO class's simple name and the value is the item serialized by
            // JsonUtils.
            putString(BanquetClassificationTO::class.java.simpleName, JsonUtils.toJson(to))
        }
        startPage(BanquetClassificationFragment::class.java, bundle)
    }

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned while
     * the fragment lives.
     */
    protected fun createViewModel(): BanquetClassificationViewModel {
        return ViewModelProviders.of(this).get(BanquetClassificationViewModel::class.java)
    }

}
