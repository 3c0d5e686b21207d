package com.meituan.epassport.manage.customer.find;

/**
 * What the find-customer presenters do: ask for a request code, confirm it with Yoda, and stop.
 */
public interface CustomerFindView {

    void sendRequestCode(String accountId);

    void confirmByYoda(String responseCode);

    void clearSubscriptions();

    /**
     * The forgot-password pages' name for clearSubscriptions.
     */
    default void dispose() {
        clearSubscriptions();
    }

    void onStart();

    void onVisibilityChanged(boolean isVisibleToUser);
}
