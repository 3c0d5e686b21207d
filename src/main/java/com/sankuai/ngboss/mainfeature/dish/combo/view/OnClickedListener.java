package com.sankuai.ngboss.mainfeature.dish.combo.view;

/**
 * Hands the group an editor page saved or deleted back to the page that opened it.
 */
public interface OnClickedListener<T> {
    void onClicked(T item);
}
