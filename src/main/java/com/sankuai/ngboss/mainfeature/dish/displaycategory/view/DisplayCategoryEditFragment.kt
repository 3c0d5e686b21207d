/*
 * Shows the edit screen for one display category. It reads the id and delete permission from the
 * arguments, asks the view model for the category detail, and lists it through registered row
 * binders. Saving builds an EditDisplayCategoryRequestTO from the view model's current
 * categoryDetail and relatedSpuList. Deleting goes through a confirm dialog. A non-null
 * removeResult opens a second confirmation that retries with flag 1, and a null result counts as
 * success. A save result or a successful delete finishes the page. categoryId is kept across
 * instance state so a restored fragment fetches the same category.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EditDisplayCategoryRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import com.sankuai.ngboss.mainfeature.setVisible

/**
 * 类描述：菜品分类编辑
 *
 */
class DisplayCategoryEditFragment : BaseDisplayCategoryFragment() {

    companion object

    /**
     * Holds -1 until the arguments are read in initViews.
     */
    private var categoryId: Long = -1L

    override fun initViews() {
        setTitle("编辑分类")

        arguments?.run {
            categoryId = getLong("key_id", -1)
            // 是否能删除分类
            if (getBoolean("key_can_delete", false)){
                setRightText("删除")
                setRightClickListener {
                    onDeleteCategory()
                }
            }
        }

        // 点击重新加载分类详情
        setNoticeButtonListener{
            // Retries the detail fetch with the same categoryId after a load failure.
            viewModel.fetchCategoryDetail(categoryId)
        }

        // Category detail rows use WheelMenuAdapter, whose callbacks open the dish and parent
        // pickers and upload the checked and unchecked images.
        adapter.register(DisplayCategoryDetailTO.DisplayCategory::class.java, WheelMenuAdapter().apply {
            // 点击选择关联菜品监听
            setOnSelectDishListener {
                showDishSelectPage()
            }

            // 点击选择父级分类监听
            setOnSelectParentListener {
                showParentCategoryPage()
            }

            // 上传选中时照片
            setOnCheckedImageListener {fileId, url ->
                uploadImage(CategoryImageType.CHECKED_IMG.code(), fileId, url)
            }

            // 上传未选中时照片
            setOnUncheckedImageListener { fileId, url ->
                uploadImage(CategoryImageType.UNCHECKED_IMG.code(), fileId, url)
            }
        })

        adapter.register(SimpleSpuInfo::class.java, SimpleSpuInfoViewBinder().apply {
            setOnItemClickListener {
                selectCategory(it)
            }
        })

        mBinding.rvList.adapter = adapter

        // 保存
        mBinding.btnNext.text = "保存"
        mBinding.btnNext.setOnClickListener {
            // Despite its name, this call validates and submits the save request.
            observeDataChanges()
        }

        mBinding.btnSave.setVisible(false)

    }

    override fun bindEvents() {
        // Any emitted value finishes the page; the value itself is not inspected.
        viewModel.saveResult.observe(this, Observer {
            postFinishPage()
        })

        viewModel.dishFieldControl.observe(this, Observer {
            // A null control value counts as false.
            setDishFieldPromptText(ResourceUtils.getString(R.string.ng_dish_field_control_des), it ?:false) {
                setDishFieldVisibility(false)
            }
        })

        // 删除分类结果
        viewModel.removeResult.observe(this, Observer {
            // A non-null result means the delete was not completed, so the user is asked to
            // confirm the second-level delete.
            if (it != null) {
                showDeleteSecondConfirmDialog()
            } else {
                showToast(getString(R.string.ng_delete_success))
                postFinishPage()
            }
        })

        // Runs after the observers above are attached, so the fetch results reach them.
        viewModel.fetchCategoryDetail(categoryId)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong("Id", categoryId)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.run {
            // If the restored bundle lacks the "Id" key, getLong returns 0.
            categoryId = getLong("Id")
        }
    }

    /**
     * Reapplies the dish field prompt from the view model's current value, treating null as false.
     */
    override fun onFragmentAdd() {
        // 适用于所有菜品按钮信息
        setDishFieldPromptText(context?.getString(R.string.ng_dish_field_control_des),
                viewModel.dishFieldControl.value ?: false) {
            setDishFieldVisibility(false)
        }
    }

