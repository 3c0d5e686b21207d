/*
 * Loads the combined dish menu through dishRepository and flattens the returned categories into
 * one display list for dishListData and a per-category map of dish items for categoryDishes.
 * loadDishMenu builds the request, and on non-empty data sets state 1, runs buildDishGroups, calls
 * notifyDishMenuUpdated and finally publishes combineDishData. Empty data only sets state 3. A
 * failure clears combineDishData, shows a toast and fills errorMessage.
 */
package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.DishMenuDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SubCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishVOConverter;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryTitleVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishMenuViewModel extends BaseDishMenuViewModel {

    /**
     * Keyed by category or subcategory id, with 0L as the fallback given to BooleanUtils.toLong.
     * Each value is the same list instance that was added to dishListData for that section.
     */
    public MutableLiveData<HashMap<Long, ArrayList<DishItemVO>>> categoryDishes = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Falls back to a new DishCombineRequestBean when dataSource or its request bean is null, so
     * the repository always receives a request. The view model is handed to the callback only when
     * forceRefresh is set; otherwise null is passed.
     */
    public void loadDishMenu(DishMenuDataSource dataSource, boolean forceRefresh) {
        DishCombineRequestBean requestBean;
        if (dataSource != null) {
            requestBean = dataSource.getRequestBean();
        } else {
            requestBean = null;
        }
        if (requestBean == null) {
            requestBean = new DishCombineRequestBean();
        }
        dishRepository.loadCombineDishes(requestBean, new ResponseCallback<CombineDishCategoryTO>(forceRefresh ? this : null) {

            @Override
            public void onSuccess(CombineDishCategoryTO data) {
                // With missing or empty categories, the method returns after setting state 3.
                // dishListData, categoryDishes and combineDishData are left unchanged, so any
                // earlier values stay visible.
                if (data == null || CollectionUtils.isEmpty(data.categories)) {
                    DishMenuViewModel.this.setState(3);
                    return;
                }
                DishMenuViewModel.this.setState(1);

                // The lists are built and published before combineDishData is set, so observers of
                // combineDishData can read dishListData and categoryDishes already updated.
                buildDishGroups(dataSource, data);
                DishMenuViewModel.this.notifyDishMenuUpdated();
                DishMenuViewModel.this.combineDishData.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                DishMenuViewModel.this.combineDishData.setValue((CombineDishCategoryTO) null);
                DishMenuViewModel.this.showToast(msg);
                // 402 时直接展示服务端返回的信息，其余情况展示网络错误
                if (code == 402) {
                    DishMenuViewModel.this.errorMessage.setValue(msg);
                } else {
                    DishMenuViewModel.this.errorMessage.setValue(ResourceUtils.getString(AppResources.StringRes.ng_state_network_error));
                }
            }
        });
    }

    /**
     * 构建分类菜品列表数据
     */
    private void buildDishGroups(DishMenuDataSource dataSource, CombineDishCategoryTO result) {
        // Raw list because it mixes DishCategoryTitleVO headers, DishItemVO rows and plain String
        // placeholders. Example: subcategories A with 2 dishes and B with none give [A title,
        // dish, dish, B title, empty text].
        List list = new ArrayList<>();
        HashMap<Long, ArrayList<DishItemVO>> map = new HashMap<>();
        if (result != null) {
            List<CategoryTO> categoryList = result.categories;
            int categorySize = categoryList.size();
            for (int i = 0; i < categorySize; i++) {
                CategoryTO categoryTO = categoryList.get(i);
                // A category with subcategories adds only its subcategory sections; the parent
                // itself gets no title row and no map entry.
                if (categoryTO.hasSubCategory) {
                    int subSize = categoryTO.subCategories.size();
                    for (int j = 0; j < subSize; j++) {
                        SubCategoryTO subCategoryTO = categoryTO.subCategories.get(j);
                        DishCategoryTitleVO dishTitleVO = DishVOConverter.toSubCategoryTitle(subCategoryTO);
                        // When the converter returns no title, the whole section is skipped,
                        // including its dishes and its map entry.
                        if (dishTitleVO != null) {
                            list.add(dishTitleVO);
                            ArrayList<DishItemVO> itemVOList = DishVOConverter.toDishItems(BooleanUtils.toLong(subCategoryTO.id, 0L), subCategoryTO.getSpus(), dataSource);
                            dishTitleVO.setDishCount(itemVOList.size());
                            list.addAll(itemVOList);
                            // The placeholder text follows the title, whose dish count was set to
                            // 0 just above.
                            if (CollectionUtils.isEmpty(itemVOList)) {
                                list.add(ResourceUtils.getString(AppResources.StringRes.ng_dish_empty));
                            }
                            // A repeated id replaces the earlier entry, and every null id shares
                            // key 0.
                            map.put(BooleanUtils.toLong(subCategoryTO.id, 0L), itemVOList);
                        }
                    }

                } else {
                    DishCategoryTitleVO dishTitleVO = DishVOConverter.toCategoryTitle(categoryTO);
                    if (dishTitleVO != null) {
                        list.add(dishTitleVO);
                        ArrayList<DishItemVO> itemVOList = DishVOConverter.toDishItems(BooleanUtils.toLong(categoryTO.id, 0L), categoryTO.getSpus(), dataSource);
                        dishTitleVO.setDishCount(itemVOList.size());
                        list.addAll(itemVOList);
                        if (CollectionUtils.isEmpty(itemVOList)) {
                            list.add(ResourceUtils.getString(AppResources.StringRes.ng_dish_empty));
                        }
                        map.put(BooleanUtils.toLong(categoryTO.id, 0L), itemVOList);
                    }
                }
            }
        }
        // dishListData is published before categoryDishes, so its observers run while the map
        // still holds the previous value.
        dishListData.setValue(list);
        categoryDishes.setValue(map);
    }

}
