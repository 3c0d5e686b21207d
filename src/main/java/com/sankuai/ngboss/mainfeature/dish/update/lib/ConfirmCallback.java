package com.sankuai.ngboss.mainfeature.dish.update.lib;

/**
 * Hands a picker page's confirmed choice back to the page that opened it.
 */
public interface ConfirmCallback<T> {
    void onConfirm(T value);
}
