/*
 * Lets the user pick statistic tags for a dish and returns the picks to whoever opened the page.
 * The host passes the current selection through setSelectedTags and a callback through
 * setConfirmListener. onInitBusinessView builds the view and selector and subscribes onTagsLoaded
 * to the view model's tags, and onFragmentAdd asks that view model to load statistic tags. Each
 * load either fills the selector and re-applies selectedTags, or switches to the empty notice.
 * From there the notice button adds a tag or reloads, and save hands the selection to the callback
 * and closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.databinding.StatisticTagFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UpdateTagViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishTagFragment2
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.ui.select.SelectState

/**
 * 更新菜品 -> 统计标签编辑页面
 */
class StatisticTagSelectFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Set only in onInitBusinessView, so initViews and onTagsLoaded must not run before inflation.
     */
    private lateinit var binding: StatisticTagFragmentBinding

    /**
     * 选中的标签列表
     */
    private val selectedTags = mutableListOf<DishTagTO>()

    /**
     * 选择器适配器
     */
    private var tagAdapter: SelectState<DishTagTO>? = null

    /**
     * 选择统计标签后的回调
     */
    private var confirmListener: ConfirmCallback<List<DishTagTO>>? = null

    /**
     * Returns the fragment-scoped UpdateTagViewModel, so the casts of getViewModel() elsewhere in
     * this class hold.
     */
    override fun obtainViewModel(): BaseViewModel? {
        return obtainTagViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = StatisticTagFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        initViews()
        return binding.root
    }

    /**
     * Only starts the request; results come back through the tags observer registered in
     * initViews.
     */
    override fun onFragmentAdd() {
        (getViewModel() as UpdateTagViewModel).loadTags(DishTagType.STATISTIC_TAG.value)
    }

    /**
     * Wires title, notice button, selector and buttons, then observes the view model's tags with
     * this fragment as lifecycle owner, so onTagsLoaded runs only while the view is alive.
     */
    private fun initViews() {
        setTitle("选择统计标签")
        setNoticeButtonListener { v ->
            onNoticeButtonClick(v)
        }
        // 选择器
        tagAdapter = SelectState<DishTagTO>().also {
            tagAdapter = it
            // Seeds the selector with the preselection before any items exist; onTagsLoaded
            // applies it again once items arrive.
            it.setSelectedItems(selectedTags)
            binding.tagSelectView.setSelectState(it)
        }
        // 保存按钮
        binding.saveTagButton.setOnClickListener {
            onConfirmClick(it)
        }
        // 添加按钮
        binding.addTagButton.setOnClickListener {
            onAddTagClick(it)
        }
        (getViewModel() as UpdateTagViewModel).tags.observe(this, ::onTagsLoaded)
    }

    private fun onNoticeButtonClick(v: View) {
        // Status 4 is the one onTagsLoaded shows for an empty list, so in that state the button
        // adds a tag; in any other state it retries the load.
        if (getStatus() == 4) {
            openAddTagPage()
        } else {
            (getViewModel() as UpdateTagViewModel).loadTags(DishTagType.STATISTIC_TAG.value)
        }
    }

    private fun onConfirmClick(v: View) {
        // The callback gets the selector's current picks, or null if the selector was never built;
        // with no listener set, the page just closes and the picks are dropped.
        confirmListener?.onConfirm(tagAdapter?.getSelectedItems())
        finishPage()
    }

    private fun onAddTagClick(v: View) {
        openAddTagPage()
    }

    private fun onTagsLoaded(tags: List<DishTagTO>?) {
        // A null or empty result shows status 4 and leaves the selector's previous items in place.
        if (CollectionUtils.isEmpty(tags)) {
            showStatus(4)
        } else {
            // The non-null assertions rely on initViews creating the selector before the observer
            // that calls this method is registered.
            tagAdapter!!.setItems(tags)
            // The selection is applied after the new items, so a reload keeps the user's picks as
            // stored in selectedTags.
            tagAdapter!!.setSelectedItems(selectedTags)
            binding.tagSelectView.refresh()
        }
    }

    private fun openAddTagPage() {
        // Returns without opening anything when PermissionManager denies the 10087 check.
        if (!PermissionManager.getInstance()
                .hasPermission(10087)
        ) {
            return
        }
        val arguments = Bundle()
        arguments.putString("title", "添加统计标签")
        arguments.putBoolean("right", false)
        arguments.putInt("orgType", BelongType.POI.value)
        arguments.putInt("systemDefault", DishSystemDefault.USER_CREATE.value)
        arguments.putBoolean("link_dish", false)
        arguments.putString("action", "add")
        arguments.putInt("tag_type", DishTagType.STATISTIC_TAG.value)
        // After opening the add page, copies the selector's current picks (or an empty list) into
        // selectedTags so the next onTagsLoaded restores them rather than the older preselection.
        startPage(DishTagFragment2::class.java, arguments)
        // 保留当前已选中的标签
        setSelectedTags(tagAdapter?.getSelectedItems()?.toList() ?: emptyList())
    }

    protected fun obtainTagViewModel(): UpdateTagViewModel {
        // ViewModelProviders.of(this) gives the same instance on every call for this fragment, so
        // obtainViewModel and any direct call share state.
        return ViewModelProviders.of(this)
            .get(UpdateTagViewModel::class.java)
    }

    fun setConfirmListener(confirmListener: ConfirmCallback<List<DishTagTO>>) {
        this.confirmListener = confirmListener
    }

    /**
     * Refills the existing list in place, so the selector that received this list in initViews
     * sees the change; it takes effect on the next tag load.
     */
    fun setSelectedTags(selectedTags: List<DishTagTO>) {
        this.selectedTags.clear()
        this.selectedTags.addAll(selectedTags)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun getNoticeButtonText(): String {
        return "添加统计标签"
    }

    override fun getNoticeText(): String {
        return "暂未设置统计标签"
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cached views after the base class tears down the view.
        clearViewCache()
    }

    override fun onFragmentRemove() {

    }
}
