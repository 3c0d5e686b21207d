/*
 * A BaseStateFragment that gets the publish list from PublishListViewModel and shows each
 * MenuDetailTO through a data-bound row. Loading starts in onFragmentAdd and again from the notice
 * button. Each value posted to publishList replaces the whole adapter list. The view model drives
 * the loading, empty, content and failed states, and getNoticeText supplies the base fragment's
 * notice text.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.MenuDetailItemBaseBinding
import com.sankuai.ngboss.databinding.MenuDetailItemBinding
import com.sankuai.ngboss.databinding.NgDishPublishListFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.PublishListViewModel
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The publish records of time-interval menus (a chain's HQ publishes menus to its stores): each
 * menu with the dates it is in effect.
 */
class PublishListActivity : BaseStateFragment<BaseViewModel>() {

    /**
     * Created with the fragment and reused; onInitBusinessView registers the row binder and
     * attaches the adapter to the list.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * The cast holds because obtainViewModel always returns a PublishListViewModel.
     */
    private val publishViewModel: PublishListViewModel
        get() = viewModel as PublishListViewModel

    override fun obtainViewModel(): BaseViewModel = ViewModelProviders.of(this).get(PublishListViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = NgDishPublishListFragmentBinding.inflate(inflater, container, false)
        setTitle("下发记录")
        adapter.register(MenuDetailTO::class.java, MenuBinder())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The notice button repeats the same load, so a failed or empty fetch can be retried from
        // the state page.
        setNoticeButtonListener { publishViewModel.loadPublishList() }
        // Updates arrive only while the fragment is at least started, and stop once it is
        // destroyed. A null list clears the rows instead of keeping old ones.
        publishViewModel.publishList.observe(this, Observer { list ->
            adapter.items = list ?: emptyList<Any>()
            adapter.notifyDataSetChanged()
        })
        return binding.root
    }

    /**
     * Loading waits until the fragment is added, so the observer set up in onInitBusinessView is
     * in place for the result.
     */
    override fun onFragmentAdd() {
        publishViewModel.loadPublishList()
    }

    override fun getNoticeText(): String = "暂无下发记录"

    private class MenuBinder : ItemViewBinder<MenuDetailTO, MenuBinder.Holder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(MenuDetailItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: Holder, item: MenuDetailTO) {
            holder.binding.setMenuDetail(item)
            // Applies the bound MenuDetailTO now, so the row has its final content and size before
            // RecyclerView measures it, not one frame later.
            holder.binding.executePendingBindings()
        }

        class Holder(val binding: MenuDetailItemBinding) : android.support.v7.widget.RecyclerView.ViewHolder(binding.root)
    }
}
