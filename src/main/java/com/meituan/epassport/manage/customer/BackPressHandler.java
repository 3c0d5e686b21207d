package com.meituan.epassport.manage.customer;

/**
 * A page that may take the back key itself; true means it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
