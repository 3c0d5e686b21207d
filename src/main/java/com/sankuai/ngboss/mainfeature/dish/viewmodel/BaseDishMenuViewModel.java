package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dish menu's data: the loaded categories (combineDishData, which the pages read as categoryData
 * and categoryInfo: one LiveData under three names) and the flat list of category headers and
 * dishes (dishListData, read as menuData), with the list position of each category's header.
 */
public class BaseDishMenuViewModel extends StateViewModel {

    protected final DishRepository dishRepository = new DishRepository();

    public final MutableLiveData<CombineDishCategoryTO> combineDishData = new MutableLiveData<>();
    public final MutableLiveData<CombineDishCategoryTO> categoryData = combineDishData;
    public final MutableLiveData<CombineDishCategoryTO> categoryInfo = combineDishData;

    public final MutableLiveData<List<Object>> dishListData = new MutableLiveData<>();
    public final MutableLiveData<List<Object>> menuData = dishListData;

    /** Category id to the position of its header in dishListData. */
    public final Map<Long, Integer> categoryPositions = new HashMap<>();

    /**
     * Call after dishListData changes: records where each category's header now stands.
     */
    protected void notifyDishMenuUpdated() {
        categoryPositions.clear();
        List<Object> list = dishListData.getValue();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof DishCategoryHeaderVO) {
                categoryPositions.put(((DishCategoryHeaderVO) item).getCategoryId(), i);
            }
        }
    }
}
