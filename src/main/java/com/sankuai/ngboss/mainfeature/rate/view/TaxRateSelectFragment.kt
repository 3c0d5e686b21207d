/*
 * Shows a searchable, paged list of tax rates and lets the user pick one. The layout is inflated
 * and wired in onInitBusinessView, and a TaxRateViewModel held for the fragment loads the data.
 * Search callbacks, scrolling near the end, the notice button and onFragmentAdd all call
 * loadTaxRates. The observer of getTaxRateList then rebuilds the shared items list, marks the row
 * whose uuid matches the one passed in the arguments, and appends a text footer row. Tapping a row
 * notifies onTaxRateSelectedListener, broadcasts the choice as JSON through KnbActionDispatcher,
 * and closes the page.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.FragmentDishSpecsBinding
import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage
import com.sankuai.ngboss.knb.KnbActionDispatcher
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push.PushTextBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParameterListener
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import com.sankuai.ngboss.mainfeature.rate.viewmodel.TaxRateViewModel
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject

class TaxRateSelectFragment : BaseStateFragment<BaseViewModel>(), DishParameterListener {
    private lateinit var binding: FragmentDishSpecsBinding
    /**
     * The cast holds because obtainViewModel returns createViewModel(), which is a
     * TaxRateViewModel scoped to this fragment.
     */
    private val taxRateViewModel: TaxRateViewModel get() = viewModel as TaxRateViewModel
    private val adapter = MultiTypeAdapter()
    /**
     * The adapter is given this list, and every observer emission clears and refills it: the tax
     * rates first, then one footer String.
     */
    private val items :  MutableList<Any> = mutableListOf()

    /**
     * Updated on every scroll event so that the idle-state check can tell whether the user has
     * reached the end of the list.
     */
    private var lastVisiblePosition = 0

    override fun getEmptyHint(): String {
        return ""
    }

    override fun getSearchHint(): String {
        return ""
    }

    private var taxRateUuid : String? = null
    /**
     * Set by the caller before the page opens. It is invoked on the UI thread before the broadcast
     * and before the page closes.
     */
    var onTaxRateSelectedListener: ((TaxRateTO) -> Unit)? = null

    override fun getPageCid(): String = "c_eco_ogfq9dko"

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDishSpecsBinding.inflate(inflater, container, false)
        // This reuses the dish specs layout, so its spec editor is hidden and only the search view
        // and list are used.
        binding.specsEditBox.visibility = View.GONE
        binding.setLifecycleOwner(this)
        // The uuid of the currently chosen rate. When the list renders, rows with a matching
        // taxRateUuid get selected set, which checks their checkbox.
        taxRateUuid = arguments?.getString("tax_rate_uuid")
        setupViews()
        observeTaxRates()
        return binding.root
    }

    private fun setupViews() {
        setTitle(getString(R.string.ng_tax_rate_select_template))
        setNoticeButtonListener { onNoticeButtonClick() }

        binding.setPage(this)
        // 绑定 Adapter
        val taxRateViewBinder = TaxRateViewBinder()
        // The listener runs first, then the JSON broadcast goes out, then finishPage. This order
        // lets both the in-app callback and web listeners receive the choice before the fragment
        // is torn down.
        taxRateViewBinder.onItemClickListener = {
            this.onTaxRateSelectedListener?.invoke(it)

            val info = JSONObject()
            info.put("taxRateUuid", it.taxRateUuid)
            info.put("taxCategoryName", it.taxCategoryName)
            info.put("latestTaxRate", it.latestTaxRate)
            info.put("taxFree", it.taxFree)
            val message: BroadcastMessage = BroadcastMessage()
            message.setAction("ACTION_TAX_RATE_SELECT")
            message.setData(info.toString())
            KnbActionDispatcher.dispatch(message)
            finishPage()
        }
        adapter.register(TaxRateTO::class.java, taxRateViewBinder)
        // Handles the String footer row ("no more" or "loading more") that observeTaxRates appends
        // after the tax rates.
        adapter.register(String::class.java, PushTextBinder())

        binding.rvTaxRate.setAdapter(adapter)

        // Submitting, typing and clearing all reload from the first page. Clearing passes an empty
        // keyword, which resets the search.
        binding.dishSearchView.setOnActionCallback(object : DishSearchEditBox.SearchCallback {
            override fun onAction(text: String?) {
                taxRateViewModel.loadTaxRates(text)
            }

            override fun onSearchChanged(text: String?) {
                taxRateViewModel.loadTaxRates(text)
            }

            override fun onSearchCleared() {
                taxRateViewModel.loadTaxRates("")
            }
        })


        val layoutManager = LinearLayoutManager(context)
        binding.rvTaxRate.layoutManager = layoutManager
        binding.rvTaxRate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Loads the next page once scrolling stops within the last two rows and the view
                // model reports more data. For example, 20 rates plus the footer give itemCount
                // 21. A last visible position of 19 or 20 then triggers loadTaxRates with the
                // current keyword and 20, the number of rates already loaded.
                if (RecyclerView.SCROLL_STATE_IDLE == newState
                    && lastVisiblePosition >= layoutManager.getItemCount() - 2
                    && !taxRateViewModel.isNoMoreData()) {
                    taxRateViewModel.loadTaxRates(taxRateViewModel.getSearchKeyword(), taxRateViewModel.getTaxRateList().value?.size ?: 0)
                }
            }
        })
    }

    private fun observeTaxRates() {
        taxRateViewModel.getTaxRateList().observe(this) { taxRatepSelectTOs ->
            items.clear()
            // apply sets selected on the view model's own TaxRateTO objects, so the checked state
            // persists on them. A null emission leaves only the footer.
            items.addAll(taxRatepSelectTOs?.map { it.apply { this.selected = StringUtils.equals(it.taxRateUuid, this@TaxRateSelectFragment.taxRateUuid) } } ?: listOf())

            // The footer is always added, even when no rates came back, so the list never becomes
            // fully empty.
            if (taxRateViewModel.isNoMoreData()) {
                items.add(ResourceUtils.getString(R.string.ng_no_more))
            } else {
                items.add(ResourceUtils.getString(R.string.ng_loading_more))
            }
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        // Uses the keyword the view model already holds, so a search entered earlier is kept when
        // the fragment is shown again.
        taxRateViewModel.loadTaxRates(taxRateViewModel.getSearchKeyword())
    }

    override fun getManagerHint(): String {
        return getString(R.string.ng_tax_rate_manager_hint)
    }

    private fun onNoticeButtonClick() {
        // Calls loadTaxRates with no arguments, relying on the view model's defaults.
        taxRateViewModel.loadTaxRates()
    }

    override fun onRightButtonClick(rightButton: View?) {
        ELog.info("TaxRateSelectFragment", "onClickRight")
    }

    protected fun createViewModel() : TaxRateViewModel {
        return ViewModelProviders.of(this).get(TaxRateViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Branch 3, the empty state, is handled here without calling super. Branch 4 also skips super
     * and shows dishEmptyText in place of the list. Branch 1 resets the local views before
     * delegating to super.
     */
    override fun showStatus(status: Int) {
        when(status) {
            1 -> {
                binding.loading.root.visibility = View.GONE
                binding.rvTaxRate.visibility = View.VISIBLE
                binding.dishEmptyText.visibility = View.GONE
                super.showStatus(status)
            }
            // 空数据
            3 -> {
                binding.loading.root.visibility = View.VISIBLE
                // The loading container is reused as the empty view: its spinner is hidden and its
                // text replaced with the empty message.
                binding.loading.llueLoadingLoading.visibility = View.GONE
                binding.dishEmptyText.visibility = View.GONE
                binding.loading.ueTextContent.text = getString(R.string.ng_tax_rate_empty)
                binding.rvTaxRate.visibility = View.GONE
            }
            4 -> {
                binding.loading.root.visibility = View.GONE
                binding.dishEmptyText.visibility = View.VISIBLE
                binding.rvTaxRate.visibility = View.GONE
            }
            else -> {
                super.showStatus(status)
            }
        }
    }
}
