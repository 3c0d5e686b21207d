/*
 * Builds a new display category in a list that shows the editable category row through
 * WheelMenuAdapter, with level switching on, and its linked dishes through
 * SimpleSpuInfoViewBinder. The category and its dishes live in the shared view model. save copies
 * them into an EditDisplayCategoryRequestTO that has no categoryId, and saveResult then decides
 * whether the page closes or a fresh category starts.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EditDisplayCategoryRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo

/**
 * Adds a display category to the group given as _categoryGroupCode: its name, level (a tap on the
 * level switches first / second), parent, images and linked dishes. "保存" saves and closes,
 * "保存并继续" saves and starts an empty form again.
 */
class DisplayCategoryAddFragment : BaseDisplayCategoryFragment() {

    override fun initViews() {
        setTitle("新建分类")

        adapter.register(DisplayCategoryDetailTO.DisplayCategory::class.java, WheelMenuAdapter().apply {
            levelEditable = true
            setOnSelectDishListener { showDishSelectPage() }
            setOnSelectParentListener { showParentCategoryPage() }
            setOnCheckedImageListener { viewMode, showInMode ->
                uploadImage(CategoryImageType.CHECKED_IMG.code(), viewMode, showInMode)
            }
            setOnUncheckedImageListener { viewMode, showInMode ->
                uploadImage(CategoryImageType.UNCHECKED_IMG.code(), viewMode, showInMode)
            }
        })
        adapter.register(SimpleSpuInfo::class.java, SimpleSpuInfoViewBinder())
        mBinding.rvList.adapter = adapter

        mBinding.btnNext.setOnClickListener { save(true) }
        mBinding.btnSave.setOnClickListener { save(false) }
    }

    override fun bindEvents() {
        // A true result closes the page, and false starts an empty category in the same group;
        // null does nothing.
        viewModel.saveResult.observe(this, Observer {
            if (it == true) {
                postFinishPage()
            } else if (it == false) {
                viewModel.startNewCategory(categoryGroupCode)
            }
        })
        // The first empty category starts only after the observer is in place.
        viewModel.startNewCategory(categoryGroupCode)
    }

    /**
     * closeAfter true closes the page once saved; false starts the next category.
     */
    private fun save(closeAfter: Boolean) {
        if (!validateCategory()) {
            return
        }
        val category = viewModel.getCategory().value ?: return
        val request = EditDisplayCategoryRequestTO()
        request.name = category.name
        // A parent is sent only for a second-level category: a second-level category with parentId
        // 12 sends 12, and a first-level one sends null even if a parent was picked.
        request.parentId = if (category.level == DisplayCategoryDetailTO.LEVEL_SECOND) category.parentId else null
        request.categoryGroupCode = categoryGroupCode
        request.level = category.level
        // Linked dishes are replaced only when the category can hold dishes; otherwise relSpuIds
        // still goes, but with modifyRelSpus 0. Dishes with a null spuId are dropped from the
        // list.
        request.modifyRelSpus = if (category.canRelDish()) 1 else 0
        request.relSpuIds = viewModel.getSpuList().value?.mapNotNull { it.spuId }
        request.multimedias = category.multimedias
        viewModel.saveCategory(request, closeAfter)
    }
}
