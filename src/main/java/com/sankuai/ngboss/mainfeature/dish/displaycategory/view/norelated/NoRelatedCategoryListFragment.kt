/*
 * Lists the dishes that have no value in one display category. onFragmentAdd requests all of them
 * in a single page. The observed response sets the page status and fills a MultiTypeAdapter with a
 * header item followed by the dishes, using the two binders registered in setupRecyclerView.
 * Tapping a dish opens DishBindFragment for that one dish, and the right action opens
 * DishSelectFragment for batch setting. categoryCode, read from the arguments, feeds the request,
 * the header label and both navigations.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.NoRelatedCategoryListBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.enums.DishPermission
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayResponseTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleDishTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.NoDisplayCategoryListViewModel
import me.drakeet.multitype.MultiTypeAdapter

class NoRelatedCategoryListFragment : BaseStateFragment<com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel>() {
    companion object {

        private fun onDishListLoaded(fragment: NoRelatedCategoryListFragment, rsp: NoDisplayResponseTo?) {
            // A null response counts as zero. Then only the status changes, and the adapter keeps
            // whatever items it had.
            val totalCount = rsp?.totalCount ?: 0
            fragment.updateStatus(totalCount)
            if (totalCount <= 0) return
            val items = mutableListOf<Any>()
            // The header is always row 0, ahead of the dishes.
            items.add(fragment.buildHeader(totalCount))
            // If goods is null, the list holds only the header.
            items.addAll(rsp?.goods ?: listOf<SimpleDishTo>())

            fragment.adapter.setItems(items)
            // The whole list is replaced, so a full refresh is used rather than per-item change
            // calls.
            fragment.adapter.notifyDataSetChanged()
        }

        private fun openBatchSetPage(fragment: NoRelatedCategoryListFragment, v: View) {
            val args = Bundle().apply {
                // A null category code is passed as 0.
                putInt("key_display_category_code", BooleanUtils.intValue(fragment.categoryCode, 0))
                putString("DISH_FIELD_PERMISSION_KEY", DishPermission.BATCH_SET.key)
            }
            // This name matches the one DishBindFragment's navigateBack pops inclusively when
            // relatedDishEnter is false.
            fragment.startPage(DishSelectFragment::class.java, args, "key_display_category_code")
        }
    }

    private val adapter = MultiTypeAdapter()
    /**
     * Null until onInitBusinessView reads the arguments.
     */
    private var categoryCode: Int? = null
    private lateinit var binding: NoRelatedCategoryListBinding

    override fun obtainViewModel(): NoDisplayCategoryListViewModel {
        return ViewModelProviders.of(this).get(NoDisplayCategoryListViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {

        binding = NoRelatedCategoryListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // A missing key gives BASE_CATEGORY's code; missing arguments leave the value null.
        categoryCode = arguments?.getInt("key_display_category_code", DisplayCategory.BASE_CATEGORY.code)
        setTitle(ResourceUtils.getString(R.string.ng_no_related_category_title))

        setupRecyclerView()
        bindRightAction()
        observeDishList()
        return binding.root
    }

    private fun updateStatus(totalCount: Int) {
        // An empty result hides the right action and shows the empty notice. Otherwise the "批量设置"
        // action text is set and the list status is shown.
        if (totalCount <= 0) {
            showStatus(3)
            setRightVisibility(false)
            setNoticeText(ResourceUtils.getString(R.string.ng_display_category_empty))
        } else {
            setRightText("批量设置")
            showStatus(1)
        }
    }

    private fun buildHeader(count: Int): DishHeaderItem {
        return DishHeaderItem().apply {
            this.count = count
            // The label comes from the category code and is shown by the header as both title and
            // subtitle suffix.
            label = DisplayCategory.getNameByCode(categoryCode)
        }
    }

    override fun onFragmentAdd() {
        val body = NoDisplayRequestTo().apply {
            // Here a null code falls back to 201, whereas the navigation arguments fall back to 0.
            categoryGroupCode = BooleanUtils.intValue(categoryCode, 201)
            pageNo = 1
            // Page 1 with an Int.MAX_VALUE page size asks for every dish in one response, so there
            // is no paging.
            pageSize = Int.MAX_VALUE
        }
        (viewModel as NoDisplayCategoryListViewModel).requestNoDisplayDishes(body)
    }

    private fun observeDishList() {
        (viewModel as NoDisplayCategoryListViewModel).getNoDisplayResult().removeObservers(this)
        (viewModel as NoDisplayCategoryListViewModel).getNoDisplayResult().observe(this, Observer<NoDisplayResponseTo> {
            onDishListLoaded(this, it)
        })
    }

    private fun bindRightAction() {
        setRightClickListener {
            openBatchSetPage(this, it)
        }
    }


    private fun setupRecyclerView() {
        val headerViewBinder = DishHeaderViewBinder()
        val itemViewBinder = DishItemViewBinder()

        itemViewBinder.onItemClick = {
            val args = Bundle().apply {
                // Sends a one-element id array with the dish's spuId, or 0 if it is null.
                // key_related_dish_enter is not set, so DishBindFragment reads it as false.
                putLongArray("key_dish_id_list", longArrayOf(it.spuId ?: 0L))
                putBoolean("KEY_CONFIG_SINGLE", true)
                putInt("key_display_category_code", BooleanUtils.intValue(categoryCode, 0))
            }
            startPage(DishBindFragment::class.java, args, "key_display_category_code")
        }

        // The adapter chooses a binder by each item's class, so header items and dishes must be
        // registered separately.
        adapter.register(DishHeaderItem::class.java, headerViewBinder)
        adapter.register(SimpleDishTo::class.java, itemViewBinder)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NoRelatedCategoryListFragment.context)
            // The label is required because inside apply, "adapter" would resolve to the
            // RecyclerView's own property.
            adapter = this@NoRelatedCategoryListFragment.adapter
            setHasFixedSize(false)
        }

    }

    fun clearViews() {
        viewMap.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases cached views after the view is destroyed.
        clearViews()
    }

    private var viewMap = mutableMapOf<Int, View>()
}
