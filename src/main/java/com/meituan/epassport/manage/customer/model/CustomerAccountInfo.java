/*
 * Read-only holder of a search answer: the request code and the found accounts. Nothing in the
 * class assigns its fields, so each getter can return null; ChooseAccountDialog and
 * AccountChoiceDialog both guard the list for that.
 */
package com.meituan.epassport.manage.customer.model;

import java.util.List;

/**
 * The accounts found for a customer (by login or by identity), with the request code that a
 * Yoda confirmation needs.
 */
public class CustomerAccountInfo {

    private String requestCode;
    private List<AccountInfo> customerAcctInfos;

    public String getRequestCode() {
        return requestCode;
    }

    public List<AccountInfo> getCustomerAcctInfos() {
        return customerAcctInfos;
    }

    /**
     * One found account; its login and customer name make up the row labels of both account choice
     * dialogs.
     */
    public static class AccountInfo {
        private String acctId;
        private String login;
        private String phone;
        private String customerId;
        private String customerName;
        /**
         * customerType is a String here, where CustomerViewModel holds an int.
         */
        private String customerType;

        public String getAcctId() {
            return acctId;
        }

        public String getLogin() {
            return login;
        }

        public String getPhone() {
            return phone;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }
    }
}
