package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The dish column of a dish menu: category headers followed by their dishes, each drawn by the
 * binder registered for its class.
 */
public class DishMenuAdapter extends MultiTypeAdapter {

    public void setBinders(ItemViewBinder<DishItemVO, ?> itemBinder, CategoryHeaderBinder headerBinder) {
        register(DishItemVO.class, itemBinder);
        register(DishCategoryHeaderVO.class, headerBinder);
    }

    public <T> void registerBinder(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }
}
