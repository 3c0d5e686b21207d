package com.meituan.epassport.manage.customer;

/**
 * What the customer-recovery pages ask of their host activity.
 */
public interface CustomerCallback {

    /**
     * Back to the previous page, or out of the flow from the first.
     */
    void goBack();

    /**
     * Shows the page of that name (e.g. "CheckingFragment", the submitted request).
     */
    void showFragment(String name);

    void switchFragment(String name);

    /**
     * A request of the page failed: the host says why.
     */
    void handleError(Throwable error);

    void onError(Throwable error);
}
