/*
 * Shows one tab of the marketing-campaign list as a paged, pull-to-refresh list and opens the
 * matching detail page when a campaign is tapped. Each load goes through requestCampaigns, which
 * builds a PromotionManageRequest from this tab's promotionType and the current filter fields and
 * hands it to PromotionManageViewModel. The ViewModel answers through three LiveData:
 * campaignList, totalCountText and loadFailed. Observers on these update the adapter and the
 * paging state, and post PromotionCountEvent. pageNo and hasMore are shared between the request
 * side and the observers. Loads start from onResume, onFragmentAdd, pull-to-refresh, reaching the
 * bottom of the list, the retry button and applyFilter.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.PromotionMrnControl
import com.sankuai.ngboss.databinding.RefreshFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionManageRequest
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.GoodsPackageBargainDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.OrderFullReduceDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionManageViewModel
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

/**
 * 营销活动管理页面
 */
class ManageFragment : BaseStateFragment<com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel>() {

    /**
     * Assigned in onInitBusinessView. It is lateinit, so initRecyclerView and every observer must
     * run only after that assignment.
     */
    private lateinit var binding: RefreshFragmentBinding
    private var adapter: PromotionManageAdapter? = null
    /**
     * Set through newInstance. It selects the types array in buildTypeArray, and the value 0 is
     * the only one that loads in onFragmentAdd.
     */
    private var promotionType: Int = 0
    /**
     * Next page to request. Each refresh resets it to 1, and each campaignList delivery advances
     * it. A refresh therefore sends page 1, the delivery makes it 2, and the next scroll load
     * sends page 2.
     */
    private var pageNo = 1
    /**
     * Gates loadNextPage and non-refresh requests. It is recomputed from the item count against
     * totalCount on each delivery.
     */
    private var hasMore = true
    private var firstAdd = true
    /**
     * Remembers the mode of the last request, so the list observer scrolls to the top only after a
     * refresh and not after a next-page load.
     */
    private var shouldRefresh = true
    private var startDate: String? = null
    private var endDate: String? = null
    private var type: Int? = null
    private var autoEffected: Boolean? = null
    /**
     * Filter values sent with the last request. applyFilter compares incoming values against these
     * to decide whether the list is stale.
     */
    private var lastStartDate: String? = null
    private var lastEndDate: String? = null
    private var lastType: Int? = null
    private var lastAutoEffected: Boolean? = null

    /**
     * The casts of getViewModel() to PromotionManageViewModel throughout this class depend on this
     * override returning that type.
     */
    override fun obtainViewModel() = createViewModel()

    /**
     * 获取binding
     */
    public fun getBinding(): RefreshFragmentBinding {
        return binding
    }

