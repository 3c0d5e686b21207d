/*
 * Lets the user pick a group of cooking methods or of sides and reports the choice to a listener.
 * The "from" argument sets groupType. onFragmentAdd and the notice button load that kind through
 * DishParamsListViewModel, and the items observer fills GroupAdapter. The "category_id" argument
 * only decides which row is labelled current. A row tap or onButtonClick builds a CategoryResultVO
 * and passes it to the listener, which must be set beforehand or the choice is dropped.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.CategoryResultVO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishParamsListViewModel

/**
 * Picks the group of a cooking method ("from" = "from_method") or of a side ("from_side"): lists
 * the groups, the current one ("category_id") marked; a tap hands the group to the listener,
 * which closes the page.
 */
class CategorySelectPage : BaseStateFragment<BaseViewModel>() {

    /**
     * Called on every row tap and on confirm. The page does not close or ignore repeat calls
     * itself, so the receiver decides what follows.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelect(categoryResultVO: CategoryResultVO)
    }

    /**
     * Stays null until setOnCategorySelectedListener runs. The safe calls then drop any pick
     * without an error.
     */
    private var listener: OnCategorySelectedListener? = null
    private val adapter = GroupAdapter()

    fun setOnCategorySelectedListener(listener: OnCategorySelectedListener) {
        this.listener = listener
    }

    /**
     * The cast holds only because obtainViewModel creates a DishParamsListViewModel for this
     * fragment.
     */
    private val listViewModel: DishParamsListViewModel
        get() = viewModel as DishParamsListViewModel

    /**
     * Any "from" other than "from_side" yields "methodCategory". This includes a missing argument
     * and missing arguments.
     */
    private val groupType: String
        get() = if (arguments?.getString("from") == "from_side") "sideCategory" else "methodCategory"

    override fun obtainViewModel(): BaseViewModel = ViewModelProviders.of(this).get(DishParamsListViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_params_list_page, container, false)
        setTitle(if (groupType == "sideCategory") "选择加料分类" else "选择做法分类")
        // A missing "category_id" or missing arguments give 0. No row is marked then unless an
        // item really has id 0.
        adapter.selectedId = arguments?.getLong("category_id") ?: 0L
        val list = root.findViewById<RecyclerView>(R.id.ng_dish_params_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The shared layout's add button is hidden, because this page only picks and never
        // creates.
        root.findViewById<View>(R.id.ng_dish_params_list_add).visibility = View.GONE
        // Here the notice button reloads the same group kind instead of opening an add page.
        setNoticeButtonListener { listViewModel.loadItems(groupType) }
        // A null emission is shown as an empty list.
        listViewModel.items.observe(this, Observer { items ->
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        })
        return root
    }

    /**
     * The confirm button of the picker's bound layout: hands the marked group to the listener.
     */
    fun onButtonClick(view: View) {
        // Returns quietly when no loaded row has the marked id, for example before the list
        // arrives.
        val item = adapter.items.firstOrNull { it.id == adapter.selectedId } ?: return
        listener?.onCategorySelect(CategoryResultVO(item.id, item.name))
    }

    /**
     * Loads the groups when the fragment is added. The result reaches the adapter only through the
     * items observer set up in onInitBusinessView.
     */
    override fun onFragmentAdd() {
        listViewModel.loadItems(groupType)
    }

    private inner class GroupAdapter : RecyclerView.Adapter<GroupHolder>() {
        var items: List<DishParamListItemTO> = emptyList()
        var selectedId = 0L

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
            GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.ng_dish_params_list_item, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val item = items[position]
            holder.name.text = item.name
            // Only the row whose id equals selectedId gets the "current" label. A tap does not
            // move the mark; it reports that row straight away.
            holder.description.text = if (item.id == selectedId) "当前分类" else ""
            holder.itemView.setOnClickListener {
                listener?.onCategorySelect(CategoryResultVO(item.id, item.name))
            }
        }
    }

    /**
     * Looks up the name and description views once for each inflated row, so binding only sets
     * text.
     */
    private class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ng_dish_params_item_name)
        val description: TextView = view.findViewById(R.id.ng_dish_params_item_desc)
    }
}
