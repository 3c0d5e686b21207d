/*
 * Runs a dish category list page that subclasses specialise. onInitBusinessView inflates the
 * binding and reads the display category code from the arguments. It then calls setupList,
 * initViews, observeCategories and bindClickListeners in that order, and each of these needs the
 * binding to be assigned first. Category lists from DishCategoryManageViewModel's LiveData decide
 * the page status and fill the expandable adapter. A filter popup, shown only for some merchants,
 * sets filterCode and calls refreshData. Loading, navigation and item actions are left to the
 * abstract hooks.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishCategoryManageFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel

/**
 * 菜品分类列表基类
 */
abstract class DishCategoryBaseFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * Delegating to createViewModel lets a subclass swap the view model. observeCategories and
     * bindClickListeners cast it to DishCategoryManageViewModel, so an override must keep
     * returning that type.
     */
    override fun obtainViewModel(): BaseViewModel? = createViewModel()

    protected lateinit var binding: DishCategoryManageFragmentBinding
    @Suppress("PropertyName", "VariableNaming")
    protected var displayCategoryCode: Int? = 0
        private set
    /**
     * Stays null until an item is picked in the filter popup; the observer compares it with 0 to
     * choose between the two empty statuses.
     */
    protected var filterCode: Int? = null
    protected open fun createViewModel(): DishCategoryManageViewModel {
        return ViewModelProviders.of(this).get(DishCategoryManageViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DishCategoryManageFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // True only when the string argument is exactly "1"; a missing bundle or key gives false.
        val fromMrn: Boolean = "1" == this.arguments?.getString("fromMRN")
        // The MRN path parses a string with BASE_CATEGORY's code as the fallback. The other path
        // reads an int with the same default when the key is absent.
        displayCategoryCode = if (fromMrn) {
            BooleanUtils.parseInt(this.arguments?.getString("displayCategoryCode"),
                DisplayCategory.BASE_CATEGORY.code)
        } else {
            this.arguments?.getInt("key_display_category_code", DisplayCategory.BASE_CATEGORY.code)
        }
        // setupList must run before observeCategories, because the observer uses the adapter that
        // setupList assigns.
        setupList()
        initViews()
        observeCategories()
        bindClickListeners()
        return binding.root
    }

    /**
     * 噪点text
     */
    override fun getNoticeText(): String? {
        return getString(R.string.ng_dish_category_empty_note)
    }

    /**
     * 噪点按钮文字
     */
    override fun getNoticeButtonText(): String? {
        return getString(R.string.ng_dish_category_manage_add)
    }

    /**
     * Status 3 bypasses the base class entirely: the list is hidden and the fixed empty text and
     * image are shown. Every other status goes to super and then restores the list and hides this
     * custom empty container.
     */
    override fun showStatus(status: Int) {
        if (status == 3) {
            // 这里重定义了空态，只展示空态图片和提示文案
            // 首先隐藏中间区域，然后设置空态文案和按钮状态
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.emptyState.emptyText.setText(R.string.ng_state_empty)
            // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
            binding.emptyState.emptyButton.visibility = View.INVISIBLE
            binding.emptyState.emptyImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ng_state_empty))
            binding.emptyState.emptyContainer.visibility = View.VISIBLE
        } else {
            super.showStatus(status)
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.emptyState.emptyContainer.visibility = View.GONE
        }
    }

    private lateinit var adapter: CategoryAdapter

    fun setupList() {
        setTitle(getString(R.string.ng_dish_category_manage))
        // 设置噪点的监听事件

        setNoticeButtonListener(View.OnClickListener {
            // What the notice button does depends on the current status: 4 reloads, 2 refreshes,
            // and any other status ignores the click.
            if (status == 4) {
                reloadData()
            } else if (status == 2) {
                refreshData()
            }
        })
        // 设置刷新
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.NGBrandColor)
        // The spinner this starts is switched off by the category observer once any result
        // arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        adapter = CategoryAdapter()
        adapter.setListener(object : CategoryAdapter.CategoryListener {
            override fun onCategoryClick(item: DishCategoryTO) {
                this@DishCategoryBaseFragment.onCategoryClick(item)
            }

            override fun onCategoryEdit(item: DishCategoryTO) {
                this@DishCategoryBaseFragment.onCategoryEdit(item)
            }

            // Detail taps are deliberately dropped in the base class.
            override fun onCategoryDetail(item: DishCategoryTO) {
            }

            // The root category name is discarded; only the sub category list reaches the subclass
            // hook.
            override fun onSubCategoriesSelected(
                rootCategoryName: String,
                subCategories: MutableList<out DishCategoryTO>
            ) {
                this@DishCategoryBaseFragment.onSubCategoriesSelected(subCategories)
            }
        })

        // The cast selects the ExpandableListAdapter overload of setAdapter.
        binding.categoryListView.setAdapter(adapter as ExpandableListAdapter)
        binding.categoryListView.setDivider(null)
        val merchant = RuntimeEnv.getInstance().getCurrentMerchant()
        // The filter appears only for a POI merchant that is not a single POI; otherwise it stays
        // hidden and filterCode is never set.
        if (merchant != null && merchant.isPoi() && !merchant.isSinglePoi()) {
            binding.filterContainer.visibility = View.VISIBLE
            binding.filterContainer.setOnClickListener(View.OnClickListener {
                // The popup is built lazily on the first click, and later calls return at once.
                // Each click then toggles the same popup, with the checkbox and overlay mirroring
                // whether it is open.
                showFilterPopup()
                filterPopup?.run {
                    if (isShowing) {
                        binding.filterCheckBox.isChecked = false
                        binding.filterOverlay.visibility = View.GONE
                        dismiss()
                    } else {
                        binding.filterCheckBox.isChecked = true
                        setSelectedValue(filterName)
                        showAsDropDown(binding.filterContainer)
                        binding.filterOverlay.visibility = View.VISIBLE
                    }
                }
            })
        } else {
            binding.filterContainer.visibility = View.GONE
        }
    }

    /**
     * The first load happens here, through the subclass's refreshData.
     */
    override fun onFragmentAdd() {
        refreshData()
    }

    private var filterPopup: DishCategorySourcePopup? = null
    private var filterName: String? = null
    fun showFilterPopup() {
        // Keeps a single popup instance, so its listeners are registered only once.
        if (filterPopup != null) {
            return
        }
        filterPopup = DishCategorySourcePopup(context)
        // Resets the popup's selected label to the generic filter text when the popup is created;
        // item clicks replace it later.
        filterName = getString(R.string.ng_dish_category_manage_filtrate)
        filterPopup?.run {
            setItemClickListener(object : DishCategorySourcePopup.OnSourceItemClickListener {
                override fun onItemClick(value: Int, name: String) {
                    filterName = name
                    binding.filterNameText.text = filterName
                    // Stores the chosen value, with 0 as the fallback, then reloads so the
                    // subclass can query with the new filter.
                    filterCode = BooleanUtils.valueOrDefault(value, 0)
                    refreshData()
                }
            })

            // Runs on every dismissal (toggle click or overlay tap) so the checkbox and overlay
            // never stay in the open state.
            setOnDismissListener {
                binding.filterCheckBox.isChecked = false
                binding.filterOverlay.visibility = View.GONE
            }
            // Outside touches do not dismiss the popup; the overlay click listener below does that
            // instead.
            isOutsideTouchable = false
            isTouchable = true
        }
        binding.filterOverlay.setOnClickListener(View.OnClickListener { filterPopup?.dismiss() })
    }

    /**
     * 观察分类数据
     */
    protected open fun observeCategories() {
        (viewModel as DishCategoryManageViewModel).categoryLiveData.observe(this, Observer<List<DishCategoryTO>> { categories ->
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // When the list is empty, a filterCode equal to 0 leads to status 4; any other
            // filterCode leads to status 3, the custom empty view.
            if (CollectionUtils.isEmpty(categories)) {
                if (BooleanUtils.isEqual(filterCode, 0)) {
                    showStatus(4)
                } else {
                    showStatus(3)
                }
            } else {
                showStatus(1)
                // The adapter gets a mutable copy, and a null list becomes an empty one.
                adapter.setData(categories?.toMutableList() ?: mutableListOf())
                adapter.notifyDataSetChanged()
                expandFirstSubCategory(categories)
            }
        })
    }

    /**
     * 自动展开第一个有二级分类的分类
     */
    fun expandFirstSubCategory(categories: List<DishCategoryTO>?) {
        // Only the first group that has sub categories is expanded. For [A without, B with, C
        // with] group 1 is expanded and C stays collapsed; a null list or one with no sub
        // categories expands nothing.
        categories?.let {
            for (i in it.indices) {
                if (it[i].hasSubCategory()) {
                    binding.categoryListView.expandGroup(i)
                    break
                }
            }
        }
    }

    fun bindClickListeners() {
        binding.sortButton.setOnClickListener {
            // Sort and batch both send the view model's whole current list through the same hook
            // that adapter sub category selections use.
            onSubCategoriesSelected((viewModel as DishCategoryManageViewModel).getCategoryList())
        }
        binding.batchButton.setOnClickListener {
            onSubCategoriesSelected((viewModel as DishCategoryManageViewModel).getCategoryList())
        }
        binding.reloadButton.setOnClickListener { reloadData() }
        binding.addCategoryButton.setOnClickListener { onAddCategory() }
    }

    /**
     * initViews runs inside onInitBusinessView after setupList; refreshData is called from
     * pull-to-refresh, the filter, the notice button and onFragmentAdd.
     */
    abstract fun initViews()
    abstract fun refreshData()
    abstract fun reloadData()
    abstract fun onAddCategory()
    abstract fun onCategoryClick(item: DishCategoryTO)
    abstract fun onCategoryEdit(item: DishCategoryTO)
    abstract fun onSubCategoriesSelected(subCategories: MutableList<out DishCategoryTO>?)


    override fun getPageCid(): String {
        return "c_eco_ng010118"
    }

    /**
     * 内存缓存
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Open so subclasses can extend the cleanup that onDestroyView triggers.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
