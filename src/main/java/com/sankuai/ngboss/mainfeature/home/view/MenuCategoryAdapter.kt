/*
 * Binds menu categories as cards, each with a title and a four-column grid of MenuItem entries.
 * Each MenuCategoryHolder owns a MultiTypeAdapter with MenuItemAdapter and an ItemDiffCallback.
 * All holders share the binder's RecycledViewPool, so item views can be reused across category
 * grids. bindItem passes the category's sub items, or an empty list, to the holder's diff
 * callback.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.WorkBenchCardBinding
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem
import me.drakeet.multitype.MultiTypeAdapter

class MenuCategoryAdapter(hostView: PageHost) :
    BaseItemViewBinder<MenuCategoryTO, MenuCategoryAdapter.MenuCategoryHolder>(hostView) {

    /**
     * Shared by every holder this binder creates, since the inner holder class reads it when
     * setting up its grid.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) = MenuCategoryHolder(
        WorkBenchCardBinding.inflate(inflater, parent, false)
    )

    override fun bindItem(holder: MenuCategoryHolder, item: MenuCategoryTO) {
        holder.binding.titleView.text = item.categoryName
        // A null sub list becomes empty, which clears the grid of a recycled holder.
        val menuList = item.subItemList ?: emptyList()
        holder.diffCallback.submitList(menuList)
    }

    inner class MenuCategoryHolder(val binding: WorkBenchCardBinding) : RecyclerView.ViewHolder(binding.root) {

        private val itemAdapter = MultiTypeAdapter().also {
            it.register(
                MenuItem::class.java, MenuItemAdapter(
                    hostView = getHostView()
                )
            )
        }

        val diffCallback = ItemDiffCallback(itemAdapter)

        init {
            // This spacing is the gap placed below every menu item by SpacingItemDecoration.
            val space = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px40)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                isNestedScrollingEnabled = false
                // MenuGridLayoutManager refuses vertical scrolling, so the outer list does all
                // scrolling. setSpanCount keeps four columns.
                layoutManager = MenuGridLayoutManager(context).apply {
                    setSpanCount(4)
                }
                // Eight cached views cover two rows of four items.
                setItemViewCacheSize(8)
                addItemDecoration(SpacingItemDecoration(space))
                adapter = itemAdapter
            }
        }
    }

}
