/*
 * Builds a dish picker's screens from one combined menu query. loadDishes stores the answer in
 * loadedMenu, and publish turns it into the dish list, the category list and the menu rows,
 * setting all of them on each run. filterDishes runs publish again on the stored menu with a
 * filter and sends no new request, so it shows dishes only after a load. isShown drops the dishes
 * the source's filter type rules out, and each shown dish is tagged with its group id and put in
 * select mode. findSelectedDishes maps selection keys back to loaded dishes.
 */
package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectHelper;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPriceRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SubCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 菜品选择: loads the dish menu of a picker's data source and lays it out as the category list
 * (left) and the menu (right: a header per category or sub-category, then its dishes). Dishes the
 * source filters out are left out; a filter from the filter page narrows the loaded menu.
 */
public class DishMenuSelectViewModel extends BaseViewModel {
    private final MutableLiveData<List<DishItemVO>> allDishes = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryTO>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<Object>> menuItems = new MutableLiveData<>();
    /**
     * Set to true by every publish, whether it follows a success, a failure or a filter.
     */
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    private final DishRepository repository = new DishRepository();
    /**
     * Holds the last answer of loadDishes, and is null before any load or after a failure. publish
     * reads it on each run, so a filter narrows the full loaded menu, not an earlier filtered
     * result.
     */
    private CombineDishCategoryTO loadedMenu;

    public MutableLiveData<List<DishItemVO>> getAllDishes() {
        return allDishes;
    }

    public MutableLiveData<List<CategoryTO>> getCategories() {
        return categories;
    }

    public MutableLiveData<List<Object>> getMenuItems() {
        return menuItems;
    }

    public MutableLiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public void updateSelectedCount(int count) {
        selectedCount.setValue(count);
    }

    /** A failed load shows its message and an empty menu. */
    public void loadDishes(DishDataSource dataSource) {
        // A source without a request bean still loads, using a newly built default request.
        DishCombineRequestBean request = dataSource.getRequestBean();
        repository.loadCombineDishes(request != null ? request : new DishCombineRequestBean(),
                new ResponseCallback<CombineDishCategoryTO>(this) {
                    @Override
                    public void onSuccess(CombineDishCategoryTO data) {
                        loadedMenu = data;
                        publish(dataSource, null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Clearing the menu makes publish post empty lists, so rows from an
                        // earlier load are not kept.
                        loadedMenu = null;
                        showToast(message);
                        publish(dataSource, null);
                    }
                });
    }

    /** Narrows the loaded menu to the filter's price range, sale state and publish type. */
    public void filterDishes(DishDataSource dataSource, DishCombineRequestBean filter) {
        // A null filter lays out the unfiltered menu again.
        publish(dataSource, filter);
    }

    /** The loaded dishes whose selection key is in ids, each once. */
    public List<DishItemVO> findSelectedDishes(Collection<Long> ids, DishDataSource dataSource) {
        List<DishItemVO> found = new ArrayList<>();
        List<DishItemVO> dishes = allDishes.getValue();
        if (ids == null || dishes == null) {
            return found;
        }
        // seen drops later dishes whose key was already found. For example, ids {7} with two
        // loaded dishes keyed 7 gives only the first of them.
        Set<Long> seen = new LinkedHashSet<>();
        // The result follows the order of allDishes, not the order of ids.
        for (DishItemVO dish : dishes) {
            long id = DishSelectHelper.buildDishSelectedId(dish, dataSource);
            if (ids.contains(id) && seen.add(id)) {
                found.add(dish);
            }
        }
        return found;
    }

    private void publish(DishDataSource dataSource, DishCombineRequestBean filter) {
        List<CategoryTO> shownCategories = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        List<DishItemVO> dishes = new ArrayList<>();
        // Each category goes into the category list, even when none of its dishes are shown.
        if (loadedMenu != null && loadedMenu.categories != null) {
            for (CategoryTO category : loadedMenu.categories) {
                shownCategories.add(category);
                // A category with sub-categories gets a header for each sub-category and none of
                // its own, and its own spus are not read.
                if (category.subCategories != null && !category.subCategories.isEmpty()) {
                    for (SubCategoryTO sub : category.subCategories) {
                        addGroup(sub.id, sub.name, sub.spus, dataSource, filter, items, dishes);
                    }
                } else {
                    addGroup(category.id, category.name, category.spus, dataSource, filter, items, dishes);
                }
            }
        }
        // allDishes holds only the shown dishes, so findSelectedDishes finds only dishes that pass
        // the current filter.
        allDishes.setValue(dishes);
        categories.setValue(shownCategories);
        menuItems.setValue(items);
        loadFinished.setValue(true);
    }

    private void addGroup(Long categoryId, String name, List<DishItemVO> spus, DishDataSource dataSource,
                          DishCombineRequestBean filter, List<Object> items, List<DishItemVO> dishes) {
        // A null id becomes 0, so the headers of all groups without an id share id 0 and one key
        // in categoryPositions-style lookups.
        long id = categoryId == null ? 0L : categoryId;
        List<DishItemVO> shown = new ArrayList<>();
        if (spus != null) {
            for (DishItemVO dish : spus) {
                if (isShown(dish, dataSource, filter)) {
                    // This changes the dishes inside loadedMenu itself, so the tags stay on them
                    // across later filters.
                    dish.categoryId = id;
                    dish.selectOrSearchMode = true;
                    shown.add(dish);
                }
            }
        }
        // The header is added even when no dish is shown, and its count is the number of shown
        // dishes. For example, 5 spus with 2 filtered out give a count of 3.
        items.add(new DishCategoryHeaderVO(id, name, shown.size()));
        items.addAll(shown);
        dishes.addAll(shown);
    }

    private boolean isShown(DishItemVO dish, DishDataSource dataSource, DishCombineRequestBean filter) {
        // With FILTER, dishes the helper says can't be selected are hidden, while other filter
        // types keep them.
        if (dataSource.getFilterType() == DishFilterType.FILTER && !DishSelectHelper.canSelect(dish, dataSource)) {
            return false;
        }
        if (filter == null) {
            return true;
        }
        // Price, status and publish type are each checked only when set, and an unset one passes.
        DishPriceRequest price = filter.getPrice();
        // Both bounds are inclusive: min 10 and max 20 keep dishes priced 10 or 20 and drop one
        // priced 9.5.
        if (price != null && ((price.getMin() != null && dish.price < price.getMin())
                || (price.getMax() != null && dish.price > price.getMax()))) {
            return false;
        }
        if (filter.getStatus() != null && filter.getStatus() != dish.saleStatus) {
            return false;
        }
        // A dish is shown only when every criterion that is set matches it.
        return filter.getPublishType() == null || filter.getPublishType() == dish.publishType;
    }
}
