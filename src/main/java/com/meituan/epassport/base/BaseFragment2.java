package com.meituan.epassport.base;

/**
 * Base of the account-management pages: a full-screen page fragment with the SDK's progress
 * indicator and toasts.
 */
public class BaseFragment2 extends BaseFragment {
}