    /**
     * 设置binding
     */
    public fun setBinding(binding: RefreshFragmentBinding) {
        this.binding = binding
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitleBarVisibility(false)
        adapter = PromotionManageAdapter(context)
        adapter?.setOnItemClickListener(object :DishItemClickListener<StoreCampaignTO>{
            override fun onItemClicked(item: StoreCampaignTO?) {
                onItemSelected(item)
            }
        })
        // Inflation must come before initRecyclerView and the observers, because they all use
        // binding.
        setBinding(RefreshFragmentBinding.inflate(inflater, container, false))

        binding.setLifecycleOwner(this)

        // Old observers are removed before new ones are added. If this method runs again for the
        // same fragment, each LiveData then still has one observer from this owner, not two.
        initRecyclerView()
        // 数据绑定
        (getViewModel() as PromotionManageViewModel).campaignList.removeObservers(this)
        (getViewModel() as PromotionManageViewModel).totalCountText.removeObservers(this)
        (getViewModel() as PromotionManageViewModel).loadFailed.removeObservers(this)
        (getViewModel() as PromotionManageViewModel).campaignList.observe(this, Observer {
            // If the fragment has no activity, the whole update is skipped, and pageNo is not
            // advanced either.
            activity?.runOnUiThread {
                pageNo++
                val adapter = adapter
                adapter?.pageData = (getViewModel() as PromotionManageViewModel).pageData
                adapter?.items?.clear()
                // The adapter's items are replaced wholesale by the delivered list; a null list
                // empties it.
                adapter?.items?.addAll(it ?: arrayListOf())
                adapter?.notifyDataSetChanged()
                if (shouldRefresh  && adapter?.itemCount ?: 0 > 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
                binding.refreshLayout.setRefreshing(false)
                // If the list holds 20 items and totalCount is 45, hasMore becomes true. Once 45
                // are held, it becomes false and bottom scrolling stops loading.
                hasMore = (adapter?.items?.size ?: 0) < (adapter?.pageData?.totalCount ?: 0)

                // The footer image shows only when the list is empty.
                setFooterVisibility(if (adapter?.items?.isEmpty() ?: false) View.VISIBLE else View.GONE)
            }
        })

        (getViewModel() as PromotionManageViewModel).totalCountText.observe(this, Observer {
            // Lets other screens show this tab's count. A null text is sent as "0".
            EventBus.getDefault().post(PromotionCountEvent(promotionType, it ?: "0"))
        })
        (getViewModel() as PromotionManageViewModel).loadFailed.observe(this, Observer {
            // A null value counts as false here.
            if (BooleanUtils.getValue(it, false)) {
                showStatus(2)

            } else {
                showStatus(1)
            }
            binding.refreshLayout.setRefreshing(false)
            // loadNextPage clears hasMore before the reply arrives. After a failure with items
            // already shown, it is set back to true so that scrolling to the bottom again retries.
            if(it == true){
                if(adapter?.items!=null && adapter?.items?.isNotEmpty()!!){
                    hasMore = true
                }
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from page 1 with loading shown, so returning from a detail page
        // refreshes the list.
        requestCampaigns(true, true)
    }


    private fun onItemSelected(item: StoreCampaignTO?) {
        // A null item or a missing permission ends the tap silently, with no tip shown.
        item ?: return
        if (!PermissionManager.getInstance().hasPermission(10125)) {
            return
        }
        Statistics2.click("b_eco_0tuk1iyi_mc", "c_eco_rfn136yy")
        val params = Bundle()
        params.putLong("campaign_id", item.campaignId)
        val type = item.type
        // These five types go through openCampaignDetail, which picks between the routed page and
        // a native detail page. The later branches always open a native fragment.
        if (type == PromotionType.ORDER_DISCOUNT.code
                || type == PromotionType.ORDER_MULTI_DISCOUNT.code
                || type == PromotionType.GOODS_DISCOUNT.code
                || type == PromotionType.GOODS_SPECIAL.code
                || type == PromotionType.GOODS_BUY_SINGLE_FREE.code) {
            openCampaignDetail(item.type, item.campaignId, params)
            return
        } else if (type == PromotionType.GOODS_NTH_DISCOUNT.code) {
            // The three Nth types share one detail fragment, which receives the same campaign_id
            // bundle.
            startPage(NthDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_NTH_REDUCE.code) {
            startPage(NthDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_NTH_SPECIAL.code) {
            startPage(NthDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_BUY_FREE.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_BUY_ADDITION.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_PACKAGE_DISCOUNT.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_PACKAGE_REDUCE.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_PACKAGE_PRICE.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial.GoodsPackageSpecialDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.GOODS_PACKAGE_BARGAIN.code) {
            startPage(GoodsPackageBargainDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.ORDER_FULL_REDUCE.code) {
            startPage(OrderFullReduceDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.ORDER_FULL_FREE.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.fullfree.FullFreeDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.ORDER_FULL_ADDITION.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.OrderFullAdditionDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.ORDER_FULL_DISCOUNT.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount.OrderFullDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        } else if (type == PromotionType.ORDER_FULL_GOODS_REDUCE.code) {
            startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce.GoodsFullReduceDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            return
        }
        // Any type not matched above falls through to the tip dialog.
        showPromotionTip()
    }

    private fun showPromotionTip() {
        showDialog(getString(R.string.ng_new_promotion_tip), getString(R.string.ng_i_know), null)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(getContext(), 1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot scroll further down. This
                // fires on every scroll event at the bottom, so loadNextPage relies on hasMore to
                // avoid repeated requests.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    loadNextPage()
                }
            }
        })

        //重试监听
        setNoticeButtonListener(View.OnClickListener {
            // Retry reloads from page 1, just like onResume.
            requestCampaigns(true, true)
        })

        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener { this.onPullRefresh() }
    }

    private fun onPullRefresh() {
        // hasMore is cleared so that a bottom-scroll during the refresh cannot request a stale
        // next page. The refresh request itself ignores hasMore.
        pageNo = 1
        hasMore = false
        adapter?.pageData = PromotionManagePageTO()
        // Pull-to-refresh passes false for shouldShowLoading, because the refresh layout already
        // shows its own spinner.
        requestCampaigns(true, false)
    }

    private fun requestCampaigns(shouldRefresh: Boolean, shouldShowLoading: Boolean) {
        // Without a current merchant, nothing is requested and the paging state is left unchanged.
        RuntimeEnv.getInstance().currentMerchant ?: return

        // Refresh requests always proceed. Next-page requests stop when no more pages are
        // expected.
        if (!shouldRefresh && !hasMore) {
            return
        }
        this.shouldRefresh = shouldRefresh
        if (shouldRefresh) {
            pageNo = 1
        }
        val queryParams = PromotionManageRequest()
        queryParams.setTypes(buildTypeArray())
        queryParams.setType(type)
        queryParams.setAutoEffected(autoEffected)

        // A date containing "/" is parsed as yyyy/MM/dd and re-sent as yyyyMMdd. Null dates, and
        // dates without a slash, pass through unchanged.
        queryParams.setStartDate(if (startDate != null && startDate?.contains("/") ?: false)  DateUtils.format(DateUtils.parse(startDate,SimpleDateFormat("yyyy/MM/dd")),SimpleDateFormat("yyyyMMdd")) else startDate)
        queryParams.setEndDate(if (endDate != null && endDate?.contains("/") ?: false)  DateUtils.format(DateUtils.parse(endDate,SimpleDateFormat("yyyy/MM/dd")),SimpleDateFormat("yyyyMMdd")) else endDate)
        queryParams.setPageNo(pageNo)
        // The page size is fixed at 20, which matches the paging arithmetic in the list observer.
        queryParams.setPageSize(20)
        (getViewModel() as PromotionManageViewModel?)?.queryCampaigns(queryParams,shouldShowLoading,shouldRefresh)
        // These are recorded after the request is issued, not after it succeeds. applyFilter
        // therefore compares against the last requested filter.
        lastStartDate = startDate
        lastEndDate = endDate
        lastType = type
        lastAutoEffected = autoEffected
    }

    private fun buildTypeArray(): IntArray? {
        // Any promotionType other than 1, 2 or 3, including the default 0, sends a null types
        // array.
        return when (promotionType) {
            1 -> intArrayOf(1)
            2 -> intArrayOf(0)
            3 -> intArrayOf(4, 2)
            else -> null
        }
    }

    override
    fun onFragmentAdd() {
        // Only the fragment created with promotionType 0 loads here, and only on its first add.
        if (firstAdd && promotionType == 0) {
            requestCampaigns(true, true)
            firstAdd = false
        }
    }

    /**
     * 从筛选页回来需要刷新营销数据并修改活动筛选项
     */
    fun applyFilter(shouldFresh: Boolean, filterValues: Map<String, Any?>) {
        // The parameter is shadowed so that any changed filter can force a refresh even when the
        // caller passed false.
        var shouldFresh = shouldFresh
        if (!filterValues.isEmpty()) {
            val typeFromFilter = filterValues["type"] as Int?
            if (typeFromFilter != lastType) {
                // A changed filter empties the shown list and its page data before reloading, so
                // old rows never sit under new filters.
                adapter?.items?.clear()
                adapter?.pageData = null
                type = typeFromFilter
                shouldFresh = true
            }
            val stDateFromFilter = filterValues["startDate"] as String?
            val endDateFromFilter = filterValues["endDate"] as String?
            if (stDateFromFilter != lastStartDate || endDateFromFilter != lastEndDate) {
                adapter?.items?.clear()
                adapter?.pageData = null
                startDate = stDateFromFilter
                endDate = endDateFromFilter
                shouldFresh = true
            }

            // The key "autoeffetcted" is read exactly as written, so the filter screen must use
            // the same spelling.
            val autoEffectedFromFilter = filterValues["autoeffetcted"] as Boolean?
           if(autoEffectedFromFilter!=lastAutoEffected){
               adapter?.items?.clear()
               adapter?.pageData = null
               autoEffected = autoEffectedFromFilter
               shouldFresh = true
           }

            // A reload also happens when the list is simply empty, even if no filter value
            // changed. An empty filter map skips all of this.
            if (adapter?.items == null || adapter?.items?.isEmpty()!! || shouldFresh)
                requestCampaigns(true, true)
        }
        // The count is posted whether or not a reload started. After a filter change it reads "0",
        // because pageData was just cleared.
        EventBus.getDefault().post(PromotionCountEvent(promotionType, adapter?.pageData?.totalCount?.toString() ?: "0"))
    }

    protected fun createViewModel(): PromotionManageViewModel {
        // The ViewModel is scoped to this fragment, so each tab instance gets its own.
        val mViewModel = ViewModelProviders.of(this).get(PromotionManageViewModel::class.java)
        return mViewModel
    }

    fun loadNextPage() {
        // hasMore is cleared straight after the request is issued, blocking further loads until
        // the list observer or loadFailed sets it again.
        if (hasMore) {
            requestCampaigns(false, true)
            hasMore = false
        }
    }

    private fun setFooterVisibility(visibility: Int) {
        binding.imageView.setVisibility(visibility)
    }
    fun openH5Page(promotionType:Int,campaignId:Long) {
        // The campaign type and id are appended as the pageType and campaignId query values of the
        // route.
        RouterNavigator.navigate(this, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-promotion&mrn_component=boss-promotion&pageType="+promotionType+"&campaignId="+campaignId)
    }

    private fun openCampaignDetail(promotionType:Int,campaignId:Long,params:Bundle){
        // PromotionMrnControl decides the path. When native pages are disabled, all five types
        // handled here go to the routed page.
        if (!PromotionMrnControl.isNativeEnabled()) {//使用RN
            openH5Page(promotionType, campaignId)
        } else {
            //使用原生
            if (promotionType == PromotionType.ORDER_DISCOUNT.code) {
                startPage(com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            } else if (promotionType == PromotionType.ORDER_MULTI_DISCOUNT.code) {
                startPage(com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            } else if (promotionType == PromotionType.GOODS_DISCOUNT.code) {
                startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            } else if (promotionType == PromotionType.GOODS_SPECIAL.code) {
                startPage(com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            } else if (promotionType == PromotionType.GOODS_BUY_SINGLE_FREE.code) {
                startPage(GoodsBuySingleFreeDetailFragment::class.java, params, BasePromotionDetailFragment::class.java.name)
            } else  {
                showPromotionTip()
            }
        }
    }

    /**
     * 创建实例
     */
    companion object{
        @JvmStatic
        fun newInstance(type:Int):ManageFragment{
            // Use this rather than the constructor, so the fragment gets its promotionType before
            // it is added.
            val fragment = ManageFragment()
            fragment.setPromotionType(type)
            return fragment
        }


    }

    /**
     * This should be called before the first load; otherwise requests use the default type 0.
     */
    public fun setPromotionType(promotionType:Int){
        this.promotionType = promotionType
    }

}
