package com.sankuai.ngboss.mainfeature.dish.view.dishmenu;

/**
 * Told which item of a dish list or menu row was clicked.
 */
public interface DishItemClickListener<T> {
    void onItemClicked(T item);
}
