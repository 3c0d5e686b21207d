/*
 * Shows a single display category read-only: the category row followed by its dish rows in one
 * recycler list. The category id and a can-delete flag come from arguments. The detail loads when
 * the fragment is added and again from the notice button, and an observer on the view model's
 * detail LiveData rebuilds the whole list on each value. Delete asks for confirmation in one of
 * two dialogs, chosen by canRelDish, and then calls deleteCategory with flag 0 or 1.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.DisplayCategoryDetailBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategoryDetailViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 陈列详情
 */
public class DisplayCategoryDetailFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * The instance is a DisplayCategoryDetailViewModel returned as BaseViewModel; every cast to
     * DisplayCategoryDetailViewModel in this class depends on that.
     */
    public override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    protected open fun createViewModel(): DisplayCategoryDetailViewModel {
        return ViewModelProviders.of(this)
            .get(DisplayCategoryDetailViewModel::class.java)
    }

    private lateinit var binding: DisplayCategoryDetailBinding

    private var adapter = MultiTypeAdapter()

    /**
     * Stays 0 when the "key_id" argument is missing, and loadDetail is still called with 0.
     */
    private var categoryId: Long = 0

    override fun onInitBusinessView(inflater: LayoutInflater,
            container: ViewGroup?): View {
        binding = DisplayCategoryDetailBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        readArguments()
        setTitle("查看分类")
        // The notice button reloads the detail with the same id.
        setNoticeButtonListener() {
            (viewModel as DisplayCategoryDetailViewModel).loadDetail(categoryId)
        }
        initRecycler()
        observeDetail()
        return binding.root
    }

    /**
     * 读取外部参数
     */
    fun readArguments() {
        arguments?.let {
            categoryId = it.getLong("key_id", 0)
            val endableDelete = it.getBoolean("key_can_delete", false)
            // The right-side "删除" action exists only when "key_can_delete" is true; otherwise no
            // delete entry is shown.
            if (endableDelete) {
                setRightText("删除")
                setRightClickListener {
                    confirmDelete()
                }
            }
        }
    }

    private fun initRecycler() {
        // Every item that observeDetail adds is one of these two registered types.
        adapter.register(DisplayCategoryDetailTO.DisplayCategory::class.java,
            DisplayCategoryViewBinder())
        adapter.register(SimpleSpuInfo::class.java, SimpleSpuInfoViewBinder())
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(binding.recyclerView.getContext()))
    }

    private fun observeDetail() {
        (viewModel as DisplayCategoryDetailViewModel).getDetail().observe(this,
            {
                // A null detail leaves the previous list on screen.
                if (it != null) {
                    val items: ArrayList<Any> = arrayListOf()
                    it.category?.let {
                        items.add(it)
                    }
                    it.spus?.let {
                        items.addAll(it)
                    }

                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 删除确认
     */
    private fun confirmDelete() {
        val detail = (viewModel as DisplayCategoryDetailViewModel).getDetail().value
        detail?.category?.let { category ->
            val categoryId = category.categoryId
            // Branches: a null id does nothing. A category where canRelDish is true uses the plain
            // delete message and flag 0. Any other category uses the second-level message and flag
            // 1. The local categoryId shadows the field and is smart-cast to non-null Long after
            // the first branch.
            when {
                categoryId == null -> {
                    // 没有分类ID时不处理
                }
                category.canRelDish() -> {
                    // 可关联菜品的分类
                    ConfirmDialog.builder()
                        .message(resources
                            .getString(R.string.ng_dish_category_confirmed_delete))
                        .cancelText(resources
                            .getString(R.string.ng_cancel))
                        .confirmText(resources
                            .getString(R.string.ng_confirm))
                        .onConfirm { dialog ->
                            deleteCategoryOnly(categoryId, dialog)
                        }
                        .create(context)
                        .show()
                }
                else -> {
                    // 不可关联菜品的分类
                    ConfirmDialog.builder()
                        .message(resources
                            .getString(R.string.ng_dish_category_confirmed_delete_second_lever))
                        .cancelText(getString(R.string.ng_cancel))
                        .confirmText(getString(R.string.ng_confirm))
                        .onConfirm { dialog ->
                            deleteCategoryAndDishes(categoryId, dialog)
                        }
                        .create(activity)
                        .show()
                }
            }
        }

    }

    /**
     * The initial request is made here, not during view setup, using the id read in readArguments.
     */
    public override fun onFragmentAdd() {
        // 发起数据请求
        (viewModel as DisplayCategoryDetailViewModel).loadDetail(categoryId)
    }

    /**
     * The dialog is dismissed before the request; this path passes 0 as deleteCategory's second
     * argument.
     */
    private fun deleteCategoryOnly(id: Long, dialog: Dialog?) {
        dialog?.let {
            dialog.dismiss()
        }
        (viewModel as DisplayCategoryDetailViewModel).deleteCategory(id, 0)
    }

    /**
     * Same as deleteCategoryOnly except that it passes 1 as the second argument.
     */
    private fun deleteCategoryAndDishes(id: Long, dialog: Dialog?) {
        dialog?.let {
            dialog.dismiss()
        }
        (viewModel as DisplayCategoryDetailViewModel).deleteCategory(id, 1)
    }

}
