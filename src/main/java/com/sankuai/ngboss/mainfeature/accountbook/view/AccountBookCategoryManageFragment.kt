/*
 * Shows the account book's income and expense categories in two lists and lets the user switch
 * between them, add categories or sub-categories, and edit or delete entries. A radio group flips
 * isIncoming, shows one of the two RecyclerViews, clears that list's CategoryAdapter and asks the
 * view model to reload that direction. The view model's incomingCategories and outgoingCategories
 * LiveData refill the adapters. currentCategory holds the last clicked group so the selection
 * comes back after a reload, and a categoryFlag change reloads whichever direction is showing.
 * Every add, edit and delete action is gated by a PermissionManager check and then opens a routed
 * page or starts a fragment page.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.sankuai.ng.common.utils.StatusBarUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.databinding.AccountBookCategoryManageBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseSubCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

/**
 * 记账本分类管理页
 */
class AccountBookCategoryManageFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * 收入/支出切换
     */
    private var isIncoming = false

    /**
     * 收入分类列表适配器
     */
    private lateinit var incomingAdapter: CategoryAdapter

    /**
     * 支出分类列表适配器
     */
    private lateinit var outgoingAdapter: CategoryAdapter

    /**
     * 页面视图绑定
     */
    private lateinit var binding: AccountBookCategoryManageBinding

    /**
     * Created in onInitBusinessView and only dismissed by the soft-input listener registered in
     * onFragmentAdd.
     */
    private var loadingDialog: PeriodType? = null

    /**
     * Builds the concrete AccountBookCategoryManageViewModel, which is why every later cast of
     * viewModel to that type succeeds.
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater,
                                    container: ViewGroup?): View? {
        // Binding must exist before setupViews, since every view it wires up comes from this
        // binding.
        binding = AccountBookCategoryManageBinding.inflate(inflater, container, false)
        setTitle("类型管理")
        //初始化view
        setupViews()
        // Only inside a BaseTransparentActivity is the title bar's parent padded down by the
        // status bar height; this cast assumes that parent is a View.
        if (activity is BaseTransparentActivity) {
            val titleBarParent = getTitleBar().getParent()
            (titleBarParent as View).setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)

        }

        // Needs an attached context; requireContext throws if the fragment is detached.
        loadingDialog = PeriodType(requireContext())
        return binding.root
    }

    /**
     * Scoped to this fragment, so both adapters and all observers share one view model instance.
     */
    protected fun createViewModel(): AccountBookCategoryManageViewModel {
        return ViewModelProviders.of(this)
                .get(AccountBookCategoryManageViewModel::class.java)
    }



    /**
     * Called once per view creation; the observers below are registered with this fragment as
     * lifecycle owner.
     */
    private fun setupViews() {

        //初始化adapter
        incomingAdapter = CategoryAdapter(viewModel as AccountBookCategoryManageViewModel)
        // Each list gets its own adapter, so clearing one direction never touches the other's
        // rows.
        outgoingAdapter = CategoryAdapter(viewModel as AccountBookCategoryManageViewModel)


        // The log runs before the mode setter, so pageCid still holds the page id of the mode
        // being left.
        binding.directionGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.ng_in) {
                Statistics2.log("b_eco_r7ujty5q_mc", pageCid)
                setIncomingMode()
            } else if (checkedId == R.id.ng_out) {
                Statistics2.log("b_eco_basw4tdl_mc", pageCid)
                setOutgoingMode()
            }
        }

        //添加分组
        binding.addCategory.setOnClickListener {
            if (isIncoming){
                Statistics2.log("b_eco_wu8kxov6_mc", pageCid)
            }else{
                Statistics2.log("b_eco_njb3utxb_mc", pageCid)
            }
            // The statistics log above fires even when this permission check fails and no page
            // opens.
            if (PermissionManager.getInstance().hasPermission(10132)) {
                val bundle = Bundle()
                // The direction is encoded as 1 for income and 2 for expense, so the income tab
                // passes DIRECTION=1.
                bundle.putInt("DIRECTION",
                    if (isIncoming) 1 else 2)
                startPage(AccountBookCategoryAddFragment::class.java, bundle)
            }
        }

        //初始化支出recyclerView
        binding.outgoingList.adapter = outgoingAdapter
        binding.outgoingList.layoutManager = LinearLayoutManager(binding.outgoingList.context)
        // Disabling the animator avoids change animations when a list is cleared and refilled on
        // each reload.
        binding.outgoingList.itemAnimator = null


        //初始化支入recyclerView
        binding.incomingList.adapter = incomingAdapter
        binding.incomingList.layoutManager = LinearLayoutManager(binding.incomingList.context)
        binding.incomingList.itemAnimator = null

        (viewModel as AccountBookCategoryManageViewModel).categoryFlag.observe(this, Observer { it ->
            if (it != null) {
                // Any non-null flag value reloads only the visible direction; the hidden list
                // stays stale until its tab is chosen.
                if (isIncoming) {
                    (viewModel as AccountBookCategoryManageViewModel).loadIncoming()
                } else {
                    (viewModel as AccountBookCategoryManageViewModel).loadOutgoing()
                }
            }
        })

        (viewModel as AccountBookCategoryManageViewModel).incomingCategories.observe(this, Observer {
            if (it != null) {
                // Clearing before setCategories keeps rows from a previous load from mixing with
                // the new ones.
                incomingAdapter.clear()
                incomingAdapter.setCategories(it)
                // With no remembered group the selection falls back to 0, the first group. After a
                // click on group 3, the refreshed list reselects group 3.
                val position = (viewModel as AccountBookCategoryManageViewModel).currentCategory.value?: 0
                incomingAdapter.setSelectedPosition(position)

            }
        })

        (viewModel as AccountBookCategoryManageViewModel).outgoingCategories.observe(this, Observer {
            if (it != null) {
                outgoingAdapter.clear()
                outgoingAdapter.setCategories(it)
                val position = (viewModel as AccountBookCategoryManageViewModel).currentCategory.value ?: 0
                outgoingAdapter.setSelectedPosition(position)
            }
        })

        // The group index is saved first, so even a rejected click updates which group stays
        // selected after the next reload.
        incomingAdapter.setOnChildClickListener { groupPosition, childPosition ->
            (viewModel as AccountBookCategoryManageViewModel).currentCategory.value = groupPosition
            val categories = (viewModel as AccountBookCategoryManageViewModel).incomingCategories.value
            val category = categories?.get(groupPosition)
            val sub = category?.rules?.get(childPosition)
            // Sub-categories flagged distribute are rejected with a toast before any permission
            // check.
            if(sub?.distribute == true){//disableEdit
                showToast("该分类由总部下发，不支持修改、删除")
                return@setOnChildClickListener false
            }
            // Editing needs both the permission and canOperate; a null sub fails canOperate ==
            // true and falls through to the toast.
            if (PermissionManager.getInstance().hasPermission(10132,false)&&sub?.canOperate == true) {
                openSubCategoryEditPage(category!!, sub, true)
            } else {
                showToast("该分类用于自动记账不支持修改、删除")
            }
            return@setOnChildClickListener false
        }

        outgoingAdapter.setOnChildClickListener { groupPosition, childPosition ->
            (viewModel as AccountBookCategoryManageViewModel).currentCategory.value = groupPosition
            val categories = (viewModel as AccountBookCategoryManageViewModel).outgoingCategories.value
            val category = categories?.get(groupPosition)
            val sub = category?.rules?.get(childPosition)
            if(sub?.distribute == true){//disableEdit
                showToast("该分类由总部下发，不支持修改、删除")
                return@setOnChildClickListener false
            }
            if (PermissionManager.getInstance().hasPermission(10132,false)&&sub?.canOperate == true) {
                openSubCategoryEditPage(category!!, sub, false)
            } else {
                showToast("该分类用于自动记账不支持修改、删除")
            }
            return@setOnChildClickListener false
        }

        // Both directions share openAddSubCategoryPage; the direction comes from the category
        // object itself, not from isIncoming.
        incomingAdapter.setOnAddSubCategoryListener { category ->
            Statistics2.log("b_eco_b1rk8iym_mc", pageCid)
            openAddSubCategoryPage(category)
        }

        outgoingAdapter.setOnAddSubCategoryListener { category ->
            Statistics2.log("b_eco_0407hshq_mc", pageCid)
            openAddSubCategoryPage(category)
        }

        // The delete action does not delete in place. It opens AccountBookSortFragment with the
        // category id as CATEGORY_ID.
        incomingAdapter.setOnDeleteListener {
            Statistics2.log("b_eco_99fu7pmk_mc", pageCid)
            if (PermissionManager.getInstance().hasPermission(10132)) {
                val bundle = Bundle()
                bundle.putLong("CATEGORY_ID", it.id)
                startPage(AccountBookSortFragment::class.java, bundle)
            }
        }

        outgoingAdapter.setOnDeleteListener {
            Statistics2.log("b_eco_1ct8m7ad_mc", pageCid)
            if (PermissionManager.getInstance().hasPermission(10132)) {
                val bundle = Bundle()
                bundle.putLong("CATEGORY_ID", it.id)
                startPage(AccountBookSortFragment::class.java, bundle)
            }
        }
    }

    /**
     * Reloads on every resume, so changes made on pages opened from here appear when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        if (isIncoming) {
            (viewModel as AccountBookCategoryManageViewModel).loadIncoming()
        } else {
            (viewModel as AccountBookCategoryManageViewModel).loadOutgoing()
        }
    }

    /**
     * 打开添加子分类页面
     */
    private fun openAddSubCategoryPage(category: IncomeExpenseCategoryTO) {
        // Adding needs both the permission and the category's canAdd; otherwise only a toast is
        // shown.
        if (PermissionManager.getInstance().hasPermission(10132, false)
                && category.canAdd) {
            // The add page is reached by appending direction and categoryId as query parameters to
            // the shared router URL.
            val url = "$routerUrl&direction=${category.direction}&categoryId=${category.id}"
            RouterNavigator.navigate(this, url)
        } else {
            showToast("该分类用于自动记账不支持添加子类")
        }
    }

    /**
     * 打开修改子分类页面
     */
    private fun openSubCategoryEditPage(category: IncomeExpenseCategoryTO,
                                        subCategory: IncomeExpenseSubCategoryTO, income: Boolean) {
        if (context != null) {
            // Same route as the add page plus subCategoryId; that extra parameter is what
            // separates edit from add.
            var url = "$routerUrl&direction=" +
                    "${category.direction}&categoryId=${category.id}&subCategoryId=${subCategory.id}"
            RouterNavigator.navigate(this, url)

        }
    }

    /**
     * Hides the outgoing list and clears the incoming adapter before loading, so stale rows are
     * not shown while the load runs.
     */
    private fun setIncomingMode() {
        isIncoming = true
        binding.outgoingList.visibility = View.GONE
        binding.incomingList.visibility = View.VISIBLE

        // The explicit notify is needed here because the observer refills only after the load
        // delivers.
        incomingAdapter.clear()
        incomingAdapter.notifyDataSetChanged()
        (viewModel as AccountBookCategoryManageViewModel).loadIncoming()
    }

    private fun setOutgoingMode() {
        isIncoming = false
        binding.outgoingList.visibility = View.VISIBLE
        binding.incomingList.visibility = View.GONE

        outgoingAdapter.clear()
        outgoingAdapter.notifyDataSetChanged()
        (viewModel as AccountBookCategoryManageViewModel).loadOutgoing()
    }

    /**
     * Runs the initial load through the mode setters; isIncoming starts false, so the page opens
     * on the expense list.
     */
    override fun onFragmentAdd() {
        // The listener dismisses loadingDialog whenever the reported value drops to zero or below.
        KeyboardUtils.addSoftInputListener(activity!!) {
            if (it <= 0) {
                loadingDialog?.dismiss()
            }
        }
        // Re-adding the fragment restores whichever direction was last chosen.
        if (isIncoming) {
            setIncomingMode()
        } else {
            setOutgoingMode()
        }
    }

    /**
     * Pairs with the addSoftInputListener call in onFragmentAdd; activity!! throws if the fragment
     * is already detached.
     */
    override fun onFragmentRemove() {
        KeyboardUtils.removeSoftInputListener(activity!!)
    }

    /**
     * 获取页面id
     */
    override fun getPageCid(): String {
        // The page id follows the current mode, so every Statistics2.log call reports under the
        // active direction's page.
        return if (isIncoming) {
            "c_eco_hvuhu0s6"
        } else {
            "c_eco_x4w8zum4"
        }
    }

    private val routerUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-account-book&mrn_component=boss-account-book"


    /**
     * Also called from onDestroyView so cached views do not outlive the destroyed view hierarchy.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Clearing after super means the cache is empty before a later onInitBusinessView builds a new
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
