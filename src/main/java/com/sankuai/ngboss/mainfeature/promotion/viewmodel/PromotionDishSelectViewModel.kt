package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectHelper
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuBaseFragment
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

/**
 * The promotion dish picker's data: the store's dishes by category (loaded with the picker's
 * settings), the rows shown (all dishes, or those of one time-interval menu) and the selected
 * count.
 */
class PromotionDishSelectViewModel : StateViewModel(), DishMenuBaseFragment.DishMenuLoader {

    /** The number of selected dishes. */
    val saveResult = MutableLiveData<Int>()
    /** The rows of the dish list: category titles, each followed by its dishes. */
    val dishListData = MutableLiveData<List<Any>>()
    val categoryListData = MutableLiveData<List<Any>>()
    val combineCategoryData = MutableLiveData<CombineDishCategoryTO>()
    /** The dishes of the menu, once loaded. */
    val rawDishList = MutableLiveData<List<DishItemVO>>()

    val allDish: MutableList<DishItemVO> = ArrayList()
    val categoryItems: MutableList<Any> = ArrayList()

    /** Each category header with its dishes, in menu order. */
    private val groups = LinkedHashMap<Any, List<DishItemVO>>()
    private var dataSource: DishDataSource? = null
    /** The spu ids of the time-interval menu picked on the menu title; null while all dishes are shown. */
    var menuSpuIds: Set<Long>? = null
    private val repository = DishRepository()

    override fun loadDishMenu(dataSource: DishDataSource) {
        this.dataSource = dataSource
        repository.loadCombineDishes(dataSource.requestBean ?: DishCombineRequestBean(),
            object : ResponseCallback<CombineDishCategoryTO>(this) {
                override fun onSuccess(data: CombineDishCategoryTO?) {
                    combineCategoryData.value = data
                }

                override fun onFailure(code: Int, msg: String?) {
                    showToast(msg)
                    setState(STATE_FAILED)
                }
            })
    }

    override fun onSelectCountChanged(count: Int) {
        saveResult.value = count
    }

    /**
     * Groups the dishes of the categories (of each sub-category, where a category has them) under
     * their headers; with a filtering data source only the dishes it lets the user pick are shown.
     */
    fun setCategories(categories: List<CategoryTO>) {
        groups.clear()
        for (category in categories) {
            val subCategories = category.subCategories
            if (!subCategories.isNullOrEmpty()) {
                subCategories.forEach { addGroup(it.id, it.name, it.spus) }
            } else {
                addGroup(category.id, category.name, category.spus)
            }
        }
        allDish.clear()
        groups.values.forEach { allDish.addAll(it) }
        categoryItems.clear()
        categoryItems.addAll(groups.keys)
        categoryListData.value = ArrayList(categoryItems)
        rawDishList.value = ArrayList(allDish)
    }

    private fun addGroup(categoryId: Long?, name: String?, spus: List<DishItemVO>?) {
        val source = dataSource ?: DefaultDishModel()
        val id = categoryId ?: 0L
        val shown = spus.orEmpty().filter {
            source.filterType != DishFilterType.FILTER || DishSelectHelper.canSelect(it, source)
        }
        shown.forEach { it.categoryId = id }
        groups[DishCategoryHeaderVO(id, name, shown.size)] = shown
    }

    fun onRawDishListLoaded(list: List<DishItemVO>) {
        // The store's dishes may answer after a time menu was picked: then that menu's alone show.
        setDisplayDishes(list.filter { menuSpuIds?.contains(it.spuId) ?: true })
    }

    /** Shows the given dishes under their titles; a title without any of them is left out. */
    fun setDisplayDishes(list: List<DishItemVO>) {
        val shown = list.toHashSet()
        val rows = ArrayList<Any>()
        groups.forEach { (title, dishes) ->
            val inGroup = dishes.filter { it in shown }
            if (inGroup.isNotEmpty()) {
                rows.add(title)
                rows.addAll(inGroup)
            }
        }
        dishListData.value = rows
    }

    /** Shows the dishes of a time-interval menu: the store's dishes that it holds (its items carry their spu ids). */
    fun setMenuDishList(list: List<DishItemVO>?) {
        val spuIds = list.orEmpty().map { it.spuId }.toHashSet()
        menuSpuIds = spuIds
        setDisplayDishes(allDish.filter { it.spuId in spuIds })
    }

    fun isComboItem(item: DishItemVO): Boolean = item.type == DishType.COMBO.code

    /** The selected dishes, in the order they were picked. */
    fun getSelectedDishes(selectedIds: Collection<Long>?): List<DishItemVO>? {
        return selectedIds?.mapNotNull { id ->
            allDish.firstOrNull { (if (isComboItem(it)) it.spuId else it.skuId) == id }
        }
    }
}
