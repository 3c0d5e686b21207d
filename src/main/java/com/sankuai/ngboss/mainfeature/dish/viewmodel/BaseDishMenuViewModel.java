package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;

import java.util.HashMap;
import java.util.List;

/**
 * The dish menu pages' view model: the loaded menu (categories, read as categoryData,
 * categoryInfo or combineDishData), its rows (headers and dishes, read as menuData or
 * dishListData) and where each category's header row is.
 */
public class BaseDishMenuViewModel extends StateViewModel {
    protected final DishRepository dishRepository = new DishRepository();
    public final MutableLiveData<CombineDishCategoryTO> combineDishData = new MutableLiveData<>();
    public final MutableLiveData<CombineDishCategoryTO> categoryData = combineDishData;
    public final MutableLiveData<CombineDishCategoryTO> categoryInfo = combineDishData;
    public final MutableLiveData<List<Object>> dishListData = new MutableLiveData<>();
    public final MutableLiveData<List<Object>> menuData = dishListData;
    public final HashMap<Long, Integer> categoryPositions = new HashMap<>();

    /** Maps each category to the row of its header in the current rows. */
    protected void notifyDishMenuUpdated() {
        categoryPositions.clear();
        List<Object> rows = dishListData.getValue();
        if (rows == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof DishCategoryHeaderVO) {
                categoryPositions.put(((DishCategoryHeaderVO) rows.get(i)).getCategoryId(), i);
            }
        }
    }
}
