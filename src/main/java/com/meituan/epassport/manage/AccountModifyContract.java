/*
 * Callbacks through which AccountModifyPresenter drives the modify dialog's loading, errors and
 * success.
 */
package com.meituan.epassport.manage;

public interface AccountModifyContract {

    interface ModifyView {
        void showLoading();

        void hideLoading();

        boolean isViewAttached();

        void showError(String message);

        void onModifySuccess();
    }


}
