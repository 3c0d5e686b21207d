package com.meituan.epassport.manage.customer;

/**
 * Why the customer is being found: to rebind the account's phone, or to reset its password.
 */
public enum CustomerScene {
    REBIND, FORGET_PASSWORD
}