    /**
     * 同步后台是审核中的图片的url回去
     */
    private fun syncAuditImages(category: DisplayCategoryDetailTO.DisplayCategory) {

        // Returns when there are no audit multimedias, leaving the category's images as they are.
        if (CollectionUtils.isEmpty(category.auditMultimedias)) {
            return
        }

        var newChecked = ""
        var newUncheck = ""
        category.auditMultimedias?.run {
            forEach {
                // Among qualifying entries, a later entry of the same type overwrites an earlier
                // one. Two qualifying checked-image entries with urls a then b leave newChecked =
                // b. Any type other than the checked code counts as unchecked.
                if (category.isEditAuditStatus(it.contentType, it.auditStatus, it.fileUrl)) {
                    if (it.contentType == CategoryImageType.CHECKED_IMG.code()) {
                        newChecked = it.fileUrl ?: ""
                    } else {
                        newUncheck = it.fileUrl ?: ""
                    }
                }
            }
        }

        // Empty urls, including null fileUrl mapped to "", are never written back.
        if (StringUtils.isNotEmpty(newChecked)) {
            category.hasTypeEditOrAddImgUrl(CategoryImageType.CHECKED_IMG.code(), newChecked)
        }

        if (StringUtils.isNotEmpty(newUncheck)) {
            category.hasTypeEditOrAddImgUrl(CategoryImageType.UNCHECKED_IMG.code(), newUncheck)
        }
    }

    /**
     * 保存分类修改
     */
    private fun observeDataChanges() {

        // A failed validation sends nothing.
        if (!validateCategory()) {
            return
        }

        val param = EditDisplayCategoryRequestTO()

        // relSpuIds is null when the related list has no value; mapNotNull drops entries without a
        // spuId.
        val relSpuIds = viewModel.relatedSpuList.value?.mapNotNull {
            it.spuId
        }

        // Nothing is saved if no category detail has been loaded.
        viewModel.categoryDetail.value?.run {
            param.categoryId = categoryId
            param.name = name
            param.parentId = parentId
            // The label picks the fragment's categoryGroupCode rather than one resolved on the
            // detail receiver.
            param.categoryGroupCode = this@DisplayCategoryEditFragment.categoryGroupCode
            param.brandId = brandID
            param.level = level
            // Related dishes are flagged for update only for categories that can relate dishes.
            param.modifyRelSpus = if (canRelDish()) 1 else 0
            param.relSpuIds = relSpuIds

            // Must run before multimedias is read, so audited image urls are included in the
            // request.
            syncAuditImages(this)

            param.multimedias = multimedias

            viewModel.saveCategory(param)
        }
    }

    /**
     * 删除分类处理逻辑
     */
    private fun onDeleteCategory() {
        viewModel.categoryDetail.value?.let {
            // Without a loaded detail or a categoryId, no dialog is shown.
            val categoryId: Long = it.categoryId ?: return


            if (it.canRelDish()) {
                ConfirmDialog.builder()
                        .setContent(resources.getString(R.string.ng_dish_category_confirmed_delete))
                        .setCancelText(resources.getString(R.string.ng_cancel))
                        .setConfirmText(resources.getString(R.string.ng_confirm))
                        .setOnConfirmListener { dialog ->
                            dialog?.dismiss()
                            // Deletable categories that can relate dishes are deleted first with
                            // flag 0. A non-null removeResult then leads to the flag 1 retry.
                            viewModel.deleteCategory(categoryId, 0)
                        }
                        .build(context)
                        .show()
            } else {
                ConfirmDialog.builder()
                        .setContent(resources.getString(R.string.ng_dish_category_confirmed_delete_second_lever))
                        .setCancelText(getString(R.string.ng_cancel))
                        .setConfirmText(getString(R.string.ng_confirm))
                        .setOnConfirmListener { dialog ->
                            dialog?.dismiss()
                            // Other categories go straight to the second-level confirmation and
                            // use flag 1.
                            viewModel.deleteCategory(categoryId, 1)
                        }
                        .build(activity)
                        .show()
            }
        }
    }

    private fun showDeleteSecondConfirmDialog() {

        ConfirmDialog.builder()
                .setContent(resources.getString(R.string.ng_dish_category_confirmed_delete_second_lever))
                .setCancelText(getString(R.string.ng_cancel))
                .setConfirmText(getString(R.string.ng_confirm))
                .setOnConfirmListener { dialog ->
                    dialog?.dismiss()
                    // Rereads the id from the current detail; if it is null by now, the confirm
                    // just closes the dialog.
                    viewModel.categoryDetail.value?.categoryId?.let {
                        viewModel.deleteCategory(it, 1)
                    }
                }
                .build(activity)
                .show()
    }

}
