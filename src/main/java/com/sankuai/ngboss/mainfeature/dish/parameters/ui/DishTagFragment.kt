/*
 * Shows the dish tag type list and opens a detail page for the tapped type. onInitBusinessView
 * inflates the layout, registers a TagTypeBinder for SalesTagVO rows and starts observing the view
 * model's tag list. Loading happens in onFragmentAdd and again from the notice button. Each list
 * the view model emits replaces the adapter's items wholesale. Every view model access casts to
 * DishTagViewModel, which holds because obtainViewModel returns createViewModel's instance.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.TagMainFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.TagTypeBinder
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishTagViewModel
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

/**
 * 标签管理主界面 Fragment
 * 展示标签列表，支持点击查看详情
 */
class DishTagFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Assigned in onInitBusinessView, so setupViews and observeViewModel must run after that
     * assignment.
     */
    private lateinit var binding: TagMainFragmentBinding
    private var adapter: MultiTypeAdapter? = null


    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = TagMainFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // The adapter is created before the observer is attached, so a value delivered at once
        // already finds an adapter to fill.
        setupViews()
        observeViewModel()

        return binding.root
    }

    private fun setupViews() {
        setTitle("标签管理")
        setNoticeButtonListener {
            onNoticeButtonClick(it)
        }
        adapter = MultiTypeAdapter()
        adapter?.let {
            val binder = TagTypeBinder().apply {
                // The chosen type travels under the "tag_type" key; the sales tag type logs one
                // click event, any other type logs another, and both then open the detail page.
                onTagSelected = { tagType ->
                    // 跳转到标签详情页面，传递标签类型
                    val bundle = Bundle().apply {
                        putInt("tag_type", tagType)
                    }
                    if (tagType ==DishTagType.SALES_TAG.value) {
                        Statistics2.trackClick("b_eco_6oxf1q4k_mc", "c_eco_ng010147")
                    } else {
                        Statistics2.trackClick("b_eco_but4n2cv_mc", "c_eco_ng010147")
                    }
                    startPage(DishTagDetailFragment::class.java, bundle)
                }
            }
            // Only SalesTagVO is registered, so the list is expected to hold rows of that class.
            it.register(SalesTagVO::class.java, binder)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the full refreshes in updateTagList redraw without change
            // animations.
            itemAnimator = null
            // The qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@DishTagFragment.adapter
        }
    }

    private fun onNoticeButtonClick(view: View) {
        (viewModel as DishTagViewModel).loadTagList()
    }

    private fun observeViewModel() {
        (viewModel as DishTagViewModel).apply {
            tagListLiveData.observe(this@DishTagFragment, Observer { tagList ->
                updateTagList(tagList)
            })
        }
    }

    private fun updateTagList(tagList: ArrayList<*>?) {
        // A null list becomes an empty one and clears the rows; toMutableList gives the adapter
        // its own copy.
        adapter?.setItems(tagList?.toMutableList() ?: arrayListOf<Any?>())
        adapter?.notifyDataSetChanged()
    }

    protected open fun createViewModel(): DishTagViewModel {
        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        return ViewModelProviders.of(this).get(DishTagViewModel::class.java)
    }

    /**
     * This starts the first load; its result reaches the screen through the tagListLiveData
     * observer.
     */
    override fun onFragmentAdd() {
        (viewModel as DishTagViewModel).loadTagList()
    }
}
