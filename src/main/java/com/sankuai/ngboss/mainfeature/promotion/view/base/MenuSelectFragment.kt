/*
 * Hosts a one-choice menu picker. The menu list arrives as JSON in the fragment arguments and is
 * shown through a MultiTypeAdapter, with a MenuItemBinder for each row. When confirmSelection
 * runs, it hands the binder's current pick to a listener set by the caller. onInitBusinessView
 * fills the items before it registers the binder and attaches the adapter. confirmSelection
 * depends on that setup having run, because menuItemBinder is lateinit.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.PromotionMenuSelectFragmentBaseBinding
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import me.drakeet.multitype.MultiTypeAdapter
import java.lang.reflect.Type

class MenuSelectFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: PromotionMenuSelectFragmentBaseBinding
    private val adapter = MultiTypeAdapter()
    private var onItemSelectedListener: ((StoreMenuListTO.MenuListItemTO?) -> Unit)? = null
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val menuItems = mutableListOf<StoreMenuListTO.MenuListItemTO>()
    private lateinit var menuItemBinder: MenuItemBinder

    fun setOnItemSelectedListener(listener: (StoreMenuListTO.MenuListItemTO?) -> Unit) {
        this.onItemSelectedListener = listener
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PromotionMenuSelectFragmentBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.presenter = this
        loadMenuItems()
        setupRecyclerView()
        return binding.root
    }

    private fun loadMenuItems() {
        // With no arguments the list stays empty and setItems is never called.
        arguments?.let { bundle ->
            val menuListJson = bundle.getString("menu_list", "")
            val typeOfMenuListItem: Type = JsonUtils.listType(StoreMenuListTO.MenuListItemTO::class.java)
            val loadedList: ArrayList<StoreMenuListTO.MenuListItemTO>? = JsonUtils.fromJson(menuListJson, typeOfMenuListItem)
            menuItems.clear()
            // A null or empty parse result leaves menuItems empty.
            loadedList?.takeIf { it.isNotEmpty() }?.let { menuItems.addAll(it) }
            adapter.setItems(menuItems)
        }
    }

    private fun setupRecyclerView() {
        setTitle("选择时段菜单")
        menuItemBinder = MenuItemBinder()
        adapter.run {
            register(StoreMenuListTO.MenuListItemTO::class.java, menuItemBinder)
        }
        binding.menuList.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the rebind of the old row after a new pick redraws at once.
            itemAnimator = null
            adapter = this@MenuSelectFragment.adapter
        }
    }

    fun confirmSelection() {
        // Passes null when nothing has been picked yet.
        onItemSelectedListener?.invoke(menuItemBinder.selectedItem)
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    protected fun createViewModel(): StateViewModel {
        return ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
