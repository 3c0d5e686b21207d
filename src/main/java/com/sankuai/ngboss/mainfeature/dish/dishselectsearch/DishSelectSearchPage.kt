/*
 * The picker configures this page through its setters before the view exists. onInitBusinessView
 * then builds a DishSearchSelectAdapter from those values and the arguments, puts the dish list
 * into the view model and shows whatever filteredItems holds. Each text change calls doSearch, and
 * each selection in a row reaches the listener passed to setOnItemSelectListener. The adapter
 * receives the page itself as its DishSearchCallback.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselectsearch

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.mainfeature.dish.dishselectsearch.viewmodel.DishSearchSelectViewModel
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 菜品选择搜索: searches the picker's loaded dishes by name or mnemonic code and toggles their
 * selection; each toggle goes back to the picker through the item-select listener.
 */
class DishSelectSearchPage : BaseStateFragment<DishSearchSelectViewModel>(), DishSearchCallback {

    /**
     * A DefaultDishModel is used when the picker never calls setDataSource.
     */
    private var dataSource: DishDataSource = DefaultDishModel()
    private val selectedIds = HashSet<Long>()
    private var onItemSelect: ((DishItemVO?, Boolean) -> Unit)? = null
    private val listAdapter = MultiTypeAdapter()
    private var dishes: List<DishItemVO>? = null

    override fun obtainViewModel(): DishSearchSelectViewModel {
        // Scoped to this fragment, so the search state lasts only as long as the page.
        return ViewModelProviders.of(this).get(DishSearchSelectViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_select_search, container, false)
        // With no arguments, or without the key, the limit is Int.MAX_VALUE, which means
        // effectively none.
        val maxCount = arguments?.getInt("MAX_SELECT_COUNT", Int.MAX_VALUE) ?: Int.MAX_VALUE
        // Without the text argument, an empty string is passed.
        val binder = DishSearchSelectAdapter(dataSource, maxCount, arguments?.getString("KEY_MAX_SELECT_COUNT_TXT") ?: "", this)
        binder.setOperateType(arguments?.getString("DISH_FIELD_PERMISSION_KEY"))
        binder.addSelected(selectedIds)
        // Reads onItemSelect at call time, so a listener set later is still used; while it is
        // null, selections are not reported.
        binder.setChangeListener { dish, selected -> onItemSelect?.invoke(dish, selected) }
        listAdapter.register(DishItemVO::class.java, binder)
        val list = root.findViewById<RecyclerView>(R.id.ng_dish_search_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = listAdapter
        // Every text change starts a new search in the view model.
        root.findViewById<DishSearchEditBox>(R.id.ng_dish_search_box).setOnTextChangedCallback { text -> viewModel.doSearch(text) }
        // The page is set up right after it is started, before its view exists.
        viewModel.allItems.value = dishes
        // Observed with the fragment as lifecycle owner; a null result shows as an empty list.
        viewModel.filteredItems.observe(this, Observer { items ->
            listAdapter.items = items ?: emptyList<DishItemVO>()
            // Redraws the whole list for every search result.
            listAdapter.notifyDataSetChanged()
        })
        return root
    }

    fun setDataSource(dataSource: DishDataSource) {
        this.dataSource = dataSource
    }

    /**
     * Takes effect only before the view is built, because onInitBusinessView reads the list once.
     */
    fun setDishList(dishes: List<DishItemVO>?) {
        this.dishes = dishes
    }

    fun setSelectedIds(ids: Collection<Long>?) {
        // A null collection leaves the set empty.
        selectedIds.clear()
        ids?.let { selectedIds.addAll(it) }
    }

    fun setOnItemSelectListener(listener: (DishItemVO?, Boolean) -> Unit) {
        onItemSelect = listener
    }
}
