/*
 * Holds the shared behaviour of the parameter list pages, and each subclass supplies the kind, the
 * texts, the sort code and the two navigation hooks. onFragmentAdd calls loadItems with paramType
 * and tagType. The items observer then replaces the adapter's list and shows or hides the sort
 * action. The add button and the notice button both call openAddPage. The sort action copies the
 * rows currently loaded into the arguments of DishParamSortFragment.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishParamsListViewModel

/**
 * A list page of one kind of dish parameter: its rows (a tap opens one), an add button, and a
 * "sort" action that opens the shared sort page with the rows. The list reloads each time the
 * page comes back to the front.
 */
abstract class DishParamsListPage : BaseStateFragment<BaseViewModel>() {

    /**
     * Its list is replaced whole on each emission and never changed in place.
     */
    private val adapter = ItemAdapter()

    /** The kind the server lists (unit, lunchBox, methodCategory, sideCategory). */
    protected abstract val paramType: String

    /**
     * Also starts the sort page title: "单位管理" gives "单位管理排序".
     */
    protected abstract val pageTitle: String

    /**
     * Serves as the text of both the add button and the notice button.
     */
    protected abstract val addText: String

    /** The DishPageCode the sort page is opened with. */
    protected abstract val sortCode: Int

    /**
     * Runs from both the add button and the notice button.
     */
    protected abstract fun openAddPage()

    /**
     * Runs with the row that was tapped, as bound in ItemAdapter.
     */
    protected abstract fun openItem(item: DishParamListItemTO)

    /** The tag kind the list keeps, for tag lists only. */
    protected open val tagType: Int? = null

    /**
     * The cast holds only because obtainViewModel creates a DishParamsListViewModel.
     */
    private val listViewModel: DishParamsListViewModel
        get() = viewModel as DishParamsListViewModel

    override fun obtainViewModel(): BaseViewModel = ViewModelProviders.of(this).get(DishParamsListViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_params_list_page, container, false)
        setTitle(pageTitle)
        val list = root.findViewById<RecyclerView>(R.id.ng_dish_params_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val addButton = root.findViewById<Button>(R.id.ng_dish_params_list_add)
        addButton.text = addText
        addButton.setOnClickListener { openAddPage() }
        // The notice shown in the page's state view offers the same action as the add button.
        setNoticeButtonListener { openAddPage() }
        setRightText("排序")
        setRightClickListener { openSortPage() }
        // A null emission clears the list. It counts as 0 rows, which hides the sort action.
        listViewModel.items.observe(this, Observer { items ->
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
            // Sorting needs two rows at least.
            setRightVisibility((items?.size ?: 0) > 1)
        })
        return root
    }

    override fun onFragmentAdd() {
        listViewModel.loadItems(paramType, tagType)
    }

    /**
     * Makes the notice button's text match its openAddPage action.
     */
    override fun getNoticeButtonText(): String = addText

    private fun openSortPage() {
        // Does nothing until a first list has arrived.
        val items = listViewModel.items.value ?: return
        val args = Bundle()
        args.putString("title", pageTitle + "排序")
        args.putInt("code", sortCode)
        // Copies the current rows into a new ArrayList, the type the Bundle call needs. Later
        // changes to the page's list do not reach the sort page.
        args.putParcelableArrayList("data", ArrayList(items))
        // The tag kind is put in the arguments only when the subclass defines one.
        tagType?.let { args.putInt("tag_type", it) }
        startPage(DishParamSortFragment::class.java, args)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        var items: List<DishParamListItemTO> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.ng_dish_params_list_item, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.name.text = item.name
            // A description from the server is shown first. Without one, the row shows the linked
            // dish count: relatedCount 3 gives "关联3个菜品".
            holder.description.text = item.description ?: "关联${item.relatedCount}个菜品"
            holder.itemView.setOnClickListener { openItem(item) }
        }
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ng_dish_params_item_name)
        val description: TextView = view.findViewById(R.id.ng_dish_params_item_desc)
    }
}
