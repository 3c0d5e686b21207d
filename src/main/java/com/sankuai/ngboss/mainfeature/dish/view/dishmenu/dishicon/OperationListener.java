package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;

/**
 * Hears how an image preview page closed: type 1 back, 2 replaced, 3 re-clipped, 4 deleted, with
 * the page's result.
 */
public interface OperationListener {
    void onOperation(int type, DishIconPreviewCompleteBean dishIconPreviewCompleteBean);
}
